/*
 * Binds a review holder's views by resource id, including a web view and a rounded head image, and
 * releases them in unbind. The constructor must receive the inflated item view, and unbind may be
 * called once.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class ConvertGoodsDetailContentAdapter$JudgeViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and null afterwards.
   */
  private ConvertGoodsDetailContentAdapter.JudgeViewHolder target;

  public ConvertGoodsDetailContentAdapter$JudgeViewHolder_ViewBinding(final ConvertGoodsDetailContentAdapter.JudgeViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_item_judge_content, "field 'tvContent'", TextView.class);
    target.rlNullJudge = Utils.findRequiredViewAsType(source, R.id.rl_null_judge, "field 'rlNullJudge'", RelativeLayout.class);
    // The head image uses the rounded image view type from the praise package, so the layout
    // element must be of that class.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'ivHead'", RoundedImageView.class);
    target.rlJudge = Utils.findRequiredViewAsType(source, R.id.rl_judge, "field 'rlJudge'", RelativeLayout.class);
    // The web view is kept only as a field reference. unbind nulls it here but does not destroy or
    // detach it.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.goods_detial_web, "field 'mWebView'", WebView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_judge_mine_view_all, "field 'tvAll'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_judge_mine_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ConvertGoodsDetailContentAdapter.JudgeViewHolder target = this.target;
    // A repeat call throws rather than clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvContent = null;
    target.rlNullJudge = null;
    target.ivHead = null;
    target.rlJudge = null;
    target.mWebView = null;
    target.tvAll = null;
    target.tvTitle = null;
  }
}
