/*
 * Binds the one image field of a HotRecommAdapter row holder from its inflated view, and clears it
 * on unbind. unbind empties the target before the field, so a second call throws
 * IllegalStateException instead of clearing the field again.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class HotRecommAdapter$HotRecommViewHolder_ViewBinding implements Unbinder {
  private HotRecommAdapter.HotRecommViewHolder target;

  public HotRecommAdapter$HotRecommViewHolder_ViewBinding(HotRecommAdapter.HotRecommViewHolder target,
      View source) {
    this.target = target;

    target.iv = Utils.findRequiredViewAsType(source, R.id.home_hot_iv1, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    HotRecommAdapter.HotRecommViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
