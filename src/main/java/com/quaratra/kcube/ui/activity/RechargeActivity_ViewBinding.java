/*
 * Connects a RechargeActivity to the views of its layout, and later disconnects it. The
 * constructor looks up each view by resource id and stores it in a field of the activity. On five
 * of those views it also installs a click listener that forwards to the activity's onViewClicked,
 * and unbind reverses both steps. Every lookup is required, so the activity's layout must already
 * be in place when the binding is built. unbind may run only once per instance.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

/**
 * Implements ButterKnife's Unbinder, so whoever created the binding can release it through
 * unbind() without knowing the activity's view fields.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * released.
     */
    private RechargeActivity target;

    /**
     * Each of these five fields keeps the raw View that received a click listener, apart from the
     * typed field on the activity, so unbind can still detach the listener after the activity
     * fields have been cleared.
     */
    private View itemWechatCartCbClickView;
    private View rlWechatCartCbClickView;
    private View itemAlipayCartCbClickView;
    private View rlAlipayCartCbClickView;
    private View confrimPayClickView;

    /**
     * Uses the window's decor view as the search root, so every id below must appear somewhere in
     * the activity's current content view.
     */
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        this.target = target;

        // findRequiredView throws, using the quoted description, when an id is not found, and the
        // typed variant also checks the view's class, so a layout missing any of these ids fails
        // here instead of leaving a null field.
        target.fragHomeVHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'fragHomeVHead'");
        target.titleLlWhiteIv = Utils.findRequiredViewAsType(source, R.id.title_ll_white_iv, "field 'titleLlWhiteIv'", ImageView.class);
        target.titleLlBlackIv = Utils.findRequiredViewAsType(source, R.id.title_ll_black_iv, "field 'titleLlBlackIv'", ImageView.class);
        target.titleLeftTv = Utils.findRequiredViewAsType(source, R.id.title_left_tv_, "field 'titleLeftTv'", TextView.class);
        target.titleLlBack = Utils.findRequiredViewAsType(source, R.id.title_ll_back, "field 'titleLlBack'", RelativeLayout.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.titleTvNext = Utils.findRequiredViewAsType(source, R.id.title_tv_next, "field 'titleTvNext'", TextView.class);
        target.titleTopRightIv = Utils.findRequiredViewAsType(source, R.id.title_top_right_iv, "field 'titleTopRightIv'", ImageView.class);
        target.titleRlNext = Utils.findRequiredViewAsType(source, R.id.title_rl_next, "field 'titleRlNext'", RelativeLayout.class);
        target.titleFm = Utils.findRequiredViewAsType(source, R.id.title_fm, "field 'titleFm'", RelativeLayout.class);
        target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
        target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
        // Shared temporary for the clickable views: each one is looked up once, cast into its
        // activity field, remembered for unbind and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.item_wechat_cart_cb, "field 'itemWechatCartCb' and method 'onViewClicked'");
        target.itemWechatCartCb = Utils.castView(view, R.id.item_wechat_cart_cb, "field 'itemWechatCartCb'", CheckBox.class);
        itemWechatCartCbClickView = view;
        // The debouncing listener lets one click through and drops others that arrive before it
        // has been dispatched; all five listeners call the same onViewClicked, passing the clicked
        // view as the argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wechat_cart_cb, "field 'rlWechatCartCb' and method 'onViewClicked'");
        target.rlWechatCartCb = Utils.castView(view, R.id.rl_wechat_cart_cb, "field 'rlWechatCartCb'", RelativeLayout.class);
        rlWechatCartCbClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_alipay_cart_cb, "field 'itemAlipayCartCb' and method 'onViewClicked'");
        target.itemAlipayCartCb = Utils.castView(view, R.id.item_alipay_cart_cb, "field 'itemAlipayCartCb'", CheckBox.class);
        itemAlipayCartCbClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_alipay_cart_cb, "field 'rlAlipayCartCb' and method 'onViewClicked'");
        target.rlAlipayCartCb = Utils.castView(view, R.id.rl_alipay_cart_cb, "field 'rlAlipayCartCb'", RelativeLayout.class);
        rlAlipayCartCbClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.confrim_pay, "field 'confrimPay' and method 'onViewClicked'");
        target.confrimPay = Utils.castView(view, R.id.confrim_pay, "field 'confrimPay'", TextView.class);
        confrimPayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local and nulls the field before anything else, so a second call
        // finds null and throws instead of clearing twice.
        RechargeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to the bound views; any use of these fields after unbind
        // sees null.
        target.fragHomeVHead = null;
        target.titleLlWhiteIv = null;
        target.titleLlBlackIv = null;
        target.titleLeftTv = null;
        target.titleLlBack = null;
        target.titleTv = null;
        target.titleTvNext = null;
        target.titleTopRightIv = null;
        target.titleRlNext = null;
        target.titleFm = null;
        target.titleView = null;
        target.titleLayout = null;
        target.etMoney = null;
        target.itemWechatCartCb = null;
        target.rlWechatCartCb = null;
        target.itemAlipayCartCb = null;
        target.rlAlipayCartCb = null;
        target.confrimPay = null;

        // The anonymous listeners capture the final target parameter, so removing them keeps the
        // activity from being reachable through these views; the view references are then released
        // as well.
        itemWechatCartCbClickView.setOnClickListener(null);
        itemWechatCartCbClickView = null;
        rlWechatCartCbClickView.setOnClickListener(null);
        rlWechatCartCbClickView = null;
        itemAlipayCartCbClickView.setOnClickListener(null);
        itemAlipayCartCbClickView = null;
        rlAlipayCartCbClickView.setOnClickListener(null);
        rlAlipayCartCbClickView = null;
        confrimPayClickView.setOnClickListener(null);
        confrimPayClickView = null;
    }
}
