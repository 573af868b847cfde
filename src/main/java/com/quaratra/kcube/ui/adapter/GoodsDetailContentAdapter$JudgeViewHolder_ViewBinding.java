/*
 * Binds the nine views of a GoodsDetailContentAdapter.JudgeViewHolder, including a nested
 * RecyclerView, in its constructor. unbind resets them all to null and throws if the bindings were
 * already cleared.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class GoodsDetailContentAdapter$JudgeViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailContentAdapter.JudgeViewHolder target;

  public GoodsDetailContentAdapter$JudgeViewHolder_ViewBinding(
      GoodsDetailContentAdapter.JudgeViewHolder target, View source) {
    this.target = target;

    // ivHead uses item_partake_shop_img, the same id the hospital holder binds. Each lookup
    // searches only its own source view, so the id resolves within whichever layout this holder
    // was given.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'ivHead'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_item_judge_content, "field 'tvContent'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_judge_mine_view_all, "field 'tvAll'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_judge_mine_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_user_time, "field 'tvTime'", TextView.class);
    // rlJudge and rlNullJudge are both required lookups, so the layout must hold both relative
    // layouts at once. Missing either one fails the whole binding.
    target.rlJudge = Utils.findRequiredViewAsType(source, R.id.rl_judge, "field 'rlJudge'", RelativeLayout.class);
    target.rlNullJudge = Utils.findRequiredViewAsType(source, R.id.rl_null_judge, "field 'rlNullJudge'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailContentAdapter.JudgeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvAll = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.rlJudge = null;
    target.rlNullJudge = null;
    target.mRecyclerView = null;
  }
}
