/*
 * Fills the icon, button and two text fields of a FlightAdapter.DateViewHolder from its row view,
 * and sets them back to null on unbind. ButterKnife.bind finds this class through its name.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class FlightAdapter$DateViewHolder_ViewBinding implements Unbinder {
  private FlightAdapter.DateViewHolder target;

  public FlightAdapter$DateViewHolder_ViewBinding(FlightAdapter.DateViewHolder target,
      View source) {
    this.target = target;

    // The first field must be an ImageView and the rest TextViews, otherwise the lookup throws an
    // error naming the field.
    target.vipItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_icon_1, "field 'vipItemIcon'", ImageView.class);
    target.tvVipBtn = Utils.findRequiredViewAsType(source, R.id.btn_vip_text_1, "field 'tvVipBtn'", TextView.class);
    target.tvTextView1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_text_1, "field 'tvTextView1'", TextView.class);
    target.tvTextView2 = Utils.findRequiredViewAsType(source, R.id.tv_vip_text_2, "field 'tvTextView2'", TextView.class);
  }

  @Override
  public void unbind() {
    FlightAdapter.DateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Only the first unbind succeeds, since target is null afterwards.
    this.target = null;

    target.vipItemIcon = null;
    target.tvVipBtn = null;
    target.tvTextView1 = null;
    target.tvTextView2 = null;
  }
}
