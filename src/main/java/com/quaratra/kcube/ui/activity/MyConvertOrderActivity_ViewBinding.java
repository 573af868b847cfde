/*
 * Connects MyConvertOrderActivity's annotated fields and its click handler to views found under a
 * root view. The constructor looks up each id, casting where a type is declared, and hooks both
 * clickable views to onViewClicked through debouncing listeners. unbind reverses this by clearing
 * the fields and listeners, and it may run only once.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.google.android.material.tabs.TabLayout;

public class MyConvertOrderActivity_ViewBinding implements Unbinder {
  private MyConvertOrderActivity target;

  /**
   * Kept so that unbind can detach the listeners set in the constructor.
   */
  private View viewSearchModifyEt;
  private View viewSearchRlBack;

  public MyConvertOrderActivity_ViewBinding(MyConvertOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyConvertOrderActivity_ViewBinding(final MyConvertOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is absent from the layout.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.search_modify_cancel, "field 'tvCancel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_modify_et, "method 'onViewClicked'");
    viewSearchModifyEt = view;
    // Both clicks route to the same handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_rl_back, "method 'onViewClicked'");
    viewSearchRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyConvertOrderActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.vLine = null;
    target.mViewpager = null;
    target.tabLayout = null;
    target.tvCancel = null;

    viewSearchModifyEt.setOnClickListener(null);
    viewSearchModifyEt = null;
    viewSearchRlBack.setOnClickListener(null);
    viewSearchRlBack = null;
  }
}
