/*
 * Fills the six TextView fields of an ExtendOrderListAdapter.ItemViewHolder from an inflated row
 * view, and clears them again on unbind. ButterKnife.bind in the holder's constructor finds this
 * class by its name and calls its constructor. unbind may run only once, and afterwards the holder
 * no longer refers to its views.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class ExtendOrderListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ExtendOrderListAdapter.ItemViewHolder target;

  public ExtendOrderListAdapter$ItemViewHolder_ViewBinding(ExtendOrderListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not a TextView, and the
    // quoted field name appears in that error.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_name, "field 'shopName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.pay_header_state, "field 'tvState'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_relation_name, "field 'tvName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_relation_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_relation_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtendOrderListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above.
    this.target = null;

    target.shopName = null;
    target.tvState = null;
    target.tvType = null;
    target.tvName = null;
    target.tvTel = null;
    target.tvAddress = null;
  }
}
