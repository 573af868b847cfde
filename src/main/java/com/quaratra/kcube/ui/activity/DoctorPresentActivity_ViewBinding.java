/*
 * Connects four views of DoctorPresentActivity to its fields and releases them. The constructor
 * resolves each id below the source view. unbind clears the fields and refuses any second call.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.google.android.material.tabs.TabLayout;

public class DoctorPresentActivity_ViewBinding implements Unbinder {
  private DoctorPresentActivity target;

  @UiThread
  public DoctorPresentActivity_ViewBinding(DoctorPresentActivity target) {
    // Defaults the search root to the whole window, so the activity's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorPresentActivity_ViewBinding(DoctorPresentActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // vLine is declared as a plain View, so this lookup checks only that the id exists, not its
    // type.
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorPresentActivity target = this.target;
    // Nulling target right after this check is what makes unbind a once-only call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tabLayout = null;
    target.mViewpager = null;
    target.vLine = null;
  }
}
