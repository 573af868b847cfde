/*
 * Binds a reservation-order screen to its layout. The constructor stores ten views found in the
 * given tree into the activity's fields. It then gives three views (the withdraw button and the
 * left and right images) listeners that all call the activity's onClicked with the tapped view.
 * The binding keeps those three views itself so that unbind can detach their listeners. unbind may
 * run only once and leaves the activity's bound fields null.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.DatePicker.DPMonthView;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class ReserOderActivity_ViewBinding implements Unbinder {
  private ReserOderActivity target;

  private View btnWithdrawView;

  private View ivLeftView;

  private View ivRightView;

  /**
   * Binds against the window's decor view, so it finds views only once the activity's content view
   * has been set.
   */
  public ReserOderActivity_ViewBinding(ReserOderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReserOderActivity_ViewBinding(final ReserOderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is absent from the tree, so a
    // layout missing any of these ids stops binding at that point.
    target.viewHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'viewHead'");
    target.goodRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodRecyclerView, "field 'goodRecyclerView'", RecyclerView.class);
    target.TimeRecyclerView = Utils.findRequiredViewAsType(source, R.id.TimeRecyclerView, "field 'TimeRecyclerView'", RecyclerView.class);
    target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.frag_mine_iv, "field 'ivDoctorHead'", RoundedImageView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.dpMonthView = Utils.findRequiredViewAsType(source, R.id.dp_calendar_content, "field 'dpMonthView'", DPMonthView.class);
    target.Text_calendar_year = Utils.findRequiredViewAsType(source, R.id.calendar_year, "field 'Text_calendar_year'", TextView.class);
    target.Text_calendar_month = Utils.findRequiredViewAsType(source, R.id.calendar_month, "field 'Text_calendar_month'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_withdraw_pic, "field 'btnWithdraw' and method 'onClicked'");
    target.btnWithdraw = Utils.castView(view, R.id.btn_withdraw_pic, "field 'btnWithdraw'", TextView.class);
    btnWithdrawView = view;
    // The debounced listener ignores further taps until the first has been handled, so a quick
    // double tap does not run onClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClicked'");
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReserOderActivity target = this.target;
    // Clearing target first makes a second unbind call hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHead = null;
    target.goodRecyclerView = null;
    target.TimeRecyclerView = null;
    target.ivDoctorHead = null;
    target.tvDoctorName = null;
    target.dpMonthView = null;
    target.Text_calendar_year = null;
    target.Text_calendar_month = null;
    target.tvTime = null;
    target.btnWithdraw = null;

    // Listeners are removed so the views no longer hold the anonymous handlers, which capture the
    // activity.
    btnWithdrawView.setOnClickListener(null);
    btnWithdrawView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
  }
}
