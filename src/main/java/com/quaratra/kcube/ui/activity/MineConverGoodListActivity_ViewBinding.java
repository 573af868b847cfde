/*
 * Binds the convertible-goods list screen's recycler view, progress layout, three text labels and
 * two image views to activity fields. Taps on four containers all go to the activity's single
 * onClick(View) handler. The clicked view is passed through, so onClick must tell the filter,
 * default, count and price containers apart by the view it receives. Each listener view is held
 * here so unbind can detach it. unbind clears fields and listeners and may run only once.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MineConverGoodListActivity_ViewBinding implements Unbinder {
  private MineConverGoodListActivity target;

  /**
   * Only the filter container is also stored in a target field; the other three are reachable only
   * through these references, which is why unbind needs them.
   */
  private View filterClickView;
  private View defaultClickView;
  private View countClickView;
  private View priceClickView;

  @UiThread
  public MineConverGoodListActivity_ViewBinding(MineConverGoodListActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it.
   */
  @UiThread
  public MineConverGoodListActivity_ViewBinding(final MineConverGoodListActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_default, "field 'tvDefault'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_price, "field 'tvPrice'", TextView.class);
    target.ivCount = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_count, "field 'ivCount'", ImageView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_price, "field 'ivPrice'", ImageView.class);
    View view;
    // The description names both the field and the method, and it appears in the exception thrown
    // if the id is absent.
    view = Utils.findRequiredView(source, R.id.goods_list_ll_filter, "field 'llFilter' and method 'onClick'");
    target.llFilter = Utils.castView(view, R.id.goods_list_ll_filter, "field 'llFilter'", LinearLayout.class);
    filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This container gets a listener but no field; its lookup still throws if the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.goods_list_ll_default, "method 'onClick'");
    defaultClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_ll_count, "method 'onClick'");
    countClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_ll_price, "method 'onClick'");
    priceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineConverGoodListActivity target = this.target;
    // Rejects a second call before any nulled click view could cause a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.tvDefault = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.ivCount = null;
    target.ivPrice = null;
    target.llFilter = null;

    // Removing the listeners drops the references they hold to the activity through the captured
    // target.
    filterClickView.setOnClickListener(null);
    filterClickView = null;
    defaultClickView.setOnClickListener(null);
    defaultClickView = null;
    countClickView.setOnClickListener(null);
    countClickView = null;
    priceClickView.setOnClickListener(null);
    priceClickView = null;
  }
}
