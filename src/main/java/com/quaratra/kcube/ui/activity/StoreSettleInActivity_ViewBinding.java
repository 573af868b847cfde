/*
 * Connects the views of a StoreSettleInActivity window to that activity's fields and sends clicks
 * on thirteen of those views to the activity's single onViewClicked method. unbind undoes this
 * wiring. The constructor looks up each view under a root view and casts it to the type of the
 * field it fills. For each view that gets a click listener, it also keeps that view in a private
 * field so unbind can remove the listener later. unbind may run only once after construction; a
 * second call throws.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class StoreSettleInActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; unbind sets it back to null, and that null is how a
     * repeated unbind is detected.
     */
    private StoreSettleInActivity target;

    /**
     * Each of these thirteen fields keeps one view that was given a click listener, so unbind can
     * detach it. Some of these views, such as the one for tv_alipay, are stored nowhere else.
     */
    private View view7f0801d6;
    private View view7f080833;
    private View view7f080336;
    private View view7f0802fd;
    private View view7f0804e5;
    private View view7f0807fe;
    private View view7f0807c7;
    private View view7f08081b;
    private View view7f0803cf;
    private View view7f0803cc;
    private View view7f0803cd;
    private View view7f0803ce;
    private View view7f080a07;

    public StoreSettleInActivity_ViewBinding(StoreSettleInActivity target) {
        // Searches the whole window from its decor view. The activity's content view must
        // therefore already be set, or the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    public StoreSettleInActivity_ViewBinding(final StoreSettleInActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message if the view is missing or
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.et_myinfo_id_num, "field 'etMyinfoIdNum' and method 'onViewClicked'");
        // castView throws if the found view is not an EditText, so the layout and the field type
        // must agree.
        target.etMyinfoIdNum = Utils.castView(view, R.id.et_myinfo_id_num, "field 'etMyinfoIdNum'", EditText.class);
        view7f0801d6 = view;
        // DebouncingOnClickListener ignores a second click that arrives before the main thread
        // re-enables clicks, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener here calls the same handler and passes the clicked view, so the
                // handler can branch on which view it received.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_city_, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city_, "field 'tvCity'", TextView.class);
        view7f080833 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The views from here on have no click binding, so findRequiredViewAsType does the lookup
        // and the cast in one call, and no view field is kept.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
        target.showImg1 = Utils.findRequiredViewAsType(source, R.id.judge_show_offer1, "field 'showImg1'", RoundedImageView.class);
        target.showImg2 = Utils.findRequiredViewAsType(source, R.id.judge_show_offer2, "field 'showImg2'", RoundedImageView.class);
        target.showImg3 = Utils.findRequiredViewAsType(source, R.id.judge_show_offer3, "field 'showImg3'", RoundedImageView.class);
        target.showImg4 = Utils.findRequiredViewAsType(source, R.id.judge_show_offer4, "field 'showImg4'", RoundedImageView.class);
        target.showImg5 = Utils.findRequiredViewAsType(source, R.id.judge_show_offer5, "field 'showImg5'", RoundedImageView.class);
        target.showImg6 = Utils.findRequiredViewAsType(source, R.id.judge_show_offer6, "field 'showImg6'", RoundedImageView.class);
        target.showImg7 = Utils.findRequiredViewAsType(source, R.id.judge_show_offer7, "field 'showImg7'", RoundedImageView.class);
        target.showImg8 = Utils.findRequiredViewAsType(source, R.id.judge_show_offer8, "field 'showImg8'", RoundedImageView.class);
        // Each of the two payment checkboxes gets its own listener. The checkBox bound below gets
        // none here.
        view = Utils.findRequiredView(source, R.id.item_wechat_cart_cb, "field 'WechatCartCb' and method 'onViewClicked'");
        target.WechatCartCb = Utils.castView(view, R.id.item_wechat_cart_cb, "field 'WechatCartCb'", CheckBox.class);
        view7f080336 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_alipay_cart_cb, "field 'AlipayCartCb' and method 'onViewClicked'");
        target.AlipayCartCb = Utils.castView(view, R.id.item_alipay_cart_cb, "field 'AlipayCartCb'", CheckBox.class);
        view7f0802fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // AppCompatCheckBox is requested, so the layout element must be that class or a subclass,
        // or the cast throws.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_cart_cb, "field 'checkBox'", AppCompatCheckBox.class);
        target.tvCityDetail = Utils.findRequiredViewAsType(source, R.id.tv_city_detail, "field 'tvCityDetail'", AutoCompleteTextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", EditText.class);
        target.tvNameNumber = Utils.findRequiredViewAsType(source, R.id.tv_store_name_number, "field 'tvNameNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.mine_personal_pwd_btn, "field 'minePersonalPwdBtn' and method 'onViewClicked'");
        target.minePersonalPwdBtn = Utils.castView(view, R.id.mine_personal_pwd_btn, "field 'minePersonalPwdBtn'", TextView.class);
        view7f0804e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.mine_personal_tel_verify, "field 'tvSend'", TextView.class);
        // This view is bound only for its click, so nothing on the activity is set. The binding's
        // own field is the only stored reference that unbind can use to detach it.
        view = Utils.findRequiredView(source, R.id.tv_alipay, "method 'onViewClicked'");
        view7f0807fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wechat, "method 'onViewClicked'");
        view7f080a07 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The view found here is the only one in this block bound for clicks and nothing else,
        // apart from those for the protocol text and the payment labels.
        view = Utils.findRequiredView(source, R.id.title_ll_white_iv, "method 'onViewClicked'");
        view7f0807c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Only the first four offer containers are clickable, even though eight offer image fields
        // are bound above.
        view = Utils.findRequiredView(source, R.id.judge_offer1_rl1, "method 'onViewClicked'");
        view7f0803cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.judge_offer2_rl2, "method 'onViewClicked'");
        view7f0803cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.judge_offer3_rl3, "method 'onViewClicked'");
        view7f0803ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.judge_offer4_rl4, "method 'onViewClicked'");
        view7f0803cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last click binding. Any view added to the layout with the same pattern needs
        // a matching field above and a matching detach step in unbind.
        view = Utils.findRequiredView(source, R.id.tv_buttom_protocol, "method 'onViewClicked'");
        view7f08081b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads the target into a local first, so it can still clear the activity's fields after
        // this.target is set to null.
        StoreSettleInActivity target = this.target;
        // A second unbind fails here on purpose, instead of failing later with a
        // NullPointerException on the view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this first marks the binding as finished, even if a later step in this method
        // throws.
        this.target = null;

        // After this point, any code in the activity that reads these fields sees null, so view
        // access after unbind must be guarded.
        target.etMyinfoIdNum = null;
        target.tvCity = null;
        target.tvTitle = null;
        target.showImg1 = null;
        target.showImg2 = null;
        target.showImg3 = null;
        target.showImg4 = null;
        target.showImg5 = null;
        target.showImg6 = null;
        target.showImg7 = null;
        target.showImg8 = null;
        target.WechatCartCb = null;
        target.AlipayCartCb = null;
        target.checkBox = null;
        target.tvCityDetail = null;
        target.tvStoreName = null;
        target.tvNameNumber = null;
        target.minePersonalPwdBtn = null;
        target.tvSend = null;

        // Each listener is an anonymous class that holds the final target parameter. Removing the
        // listeners leaves the views with no reference back to the activity.
        view7f0801d6.setOnClickListener(null);
        view7f0801d6 = null;
        view7f080833.setOnClickListener(null);
        view7f080833 = null;
        view7f080336.setOnClickListener(null);
        view7f080336 = null;
        view7f0802fd.setOnClickListener(null);
        view7f0802fd = null;
        view7f0804e5.setOnClickListener(null);
        view7f0804e5 = null;
        view7f0807fe.setOnClickListener(null);
        view7f0807fe = null;
        view7f080a07.setOnClickListener(null);
        view7f080a07 = null;
        view7f0807c7.setOnClickListener(null);
        view7f0807c7 = null;
        view7f0803cc.setOnClickListener(null);
        view7f0803cc = null;
        view7f0803cd.setOnClickListener(null);
        view7f0803cd = null;
        view7f0803ce.setOnClickListener(null);
        view7f0803ce = null;
        view7f0803cf.setOnClickListener(null);
        view7f0803cf = null;
        // The last view field is cleared, so the binding no longer keeps any views reachable.
        view7f08081b.setOnClickListener(null);
        view7f08081b = null;
    }
}
