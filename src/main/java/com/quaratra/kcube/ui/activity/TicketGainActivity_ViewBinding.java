/*
 * Binds the views of a TicketGainActivity to its fields and wires its click handling, then undoes
 * both on unbind. The constructor looks up ten required views inside a source view and assigns
 * them to the activity's fields. It then attaches debounced click listeners to four views and
 * keeps each of those views in its own field so unbind can detach the listener later. unbind
 * clears the activity's fields and those listeners, and a second call throws.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.kcube.R;
import com.quaratra.kcube.view.CommonTextView;
import com.quaratra.praise.view.ProgressLayout;

/**
 * Holds the bound activity until unbind runs; a null target marks the binding as already cleared.
 */
public class TicketGainActivity_ViewBinding implements Unbinder {
  private TicketGainActivity target;

  /**
   * view0 to view3 keep the four views that got click listeners, in the order recharge, transfer,
   * date choose and dividend; unbind detaches them in that same order.
   */
  private View view0;

  private View view1;

  private View view2;

  private View view3;

  /**
   * Uses the window's decor view as the search root, so each id must appear somewhere in the
   * activity's whole view tree.
   */
  public TicketGainActivity_ViewBinding(TicketGainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TicketGainActivity_ViewBinding(final TicketGainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type, so a layout change that drops or retypes one of these ids breaks binding
    // at construction time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.rlNoInfo = Utils.findRequiredViewAsType(source, R.id.fl_hosp_title_content, "field 'rlNoInfo'", RelativeLayout.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvNoInfo'", TextView.class);
    target.tvDateChoose = Utils.findRequiredViewAsType(source, R.id.tv_date_choose, "field 'tvDateChoose'", TextView.class);
    target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    target.tvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_transfer, "field 'tvTransfer'", TextView.class);
    target.tvDivPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_pic, "field 'tvDivPic'", TextView.class);
    // tvYestPic and tvTotalPic are cast to CommonTextView, so their layout elements must be of
    // that type and not a plain TextView.
    target.tvYestPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_yset_pic, "field 'tvYestPic'", CommonTextView.class);
    target.tvTotalPic = Utils.findRequiredViewAsType(source, R.id.tv_grand_total_pic, "field 'tvTotalPic'", CommonTextView.class);
    // tv_recharge is already bound as a field above; the same view is fetched again here only to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    view0 = view;
    // DebouncingOnClickListener filters repeated clicks that arrive in quick succession, so a fast
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_choose, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dividend_pic, "method 'onViewClicked'");
    view3 = view;
    // The dividend view forwards to the no-argument onViewClicked overload, so that handler is not
    // told which view was clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TicketGainActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.rlNoInfo = null;
    target.tvNoInfo = null;
    target.tvDateChoose = null;
    target.tvRecharge = null;
    target.tvTransfer = null;
    target.tvDivPic = null;
    target.tvYestPic = null;
    target.tvTotalPic = null;
    // Each listener is removed before its view reference is dropped, so the views stop holding
    // anonymous listeners that capture the activity.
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
