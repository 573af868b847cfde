/*
 * Binds the five text views of one withdrawal list row to the fields of a
 * LaunchCashAdapter.MyInfoItemViewHolder by resource id in the constructor, and nulls them all
 * again in unbind. Each findRequiredViewAsType call looks the id up under the inflated row and
 * casts the view to TextView, and the quoted field name labels the error raised if the view is
 * missing.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

/**
 * 我的主页Item
 */
public class LaunchCashAdapter$MyInfoItemViewHolder_ViewBinding implements Unbinder {
  private LaunchCashAdapter.MyInfoItemViewHolder target;

  public LaunchCashAdapter$MyInfoItemViewHolder_ViewBinding(LaunchCashAdapter.MyInfoItemViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_info_title, "field 'tvTitle'", TextView.class);
    target.tvItemStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_status, "field 'tvItemStatus'", TextView.class);
    target.tvItemPic = Utils.findRequiredViewAsType(source, R.id.tv_item_pic, "field 'tvItemPic'", TextView.class);
    target.tvItemInfoHeadings = Utils.findRequiredViewAsType(source, R.id.tv_item_info_headings, "field 'tvItemInfoHeadings'", TextView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_item_info_heading, "field 'tvHeading'", TextView.class);
  }

  @Override
  public void unbind() {
    LaunchCashAdapter.MyInfoItemViewHolder target = this.target;
    // A second unbind call fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvItemStatus = null;
    target.tvItemPic = null;
    target.tvItemInfoHeadings = null;
    target.tvHeading = null;
  }
}
