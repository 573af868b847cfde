/*
 * Fills the ivTop image field of a SeckillViewHolder from its item view by view id, and clears it
 * again in unbind, which may run only once.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class HomeVideoListAdapter$SeckillViewHolder_ViewBinding implements Unbinder {
  private HomeVideoListAdapter.SeckillViewHolder target;

  @UiThread
  public HomeVideoListAdapter$SeckillViewHolder_ViewBinding(HomeVideoListAdapter.SeckillViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view found is not an
    // ImageView.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_video_list_top, "field 'ivTop'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoListAdapter.SeckillViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
  }
}
