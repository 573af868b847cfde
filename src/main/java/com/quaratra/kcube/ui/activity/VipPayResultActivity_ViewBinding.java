package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

/**
 * Connects VipPayResultActivity's annotated fields to the views of its layout and routes both
 * buttons' clicks to its onClick, then undoes all of this in unbind. The constructor looks up each
 * view and stores the two clickable ones in its own fields so their listeners can be removed
 * later. unbind clears every field and listener, leaving the activity without view references.
 */
public class VipPayResultActivity_ViewBinding implements Unbinder {
  private VipPayResultActivity target;

  /**
   * Kept only so unbind can remove the listener from the order button.
   */
  private View view2131232151;
  private View view2131232150;

  public VipPayResultActivity_ViewBinding(VipPayResultActivity target) {
    // The window's decor view is the lookup root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public VipPayResultActivity_ViewBinding(final VipPayResultActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the layout has no view with that id or the view has another
    // type, so the layout must define all five.
    target.ivState = Utils.findRequiredViewAsType(source, R.id.pay_result_iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.pay_result_tv_state, "field 'tvState'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.pay_result_tv1, "field 'tv1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_result_btn_order, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = Utils.castView(view, R.id.pay_result_btn_order, "field 'btnOrder'", TextView.class);
    view2131232151 = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_result_btn_bespeak, "field 'btnBespeak' and method 'onClick'");
    target.btnBespeak = Utils.castView(view, R.id.pay_result_btn_bespeak, "field 'btnBespeak'", TextView.class);
    view2131232150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipPayResultActivity target = this.target;
    // A second unbind fails here instead of silently clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivState = null;
    target.tvState = null;
    target.tv1 = null;
    target.btnOrder = null;
    target.btnBespeak = null;

    // Removing the listener drops the anonymous class, which holds a reference to the activity.
    view2131232151.setOnClickListener(null);
    view2131232151 = null;
    view2131232150.setOnClickListener(null);
    view2131232150 = null;
  }
}
