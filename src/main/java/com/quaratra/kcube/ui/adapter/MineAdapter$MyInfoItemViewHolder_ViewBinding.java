/*
 * Binds the six view fields of a MineAdapter.MyInfoItemViewHolder to the row layout passed as
 * source, then releases them in unbind. A missing id or a view of the wrong class makes the
 * constructor throw IllegalStateException.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class MineAdapter$MyInfoItemViewHolder_ViewBinding implements Unbinder {
  private MineAdapter.MyInfoItemViewHolder target;

  public MineAdapter$MyInfoItemViewHolder_ViewBinding(MineAdapter.MyInfoItemViewHolder target,
      View source) {
    this.target = target;

    target.itemPartakeShopImg = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'itemPartakeShopImg'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_info_title, "field 'tvTitle'", TextView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_item_info_heading, "field 'tvHeading'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_pic, "field 'tvPic'", TextView.class);
    // The field name does not follow the id: tvPic2 reads tv_item_recommend_outmoded_pic.
    target.tvPic2 = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_outmoded_pic, "field 'tvPic2'", TextView.class);
    target.tvItemBuy = Utils.findRequiredViewAsType(source, R.id.tv_item_buy, "field 'tvItemBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    MineAdapter.MyInfoItemViewHolder target = this.target;
    // Guards against a repeated unbind, since the first call nulls target before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPartakeShopImg = null;
    target.tvTitle = null;
    target.tvHeading = null;
    target.tvPic = null;
    target.tvPic2 = null;
    target.tvItemBuy = null;
  }
}
