/*
 * Binds the single RoundedImageView of a MineCardPacketAdapter.MyViewHolder to its layout, and
 * nulls it again in unbind. The view must be a makeramen RoundedImageView, or the lookup throws.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineCardPacketAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MineCardPacketAdapter.MyViewHolder target;

  public MineCardPacketAdapter$MyViewHolder_ViewBinding(MineCardPacketAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if R.id.iv is absent or of another class.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    MineCardPacketAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
  }
}
