/*
 * Attaches twelve views of a cart item row to its holder's fields by resource id, and nulls them
 * all in unbind. These are the checkbox, image, state label, title, style, price, count text,
 * mask, the quantity editor layout with its minus, add and count views. Unbind may be called once;
 * a second call throws.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class CartGoodItemAdapter$CartItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is set to null by unbind to mark the bindings as cleared.
   */
  private CartGoodItemAdapter.CartItemViewHolder target;

  public CartGoodItemAdapter$CartItemViewHolder_ViewBinding(
      CartGoodItemAdapter.CartItemViewHolder target, View source) {
    this.target = target;

    // Each lookup casts to the field's type; a missing id or wrong type makes binding fail, with
    // the quoted field name in the message.
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.item_cart_cb, "field 'cbCheck'", CheckBox.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.item_cart_iv, "field 'iv'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_cart_state, "field 'tvState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_cart_title, "field 'tvTitle'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.item_cart_style, "field 'tvStyle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_cart_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_cart_num, "field 'tvNum'", TextView.class);
    // The mask is bound as a plain View because no specific type is needed for it.
    target.viewMask = Utils.findRequiredView(source, R.id.view_masking, "field 'viewMask'");
    // The quantity editor container is a ConstraintLayout that holds the minus, add and changeNum
    // views bound below.
    target.llManage = Utils.findRequiredViewAsType(source, R.id.item_cart_ll, "field 'llManage'", ConstraintLayout.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.item_cart_minus, "field 'tvMinus'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.item_cart_add, "field 'tvAdd'", TextView.class);
    target.tvChangeNum = Utils.findRequiredViewAsType(source, R.id.item_cart_changeNum, "field 'tvChangeNum'", TextView.class);
  }

  @Override
  public void unbind() {
    CartGoodItemAdapter.CartItemViewHolder target = this.target;
    // The first unbind nulls target, so any later call takes this branch.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled here, so the holder does not keep views after
    // unbinding.
    target.cbCheck = null;
    target.iv = null;
    target.tvState = null;
    target.tvTitle = null;
    target.tvStyle = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.viewMask = null;
    target.llManage = null;
    target.tvMinus = null;
    target.tvAdd = null;
    target.tvChangeNum = null;
  }
}
