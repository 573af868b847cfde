/*
 * Connects the image and container fields of a GoodCommentImgAdapter.HotRecommViewHolder to their
 * views when ButterKnife.bind runs in the holder's constructor, and nulls them again on unbind.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class GoodCommentImgAdapter$HotRecommViewHolder_ViewBinding implements Unbinder {
  private GoodCommentImgAdapter.HotRecommViewHolder target;

  public GoodCommentImgAdapter$HotRecommViewHolder_ViewBinding(
      GoodCommentImgAdapter.HotRecommViewHolder target, View source) {
    this.target = target;

    // If the id is missing or the view has another type, ButterKnife throws IllegalStateException
    // naming the quoted field.
    target.iv = Utils.findRequiredViewAsType(source, R.id.home_hot_iv1, "field 'iv'", ImageView.class);
    target.hotlll = Utils.findRequiredViewAsType(source, R.id.home_hot_ll1, "field 'hotlll'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    GoodCommentImgAdapter.HotRecommViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.hotlll = null;
  }
}
