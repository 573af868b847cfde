/*
 * Fills the view fields of a GoodsAddrAdapter.MyViewHolder from an inflated item view and clears
 * them again. The constructor looks up each of the seven views by resource id, casting each to
 * TextView or CheckBox, and unbind nulls those same fields. Unbind may run only once per binding.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class GoodsAddrAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GoodsAddrAdapter.MyViewHolder target;

  /**
   * Each lookup is required: Butter Knife's findRequiredViewAsType throws when the id is absent
   * from source, and names the field in its message.
   */
  public GoodsAddrAdapter$MyViewHolder_ViewBinding(GoodsAddrAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.userPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'userPhone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'address'", TextView.class);
    target.defaultV = Utils.findRequiredViewAsType(source, R.id.tv_set_default, "field 'defaultV'", TextView.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.goods_addr_edit, "field 'edit'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.goods_addr_delete, "field 'delete'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'username'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.item_cart_cb, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  public void unbind() {
    GoodsAddrAdapter.MyViewHolder target = this.target;
    // A second unbind fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userPhone = null;
    target.address = null;
    target.defaultV = null;
    target.edit = null;
    target.delete = null;
    target.username = null;
    target.cbCheck = null;
  }
}
