/*
 * Connects MyGoldValueListActivity's annotated fields and its no-argument click handler to views
 * under a root view, and unbind undoes it. The lookups run in the constructor, one per field plus
 * one for the clickable view, and each fails if its id is absent from the layout.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyGoldValueListActivity_ViewBinding implements Unbinder {
  private MyGoldValueListActivity target;

  /**
   * Held so that unbind can remove the click listener.
   */
  private View viewTvMyInfoFriend;

  public MyGoldValueListActivity_ViewBinding(MyGoldValueListActivity target) {
    // Looks views up under the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MyGoldValueListActivity_ViewBinding(final MyGoldValueListActivity target, View source) {
    this.target = target;

    View view;
    target.tvDivPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_pic, "field 'tvDivPic'", TextView.class);
    target.tvExchangePic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_exchange_pic, "field 'tvExchangePic'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_my_info_friend, "method 'onViewClicked'");
    viewTvMyInfoFriend = view;
    // The debouncing listener drops rapid repeat clicks and calls the handler without passing the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyGoldValueListActivity target = this.target;
    // Clearing target first makes any second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDivPic = null;
    target.tvExchangePic = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;

    viewTvMyInfoFriend.setOnClickListener(null);
    viewTvMyInfoFriend = null;
  }
}
