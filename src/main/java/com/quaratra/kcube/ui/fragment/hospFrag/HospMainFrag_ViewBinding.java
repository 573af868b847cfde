/*
 * Connects a HospMainFrag to its inflated layout: the constructor finds nineteen views by id,
 * casts each to its field's type and stores it in the fragment, then puts click listeners on three
 * of those same views, each forwarding to the fragment's onViewClicked. The three clicked views
 * are also kept in view0 to view2 so that unbind can detach their listeners. unbind then nulls
 * every bound field, and it may run only once; a second call throws.
 */
package com.quaratra.kcube.ui.fragment.hospFrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.kcube.R;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.view.StarBar;

public class HospMainFrag_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private HospMainFrag target;

  /**
   * Holds the R.id.image view so unbind can remove its click listener; view1 and view2 do the same
   * for tv_project_num and tv_physician_num.
   */
  private View view0;

  private View view1;

  private View view2;

  /**
   * source is the root searched for every id. Each lookup is required, so the layout must contain
   * all nineteen ids or construction fails part way through.
   */
  public HospMainFrag_ViewBinding(final HospMainFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view is of another class; the quoted string only feeds that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.tvHospDepartmentContent = Utils.findRequiredViewAsType(source, R.id.tv_hosp_department_content, "field 'tvHospDepartmentContent'", TextView.class);
    target.tvHospIntroduceContent = Utils.findRequiredViewAsType(source, R.id.tv_hosp_introduce_content, "field 'tvHospIntroduceContent'", TextView.class);
    target.tvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'tvProjectNum'", TextView.class);
    target.tvPhysicianNum = Utils.findRequiredViewAsType(source, R.id.tv_physician_num, "field 'tvPhysicianNum'", TextView.class);
    target.tvConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_consume_num, "field 'tvConsumeNum'", TextView.class);
    target.tvJudgeNum = Utils.findRequiredViewAsType(source, R.id.tv_judge_num, "field 'tvJudgeNum'", TextView.class);
    target.itemHospImg = Utils.findRequiredViewAsType(source, R.id.item_hosp_img, "field 'itemHospImg'", ImageView.class);
    // R.id.image is bound both as this field and, further down, as a click target; tv_project_num
    // and tv_physician_num are bound twice in the same way.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImageView'", ImageView.class);
    target.llId = Utils.findRequiredViewAsType(source, R.id.ll_id, "field 'llId'", RelativeLayout.class);
    target.llExpandMerge = Utils.findRequiredViewAsType(source, R.id.ll_expand_merge, "field 'llExpandMerge'", LinearLayout.class);
    target.flHospTitleContent = Utils.findRequiredViewAsType(source, R.id.fl_hosp_title_content, "field 'flHospTitleContent'", RelativeLayout.class);
    target.tvEstablishedTitle = Utils.findRequiredViewAsType(source, R.id.tv_established_title, "field 'tvEstablishedTitle'", TextView.class);
    target.tvHospArea = Utils.findRequiredViewAsType(source, R.id.tv_hosp_area, "field 'tvHospArea'", TextView.class);
    target.tvTreatmentRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_Treatment_room_num, "field 'tvTreatmentRoomNum'", TextView.class);
    target.tvOperatingRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_operating_room_num, "field 'tvOperatingRoomNum'", TextView.class);
    // The view is looked up again by id rather than read from the field, and it is stored in view0
    // for unbind.
    view = Utils.findRequiredView(source, R.id.image, "method 'onViewClicked'");
    view0 = view;
    // ButterKnife's debouncing listener filters rapid repeat taps. All three listeners pass the
    // clicked view to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_num, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_physician_num, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared before any other work, so a second unbind reaches
    // the null check and throws instead of clearing twice.
    HospMainFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views it no longer shows.
    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.mStar = null;
    target.tvHospName = null;
    target.tvHospDepartmentContent = null;
    target.tvHospIntroduceContent = null;
    target.tvProjectNum = null;
    target.tvPhysicianNum = null;
    target.tvConsumeNum = null;
    target.tvJudgeNum = null;
    target.itemHospImg = null;
    target.mImageView = null;
    target.llId = null;
    target.llExpandMerge = null;
    target.flHospTitleContent = null;
    target.tvEstablishedTitle = null;
    target.tvHospArea = null;
    target.tvTreatmentRoomNum = null;
    target.tvOperatingRoomNum = null;
    // The listeners are removed as well, because each anonymous listener captures the fragment and
    // would otherwise keep it reachable through the views.
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
