/*
 * Connects MineBrowseActivity's fields to the views in its layout and routes clicks on five of
 * them to onViewClicked. The constructor looks each view up by id in the source view, failing if a
 * required one is absent. It keeps every clickable view in its own field so that unbind can later
 * detach that view's listener. unbind clears the activity's view fields and those listeners, and
 * may run only once.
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

public class MineBrowseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private MineBrowseActivity target;

  /**
   * Clickable views are kept in these fields only so that unbind can remove their click listeners.
   */
  private View view7f080802;

  private View view7f080801;

  private View view7f080800;

  private View view7f0807ff;

  private View view7f0807cc;

  public MineBrowseActivity_ViewBinding(MineBrowseActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MineBrowseActivity_ViewBinding(final MineBrowseActivity target, View source) {
    this.target = target;

    View view;
    target.tvColletGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_collet_goods_num, "field 'tvColletGoodsNum'", TextView.class);
    target.tvColletVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_collet_video_num, "field 'tvColletVideoNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_clear, "field 'tvAllClear' and method 'onViewClicked'");
    target.tvAllClear = Utils.castView(view, R.id.tv_all_clear, "field 'tvAllClear'", TextView.class);
    view7f080800 = view;
    // The debouncing listener forwards the click to onViewClicked, which tells the tabs apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_project, "field 'tvAllProject' and method 'onViewClicked'");
    target.tvAllProject = Utils.castView(view, R.id.tv_all_project, "field 'tvAllProject'", TextView.class);
    view7f080801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_video, "field 'tvAllVideo' and method 'onViewClicked'");
    target.tvAllVideo = Utils.castView(view, R.id.tv_all_video, "field 'tvAllVideo'", TextView.class);
    view7f080802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view7f0807ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.title_tv_next, "field 'tvNext'", TextView.class);
    view7f0807cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler and progress layout are bound without any click handling.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    MineBrowseActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding, the activity's view fields are null, which the null check in doRefresh
    // relies on.
    target.tvColletGoodsNum = null;
    target.tvColletVideoNum = null;
    target.tvAllClear = null;
    target.tvAllProject = null;
    target.tvAllVideo = null;
    target.tvAll = null;
    target.tvNext = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;

    // Removing the listeners stops the views from holding references back to the activity through
    // the forwarding listeners.
    view7f080800.setOnClickListener(null);
    view7f080800 = null;
    view7f080801.setOnClickListener(null);
    view7f080801 = null;
    view7f080802.setOnClickListener(null);
    view7f080802 = null;
    view7f0807ff.setOnClickListener(null);
    view7f0807ff = null;
    view7f0807cc.setOnClickListener(null);
    view7f0807cc = null;
  }
}
