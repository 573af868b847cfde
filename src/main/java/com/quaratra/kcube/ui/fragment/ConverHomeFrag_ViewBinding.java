/*
 * Binds ConverHomeFrag's four view fields by id from the inflated layout and sends clicks on the
 * search bar to onViewClicked. Each lookup is required, so a layout missing any id, or one holding
 * a view of the wrong type, fails when the binding is built. DebouncingOnClickListener drops
 * clicks that come in quick succession. unbind clears the fields and the listener.
 */
package com.quaratra.kcube.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.kcube.view.ConvertListHomeXRecyclerView;
import com.quaratra.praise.view.ProgressLayout;

public class ConverHomeFrag_ViewBinding implements Unbinder {
  private ConverHomeFrag target;

  private View viewHomeSearch;

  public ConverHomeFrag_ViewBinding(final ConverHomeFrag target, View source) {
    this.target = target;

    View view;
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mHeadRecyclerView'", ConvertListHomeXRecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'llTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener.
    viewHomeSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ConverHomeFrag target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first means a second unbind throws instead of running again.
    this.target = null;

    target.mProgressLayout = null;
    target.mHeadRecyclerView = null;
    target.ivBg = null;
    target.llTop = null;

    viewHomeSearch.setOnClickListener(null);
    viewHomeSearch = null;
  }
}
