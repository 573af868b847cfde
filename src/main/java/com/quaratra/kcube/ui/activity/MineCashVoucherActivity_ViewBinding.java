/*
 * Binds MineCashVoucherActivity's fields to views by id and sends clicks on three views to its
 * onViewClicked(View). Each handler passes the clicked view, so the activity tells the two tiles
 * and the card apart by id. unbind nulls every field, detaches all three listeners and throws if
 * it is called again.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class MineCashVoucherActivity_ViewBinding implements Unbinder {
  private MineCashVoucherActivity target;

  /**
   * These keep the clicked views so unbind can remove their listeners; cardView has no activity
   * field and is bound only for its click.
   */
  private View rlColletGoodNumView;

  private View rlColletVideoNumView;

  private View cardView;

  @UiThread
  public MineCashVoucherActivity_ViewBinding(MineCashVoucherActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCashVoucherActivity_ViewBinding(final MineCashVoucherActivity target, View source) {
    this.target = target;

    target.tvNext = Utils.findRequiredViewAsType(source, R.id.title_tv_next, "field 'tvNext'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tv_title_4, "field 'tvTitle4'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvExpenses = Utils.findRequiredViewAsType(source, R.id.tv_expenses, "field 'tvExpenses'", TextView.class);
    target.tvColletGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_collet_good_title, "field 'tvColletGoodTitle'", TextView.class);
    // findRequiredView throws when the id is absent; castView then checks the type before the
    // field is set.
    View view = Utils.findRequiredView(source, R.id.rl_collet_good_num, "field 'rlColletGoodNum' and method 'onViewClicked'");
    target.rlColletGoodNum = Utils.castView(view, R.id.rl_collet_good_num, "field 'rlColletGoodNum'", RelativeLayout.class);
    rlColletGoodNumView = view;
    // The debouncing listener ignores a repeated tap that arrives before the previous one is
    // handled, so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvColletVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_collet_video_title, "field 'tvColletVideoTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_collet_video_num, "field 'rlColletVideoNum' and method 'onViewClicked'");
    target.rlColletVideoNum = Utils.castView(view, R.id.rl_collet_video_num, "field 'rlColletVideoNum'", RelativeLayout.class);
    rlColletVideoNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The card view is looked up only for its click; its message names only the method because no
    // field is bound.
    view = Utils.findRequiredView(source, R.id.cardView, "method 'onViewClicked'");
    cardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineCashVoucherActivity target = this.target;
    // A second unbind throws, since target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNext = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.tvTitle4 = null;
    target.tvIncome = null;
    target.tvExpenses = null;
    target.tvColletGoodTitle = null;
    target.rlColletGoodNum = null;
    target.tvColletVideoTitle = null;
    target.rlColletVideoNum = null;

    // Removing the listeners drops their references to the activity after unbind.
    rlColletGoodNumView.setOnClickListener(null);
    rlColletGoodNumView = null;
    rlColletVideoNumView.setOnClickListener(null);
    rlColletVideoNumView = null;
    cardView.setOnClickListener(null);
    cardView = null;
  }
}
