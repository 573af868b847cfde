/*
 * Looks up the no-data placeholder layout inside a NoDataViewHolder's item view and stores it in
 * the holder's rlNoData field; unbind clears that field again. The holder's constructor creates
 * this binding through ButterKnife.bind.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class HomeVideoListAdapter$NoDataViewHolder_ViewBinding implements Unbinder {
  private HomeVideoListAdapter.NoDataViewHolder target;

  @UiThread
  public HomeVideoListAdapter$NoDataViewHolder_ViewBinding(HomeVideoListAdapter.NoDataViewHolder target,
      View source) {
    this.target = target;

    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoListAdapter.NoDataViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNoData = null;
  }
}
