/*
 * Connects HomeFrags to its layout by looking up required views by id and storing them in its
 * fields. It also attaches debouncing click listeners to three views, each routed to
 * onViewClicked. unbind clears those fields and listeners, and calling it a second time throws.
 */
package com.quaratra.kcube.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeFrags_ViewBinding implements Unbinder {
  private HomeFrags target;

  private View scanningLayoutView;

  private View llHomeSearchView;

  private View advisoryLayoutView;

  public HomeFrags_ViewBinding(final HomeFrags target, View source) {
    this.target = target;

    View view;
    // The scanning_layout view fills tabLayout and also gets a click listener, so both uses share
    // one view reference.
    view = Utils.findRequiredView(source, R.id.scanning_layout, "field 'tabLayout' and method 'onViewClicked'");
    target.tabLayout = Utils.castView(view, R.id.scanning_layout, "field 'tabLayout'", LinearLayout.class);
    scanningLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mHeadRecyclerView'", XRecyclerView.class);
    target.viewPageLayout = Utils.findRequiredViewAsType(source, R.id.home_viewpage_layout, "field 'viewPageLayout'", LinearLayout.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
    llHomeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.advisory_layout, "method 'onViewClicked'");
    advisoryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFrags target = this.target;
    // Clearing target first makes any later unbind call fail here instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.ivBg = null;
    target.mHeadRecyclerView = null;
    target.viewPageLayout = null;
    target.tvLocation = null;

    // Listeners are detached before the references are dropped, so clicks no longer reach the
    // fragment.
    scanningLayoutView.setOnClickListener(null);
    scanningLayoutView = null;
    llHomeSearchView.setOnClickListener(null);
    llHomeSearchView = null;
    advisoryLayoutView.setOnClickListener(null);
    advisoryLayoutView = null;
  }
}
