/*
 * Binds LoginActivity's views by ID: fifteen go into the activity's fields, and ten get a
 * debounced click listener that forwards to the single target.onClick. Five of the clickable views
 * are kept only in this object and never in the activity. This object stores each clickable view
 * so that unbind can detach its listener after nulling the activity's fields. Construction must
 * happen after the activity's layout is set, and unbind must run once.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * These ten references exist so unbind can remove each click listener, including those on
     * views the activity never stores.
     */
    private View btnRegisterClickView;
    private View tvLoginClickView;
    private View tvRegisterClickView;
    private View tvFrightPwdClickView;
    private View sendCodeClickView;
    private View qqLoginClickView;
    private View wechatLoginClickView;
    private View policyClickView;
    private View poliClickView;
    private View titleBackClickView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or every required lookup fails.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the ID is missing from the
        // layout or the view has another type, and it names the field from the description string
        // in the message.
        target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        View btnRegister;
        // The view with ID btn_register is stored in loginBtn. The description names both the
        // field and onClick so that a missing view is reported against both.
        btnRegister = Utils.findRequiredView(source, R.id.btn_register, "field 'loginBtn' and method 'onClick'");
        target.loginBtn = Utils.castView(btnRegister, R.id.btn_register, "field 'loginBtn'", TextView.class);
        btnRegisterClickView = btnRegister;
        // Every listener calls the same target.onClick, so that method must branch on the clicked
        // view's ID; the debouncing base ignores clicks that follow each other too quickly.
        btnRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View tvLogin;
        tvLogin = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = Utils.castView(tvLogin, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginClickView = tvLogin;
        tvLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The two underline views are bound as plain View and get no listener.
        target.viewLoginline = Utils.findRequiredView(source, R.id.view_login, "field 'viewLoginline'");
        View tvRegister;
        tvRegister = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
        target.tvRegister = Utils.castView(tvRegister, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterClickView = tvRegister;
        tvRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.viewRegisterline = Utils.findRequiredView(source, R.id.view_register, "field 'viewRegisterline'");
        View tvFrightPwd;
        tvFrightPwd = Utils.findRequiredView(source, R.id.tv_fright_password, "field 'tvFrightPwd' and method 'onClick'");
        target.tvFrightPwd = Utils.castView(tvFrightPwd, R.id.tv_fright_password, "field 'tvFrightPwd'", TextView.class);
        tvFrightPwdClickView = tvFrightPwd;
        tvFrightPwd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.inputCode = Utils.findRequiredViewAsType(source, R.id.et_input_code, "field 'inputCode'", EditText.class);
        View sendCode;
        sendCode = Utils.findRequiredView(source, R.id.tv_send_code, "field 'sendCode' and method 'onClick'");
        // castView checks that the found view is a TextView before it is assigned, so a layout
        // change to another widget type fails here rather than at use.
        target.sendCode = Utils.castView(sendCode, R.id.tv_send_code, "field 'sendCode'", TextView.class);
        sendCodeClickView = sendCode;
        sendCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // These container and checkbox views are bound for access only; none of them gets a click
        // listener.
        target.reCode = Utils.findRequiredViewAsType(source, R.id.rl_code, "field 'reCode'", RelativeLayout.class);
        target.llOtherLogin = Utils.findRequiredViewAsType(source, R.id.ll_other_login, "field 'llOtherLogin'", LinearLayout.class);
        target.llAgainment = Utils.findRequiredViewAsType(source, R.id.ll_againment, "field 'llAgainment'", LinearLayout.class);
        target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
        target.checkProtocol = Utils.findRequiredViewAsType(source, R.id.check_protoro, "field 'checkProtocol'", CheckBox.class);
        View iv_qqLogin;
        // Bound only for its click: no activity field receives this view, so only the local
        // variable and qqLoginClickView refer to it.
        iv_qqLogin = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'onClick'");
        qqLoginClickView = iv_qqLogin;
        iv_qqLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View iv_wechatLogin;
        iv_wechatLogin = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onClick'");
        wechatLoginClickView = iv_wechatLogin;
        iv_wechatLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View tv_policy;
        tv_policy = Utils.findRequiredView(source, R.id.tv_policy, "method 'onClick'");
        policyClickView = tv_policy;
        tv_policy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View tv_poli;
        tv_poli = Utils.findRequiredView(source, R.id.tv_poli, "method 'onClick'");
        poliClickView = tv_poli;
        tv_poli.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        View title_ll_back;
        title_ll_back = Utils.findRequiredView(source, R.id.title_ll_back, "method 'onClick'");
        titleBackClickView = title_ll_back;
        // The title bar's back area shares the same onClick dispatcher as the login controls.
        title_ll_back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, so the caller must clear the bindings exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding on to its views after unbinding.
        target.account = null;
        target.etPwd = null;
        target.loginBtn = null;
        target.tvLogin = null;
        target.viewLoginline = null;
        target.tvRegister = null;
        target.viewRegisterline = null;
        target.tvFrightPwd = null;
        target.inputCode = null;
        target.sendCode = null;
        target.reCode = null;
        target.llOtherLogin = null;
        target.llAgainment = null;
        target.rlLogin = null;
        target.checkProtocol = null;
        // Setting each listener to null drops the view's reference to the anonymous listener,
        // which captures target.
        btnRegisterClickView.setOnClickListener(null);
        btnRegisterClickView = null;
        tvLoginClickView.setOnClickListener(null);
        tvLoginClickView = null;
        tvRegisterClickView.setOnClickListener(null);
        tvRegisterClickView = null;
        tvFrightPwdClickView.setOnClickListener(null);
        tvFrightPwdClickView = null;
        sendCodeClickView.setOnClickListener(null);
        sendCodeClickView = null;
        qqLoginClickView.setOnClickListener(null);
        qqLoginClickView = null;
        wechatLoginClickView.setOnClickListener(null);
        wechatLoginClickView = null;
        policyClickView.setOnClickListener(null);
        policyClickView = null;
        poliClickView.setOnClickListener(null);
        poliClickView = null;
        titleBackClickView.setOnClickListener(null);
        titleBackClickView = null;
    }
}
