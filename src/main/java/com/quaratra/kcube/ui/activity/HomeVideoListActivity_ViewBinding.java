/*
 * Connects HomeVideoListActivity's annotated fields to views found by id under a root view, and
 * routes the return button's clicks to onViewClicked through a debouncing listener. The
 * one-argument constructor uses the window's decor view as that root. unbind nulls the activity's
 * fields and detaches the click listener. It throws if called a second time, because the target
 * reference is cleared on the first call.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class HomeVideoListActivity_ViewBinding implements Unbinder {
  private HomeVideoListActivity target;

  /**
   * The return view is kept so unbind can remove its click listener after the target's field has
   * been nulled.
   */
  private View rlReturnView;

  public HomeVideoListActivity_ViewBinding(HomeVideoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HomeVideoListActivity_ViewBinding(final HomeVideoListActivity target, View source) {
    this.target = target;

    View view;
    target.vHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'vHead'");
    target.rlGoodTopTablayout = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_all, "field 'rlGoodTopTablayout'", RelativeLayout.class);
    // One lookup serves both the rlReturn field and the click handler, so the described name
    // covers both.
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "field 'rlReturn' and method 'onViewClicked'");
    target.rlReturn = Utils.castView(view, R.id.goods_detial_rl_return, "field 'rlReturn'", RelativeLayout.class);
    rlReturnView = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not call
    // onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeVideoListActivity target = this.target;
    // A null target means unbind already ran. Calling it again fails fast rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vHead = null;
    target.rlGoodTopTablayout = null;
    target.rlReturn = null;
    target.mRecyclerView = null;

    rlReturnView.setOnClickListener(null);
    rlReturnView = null;
  }
}
