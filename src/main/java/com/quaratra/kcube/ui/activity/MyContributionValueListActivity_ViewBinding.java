/*
 * Binds a MyContributionValueListActivity to the views under a root view and releases them again.
 * Each view is fetched by id as required and cast to its field's type; the date chooser and the
 * tv_my_info_friend view also get debouncing listeners that call onViewClicked(View) and
 * onViewClicked() respectively. The two clickable views stay in fields until unbind, which may run
 * only once, clears the activity's fields and removes both listeners.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.kcube.view.CommonTextView;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyContributionValueListActivity_ViewBinding implements Unbinder {
  private MyContributionValueListActivity target;

  /**
   * Date chooser view, held only so unbind can detach its listener.
   */
  private View view2131232871;

  /**
   * tv_my_info_friend view, held for the same purpose.
   */
  private View view2131233049;

  public MyContributionValueListActivity_ViewBinding(MyContributionValueListActivity target) {
    // With no root given, lookups start at the window's decor view, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  public MyContributionValueListActivity_ViewBinding(final MyContributionValueListActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvDivPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_pic, "field 'tvDivPic'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.rlNoInfo = Utils.findRequiredViewAsType(source, R.id.fl_hosp_title_content, "field 'rlNoInfo'", RelativeLayout.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvNoInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date_choose, "field 'tvDateChoose' and method 'onViewClicked'");
    target.tvDateChoose = Utils.castView(view, R.id.tv_date_choose, "field 'tvDateChoose'", TextView.class);
    view2131232871 = view;
    // The debouncing listener drops a click that arrives too soon after the previous one, so a
    // quick double tap shows the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvYestPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_yset_pic, "field 'tvYestPic'", CommonTextView.class);
    target.tvTotalPic = Utils.findRequiredViewAsType(source, R.id.tv_grand_total_pic, "field 'tvTotalPic'", CommonTextView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    // Bound only for the click, so no field is assigned and the no-argument handler is used.
    view = Utils.findRequiredView(source, R.id.tv_my_info_friend, "method 'onViewClicked'");
    view2131233049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyContributionValueListActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDivPic = null;
    target.mRecyclerView = null;
    target.rlNoInfo = null;
    target.tvNoInfo = null;
    target.tvDateChoose = null;
    target.tvYestPic = null;
    target.tvTotalPic = null;
    target.mProgressLayout = null;

    view2131232871.setOnClickListener(null);
    view2131232871 = null;
    view2131233049.setOnClickListener(null);
    view2131233049 = null;
  }
}
