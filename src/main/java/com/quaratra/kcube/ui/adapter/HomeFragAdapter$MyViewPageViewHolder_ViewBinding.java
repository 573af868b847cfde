/*
 * Binds the CustomViewpager of a MyViewPageViewHolder by id from its item view, and releases it in
 * unbind together with the stored target.
 */
package com.quaratra.kcube.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.CustomViewpager;

public class HomeFragAdapter$MyViewPageViewHolder_ViewBinding implements Unbinder {
  private HomeFragAdapter.MyViewPageViewHolder target;

  @UiThread
  public HomeFragAdapter$MyViewPageViewHolder_ViewBinding(HomeFragAdapter.MyViewPageViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming mViewpage, if the id is missing or the view is not a CustomViewpager.
    target.mViewpage = Utils.findRequiredViewAsType(source, R.id.mine_viewpage, "field 'mViewpage'", CustomViewpager.class);
  }

  @Override
  public void unbind() {
    HomeFragAdapter.MyViewPageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpage = null;
  }
}
