/*
 * Binds the twenty-two views of an order card holder, among them image, text, layout, rounded
 * image and grid views, and clears them in unbind. The constructor looks up each view inside
 * source by id and casts it. unbind first drops its target reference, so it can run only once, and
 * then nulls every field.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.WrapContentGridView;

public class MineOrderListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and reset by unbind; null marks the binding as cleared.
   */
  private MineOrderListAdapter.ItemViewHolder target;

  /**
   * Every lookup is limited to source, so source must contain all twenty-two ids with the types
   * given. One missing view makes construction throw, naming the quoted field, and leaves the
   * holder partly bound with the fields assigned before it.
   */
  public MineOrderListAdapter$ItemViewHolder_ViewBinding(final MineOrderListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.item_settle_iv1, "field 'ivGoods'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_settle_title, "field 'tvTitle'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.item_settle_style, "field 'tvStyle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_settle_price, "field 'tvPrice'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.item_settle_num, "field 'tvNums'", TextView.class);
    target.rlOrderItem = Utils.findRequiredViewAsType(source, R.id.rl_order_item, "field 'rlOrderItem'", RelativeLayout.class);
    target.llOrderItem = Utils.findRequiredViewAsType(source, R.id.ll_order_item, "field 'llOrderItem'", LinearLayout.class);
    target.rlNoOrder = Utils.findRequiredViewAsType(source, R.id.rl_no_order_, "field 'rlNoOrder'", RelativeLayout.class);
    target.tvButtom = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButtom'", TextView.class);
    // The shop image must be the rounded image view type for the cast to pass.
    target.shopIv = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_iv, "field 'shopIv'", RoundedImageView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_name, "field 'shopName'", TextView.class);
    target.shopDetail = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_detail, "field 'shopDetail'", RelativeLayout.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.image_store_more, "field 'ivMore'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.order_bottom_check, "field 'tvOrder'", TextView.class);
    target.tvBottomLeft = Utils.findRequiredViewAsType(source, R.id.pay_bottom_check, "field 'tvBottomLeft'", TextView.class);
    target.tvBottomRight = Utils.findRequiredViewAsType(source, R.id.pay_bottom_pay, "field 'tvBottomRight'", TextView.class);
    target.tvConvert = Utils.findRequiredViewAsType(source, R.id.order_bottom_convert, "field 'tvConvert'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.pay_bottom_total, "field 'tvTotal'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.pay_bottom_num, "field 'tvNum'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.pay_header_state, "field 'tvState'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.pay_bottom_ll, "field 'llBottom'", LinearLayout.class);
    // The grid uses the wrap-content grid view type from the praise package, so the layout must
    // declare that class.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", WrapContentGridView.class);
  }

  @Override
  public void unbind() {
    MineOrderListAdapter.ItemViewHolder target = this.target;
    // Throws on a repeat call instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields in the same order they were bound. Any field added to the constructor must
    // also be cleared here.
    target.ivGoods = null;
    target.tvTitle = null;
    target.tvStyle = null;
    target.tvPrice = null;
    target.tvNums = null;
    target.rlOrderItem = null;
    target.llOrderItem = null;
    target.rlNoOrder = null;
    target.tvButtom = null;
    target.shopIv = null;
    target.shopName = null;
    target.shopDetail = null;
    target.ivMore = null;
    target.tvOrder = null;
    target.tvBottomLeft = null;
    target.tvBottomRight = null;
    target.tvConvert = null;
    target.tvTotal = null;
    target.tvNum = null;
    target.tvState = null;
    target.llBottom = null;
    target.gridView = null;
  }
}
