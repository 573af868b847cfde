/*
 * Binds the ivImage field of an ImageViewListAdapter holder to the iv_img view and clears it on
 * unbind. unbind nulls the target first, so a second call throws IllegalStateException.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class ImageViewListAdapter$ImagerViewHolder_ViewBinding implements Unbinder {
  private ImageViewListAdapter.ImagerViewHolder target;

  public ImageViewListAdapter$ImagerViewHolder_ViewBinding(
      ImageViewListAdapter.ImagerViewHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageViewListAdapter.ImagerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
  }
}
