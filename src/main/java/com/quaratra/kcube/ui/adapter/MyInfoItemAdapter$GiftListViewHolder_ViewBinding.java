/*
 * Binds the store image, follow count, follow content and follow image views of a
 * GiftListViewHolder by resource id. unbind clears them again and throws if run a second time.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class MyInfoItemAdapter$GiftListViewHolder_ViewBinding implements Unbinder {
  private MyInfoItemAdapter.GiftListViewHolder target;

  @UiThread
  public MyInfoItemAdapter$GiftListViewHolder_ViewBinding(
      MyInfoItemAdapter.GiftListViewHolder target, View source) {
    this.target = target;

    // ivStore must be a RoundedImageView, not just any ImageView. A missing id or a view of
    // another class fails with the quoted field name in the message.
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'ivStore'", RoundedImageView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_my_info_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvFollowContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvFollowContent'", TextView.class);
    target.ivFollowImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivFollowImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfoItemAdapter.GiftListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind throw.
    this.target = null;

    target.ivStore = null;
    target.tvFollowNum = null;
    target.tvFollowContent = null;
    target.ivFollowImg = null;
  }
}
