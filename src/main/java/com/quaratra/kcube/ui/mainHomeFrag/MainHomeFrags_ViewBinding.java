/*
 * Binds the fourteen views of the MainHomeFrags layout to the fragment's fields using Butter Knife
 * lookups, and clears them again in unbind. No click listeners are set, so unbind has nothing to
 * detach and only nulls the fields and its own target. unbind may be called once per binding, and
 * a second call throws.
 */
package com.quaratra.kcube.ui.mainHomeFrag;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.customrecyclerview.ParentRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 主页
 */
public class MainHomeFrags_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; nulled in unbind to mark the binding cleared.
   */
  private MainHomeFrags target;

  public MainHomeFrags_ViewBinding(MainHomeFrags target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing from source or the found view is not of the given
    // class, so a layout change fails at bind time.
    target.mainBackImg2 = Utils.findRequiredViewAsType(source, R.id.main_back_img2, "field 'mainBackImg2'", ImageView.class);
    target.mainBackImg1 = Utils.findRequiredViewAsType(source, R.id.main_back_img1, "field 'mainBackImg1'", ImageView.class);
    target.mainTopLogo = Utils.findRequiredViewAsType(source, R.id.main_top_logo, "field 'mainTopLogo'", ImageView.class);
    target.mainMessage = Utils.findRequiredViewAsType(source, R.id.main_message, "field 'mainMessage'", TextView.class);
    target.mainScan = Utils.findRequiredViewAsType(source, R.id.main_scan, "field 'mainScan'", TextView.class);
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", ConstraintLayout.class);
    // The cast needs the custom ParentRecyclerView, so a plain RecyclerView under this id would
    // throw.
    target.parentRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler_view, "field 'parentRecyclerView'", ParentRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Bound as plain View, with no type check.
    target.mainSearchBack = Utils.findRequiredView(source, R.id.main_search_back, "field 'mainSearchBack'");
    target.mainSearchIcon = Utils.findRequiredViewAsType(source, R.id.main_search_icon, "field 'mainSearchIcon'", ImageView.class);
    target.mainSearchCamera = Utils.findRequiredViewAsType(source, R.id.main_search_camera, "field 'mainSearchCamera'", ImageView.class);
    target.mainSearchLayout = Utils.findRequiredViewAsType(source, R.id.main_search_layout, "field 'mainSearchLayout'", ConstraintLayout.class);
    target.homeFloatCloseBtn = Utils.findRequiredViewAsType(source, R.id.home_float_close_btn, "field 'homeFloatCloseBtn'", ImageView.class);
    target.homeFloatLayout = Utils.findRequiredViewAsType(source, R.id.home_float_layout, "field 'homeFloatLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Copied locally because the field is cleared before the fragment's fields are nulled through
    // this reference.
    MainHomeFrags target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments every field this binding set is null, so the fragment must not reach
    // these views after unbind.
    target.mainBackImg2 = null;
    target.mainBackImg1 = null;
    target.mainTopLogo = null;
    target.mainMessage = null;
    target.mainScan = null;
    target.mainToolbar = null;
    target.parentRecyclerView = null;
    target.smartRefreshLayout = null;
    target.mainSearchBack = null;
    target.mainSearchIcon = null;
    target.mainSearchCamera = null;
    target.mainSearchLayout = null;
    target.homeFloatCloseBtn = null;
    target.homeFloatLayout = null;
  }
}
