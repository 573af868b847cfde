/*
 * Looks up sixteen child views of an order row by resource id and stores each one in a field of
 * the refund list's item holder, cast to its expected widget type. The constructor does every
 * lookup at once, so the holder is fully populated before any code that fills the row runs. unbind
 * nulls the same sixteen fields and may run at most once for each binding instance.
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

public class MineOrderRefundListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it stays set until unbind, and null afterwards marks the
   * binding as released.
   */
  private MineOrderRefundListAdapter.ItemViewHolder target;

  public MineOrderRefundListAdapter$ItemViewHolder_ViewBinding(MineOrderRefundListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if source lacks the id, or the view found has another type, the
    // library throws at construction rather than leaving a null field. The quoted text names the
    // field in that error message.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", WrapContentGridView.class);
    target.shopIv = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_iv, "field 'shopIv'", RoundedImageView.class);
    target.shopDetail = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_detail, "field 'shopDetail'", RelativeLayout.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_name, "field 'shopName'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.image_store_more, "field 'ivMore'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.pay_header_state, "field 'tvState'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.order_bottom_check, "field 'tvOrder'", TextView.class);
    target.tvConvert = Utils.findRequiredViewAsType(source, R.id.order_bottom_convert, "field 'tvConvert'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.pay_bottom_total, "field 'tvTotal'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.pay_bottom_num, "field 'tvNum'", TextView.class);
    target.tvBottomRight = Utils.findRequiredViewAsType(source, R.id.pay_bottom_pay, "field 'tvBottomRight'", TextView.class);
    target.tvBottomLeft = Utils.findRequiredViewAsType(source, R.id.pay_bottom_check, "field 'tvBottomLeft'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.pay_bottom_ll, "field 'llBottom'", LinearLayout.class);
    target.tvButtom = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButtom'", TextView.class);
    target.rlNoOrder = Utils.findRequiredViewAsType(source, R.id.rl_no_order_, "field 'rlNoOrder'", RelativeLayout.class);
    target.llOrderItem = Utils.findRequiredViewAsType(source, R.id.ll_order_item, "field 'llOrderItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineOrderRefundListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind fails the check
    // above instead of repeating the work.
    this.target = null;

    // Nulling every field drops the holder's references to this row's views, so the holder no
    // longer keeps them reachable after unbind.
    target.gridView = null;
    target.shopIv = null;
    target.shopDetail = null;
    target.shopName = null;
    target.ivMore = null;
    target.tvState = null;
    target.tvOrder = null;
    target.tvConvert = null;
    target.tvTotal = null;
    target.tvNum = null;
    target.tvBottomRight = null;
    target.tvBottomLeft = null;
    target.llBottom = null;
    target.tvButtom = null;
    target.rlNoOrder = null;
    target.llOrderItem = null;
  }
}
