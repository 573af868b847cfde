/*
 * Binds six views of the two-tab header row into MainHomeAdapter.HomeTabViewHolder: a title, a
 * divider and a layout for each tab. Both tab layouts get a DebouncingOnClickListener that
 * forwards the tapped view to the holder's onBindClick. The two layouts are also kept here so
 * unbind can detach those listeners after dropping the holder's references. Like the other
 * bindings, unbind throws if it is called a second time.
 */
package com.quaratra.kcube.ui.adapter.homeListAdapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class MainHomeAdapter$HomeTabViewHolder_ViewBinding implements Unbinder {
  private MainHomeAdapter.HomeTabViewHolder target;

  /**
   * Holds the ll_tab_1 layout so unbind can remove the click listener set on it in the
   * constructor.
   */
  private View view2131231856;

  private View view2131231857;

  public MainHomeAdapter$HomeTabViewHolder_ViewBinding(final MainHomeAdapter.HomeTabViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    target.vDivider1 = Utils.findRequiredView(source, R.id.v_divider_1, "field 'vDivider1'");
    // The view is looked up once and used twice: cast to LinearLayout for the field, and as the
    // view that gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_tab_1, "field 'llTab1' and method 'onBindClick'");
    target.llTab1 = Utils.castView(view, R.id.ll_tab_1, "field 'llTab1'", LinearLayout.class);
    view2131231856 = view;
    // The debouncing listener calls doClick for a tap, and doClick passes the clicked view on, so
    // onBindClick tells the tabs apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.vDivider2 = Utils.findRequiredView(source, R.id.v_divider_2, "field 'vDivider2'");
    view = Utils.findRequiredView(source, R.id.ll_tab_2, "field 'llTab2' and method 'onBindClick'");
    target.llTab2 = Utils.castView(view, R.id.ll_tab_2, "field 'llTab2'", LinearLayout.class);
    view2131231857 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBindClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainHomeAdapter.HomeTabViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle1 = null;
    target.vDivider1 = null;
    target.llTab1 = null;
    target.tvTitle2 = null;
    target.vDivider2 = null;
    target.llTab2 = null;

    // Clearing the listeners needs the views, so it happens here through this class's own fields,
    // after the holder's fields are already null.
    view2131231856.setOnClickListener(null);
    view2131231856 = null;
    view2131231857.setOnClickListener(null);
    view2131231857 = null;
  }
}
