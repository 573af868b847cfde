/*
 * Connects the order screen's six second-line title TextViews and seven tappable rows (six
 * numbered plus a refund row) to a MyOrderAActivity. Each row's click goes to the activity's
 * single onViewClicked, which has to tell the rows apart by view id. The constructor fills the
 * activity fields and attaches the listeners. unbind reverses both steps and may run only once per
 * binding. It is meant to be created after the activity's layout is in place, because every lookup
 * is required and fails when a view is absent.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class MyOrderAActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null value marks a binding that has already been released and makes a
   * second unbind throw.
   */
  private MyOrderAActivity target;

  /**
   * The activity has no field for this row, so the binding keeps its own reference to detach the
   * click listener in unbind.
   */
  private View viewOrderAll1;

  private View viewOrderAll2;

  private View viewOrderAll3;

  private View viewOrderAll4;

  private View viewOrderAll5;

  private View viewOrderAll6;

  private View viewOrderAllRefund;

  public MyOrderAActivity_ViewBinding(MyOrderAActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below will throw.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderAActivity_ViewBinding(final MyOrderAActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view is not a TextView; the quoted description is used in
    // that error message.
    target.tvTitle12 = Utils.findRequiredViewAsType(source, R.id.tv_title_1_2, "field 'tvTitle12'", TextView.class);
    target.tvTitle22 = Utils.findRequiredViewAsType(source, R.id.tv_title_2_2, "field 'tvTitle22'", TextView.class);
    target.tvTitle32 = Utils.findRequiredViewAsType(source, R.id.tv_title_3_2, "field 'tvTitle32'", TextView.class);
    target.tvTitle42 = Utils.findRequiredViewAsType(source, R.id.tv_title_4_2, "field 'tvTitle42'", TextView.class);
    target.tvTitle52 = Utils.findRequiredViewAsType(source, R.id.tv_title_5_2, "field 'tvTitle52'", TextView.class);
    target.tvTitle62 = Utils.findRequiredViewAsType(source, R.id.tv_title_6_2, "field 'tvTitle62'", TextView.class);
    // All seven rows share one handler; the DebouncingOnClickListener ignores rapid repeat taps
    // before forwarding the view.
    view = Utils.findRequiredView(source, R.id.rl_order_all_1, "method 'onViewClicked'");
    viewOrderAll1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_2, "method 'onViewClicked'");
    viewOrderAll2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_3, "method 'onViewClicked'");
    viewOrderAll3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_4, "method 'onViewClicked'");
    viewOrderAll4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_5, "method 'onViewClicked'");
    viewOrderAll5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_6, "method 'onViewClicked'");
    viewOrderAll6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refund row is wired like the numbered rows, so onViewClicked must also handle its id.
    view = Utils.findRequiredView(source, R.id.rl_order_all_refund, "method 'onViewClicked'");
    viewOrderAllRefund = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderAActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the field and listener cleanup means a repeated call hits the
    // guard above instead of working on views that were already released.
    this.target = null;

    target.tvTitle12 = null;
    target.tvTitle22 = null;
    target.tvTitle32 = null;
    target.tvTitle42 = null;
    target.tvTitle52 = null;
    target.tvTitle62 = null;

    // Removing each listener drops the anonymous class that captures the activity, so the views no
    // longer hold a reference to it.
    viewOrderAll1.setOnClickListener(null);
    viewOrderAll1 = null;
    viewOrderAll2.setOnClickListener(null);
    viewOrderAll2 = null;
    viewOrderAll3.setOnClickListener(null);
    viewOrderAll3 = null;
    viewOrderAll4.setOnClickListener(null);
    viewOrderAll4 = null;
    viewOrderAll5.setOnClickListener(null);
    viewOrderAll5 = null;
    viewOrderAll6.setOnClickListener(null);
    viewOrderAll6 = null;
    viewOrderAllRefund.setOnClickListener(null);
    viewOrderAllRefund = null;
  }
}
