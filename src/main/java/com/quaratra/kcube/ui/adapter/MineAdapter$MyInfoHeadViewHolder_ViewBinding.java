/*
 * Binds the six view fields of a MineAdapter.MyInfoHeadViewHolder to views found under source, and
 * nulls them in unbind. Each lookup throws IllegalStateException when its id is missing or holds a
 * view of another class.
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

public class MineAdapter$MyInfoHeadViewHolder_ViewBinding implements Unbinder {
  private MineAdapter.MyInfoHeadViewHolder target;

  public MineAdapter$MyInfoHeadViewHolder_ViewBinding(MineAdapter.MyInfoHeadViewHolder target,
      View source) {
    this.target = target;

    // The view must be an instance of the RoundedImageView imported from com.quaratra.praise. A
    // view of any other class under this id makes the constructor throw.
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivHeadImg'", RoundedImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_my_info_nickname, "field 'tvNickname'", TextView.class);
    target.tvTotalUse = Utils.findRequiredViewAsType(source, R.id.tv_total_use, "field 'tvTotalUse'", TextView.class);
    target.ivMineCrown = Utils.findRequiredViewAsType(source, R.id.icon_mine_crown, "field 'ivMineCrown'", ImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.rlMy = Utils.findRequiredViewAsType(source, R.id.rl_my, "field 'rlMy'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineAdapter.MyInfoHeadViewHolder target = this.target;
    // Only the first unbind succeeds. It clears target, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImg = null;
    target.tvNickname = null;
    target.tvTotalUse = null;
    target.ivMineCrown = null;
    target.ivLevel = null;
    target.rlMy = null;
  }
}
