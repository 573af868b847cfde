/*
 * Binds the nine views of a JudgeAdapter comment row from the inflated view: avatar, name, date,
 * content, score text, the image strip and its three image slots. ButterKnife's
 * findRequiredViewAsType fails when an id is missing or the view has another type. unbind nulls
 * the target before clearing the fields, so a second call throws IllegalStateException.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class JudgeAdapter$JudgeViewHolder_ViewBinding implements Unbinder {
  private JudgeAdapter.JudgeViewHolder target;

  public JudgeAdapter$JudgeViewHolder_ViewBinding(JudgeAdapter.JudgeViewHolder target,
      View source) {
    this.target = target;

    // The avatar field is typed as the praise package's RoundedImageView, so the goods_judge_iv
    // view in the layout must be of that type for the lookup to succeed.
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.goods_judge_iv, "field 'ivHeader'", RoundedImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.goods_judge_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.goods_judge_date, "field 'tvDate'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.goods_judge_content, "field 'tvContent'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.goods_judge_style, "field 'tvStyle'", TextView.class);
    target.llJudge = Utils.findRequiredViewAsType(source, R.id.goods_judge_ll, "field 'llJudge'", LinearLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.goods_judge_iv1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.goods_judge_iv2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.goods_judge_iv3, "field 'iv3'", ImageView.class);
  }

  @Override
  public void unbind() {
    JudgeAdapter.JudgeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvContent = null;
    target.tvStyle = null;
    target.llJudge = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
  }
}
