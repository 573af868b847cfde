/*
 * Connects the time and status TextViews of a FlightDoctorTimeListAdapter.ItemViewHolder to their
 * views when ButterKnife.bind runs in the holder's constructor, and nulls them again on unbind.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class FlightDoctorTimeListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FlightDoctorTimeListAdapter.ItemViewHolder target;

  public FlightDoctorTimeListAdapter$ItemViewHolder_ViewBinding(
      FlightDoctorTimeListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    FlightDoctorTimeListAdapter.ItemViewHolder target = this.target;
    // A second unbind throws because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvStatus = null;
  }
}
