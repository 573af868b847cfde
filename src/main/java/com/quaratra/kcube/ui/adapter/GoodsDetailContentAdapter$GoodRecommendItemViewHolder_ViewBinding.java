/*
 * Binds the six views of a GoodsDetailContentAdapter.GoodRecommendItemViewHolder by resource id in
 * the constructor. unbind sets them back to null and may run only once per binding.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class GoodsDetailContentAdapter$GoodRecommendItemViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailContentAdapter.GoodRecommendItemViewHolder target;

  public GoodsDetailContentAdapter$GoodRecommendItemViewHolder_ViewBinding(
      GoodsDetailContentAdapter.GoodRecommendItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if source has no view with the id or the view is of
    // another class. The item layout must therefore contain all six ids with these types.
    target.ItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ItemImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvContent'", TextView.class);
    target.tvGoodPics = Utils.findRequiredViewAsType(source, R.id.tv_good_pics, "field 'tvGoodPics'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_pic, "field 'tvPic'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_hospital_name, "field 'tvHospitalName'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailContentAdapter.GoodRecommendItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw rather than repeat the reset.
    this.target = null;

    target.ItemImg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvGoodPics = null;
    target.tvPic = null;
    target.tvHospitalName = null;
  }
}
