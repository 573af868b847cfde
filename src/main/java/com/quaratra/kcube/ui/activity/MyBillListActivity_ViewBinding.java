/*
 * Binds the views of a bill list screen to fields of a MyBillListActivity and sends clicks on the
 * filter title bar and the date chooser to the activity's onViewClicked. The constructor looks up
 * each required view under the source view, casts it, and stores it on the target. unbind later
 * clears those fields and both click listeners, and it may run only once per binding.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyBillListActivity_ViewBinding implements Unbinder {
  private MyBillListActivity target;

  /**
   * Kept so unbind can remove the click listener without going through the target's field, which
   * unbind has already nulled by then.
   */
  private View rlFilterTitleView;

  private View tvDateChooseView;

  public MyBillListActivity_ViewBinding(MyBillListActivity target) {
    // Uses the window's decor view as the lookup root, so any id inside the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyBillListActivity_ViewBinding(final MyBillListActivity target, View source) {
    this.target = target;

    View view;
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_, "field 'mArrowIv'", ImageView.class);
    // If this id is missing, the lookup fails, and the message names both the field and the click
    // method that needed it.
    view = Utils.findRequiredView(source, R.id.rl_filter_title, "field 'rlFilterTitle' and method 'onViewClicked'");
    target.rlFilterTitle = Utils.castView(view, R.id.rl_filter_title, "field 'rlFilterTitle'", RelativeLayout.class);
    rlFilterTitleView = view;
    // The debouncing listener keeps rapid repeated taps from all reaching onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views share this one handler, so onViewClicked must tell them apart by the view
        // passed in, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_choose, "field 'tvDateChoose' and method 'onViewClicked'");
    target.tvDateChoose = Utils.castView(view, R.id.tv_date_choose, "field 'tvDateChoose'", TextView.class);
    tvDateChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvExpenses = Utils.findRequiredViewAsType(source, R.id.tv_expenses, "field 'tvExpenses'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    MyBillListActivity target = this.target;
    // The first call sets target to null, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFilter = null;
    target.mArrowIv = null;
    target.rlFilterTitle = null;
    target.tvDateChoose = null;
    target.tvIncome = null;
    target.tvExpenses = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;

    // Clearing the listeners drops the anonymous classes' hold on the activity they captured as
    // target.
    rlFilterTitleView.setOnClickListener(null);
    rlFilterTitleView = null;
    tvDateChooseView.setOnClickListener(null);
    tvDateChooseView = null;
  }
}
