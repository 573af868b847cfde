/*
 * Binds HomeGoodListActivity's views and clicks with ButterKnife. The constructor assigns the
 * progress layout, the list, and the sort and filter labels and icons to the target's fields. It
 * then gives four clickable rows debounced listeners that forward the clicked view to
 * target.onClick. unbind() reverses this once: it clears the fields, detaches the four listeners,
 * and throws if called again.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.kcube.R;
import com.quaratra.praise.view.ProgressLayout;

public class HomeGoodListActivity_ViewBinding implements Unbinder {
  private HomeGoodListActivity target;

  /**
   * view0 to view3 keep the four click targets in binding order so unbind can remove their
   * listeners.
   */
  private View view0;

  private View view1;

  private View view2;

  private View view3;

  public HomeGoodListActivity_ViewBinding(HomeGoodListActivity target) {
    // Uses the decor view as the search root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public HomeGoodListActivity_ViewBinding(final HomeGoodListActivity target, View source) {
    this.target = target;

    View view;
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_default, "field 'tvDefault'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_price, "field 'tvPrice'", TextView.class);
    target.ivCount = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_count, "field 'ivCount'", ImageView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_price, "field 'ivPrice'", ImageView.class);
    // goods_list_ll_filter is bound here as llFilter and again below as a click target.
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.goods_list_ll_filter, "field 'llFilter'", LinearLayout.class);
    // The default, count and price rows have no field binding of their own. Only their inner
    // labels and icons are fields.
    view = Utils.findRequiredView(source, R.id.goods_list_ll_default, "method 'onClick'");
    view0 = view;
    // All four listeners share target.onClick, which must branch on the clicked view's id. The
    // debouncing drops a second tap that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_ll_count, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_ll_price, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_list_ll_filter, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeGoodListActivity target = this.target;
    // The null check on the copied target turns a second unbind into an IllegalStateException
    // instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressLayout = null;
    target.mRecyclerView = null;
    target.tvDefault = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.ivCount = null;
    target.ivPrice = null;
    target.llFilter = null;
    // Detaching the listeners releases their references to target along with the field clears
    // above.
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
