/*
 * Connects the image and four text fields of a GoodOrderItemAdapter.CostViewHolder to their views
 * when ButterKnife.bind runs in the holder's constructor, and nulls them again on unbind so the
 * holder no longer holds the row's views.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class GoodOrderItemAdapter$CostViewHolder_ViewBinding implements Unbinder {
  private GoodOrderItemAdapter.CostViewHolder target;

  public GoodOrderItemAdapter$CostViewHolder_ViewBinding(GoodOrderItemAdapter.CostViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException with the quoted field description if the layout
    // lacks the id or has a different view type there, so every one of these ids must exist in
    // item_order_good_item.
    target.iv = Utils.findRequiredViewAsType(source, R.id.item_settle_iv1, "field 'iv'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_settle_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_settle_title, "field 'tvTitle'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_settle_num, "field 'tvNum'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.item_settle_style, "field 'tvStyle'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodOrderItemAdapter.CostViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvNum = null;
    target.tvStyle = null;
  }
}
