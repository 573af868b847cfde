/*
 * Binds the single title text view of an IncomeItemTitleViewHolder by resource id and clears it
 * again on unbind, which may run only once.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class MyIncomeListAdapter$IncomeItemTitleViewHolder_ViewBinding implements Unbinder {
  private MyIncomeListAdapter.IncomeItemTitleViewHolder target;

  @UiThread
  public MyIncomeListAdapter$IncomeItemTitleViewHolder_ViewBinding(
      MyIncomeListAdapter.IncomeItemTitleViewHolder target, View source) {
    this.target = target;

    // Fails with an exception naming tvTitle if the source view has no view with this id, or if
    // that view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_judge_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIncomeListAdapter.IncomeItemTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
