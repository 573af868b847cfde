/*
 * Connects the six view fields of a HomeGoodListAdapter.GiftListViewHolder to the views found by
 * ID in the item view, and sets them back to null in unbind, which can be called only once.
 */
package com.quaratra.kcube.ui.adapter.homeListAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeGoodListAdapter$GiftListViewHolder_ViewBinding implements Unbinder {
  private HomeGoodListAdapter.GiftListViewHolder target;

  public HomeGoodListAdapter$GiftListViewHolder_ViewBinding(
      HomeGoodListAdapter.GiftListViewHolder target, View source) {
    this.target = target;

    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    // The detail field is bound to tv_good_content, and the image field below to mine_item_img, so
    // field and ID names differ.
    target.tvGoodDetail = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodDetail'", TextView.class);
    target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.tv_good_pic, "field 'tvGoodPic'", TextView.class);
    target.tvGoodPics = Utils.findRequiredViewAsType(source, R.id.tv_good_pics, "field 'tvGoodPics'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivFollowImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivFollowImg'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    HomeGoodListAdapter.GiftListViewHolder target = this.target;
    // A second unbind throws here since the first one cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodTitle = null;
    target.tvGoodDetail = null;
    target.tvGoodPic = null;
    target.tvGoodPics = null;
    target.tvHospName = null;
    target.ivFollowImg = null;
  }
}
