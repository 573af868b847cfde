/*
 * Connects MyOrderFragment's four annotated fields to views in its layout; no click listeners are
 * bound. The constructor assigns each view it finds and fails with the quoted field name if an id
 * is missing. unbind clears the fields once and throws if it is called again.
 */
package com.quaratra.kcube.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.google.android.material.tabs.TabLayout;

public class MyOrderFragment_ViewBinding implements Unbinder {
  private MyOrderFragment target;

  public MyOrderFragment_ViewBinding(MyOrderFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // vLine2 is declared as a plain View, so it is assigned without a cast.
    target.vLine2 = Utils.findRequiredView(source, R.id.mine_order_vline, "field 'vLine2'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyOrderFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewpager = null;
    target.vLine2 = null;
    target.rlTitle = null;
  }
}
