/*
 * Binds the six tab TextViews of a MyViewPageTitleViewHolder from its item view and clears them
 * again in unbind. HomeFragAdapter later reads these fields to attach click listeners and to
 * restyle the selected tab.
 */
package com.quaratra.kcube.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class HomeFragAdapter$MyViewPageTitleViewHolder_ViewBinding implements Unbinder {
  private HomeFragAdapter.MyViewPageTitleViewHolder target;

  @UiThread
  public HomeFragAdapter$MyViewPageTitleViewHolder_ViewBinding(
      HomeFragAdapter.MyViewPageTitleViewHolder target, View source) {
    this.target = target;

    // All six lookups must succeed. If one fails, the constructor throws with the quoted field
    // name, and the fields assigned before it stay set.
    target.tvChosen = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_chosen, "field 'tvChosen'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_like, "field 'tvLike'", TextView.class);
    target.tvDoctor = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_doctor, "field 'tvDoctor'", TextView.class);
    target.tvBigShot = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_big_shot, "field 'tvBigShot'", TextView.class);
    target.tvospital = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_hospital, "field 'tvospital'", TextView.class);
    target.tvGoodStore = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_good_store, "field 'tvGoodStore'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragAdapter.MyViewPageTitleViewHolder target = this.target;
    // unbind works only once: this check turns a repeat call into an IllegalStateException instead
    // of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChosen = null;
    target.tvLike = null;
    target.tvDoctor = null;
    target.tvBigShot = null;
    target.tvospital = null;
    target.tvGoodStore = null;
  }
}
