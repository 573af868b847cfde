/*
 * Binds the three views of a photo item, found by id in the item view, into the fields of a
 * PhotosAdapter.Holder, and clears them again on unbind.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PhotosAdapter$Holder_ViewBinding implements Unbinder {
  private PhotosAdapter.Holder target;

  /**
   * Each lookup throws if the id is missing or the view has another type, so the item layout must
   * hold all three.
   */
  public PhotosAdapter$Holder_ViewBinding(PhotosAdapter.Holder target, View source) {
    this.target = target;

    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", RoundedImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.itemRoot = Utils.findRequiredViewAsType(source, R.id.item_root, "field 'itemRoot'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    PhotosAdapter.Holder target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.ivClose = null;
    target.itemRoot = null;
  }
}
