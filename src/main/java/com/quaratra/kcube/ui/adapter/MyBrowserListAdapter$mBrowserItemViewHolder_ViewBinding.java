/*
 * Binds the fifteen views of a browse-history row into a
 * MyBrowserListAdapter.mBrowserItemViewHolder, looking each up by id in the inflated row, and
 * nulls all of them on unbind. The row has three sections (video, info and recommended goods), and
 * every one of their views is bound even when the adapter keeps a section hidden. So the layout
 * must contain all fifteen ids or binding fails when the holder is built.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class MyBrowserListAdapter$mBrowserItemViewHolder_ViewBinding implements Unbinder {
  private MyBrowserListAdapter.mBrowserItemViewHolder target;

  public MyBrowserListAdapter$mBrowserItemViewHolder_ViewBinding(
      MyBrowserListAdapter.mBrowserItemViewHolder target, View source) {
    this.target = target;

    target.rlVideoContent = Utils.findRequiredViewAsType(source, R.id.rl_video_content, "field 'rlVideoContent'", RelativeLayout.class);
    target.mineVideoImg = Utils.findRequiredViewAsType(source, R.id.mine_video_img, "field 'mineVideoImg'", ImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
    target.ivVideoDel = Utils.findRequiredViewAsType(source, R.id.iv_video_del, "field 'ivVideoDel'", ImageView.class);
    // The field name differs from its id here (iv_conver_good_del). The quoted name in the message
    // is the field's, so a failure points to the holder field.
    target.ivConverDel = Utils.findRequiredViewAsType(source, R.id.iv_conver_good_del, "field 'ivConverDel'", ImageView.class);
    target.ivGoodDel = Utils.findRequiredViewAsType(source, R.id.iv_good_del, "field 'ivGoodDel'", ImageView.class);
    target.mineItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'mineItemImg'", ImageView.class);
    target.rlConverContent = Utils.findRequiredViewAsType(source, R.id.rl_conver_content, "field 'rlConverContent'", RelativeLayout.class);
    target.tvConverTitle = Utils.findRequiredViewAsType(source, R.id.tv_conver_title, "field 'tvConverTitle'", TextView.class);
    target.tvItemConverPic = Utils.findRequiredViewAsType(source, R.id.tv_item_conver_pic, "field 'tvItemConverPic'", TextView.class);
    target.homeHotTvMarketPic = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_market_pic, "field 'homeHotTvMarketPic'", TextView.class);
    target.rlGoodsContent = Utils.findRequiredViewAsType(source, R.id.rl_goods_content, "field 'rlGoodsContent'", RelativeLayout.class);
    // These three goods-section fields are bound from ids with other names (tv_item_recommend_pic,
    // tv_item_recommend_hospital_name, tv_comment_title).
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_pic, "field 'tvPic'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_hospital_name, "field 'tvHospitalName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyBrowserListAdapter.mBrowserItemViewHolder target = this.target;
    // Guards against a second unbind, since the target is cleared on the next line before any
    // field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlVideoContent = null;
    target.mineVideoImg = null;
    target.tvVideoTitle = null;
    target.ivVideoDel = null;
    target.ivConverDel = null;
    target.ivGoodDel = null;
    target.mineItemImg = null;
    target.rlConverContent = null;
    target.tvConverTitle = null;
    target.tvItemConverPic = null;
    target.homeHotTvMarketPic = null;
    target.rlGoodsContent = null;
    target.tvPic = null;
    target.tvHospitalName = null;
    target.tvTitle = null;
  }
}
