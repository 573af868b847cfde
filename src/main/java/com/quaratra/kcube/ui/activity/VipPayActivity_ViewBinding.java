/*
 * Connects VipPayActivity's fields to the views of its layout and routes clicks on six of those
 * views to onViewClicked. The constructor looks up each view by id, checks its type and stores it
 * on the target, and keeps the clickable views so unbind can detach their listeners later. unbind
 * clears every field and listener, and it may run only once for each binding.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.SwitchView;

public class VipPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which also marks the binding as already cleared.
   */
  private VipPayActivity target;

  /**
   * Kept only so unbind can remove the listener attached in the constructor; there is one such
   * field for each clickable view.
   */
  private View wechatCartCbClickView;
  private View alipayCartCbClickView;
  private View switchBtnClickView;
  private View cashCouponBtnClickView;
  private View protocolClickView;
  private View payButtonClickView;

  public VipPayActivity_ViewBinding(VipPayActivity target) {
    // Binds against the window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public VipPayActivity_ViewBinding(final VipPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.item_wechat_cart_cb, "field 'WechatCartCb' and method 'onViewClicked'");
    // castView checks the view's class and fails with the field name if the view is not a
    // CheckBox.
    target.WechatCartCb = Utils.castView(view, R.id.item_wechat_cart_cb, "field 'WechatCartCb'", CheckBox.class);
    wechatCartCbClickView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable
    // has run. It then passes the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_alipay_cart_cb, "field 'AlipayCartCb' and method 'onViewClicked'");
    target.AlipayCartCb = Utils.castView(view, R.id.item_alipay_cart_cb, "field 'AlipayCartCb'", CheckBox.class);
    alipayCartCbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_cart_switch_btn, "field 'switchBtn' and method 'onViewClicked'");
    target.switchBtn = Utils.castView(view, R.id.settlement_cart_switch_btn, "field 'switchBtn'", SwitchView.class);
    switchBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.settlement_cashCoupon_switch_btn, "field 'cashCouponBtn' and method 'onViewClicked'");
    target.cashCouponBtn = Utils.castView(view, R.id.settlement_cashCoupon_switch_btn, "field 'cashCouponBtn'", SwitchView.class);
    cashCouponBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound only as fields get no listener, so unbind needs no stored reference for them.
    target.tvCashPics = Utils.findRequiredViewAsType(source, R.id.tv_cash_pics, "field 'tvCashPics'", TextView.class);
    target.tvCashCountPics = Utils.findRequiredViewAsType(source, R.id.tv_cash_count_pic, "field 'tvCashCountPics'", TextView.class);
    target.tvCashPic = Utils.findRequiredViewAsType(source, R.id.tv_cash_pic, "field 'tvCashPic'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_amount_pic, "field 'tvTotalPrice'", TextView.class);
    target.tvCashCouponPics = Utils.findRequiredViewAsType(source, R.id.tv_cashcoupon_pics, "field 'tvCashCouponPics'", TextView.class);
    target.tvCashCouponCountPics = Utils.findRequiredViewAsType(source, R.id.tv_cashcoupon_count_pic, "field 'tvCashCouponCountPics'", TextView.class);
    // The agreement checkbox gets no listener here; VipPayActivity attaches its own in
    // checkBoxCliclk.
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_cart_cb, "field 'checkBox'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_buttom_protocol, "field 'tvProtocol' and method 'onViewClicked'");
    target.tvProtocol = Utils.castView(view, R.id.tv_buttom_protocol, "field 'tvProtocol'", TextView.class);
    protocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button gets the same debounced routing, so its taps also reach onViewClicked.
    view = Utils.findRequiredView(source, R.id.confrim_pay, "field 'btnSolve' and method 'onViewClicked'");
    target.btnSolve = Utils.castView(view, R.id.confrim_pay, "field 'btnSolve'", TextView.class);
    payButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlOverage = Utils.findRequiredViewAsType(source, R.id.rl_overage, "field 'rlOverage'", RelativeLayout.class);
    target.rlCashCoupon = Utils.findRequiredViewAsType(source, R.id.rl_cashCoupon, "field 'rlCashCoupon'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VipPayActivity target = this.target;
    // A second call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields the constructor assigned, so the target holds no view references
    // afterwards.
    target.WechatCartCb = null;
    target.AlipayCartCb = null;
    target.switchBtn = null;
    target.cashCouponBtn = null;
    target.tvCashPics = null;
    target.tvCashCountPics = null;
    target.tvCashPic = null;
    target.tvTotalPrice = null;
    target.tvCashCouponPics = null;
    target.tvCashCouponCountPics = null;
    target.checkBox = null;
    target.tvProtocol = null;
    target.btnSolve = null;
    target.rlOverage = null;
    target.rlCashCoupon = null;

    // Removes each listener the constructor attached, so later clicks on these views no longer
    // reach the cleared target.
    wechatCartCbClickView.setOnClickListener(null);
    wechatCartCbClickView = null;
    alipayCartCbClickView.setOnClickListener(null);
    alipayCartCbClickView = null;
    switchBtnClickView.setOnClickListener(null);
    switchBtnClickView = null;
    cashCouponBtnClickView.setOnClickListener(null);
    cashCouponBtnClickView = null;
    protocolClickView.setOnClickListener(null);
    protocolClickView = null;
    payButtonClickView.setOnClickListener(null);
    payButtonClickView = null;
  }
}
