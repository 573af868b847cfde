/*
 * Binds a hospital-detail holder's views by resource id and sends clicks on four of them to the
 * holder's onViewClicked. The constructor looks up each required view, cast to its type, and keeps
 * the four clickable views so that unbind can detach their listeners. unbind clears every field
 * the constructor set, and it can run only once.
 */
package com.quaratra.kcube.ui.adapter.hospDetailsAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.StarBar;
import zhoujian.flexbox.widget.TagFlowLayout;

public class HospDtailMainAdapters$HospContentViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private HospDtailMainAdapters.HospContentViewHolder target;

  /**
   * Kept only so unbind can remove listeners: view0 to view3 are the address, expand,
   * project-count and physician-count views.
   */
  private View view0;

  private View view1;

  private View view2;

  private View view3;

  public HospDtailMainAdapters$HospContentViewHolder_ViewBinding(final HospDtailMainAdapters.HospContentViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails, quoting the given description, when the id is missing or the
    // view has the wrong type, so the layout must contain every one of these views.
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.tvHospAddInfo = Utils.findRequiredViewAsType(source, R.id.tv_hosp_add_info, "field 'tvHospAddInfo'", TextView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
    target.tvConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_consume_num, "field 'tvConsumeNum'", TextView.class);
    target.tvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'tvProjectNum'", TextView.class);
    target.tvPhysicianNum = Utils.findRequiredViewAsType(source, R.id.tv_physician_num, "field 'tvPhysicianNum'", TextView.class);
    target.tvJudgeNum = Utils.findRequiredViewAsType(source, R.id.tv_judge_num, "field 'tvJudgeNum'", TextView.class);
    target.itemHospImg = Utils.findRequiredViewAsType(source, R.id.item_hosp_img, "field 'itemHospImg'", ImageView.class);
    target.tvEstablishedTitle = Utils.findRequiredViewAsType(source, R.id.tv_established_title, "field 'tvEstablishedTitle'", TextView.class);
    target.tvTreatmentRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_Treatment_room_num, "field 'tvTreatmentRoomNum'", TextView.class);
    target.tvHospArea = Utils.findRequiredViewAsType(source, R.id.tv_hosp_area, "field 'tvHospArea'", TextView.class);
    target.tvOperatingRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_operating_room_num, "field 'tvOperatingRoomNum'", TextView.class);
    target.tvHospDepartmentContent = Utils.findRequiredViewAsType(source, R.id.tv_hosp_department_content, "field 'tvHospDepartmentContent'", TextView.class);
    target.llExpandMerge = Utils.findRequiredViewAsType(source, R.id.ll_expand_merge, "field 'llExpandMerge'", LinearLayout.class);
    target.tvHospIntroduceContent = Utils.findRequiredViewAsType(source, R.id.tv_hosp_introduce_content, "field 'tvHospIntroduceContent'", TextView.class);
    target.tvHospProve = Utils.findRequiredViewAsType(source, R.id.tv_hosp_prove, "field 'tvHospProve'", TextView.class);
    target.llHospNum = Utils.findRequiredViewAsType(source, R.id.ll_hosp_num_, "field 'llHospNum'", LinearLayout.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'llAll'", RelativeLayout.class);
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", TagFlowLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.ivPractisingLicense = Utils.findRequiredViewAsType(source, R.id.iv_practising_license, "field 'ivPractisingLicense'", ImageView.class);
    target.ivHospitalEnvironment = Utils.findRequiredViewAsType(source, R.id.iv_hospital_environment, "field 'ivHospitalEnvironment'", ImageView.class);
    // The address view is looked up again as a plain View for its listener. All four clickable
    // views call the same onViewClicked, which receives the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_hosp_add_info, "method 'onViewClicked'");
    view0 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled, then calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expand_merge, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_num, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_physician_num, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HospDtailMainAdapters.HospContentViewHolder target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released together with the holder.
    target.tvHospName = null;
    target.tvHospAddInfo = null;
    target.mStar = null;
    target.tvConsumeNum = null;
    target.tvProjectNum = null;
    target.tvPhysicianNum = null;
    target.tvJudgeNum = null;
    target.itemHospImg = null;
    target.tvEstablishedTitle = null;
    target.tvTreatmentRoomNum = null;
    target.tvHospArea = null;
    target.tvOperatingRoomNum = null;
    target.tvHospDepartmentContent = null;
    target.llExpandMerge = null;
    target.tvHospIntroduceContent = null;
    target.tvHospProve = null;
    target.llHospNum = null;
    target.llAll = null;
    target.mFlow = null;
    target.image = null;
    target.ivPractisingLicense = null;
    target.ivHospitalEnvironment = null;
    // Listeners are removed before the views are dropped, so they stop calling into the cleared
    // holder.
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
