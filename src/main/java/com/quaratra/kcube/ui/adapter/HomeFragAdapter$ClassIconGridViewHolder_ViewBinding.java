/*
 * Binds a ClassIconGridViewHolder: the constructor looks up its pager and its indicator layout in
 * the item view and assigns them, and unbind clears both fields and the stored target.
 */
package com.quaratra.kcube.ui.adapter;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class HomeFragAdapter$ClassIconGridViewHolder_ViewBinding implements Unbinder {
  private HomeFragAdapter.ClassIconGridViewHolder target;

  @UiThread
  public HomeFragAdapter$ClassIconGridViewHolder_ViewBinding(
      HomeFragAdapter.ClassIconGridViewHolder target, View source) {
    this.target = target;

    // Throws an exception that names the quoted field if the id is absent from the layout or the
    // view has a different type.
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.icon_img_indicator, "field 'ivIndicator'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeFragAdapter.ClassIconGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewpager = null;
    target.ivIndicator = null;
  }
}
