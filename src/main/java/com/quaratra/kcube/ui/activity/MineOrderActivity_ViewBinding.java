/*
 * Binds MineOrderActivity's tab layout, pager, title layout and two divider views. It also routes
 * taps on the cancel, search-field and back views to onViewClicked, which tells them apart by view
 * id. Each view is found by id under the given root, and a missing or wrongly typed required view
 * throws during construction. unbind clears the fields, removes the three listeners and may be
 * called only once.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.google.android.material.tabs.TabLayout;

public class MineOrderActivity_ViewBinding implements Unbinder {
  private MineOrderActivity target;

  /**
   * Keeps each clickable view so unbind can remove its listener.
   */
  private View view7f080724;

  private View view7f080727;

  private View view7f08072c;

  /**
   * Searches the activity's whole decor view for the bound ids.
   */
  public MineOrderActivity_ViewBinding(MineOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineOrderActivity_ViewBinding(final MineOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.mine_order_vline, "field 'vLine2'");
    // The three click views share one local variable, so each is saved in its own field right
    // after lookup, before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.search_modify_cancel, "method 'onViewClicked'");
    view7f080724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_modify_et, "method 'onViewClicked'");
    view7f080727 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_rl_back, "method 'onViewClicked'");
    view7f08072c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MineOrderActivity target = this.target;
    // Nulling target first makes a second call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewpager = null;
    target.vLine = null;
    target.rlTitle = null;
    target.vLine2 = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    view7f080724.setOnClickListener(null);
    view7f080724 = null;
    view7f080727.setOnClickListener(null);
    view7f080727 = null;
    view7f08072c.setOnClickListener(null);
    view7f08072c = null;
  }
}
