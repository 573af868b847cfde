/*
 * Connects the amount label and its surrounding RelativeLayout of a
 * mWithdrawPicAdapter.MyViewHolder to the row layout, and nulls them on unbind.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class mWithdrawPicAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private mWithdrawPicAdapter.MyViewHolder target;

  public mWithdrawPicAdapter$MyViewHolder_ViewBinding(mWithdrawPicAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.leftName = Utils.findRequiredViewAsType(source, R.id.left_name, "field 'leftName'", TextView.class);
    // The container must be a RelativeLayout; a missing id or another type makes the lookup throw.
    target.rlItemLeft = Utils.findRequiredViewAsType(source, R.id.rl_item_left, "field 'rlItemLeft'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    mWithdrawPicAdapter.MyViewHolder target = this.target;
    // A second unbind throws, as target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftName = null;
    target.rlItemLeft = null;
  }
}
