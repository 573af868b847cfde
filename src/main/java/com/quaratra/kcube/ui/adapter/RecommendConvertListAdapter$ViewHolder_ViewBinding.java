/*
 * Binds the five views of a recommended-goods item, found by id in the item view, into the fields
 * of a RecommendConvertListAdapter.ViewHolder, and drops those references on unbind.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class RecommendConvertListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecommendConvertListAdapter.ViewHolder target;

  public RecommendConvertListAdapter$ViewHolder_ViewBinding(
      RecommendConvertListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type, and the error message
    // names the field.
    target.ItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ItemImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvContent'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_pic, "field 'tvPic'", TextView.class);
    target.tvMarketPic = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_market_pic, "field 'tvMarketPic'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendConvertListAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed: the target is read into a local and cleared before the view
    // fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ItemImg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvPic = null;
    target.tvMarketPic = null;
  }
}
