/*
 * Binds the fourteen views of a collection row holder by looking each id up under the row view,
 * and unbind clears them again. The lookups run in field order, and the first id that is missing
 * or whose view has another class ends the constructor with an exception naming that field, so the
 * row layout needs every id listed. Writing the holder's fields directly works because they are
 * not private and both classes share a package.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class MineCollectionAdapter$CollectionViewHolder_ViewBinding implements Unbinder {
  private MineCollectionAdapter.CollectionViewHolder target;

  public MineCollectionAdapter$CollectionViewHolder_ViewBinding(
      MineCollectionAdapter.CollectionViewHolder target, View source) {
    // Kept so unbind later reaches the same holder.
    this.target = target;

    target.tvOp = Utils.findRequiredViewAsType(source, R.id.item_mine_collection_tvop, "field 'tvOp'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.mine_collection_rl_all, "field 'rlAll'", RelativeLayout.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.item_mine_collection_iv, "field 'iv'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_mine_collection_title, "field 'tvTitle'", TextView.class);
    target.tvHospTitle = Utils.findRequiredViewAsType(source, R.id.item_mine_collection_hosp, "field 'tvHospTitle'", TextView.class);
    target.tvStoreDel = Utils.findRequiredViewAsType(source, R.id.item_mine_collection_del, "field 'tvStoreDel'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_mine_collection_price, "field 'tvPrice'", TextView.class);
    target.tvBespeak = Utils.findRequiredViewAsType(source, R.id.item_mine_collection_bespeak, "field 'tvBespeak'", TextView.class);
    target.rlVideoItem = Utils.findRequiredViewAsType(source, R.id.mine_collection_video_all, "field 'rlVideoItem'", RelativeLayout.class);
    // The two rounded images are requested as RoundedImageView, so their ids must hold that class,
    // not a plain ImageView.
    target.videoItem = Utils.findRequiredViewAsType(source, R.id.mine_collect_item_imgs, "field 'videoItem'", RoundedImageView.class);
    target.ivHospHead = Utils.findRequiredViewAsType(source, R.id.item_collet_hosp_head, "field 'ivHospHead'", RoundedImageView.class);
    target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvVideoTitle'", TextView.class);
    target.tvVideoHosp = Utils.findRequiredViewAsType(source, R.id.tv_my_info_video_hosp, "field 'tvVideoHosp'", TextView.class);
    target.tvVideoDel = Utils.findRequiredViewAsType(source, R.id.tv_my_collet_video_del, "field 'tvVideoDel'", TextView.class);
  }

  @Override
  public void unbind() {
    MineCollectionAdapter.CollectionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind find null and throw, so each binding can be
    // released only once.
    this.target = null;

    // After this the holder keeps no reference to any of the row's views.
    target.tvOp = null;
    target.rlAll = null;
    target.iv = null;
    target.tvTitle = null;
    target.tvHospTitle = null;
    target.tvStoreDel = null;
    target.tvPrice = null;
    target.tvBespeak = null;
    target.rlVideoItem = null;
    target.videoItem = null;
    target.ivHospHead = null;
    target.tvVideoTitle = null;
    target.tvVideoHosp = null;
    target.tvVideoDel = null;
  }
}
