/*
 * Binds the five views of a recommended-goods item holder by resource id and clears them again in
 * unbind. It follows the same order as the other view bindings: look up first, clear later.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class ConvertGoodsDetailContentAdapter$GoodRecommendItemViewHolder_ViewBinding implements Unbinder {
  private ConvertGoodsDetailContentAdapter.GoodRecommendItemViewHolder target;

  /**
   * source must be the item view that contains every id below. A missing or wrongly typed view
   * makes the lookup throw, and the message names the quoted field.
   */
  public ConvertGoodsDetailContentAdapter$GoodRecommendItemViewHolder_ViewBinding(final ConvertGoodsDetailContentAdapter.GoodRecommendItemViewHolder target, View source) {
    this.target = target;

    target.ItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ItemImg'", ImageView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_pic, "field 'tvPic'", TextView.class);
    target.tvMarketPic = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_market_pic, "field 'tvMarketPic'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ConvertGoodsDetailContentAdapter.GoodRecommendItemViewHolder target = this.target;
    // Stops a repeated unbind, which then throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls exactly the fields assigned in the constructor, so a field added there must be cleared
    // here too.
    target.ItemImg = null;
    target.tvPic = null;
    target.tvMarketPic = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
