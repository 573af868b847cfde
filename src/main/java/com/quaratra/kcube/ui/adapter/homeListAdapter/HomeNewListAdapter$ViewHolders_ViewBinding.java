package com.quaratra.kcube.ui.adapter.homeListAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the thirteen views of one news row. Field names do not follow the ids: tvTime is
 * tv_good_contents, tvBrowseNumes is tv_my_info_follow_nums, and tvBrowseNume is
 * tv_good_list_hosp_name. The layout must use the makeramen RoundedImageView for ivFollowImg, or
 * the lookup throws.
 */
public class HomeNewListAdapter$ViewHolders_ViewBinding implements Unbinder {
  private HomeNewListAdapter.ViewHolders target;

  public HomeNewListAdapter$ViewHolders_ViewBinding(HomeNewListAdapter.ViewHolders target,
      View source) {
    this.target = target;

    // clOneView and clThreeView are the two alternative row layouts. The adapter shows exactly one
    // of them per row.
    target.clOneView = Utils.findRequiredViewAsType(source, R.id.cl_one_img_view, "field 'clOneView'", ConstraintLayout.class);
    target.clThreeView = Utils.findRequiredViewAsType(source, R.id.cl_three_img_view, "field 'clThreeView'", ConstraintLayout.class);
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvNewTitles = Utils.findRequiredViewAsType(source, R.id.tv_good_titles, "field 'tvNewTitles'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_good_contents, "field 'tvTime'", TextView.class);
    target.tvBrowseNumes = Utils.findRequiredViewAsType(source, R.id.tv_my_info_follow_nums, "field 'tvBrowseNumes'", TextView.class);
    target.newImg1 = Utils.findRequiredViewAsType(source, R.id.mine_item_img1, "field 'newImg1'", ImageView.class);
    target.newImg2 = Utils.findRequiredViewAsType(source, R.id.mine_item_img2, "field 'newImg2'", ImageView.class);
    target.newImg3 = Utils.findRequiredViewAsType(source, R.id.mine_item_img3, "field 'newImg3'", ImageView.class);
    target.tvGoodDetail = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodDetail'", TextView.class);
    target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.tv_good_pic, "field 'tvGoodPic'", TextView.class);
    target.tvBrowseNume = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvBrowseNume'", TextView.class);
    target.ivFollowImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivFollowImg'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    HomeNewListAdapter.ViewHolders target = this.target;
    // Unbinding twice throws. Target is cleared first, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clOneView = null;
    target.clThreeView = null;
    target.tvGoodTitle = null;
    target.tvNewTitles = null;
    target.tvTime = null;
    target.tvBrowseNumes = null;
    target.newImg1 = null;
    target.newImg2 = null;
    target.newImg3 = null;
    target.tvGoodDetail = null;
    target.tvGoodPic = null;
    target.tvBrowseNume = null;
    target.ivFollowImg = null;
  }
}
