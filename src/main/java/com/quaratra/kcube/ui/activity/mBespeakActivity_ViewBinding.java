package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

/**
 * Binds ten annotated fields of mBespeakActivity to views in its layout and routes taps on two
 * views to its onViewClicked, undoing both in unbind. The constructor fills the fields and keeps
 * the two clickable views in its own fields, because one of them, the btn_withdraw_pic view, has
 * no activity field. unbind then clears the activity's fields and detaches both listeners, so the
 * views no longer reach the activity.
 */
public class mBespeakActivity_ViewBinding implements Unbinder {
  private mBespeakActivity target;

  private View view2131230895;

  private View view2131230788;

  public mBespeakActivity_ViewBinding(mBespeakActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public mBespeakActivity_ViewBinding(final mBespeakActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws if the id is absent or the view has another type;
    // tvBespeakTitle is bound from the frag_homes_tv_info id, not an id matching its name.
    target.tvHospTitle = Utils.findRequiredViewAsType(source, R.id.tv_hosp_title, "field 'tvHospTitle'", TextView.class);
    target.tvBespeakTitle = Utils.findRequiredViewAsType(source, R.id.frag_homes_tv_info, "field 'tvBespeakTitle'", TextView.class);
    target.tvHospTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_hosp_title_2, "field 'tvHospTitle2'", TextView.class);
    target.rlBespeakHosp = Utils.findRequiredViewAsType(source, R.id.rl_bespeak_hosp, "field 'rlBespeakHosp'", RelativeLayout.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvProjectTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_project_title_2, "field 'tvProjectTitle2'", TextView.class);
    target.rlBespeakProject = Utils.findRequiredViewAsType(source, R.id.rl_bespeak_project, "field 'rlBespeakProject'", RelativeLayout.class);
    // This view is both stored in tvChooseDate and wired for clicks, so it is fetched once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_choose_date, "field 'tvChooseDate' and method 'onViewClicked'");
    target.tvChooseDate = Utils.castView(view, R.id.tv_choose_date, "field 'tvChooseDate'", TextView.class);
    view2131230895 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.DateRecyclerview = Utils.findRequiredViewAsType(source, R.id.date_recyclerview, "field 'DateRecyclerview'", RecyclerView.class);
    target.DoctorRecyclerview = Utils.findRequiredViewAsType(source, R.id.doctor_recyclerview, "field 'DoctorRecyclerview'", RecyclerView.class);
    // Bound for its click only; onViewClicked gets this view as well as the date view, so it must
    // tell the two apart by id.
    view = Utils.findRequiredView(source, R.id.btn_withdraw_pic, "method 'onViewClicked'");
    view2131230788 = view;
    // Debounced, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    mBespeakActivity target = this.target;
    // Throws on a second call, since target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHospTitle = null;
    target.tvBespeakTitle = null;
    target.tvHospTitle2 = null;
    target.rlBespeakHosp = null;
    target.tvTitle2 = null;
    target.tvProjectTitle2 = null;
    target.rlBespeakProject = null;
    target.tvChooseDate = null;
    target.DateRecyclerview = null;
    target.DoctorRecyclerview = null;

    // Clearing the listeners drops the anonymous classes that capture the activity.
    view2131230895.setOnClickListener(null);
    view2131230895 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
  }
}
