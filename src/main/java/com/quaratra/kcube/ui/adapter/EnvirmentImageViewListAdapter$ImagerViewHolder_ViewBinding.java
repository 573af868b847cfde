/*
 * Fills and clears the single image field of an EnvirmentImageViewListAdapter.ImagerViewHolder.
 * The constructor throws through ButterKnife's Utils if the layout lacks an ImageView with that
 * id, and unbind nulls the field and may run only once.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class EnvirmentImageViewListAdapter$ImagerViewHolder_ViewBinding implements Unbinder {
  private EnvirmentImageViewListAdapter.ImagerViewHolder target;

  public EnvirmentImageViewListAdapter$ImagerViewHolder_ViewBinding(
      EnvirmentImageViewListAdapter.ImagerViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    EnvirmentImageViewListAdapter.ImagerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
