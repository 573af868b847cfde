/*
 * Binds the views of JudgeActivity and routes its five tab clicks, in ButterKnife's binder form.
 * The constructor looks up each required view under the given root, assigns it to the matching
 * activity field and gives each tab a debouncing click listener that calls onViewClicked. unbind
 * clears those fields and detaches the listeners, and works only once per binding.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Holds the bound activity and the five tab views so unbind can detach their listeners.
 */
public class JudgeActivity_ViewBinding implements Unbinder {
  private JudgeActivity target;

  /**
   * Tab views kept only so unbind can remove their click listeners.
   */
  private View viewTvAll;
  private View viewTvNew;
  private View viewTvGoodJudge;
  private View viewTvAverageJudge;
  private View viewTvBadReviewJudge;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public JudgeActivity_ViewBinding(JudgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JudgeActivity_ViewBinding(final JudgeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
    // another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'llTop'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    viewTvAll = view;
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has finished
    // with the previous one, so a fast double tap starts one refresh.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    viewTvNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_judge, "field 'tvGoodJudge' and method 'onViewClicked'");
    target.tvGoodJudge = Utils.castView(view, R.id.tv_good_judge, "field 'tvGoodJudge'", TextView.class);
    viewTvGoodJudge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_average_judge, "field 'tvAverageJudge' and method 'onViewClicked'");
    target.tvAverageJudge = Utils.castView(view, R.id.tv_average_judge, "field 'tvAverageJudge'", TextView.class);
    viewTvAverageJudge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bad_review_judge, "field 'tvBadReviewJudge' and method 'onViewClicked'");
    target.tvBadReviewJudge = Utils.castView(view, R.id.tv_bad_review_judge, "field 'tvBadReviewJudge'", TextView.class);
    viewTvBadReviewJudge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    JudgeActivity target = this.target;
    // A second unbind throws, since target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.vLine = null;
    target.llTop = null;
    target.tvAll = null;
    target.tvNew = null;
    target.tvGoodJudge = null;
    target.tvAverageJudge = null;
    target.tvBadReviewJudge = null;

    // Listeners are removed so the tab views no longer hold listeners that reference the activity.
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewTvNew.setOnClickListener(null);
    viewTvNew = null;
    viewTvGoodJudge.setOnClickListener(null);
    viewTvGoodJudge = null;
    viewTvAverageJudge.setOnClickListener(null);
    viewTvAverageJudge = null;
    viewTvBadReviewJudge.setOnClickListener(null);
    viewTvBadReviewJudge = null;
  }
}
