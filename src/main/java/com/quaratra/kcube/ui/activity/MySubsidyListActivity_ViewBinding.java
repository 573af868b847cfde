/*
 * Connects MySubsidyListActivity's title bar, divider, pager and TabLayout fields, and sends taps
 * on the title's right-hand button to onViewClicked through a debouncing listener. unbind nulls
 * those fields and removes the listener, and throws if it is called a second time.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.kcube.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class MySubsidyListActivity_ViewBinding implements Unbinder {
  private MySubsidyListActivity target;

  /**
   * The activity has no field for the right-hand title button, so this reference exists only to
   * detach its listener in unbind.
   */
  private View viewTitleNext;

  public MySubsidyListActivity_ViewBinding(MySubsidyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySubsidyListActivity_ViewBinding(final MySubsidyListActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
    // Looked up without a type check because vLine is declared as a plain View.
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.title_rl_next, "method 'onViewClicked'");
    viewTitleNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySubsidyListActivity target = this.target;
    // The target is nulled on the first unbind, so this guard rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.vLine = null;
    target.mViewpager = null;
    target.tabLayout = null;

    viewTitleNext.setOnClickListener(null);
    viewTitleNext = null;
  }
}
