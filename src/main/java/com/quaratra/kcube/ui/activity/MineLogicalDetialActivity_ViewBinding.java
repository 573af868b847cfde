/*
 * Connects MineLogicalDetialActivity's view fields to views found under a root view, and sends
 * taps on the phone view to the activity's onClick. The constructor looks up each view by resource
 * id through ButterKnife's Utils, which throws if a required view is missing or has the wrong
 * type. It keeps the one view that got a listener. unbind may run only once; it clears the
 * activity's view fields and removes that listener.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.ProgressLayout;

public class MineLogicalDetialActivity_ViewBinding implements Unbinder {
  private MineLogicalDetialActivity target;

  /**
   * Holds the phone view so unbind can remove the click listener attached to it.
   */
  private View view7f08048b;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's whole window.
   */
  public MineLogicalDetialActivity_ViewBinding(MineLogicalDetialActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineLogicalDetialActivity_ViewBinding(final MineLogicalDetialActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.logical_detial_iv1, "field 'ivHeader'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.logical_detial_state, "field 'tvState'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.logical_detial_order_num, "field 'tvNum'", TextView.class);
    // One lookup serves both the tvTel field and the click binding, and its description string
    // names both, so a failure message covers either use.
    view = Utils.findRequiredView(source, R.id.logical_detial_phone, "field 'tvTel' and method 'onClick'");
    target.tvTel = Utils.castView(view, R.id.logical_detial_phone, "field 'tvTel'", TextView.class);
    view7f08048b = view;
    // DebouncingOnClickListener hands the tap to doClick, which passes the clicked view on to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvStates = Utils.findRequiredViewAsType(source, R.id.logical_detial_states, "field 'tvStates'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.logical_detial_tv_address, "field 'tvAddress'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'llTop'", LinearLayout.class);
    target.llwuliuInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_wuliu_info, "field 'llwuliuInfo'", RelativeLayout.class);
    target.tvWuliuInfo = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_info, "field 'tvWuliuInfo'", TextView.class);
    target.allWuliuInfo = Utils.findRequiredViewAsType(source, R.id.ll_wuliu_all_info, "field 'allWuliuInfo'", LinearLayout.class);
    target.noWuliuInfo = Utils.findRequiredViewAsType(source, R.id.rl_no_wuliu_info, "field 'noWuliuInfo'", RelativeLayout.class);
    target.llLogicalDetail = Utils.findRequiredViewAsType(source, R.id.ll_logical_detail_, "field 'llLogicalDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineLogicalDetialActivity target = this.target;
    // Because the first call nulls target, a second call throws here instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.ivHeader = null;
    target.tvState = null;
    target.tvNum = null;
    target.tvTel = null;
    target.tvStates = null;
    target.tvAddress = null;
    target.vLine = null;
    target.llTop = null;
    target.llwuliuInfo = null;
    target.tvWuliuInfo = null;
    target.allWuliuInfo = null;
    target.noWuliuInfo = null;
    target.llLogicalDetail = null;

    // Removing the listener drops the anonymous listener's reference to target, so the phone view
    // no longer holds on to the activity.
    view7f08048b.setOnClickListener(null);
    view7f08048b = null;
  }
}
