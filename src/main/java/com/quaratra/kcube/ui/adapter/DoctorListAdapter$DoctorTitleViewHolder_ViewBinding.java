/*
 * Fills the twelve view fields of a DoctorListAdapter.DoctorTitleViewHolder, the doctor header
 * card, from its inflated layout, and clears them again on unbind. Each lookup goes through
 * ButterKnife's Utils, which throws when the id is not in the layout or the view has another type.
 * A layout change that drops or retypes one of these views therefore fails as soon as the holder
 * is created. unbind works only once: it nulls the holder reference first, then every field it
 * set.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

public class DoctorListAdapter$DoctorTitleViewHolder_ViewBinding implements Unbinder {
  private DoctorListAdapter.DoctorTitleViewHolder target;

  public DoctorListAdapter$DoctorTitleViewHolder_ViewBinding(
      DoctorListAdapter.DoctorTitleViewHolder target, View source) {
    this.target = target;

    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivHeadImg'", RoundedImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorNum = Utils.findRequiredViewAsType(source, R.id.tv_doctor_num, "field 'tvDoctorNum'", TextView.class);
    target.tvDoctorJudge = Utils.findRequiredViewAsType(source, R.id.tv_doctor_Judge, "field 'tvDoctorJudge'", TextView.class);
    target.tvReservation = Utils.findRequiredViewAsType(source, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'tvProject'", TextView.class);
    target.tvGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_good_at, "field 'tvGoodAt'", TextView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
    target.tvAdvisory = Utils.findRequiredViewAsType(source, R.id.tv_advisory, "field 'tvAdvisory'", TextView.class);
    target.ivtvDetail = Utils.findRequiredViewAsType(source, R.id.iv_doctor_detail, "field 'ivtvDetail'", ImageView.class);
    // viewLine1 is typed as a plain View, so it is looked up without a type check.
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_line_1, "field 'viewLine1'");
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorListAdapter.DoctorTitleViewHolder target = this.target;
    // Any call after the first lands here, because the reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadImg = null;
    target.tvDoctorName = null;
    target.tvDoctorNum = null;
    target.tvDoctorJudge = null;
    target.tvReservation = null;
    target.tvProject = null;
    target.tvGoodAt = null;
    target.mStar = null;
    target.tvAdvisory = null;
    target.ivtvDetail = null;
    target.viewLine1 = null;
    target.tvAll = null;
  }
}
