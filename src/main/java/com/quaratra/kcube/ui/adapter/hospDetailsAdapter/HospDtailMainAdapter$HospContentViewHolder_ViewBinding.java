/*
 * Looks up the twenty views of the hospital summary card by id and stores them in a
 * HospContentViewHolder. They include the cover image, name, star bar, count labels, detail texts,
 * two photos, an expand layout and the tag flow. unbind first drops the holder reference and then
 * nulls every field, so the holder no longer keeps those views. A repeat unbind fails, because
 * target is already null by then.
 */
package com.quaratra.kcube.ui.adapter.hospDetailsAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

import zhoujian.flexbox.widget.TagFlowLayout;

public class HospDtailMainAdapter$HospContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields are filled. It becomes null after unbind, and that is how a
   * repeat unbind is detected.
   */
  private HospDtailMainAdapter.HospContentViewHolder target;

  public HospDtailMainAdapter$HospContentViewHolder_ViewBinding(
      HospDtailMainAdapter.HospContentViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or if the view there is not of the listed
    // class, so the layout and these fields must change together.
    target.itemHospImg = Utils.findRequiredViewAsType(source, R.id.item_hosp_img, "field 'itemHospImg'", RoundedImageView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    // The field is mStar, but the id that is looked up is judge_show_rating. A layout rename must
    // follow the id, not the field.
    target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
    target.tvJudgeNum = Utils.findRequiredViewAsType(source, R.id.tv_judge_num, "field 'tvJudgeNum'", TextView.class);
    target.tvHospProve = Utils.findRequiredViewAsType(source, R.id.tv_hosp_prove, "field 'tvHospProve'", TextView.class);
    target.tvConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_consume_num, "field 'tvConsumeNum'", TextView.class);
    target.tvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'tvProjectNum'", TextView.class);
    target.tvPhysicianNum = Utils.findRequiredViewAsType(source, R.id.tv_physician_num, "field 'tvPhysicianNum'", TextView.class);
    // The id ends in an underscore, ll_hosp_num_, and it must match the layout exactly.
    target.llHospNum = Utils.findRequiredViewAsType(source, R.id.ll_hosp_num_, "field 'llHospNum'", LinearLayout.class);
    target.tvEstablishedTitle = Utils.findRequiredViewAsType(source, R.id.tv_established_title, "field 'tvEstablishedTitle'", TextView.class);
    target.tvTreatmentRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_Treatment_room_num, "field 'tvTreatmentRoomNum'", TextView.class);
    target.tvHospArea = Utils.findRequiredViewAsType(source, R.id.tv_hosp_area, "field 'tvHospArea'", TextView.class);
    target.tvOperatingRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_operating_room_num, "field 'tvOperatingRoomNum'", TextView.class);
    target.tvHospDepartmentContent = Utils.findRequiredViewAsType(source, R.id.tv_hosp_department_content, "field 'tvHospDepartmentContent'", TextView.class);
    target.tvHospIntroduceContent = Utils.findRequiredViewAsType(source, R.id.tv_hosp_introduce_content, "field 'tvHospIntroduceContent'", TextView.class);
    target.tvHospAddInfo = Utils.findRequiredViewAsType(source, R.id.tv_hosp_add_info, "field 'tvHospAddInfo'", TextView.class);
    target.ivPractisingLicense = Utils.findRequiredViewAsType(source, R.id.iv_practising_license, "field 'ivPractisingLicense'", ImageView.class);
    target.ivHospitalEnvironment = Utils.findRequiredViewAsType(source, R.id.iv_hospital_environment, "field 'ivHospitalEnvironment'", ImageView.class);
    target.llExpandMerge = Utils.findRequiredViewAsType(source, R.id.ll_expand_merge, "field 'llExpandMerge'", LinearLayout.class);
    // This flow layout later receives the StringTagAdapter that the adapter builds when it binds
    // the summary card.
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    HospDtailMainAdapter.HospContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as spent before any field is touched.
    this.target = null;

    // Nulling each view reference lets the holder outlive its views without keeping them in
    // memory.
    target.itemHospImg = null;
    target.tvHospName = null;
    target.mStar = null;
    target.tvJudgeNum = null;
    target.tvHospProve = null;
    target.tvConsumeNum = null;
    target.tvProjectNum = null;
    target.tvPhysicianNum = null;
    target.llHospNum = null;
    target.tvEstablishedTitle = null;
    target.tvTreatmentRoomNum = null;
    target.tvHospArea = null;
    target.tvOperatingRoomNum = null;
    target.tvHospDepartmentContent = null;
    target.tvHospIntroduceContent = null;
    target.tvHospAddInfo = null;
    target.ivPractisingLicense = null;
    target.ivHospitalEnvironment = null;
    target.llExpandMerge = null;
    target.mFlow = null;
  }
}
