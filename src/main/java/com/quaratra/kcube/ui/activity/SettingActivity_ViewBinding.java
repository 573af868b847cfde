/*
 * Connects a SettingActivity to its layout. Six views are looked up and stored into the activity's
 * fields, and twelve clickable views each get a debouncing listener that forwards to the
 * activity's onClicked. The user-info and clear-cache rows are both stored in a field and given a
 * listener. Every clickable view is also kept here so unbind can detach its listener; unbind then
 * clears the activity's fields and this object's references, and may run only once.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses a null here to refuse a second call.
     */
    private SettingActivity target;

    /**
     * One field per clickable view, twelve in all, kept only so unbind can remove the listener set
     * on each.
     */
    private View view2131231652;
    private View view2131231109;
    private View view2131231143;
    private View view2131231135;
    private View view2131231138;
    private View view2131231130;
    private View view2131231064;
    private View view2131230977;
    private View view2131231133;
    private View view2131231137;
    private View view2131231136;
    private View view2131230903;

    public SettingActivity_ViewBinding(SettingActivity target) {
        // Looks up views from the decor view, which spans the whole window including the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, so every id in the
        // activity's @OnClick list must exist there or construction fails.
        view = Utils.findRequiredView(source, R.id.rl_user_info, "field 'userInfo' and method 'onClicked'");
        target.userInfo = Utils.castView(view, R.id.rl_user_info, "field 'userInfo'", RelativeLayout.class);
        view2131231652 = view;
        // Each listener passes the clicked view to onClicked, which switches on its id. The
        // debouncing base class suppresses rapid repeated clicks, so a quick double tap does not
        // open a target screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'clearCache' and method 'onClicked'");
        target.clearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'clearCache'", RelativeLayout.class);
        view2131231109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // These four views are only displayed and written by the activity, so they are fetched
        // already cast and get no listener.
        target.settingImg = Utils.findRequiredViewAsType(source, R.id.setting_img, "field 'settingImg'", ImageView.class);
        target.tvUserNick = Utils.findRequiredViewAsType(source, R.id.tv_user_nick, "field 'tvUserNick'", TextView.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        // The remaining ten clickable views have no activity field; the reference stored here is
        // the only one the binding keeps.
        view = Utils.findRequiredView(source, R.id.mine_setting_help, "method 'onClicked'");
        view2131231143 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_change_phone, "method 'onClicked'");
        view2131231135 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_change_password, "method 'onClicked'");
        view2131231138 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_real_name, "method 'onClicked'");
        view2131231130 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_privacy, "method 'onClicked'");
        view2131231064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_about, "method 'onClicked'");
        view2131230977 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_app, "method 'onClicked'");
        view2131231133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_zc, "method 'onClicked'");
        view2131231137 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_setting_xy, "method 'onClicked'");
        view2131231136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_close_account, "method 'onClicked'");
        view2131230903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second call throws IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields stops the activity from holding views of a layout that has been
        // torn down.
        target.userInfo = null;
        target.clearCache = null;
        target.settingImg = null;
        target.tvUserNick = null;
        target.tvVersion = null;
        target.tvUserPhone = null;

        // Detaching each listener breaks the chain from view to listener to activity; the order of
        // these pairs does not matter.
        view2131231652.setOnClickListener(null);
        view2131231652 = null;
        view2131231109.setOnClickListener(null);
        view2131231109 = null;
        view2131231143.setOnClickListener(null);
        view2131231143 = null;
        view2131231135.setOnClickListener(null);
        view2131231135 = null;
        view2131231138.setOnClickListener(null);
        view2131231138 = null;
        view2131231130.setOnClickListener(null);
        view2131231130 = null;
        view2131231064.setOnClickListener(null);
        view2131231064 = null;
        view2131230977.setOnClickListener(null);
        view2131230977 = null;
        view2131231133.setOnClickListener(null);
        view2131231133 = null;
        view2131231137.setOnClickListener(null);
        view2131231137 = null;
        view2131231136.setOnClickListener(null);
        view2131231136 = null;
        view2131230903.setOnClickListener(null);
        view2131230903 = null;
    }
}
