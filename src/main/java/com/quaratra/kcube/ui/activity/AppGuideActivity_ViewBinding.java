/*
 * Finds AppGuideActivity's view pager and link text by id and routes link clicks to onViewClicked;
 * unbind clears both fields and removes the click listener.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class AppGuideActivity_ViewBinding implements Unbinder {
  private AppGuideActivity target;

  /**
   * Kept so unbind can remove the listener even after the target's field is nulled.
   */
  private View tvToMainView;

  public AppGuideActivity_ViewBinding(AppGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AppGuideActivity_ViewBinding(final AppGuideActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_to_main, "field 'tvGoMain' and method 'onViewClicked'");
    target.tvGoMain = Utils.castView(view, R.id.tv_to_main, "field 'tvGoMain'", TextView.class);
    tvToMainView = view;
    // The debouncing listener ignores rapid repeat taps, so MainActivity is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AppGuideActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.tvGoMain = null;

    tvToMainView.setOnClickListener(null);
    tvToMainView = null;
  }
}
