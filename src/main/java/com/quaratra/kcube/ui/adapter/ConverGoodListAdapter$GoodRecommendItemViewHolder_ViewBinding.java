/*
 * Binds the four views of a ConverGoodListAdapter product row holder by id from the inflated row,
 * using the same ids as the recommendation row, and nulls them again on unbind.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class ConverGoodListAdapter$GoodRecommendItemViewHolder_ViewBinding implements Unbinder {
  private ConverGoodListAdapter.GoodRecommendItemViewHolder target;

  public ConverGoodListAdapter$GoodRecommendItemViewHolder_ViewBinding(
      ConverGoodListAdapter.GoodRecommendItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at bind time and names the field in the message, so
    // the layout and the holder fields must stay in step.
    target.ItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ItemImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.tvBuyLabel = Utils.findRequiredViewAsType(source, R.id.tv_buy_label, "field 'tvBuyLabel'", TextView.class);
    target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tvBuyPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ConverGoodListAdapter.GoodRecommendItemViewHolder target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ItemImg = null;
    target.tvTitle = null;
    target.tvBuyLabel = null;
    target.tvBuyPrice = null;
  }
}
