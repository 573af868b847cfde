/*
 * Looks up every widget of a cart goods row inside a given root view by resource id and stores it
 * in the matching field of a CartListAdapter.CartGoodItemViewHolder, then clears those fields
 * again in unbind. The constructor does all lookups at once. unbind may run only once, because it
 * drops its target reference and a second call throws. Each lookup passes a description naming the
 * field, so a missing or mistyped view reports which field failed.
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

public class CartListAdapter$CartGoodItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which marks the binding as cleared.
   */
  private CartListAdapter.CartGoodItemViewHolder target;

  /**
   * Each lookup throws an IllegalStateException naming the field when the id is absent from
   * source, and findRequiredViewAsType also throws when the view found is not of the given class,
   * so the holder is either fully bound or the constructor fails.
   */
  public CartListAdapter$CartGoodItemViewHolder_ViewBinding(CartListAdapter.CartGoodItemViewHolder target,
      View source) {
    this.target = target;

    // viewTopLine and viewMask are kept as plain View, so no type check is needed for them.
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_line_, "field 'viewTopLine'");
    target.clShopItem = Utils.findRequiredViewAsType(source, R.id.item_shopping_rl, "field 'clShopItem'", ConstraintLayout.class);
    target.rlRecyclerView = Utils.findRequiredViewAsType(source, R.id.rl_recyclerview_content, "field 'rlRecyclerView'", ConstraintLayout.class);
    target.rlNoMore = Utils.findRequiredViewAsType(source, R.id.frag_cart_rl_nomore, "field 'rlNoMore'", ConstraintLayout.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.refound_detial_tv_normal_states, "field 'tvHospName'", TextView.class);
    target.cbChecks = Utils.findRequiredViewAsType(source, R.id.item_cart_cbs, "field 'cbChecks'", CheckBox.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.item_cart_iv, "field 'iv'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_cart_state, "field 'tvState'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_cart_title, "field 'tvTitle'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.item_cart_style, "field 'tvStyle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_cart_price, "field 'tvPrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_cart_num, "field 'tvNum'", TextView.class);
    target.tvPicSymbol = Utils.findRequiredViewAsType(source, R.id.item_cart_tv1, "field 'tvPicSymbol'", TextView.class);
    target.viewMask = Utils.findRequiredView(source, R.id.view_masking, "field 'viewMask'");
    target.tvItemDel = Utils.findRequiredViewAsType(source, R.id.tv_cart_del_item, "field 'tvItemDel'", TextView.class);
    target.llManage = Utils.findRequiredViewAsType(source, R.id.item_cart_ll, "field 'llManage'", ConstraintLayout.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.item_cart_minus, "field 'tvMinus'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.item_cart_add, "field 'tvAdd'", TextView.class);
    target.tvChangeNum = Utils.findRequiredViewAsType(source, R.id.item_cart_changeNum, "field 'tvChangeNum'", TextView.class);
    target.tvCartToHome = Utils.findRequiredViewAsType(source, R.id.frag_cart_tv6, "field 'tvCartToHome'", TextView.class);
    target.tvCartToColl = Utils.findRequiredViewAsType(source, R.id.frag_cart_tv7, "field 'tvCartToColl'", TextView.class);
  }

  @Override
  public void unbind() {
    CartListAdapter.CartGoodItemViewHolder target = this.target;
    // A second unbind call throws here, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is nulled, so the holder keeps no references to the
    // row's views.
    target.viewTopLine = null;
    target.clShopItem = null;
    target.rlRecyclerView = null;
    target.rlNoMore = null;
    target.tvHospName = null;
    target.cbChecks = null;
    target.iv = null;
    target.tvState = null;
    target.tvTitle = null;
    target.tvStyle = null;
    target.tvPrice = null;
    target.tvNum = null;
    target.tvPicSymbol = null;
    target.viewMask = null;
    target.tvItemDel = null;
    target.llManage = null;
    target.tvMinus = null;
    target.tvAdd = null;
    target.tvChangeNum = null;
    target.tvCartToHome = null;
    target.tvCartToColl = null;
  }
}
