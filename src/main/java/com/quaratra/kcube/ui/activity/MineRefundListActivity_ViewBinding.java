/*
 * Assigns the refund list activity's tab layout, pager, title bar and two divider views by
 * resource id, and sets them back to null in unbind. The lookups are required, so a missing id or
 * a mismatched type fails when binding starts. No click listeners are attached, so unbind only
 * clears fields.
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

public class MineRefundListActivity_ViewBinding implements Unbinder {
  private MineRefundListActivity target;

  @UiThread
  public MineRefundListActivity_ViewBinding(MineRefundListActivity target) {
    // Searches the activity's whole window, which needs its content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRefundListActivity_ViewBinding(MineRefundListActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // An untyped lookup is enough because the field is a plain View.
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.mine_order_vline, "field 'vLine2'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRefundListActivity target = this.target;
    // Calling unbind a second time throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewpager = null;
    target.vLine = null;
    target.rlTitle = null;
    target.vLine2 = null;
  }
}
