/*
 * Binds the icon and three text views of a bill list row to a MineBillListAdapter.ItemViewHolder;
 * unbind clears them. Lookups throw IllegalStateException on a missing id or a wrong view class.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class MineBillListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MineBillListAdapter.ItemViewHolder target;

  public MineBillListAdapter$ItemViewHolder_ViewBinding(MineBillListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The resource id carries a trailing underscore, iv_bill_icon_. It must match the layout
    // exactly.
    target.ivBillIcon = Utils.findRequiredViewAsType(source, R.id.iv_bill_icon_, "field 'ivBillIcon'", ImageView.class);
    target.tvBillTitleName = Utils.findRequiredViewAsType(source, R.id.tv_bill_title_name, "field 'tvBillTitleName'", TextView.class);
    target.tvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'tvBillTime'", TextView.class);
    target.tvBillePic = Utils.findRequiredViewAsType(source, R.id.tv_bille_pic, "field 'tvBillePic'", TextView.class);
  }

  @Override
  public void unbind() {
    MineBillListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBillIcon = null;
    target.tvBillTitleName = null;
    target.tvBillTime = null;
    target.tvBillePic = null;
  }
}
