/*
 * Binds the cash voucher list screen's views to fields of its activity, and sends taps on the
 * title_tv_next view to the activity's onViewClicked handler. The constructor finds each view by
 * id under one source view and stores it in the target. unbind reverses every step and may run
 * only once.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.kcube.view.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class MineCashVoucherListActivity_ViewBinding implements Unbinder {
  private MineCashVoucherListActivity target;

  /**
   * Kept apart from the target's tvNext field so that unbind can still detach the listener after
   * that field is nulled.
   */
  private View tvNextClickView;

  @UiThread
  public MineCashVoucherListActivity_ViewBinding(MineCashVoucherListActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set; a
    // missing id makes the lookup throw rather than leave a null field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCashVoucherListActivity_ViewBinding(final MineCashVoucherListActivity target,
      View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    View view;
    view = Utils.findRequiredView(source, R.id.title_tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.title_tv_next, "field 'tvNext'", TextView.class);
    tvNextClickView = view;
    // The debouncing listener drops taps that arrive before its re-enable step has run on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });

  }

  @Override
  public void unbind() {
    MineCashVoucherListActivity target = this.target;
    // A second call throws here instead of failing with a NullPointerException on tvNextClickView
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tabLayout = null;
    target.mViewpager = null;
    target.vLine = null;
    target.tvNext = null;

    tvNextClickView.setOnClickListener(null);
    tvNextClickView = null;

  }
}
