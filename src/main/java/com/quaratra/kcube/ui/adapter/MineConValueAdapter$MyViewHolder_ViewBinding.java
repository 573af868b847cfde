/*
 * Binds the five views of a MineConValueAdapter row holder, four TextViews and one ImageView,
 * looking each id up under the row view, and unbind clears them again.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class MineConValueAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MineConValueAdapter.MyViewHolder target;

  public MineConValueAdapter$MyViewHolder_ViewBinding(MineConValueAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the holder field's name in its message if the id is missing or holds
    // another view class, so the layout needs all five ids.
    target.tvCouponPic = Utils.findRequiredViewAsType(source, R.id.tv_coupon_pic, "field 'tvCouponPic'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_coupon_sign, "field 'tvSign'", TextView.class);
    target.tvCouponTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title2, "field 'tvCouponTitle2'", TextView.class);
    target.payBottomUse = Utils.findRequiredViewAsType(source, R.id.pay_bottom_use, "field 'payBottomUse'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    MineConValueAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes any second unbind throw.
    this.target = null;

    target.tvCouponPic = null;
    target.tvSign = null;
    target.tvCouponTitle2 = null;
    target.payBottomUse = null;
    target.ivIcon = null;
  }
}
