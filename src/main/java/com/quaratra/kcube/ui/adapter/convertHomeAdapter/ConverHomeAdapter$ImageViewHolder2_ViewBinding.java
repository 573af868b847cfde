/*
 * Looks up the two text views and four image views of ImageViewHolder2 by id in the item view and
 * stores them in its fields, then sets all six back to null on unbind. The holder triggers this
 * through ButterKnife.bind in its constructor.
 */
package com.quaratra.kcube.ui.adapter.convertHomeAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class ConverHomeAdapter$ImageViewHolder2_ViewBinding implements Unbinder {
  private ConverHomeAdapter.ImageViewHolder2 target;

  @UiThread
  public ConverHomeAdapter$ImageViewHolder2_ViewBinding(ConverHomeAdapter.ImageViewHolder2 target,
      View source) {
    this.target = target;

    // These fields are plain TextView, so any TextView subclass in the layout fits.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConverHomeAdapter.ImageViewHolder2 target = this.target;
    // Only one unbind is allowed; after it target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv1 = null;
    target.tv2 = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
  }
}
