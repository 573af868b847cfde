/*
 * Connects each @BindView field of a FlightDoctorListAdapter.DateViewHolder to its view in the
 * inflated row, and later releases those views. ButterKnife.bind in the holder's constructor finds
 * this class from the holder's class name plus the _ViewBinding suffix and runs its constructor,
 * which fills all nine fields; unbind then sets them back to null.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.expansionpanel.ExpansionLayout;

public class FlightDoctorListAdapter$DateViewHolder_ViewBinding implements Unbinder {
  private FlightDoctorListAdapter.DateViewHolder target;

  public FlightDoctorListAdapter$DateViewHolder_ViewBinding(FlightDoctorListAdapter.DateViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given type. If the id is absent
    // or the view has another type, ButterKnife throws IllegalStateException carrying the quoted
    // field description, so a renamed layout id fails when the holder is created rather than on
    // first use.
    target.ivMyinfoHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivMyinfoHeadImg'", RoundedImageView.class);
    target.tvDocotrName = Utils.findRequiredViewAsType(source, R.id.tv_docotr_name, "field 'tvDocotrName'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_filght_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_doctor_good_project, "field 'tvProject'", TextView.class);
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_morning, "field 'tvTimeTitle'", TextView.class);
    target.tvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tvQuota'", TextView.class);
    target.expansionLayout = Utils.findRequiredViewAsType(source, R.id.expansionLayout, "field 'expansionLayout'", ExpansionLayout.class);
    target.rlMorningState = Utils.findRequiredViewAsType(source, R.id.rl_morning_state, "field 'rlMorningState'", RelativeLayout.class);
    target.timeRecyclerVeiew = Utils.findRequiredViewAsType(source, R.id.time_recyclerView, "field 'timeRecyclerVeiew'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FlightDoctorListAdapter.DateViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of silently
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMyinfoHeadImg = null;
    target.tvDocotrName = null;
    target.tvJobTitle = null;
    target.tvProject = null;
    target.tvTimeTitle = null;
    target.tvQuota = null;
    target.expansionLayout = null;
    target.rlMorningState = null;
    target.timeRecyclerVeiew = null;
  }
}
