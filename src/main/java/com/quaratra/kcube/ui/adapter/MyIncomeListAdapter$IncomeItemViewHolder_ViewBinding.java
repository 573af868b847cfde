/*
 * Binds the hospital, name, time and content text views of an IncomeItemViewHolder from a row view
 * and clears them on unbind. Construction either resolves all four views or fails. unbind works
 * once per instance and throws if called again.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class MyIncomeListAdapter$IncomeItemViewHolder_ViewBinding implements Unbinder {
  private MyIncomeListAdapter.IncomeItemViewHolder target;

  @UiThread
  public MyIncomeListAdapter$IncomeItemViewHolder_ViewBinding(
      MyIncomeListAdapter.IncomeItemViewHolder target, View source) {
    this.target = target;

    // Each id must exist in source as a TextView, or binding stops with an exception naming the
    // quoted field.
    target.tvHosp = Utils.findRequiredViewAsType(source, R.id.goods_judge_hosp, "field 'tvHosp'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.goods_judge_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.goods_judge_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.goods_judge_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIncomeListAdapter.IncomeItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the row views be released while the holder object lives on.
    target.tvHosp = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
