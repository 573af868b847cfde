/*
 * Binds the ten views of a seckill list row to their ids: a rounded image, seven text views, a
 * horizontal progress view and a progress bar. Unbind nulls each one so the holder keeps no view
 * references.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.widget.circleProgressView.HorizontalProgressView;

public class SeckillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeckillListAdapter.ViewHolder target;

  public SeckillListAdapter$ViewHolder_ViewBinding(SeckillListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the row layout lacks the id or holds a
    // view of another type, so all ten ids must be present with these types.
    target.itemPartakeShopImg = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'itemPartakeShopImg'", RoundedImageView.class);
    target.tvItemInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_info_title, "field 'tvItemInfoTitle'", TextView.class);
    target.tvItemInfoHeading = Utils.findRequiredViewAsType(source, R.id.tv_item_info_heading, "field 'tvItemInfoHeading'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_num, "field 'tvNum'", TextView.class);
    target.tvPrecent = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_precent, "field 'tvPrecent'", TextView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.pay_bottom_go, "field 'tvGo'", TextView.class);
    target.hpv_history = Utils.findRequiredViewAsType(source, R.id.hpv_history, "field 'hpv_history'", HorizontalProgressView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_pb, "field 'pb'", ProgressBar.class);
    target.tvItemRecommendPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_pic, "field 'tvItemRecommendPic'", TextView.class);
    target.tvItemRecommendOutmodedPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_outmoded_pic, "field 'tvItemRecommendOutmodedPic'", TextView.class);
  }

  @Override
  public void unbind() {
    SeckillListAdapter.ViewHolder target = this.target;
    // Target is cleared before the fields, so a repeated unbind hits the null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPartakeShopImg = null;
    target.tvItemInfoTitle = null;
    target.tvItemInfoHeading = null;
    target.tvNum = null;
    target.tvPrecent = null;
    target.tvGo = null;
    target.hpv_history = null;
    target.pb = null;
    target.tvItemRecommendPic = null;
    target.tvItemRecommendOutmodedPic = null;
  }
}
