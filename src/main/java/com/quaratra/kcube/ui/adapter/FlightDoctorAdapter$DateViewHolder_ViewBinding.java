/*
 * Fills the ten view fields of a FlightDoctorAdapter.DateViewHolder from one row view, and nulls
 * them all on unbind. The fields are the avatar, name, job title, project text, the morning and
 * afternoon state labels and check boxes, and their two containers. ButterKnife.bind in the
 * holder's constructor finds this class by name, so the fields are set before that constructor
 * attaches its click listeners.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class FlightDoctorAdapter$DateViewHolder_ViewBinding implements Unbinder {
  private FlightDoctorAdapter.DateViewHolder target;

  public FlightDoctorAdapter$DateViewHolder_ViewBinding(FlightDoctorAdapter.DateViewHolder target,
      View source) {
    this.target = target;

    // Each id must exist in the row layout with the stated type (RoundedImageView, TextView,
    // AppCompatCheckBox or RelativeLayout), or the lookup throws an error naming the field.
    target.ivMyinfoHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivMyinfoHeadImg'", RoundedImageView.class);
    target.tvDocotrName = Utils.findRequiredViewAsType(source, R.id.tv_docotr_name, "field 'tvDocotrName'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_filght_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_doctor_good_project, "field 'tvProject'", TextView.class);
    target.tvMorningChooseState = Utils.findRequiredViewAsType(source, R.id.tv_morning_choose_state, "field 'tvMorningChooseState'", TextView.class);
    target.itemMorningCb = Utils.findRequiredViewAsType(source, R.id.item_morning_cb, "field 'itemMorningCb'", AppCompatCheckBox.class);
    target.tvAfternoonChooseState = Utils.findRequiredViewAsType(source, R.id.tv_afternoon_choose_state, "field 'tvAfternoonChooseState'", TextView.class);
    target.itemAfternoonCb = Utils.findRequiredViewAsType(source, R.id.item_afternoon_cb, "field 'itemAfternoonCb'", AppCompatCheckBox.class);
    target.rlMorningState = Utils.findRequiredViewAsType(source, R.id.rl_morning_state, "field 'rlMorningState'", RelativeLayout.class);
    target.rlAfternoonState = Utils.findRequiredViewAsType(source, R.id.rl_afternoon_state, "field 'rlAfternoonState'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    FlightDoctorAdapter.DateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above instead of nulling the
    // fields again.
    this.target = null;

    target.ivMyinfoHeadImg = null;
    target.tvDocotrName = null;
    target.tvJobTitle = null;
    target.tvProject = null;
    target.tvMorningChooseState = null;
    target.itemMorningCb = null;
    target.tvAfternoonChooseState = null;
    target.itemAfternoonCb = null;
    target.rlMorningState = null;
    target.rlAfternoonState = null;
  }
}
