/*
 * Binds the five text views of a sales-list row to their ids in the row layout, and nulls each one
 * on unbind so the holder stops referencing its views.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class SalesManListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private SalesManListAdapter.ItemViewHolder target;

  public SalesManListAdapter$ItemViewHolder_ViewBinding(SalesManListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Field names do not match the ids one to one: tvLevel comes from tv_relation_name and tvTel
    // from tv_relation_tel. Every id must be present as a TextView, or binding fails with the
    // field's name.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_sale_time, "field 'tvTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvType'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_relation_name, "field 'tvLevel'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_relation_tel, "field 'tvTel'", TextView.class);
  }

  @Override
  public void unbind() {
    SalesManListAdapter.ItemViewHolder target = this.target;
    // After the first unbind target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvType = null;
    target.tvLevel = null;
    target.tvTel = null;
  }
}
