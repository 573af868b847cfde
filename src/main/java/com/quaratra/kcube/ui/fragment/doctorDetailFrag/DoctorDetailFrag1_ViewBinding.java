/*
 * Binds the eight TextViews of DoctorDetailFrag1 with Butter Knife. The constructor finds each
 * view by id in source and assigns it to the fragment field of the same name. These are a label
 * view and a value view for each of name, post, project and introduction. unbind nulls all eight
 * fields and lets the binding be used only once.
 */
package com.quaratra.kcube.ui.fragment.doctorDetailFrag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class DoctorDetailFrag1_ViewBinding implements Unbinder {
  private DoctorDetailFrag1 target;

  public DoctorDetailFrag1_ViewBinding(DoctorDetailFrag1 target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not a TextView, so the
    // fragment never gets a null field from here.
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorNames = Utils.findRequiredViewAsType(source, R.id.tv_doctor_names, "field 'tvDoctorNames'", TextView.class);
    target.tvDoctorPost = Utils.findRequiredViewAsType(source, R.id.tv_doctor_post, "field 'tvDoctorPost'", TextView.class);
    target.tvDoctorPosts = Utils.findRequiredViewAsType(source, R.id.tv_doctor_posts, "field 'tvDoctorPosts'", TextView.class);
    target.tvDoctorProject = Utils.findRequiredViewAsType(source, R.id.tv_doctor_project, "field 'tvDoctorProject'", TextView.class);
    target.tvDoctorProjects = Utils.findRequiredViewAsType(source, R.id.tv_doctor_projects, "field 'tvDoctorProjects'", TextView.class);
    target.tvDoctorIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_doctor_introduction, "field 'tvDoctorIntroduction'", TextView.class);
    target.tvDoctorIntroductions = Utils.findRequiredViewAsType(source, R.id.tv_doctor_introductions, "field 'tvDoctorIntroductions'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorDetailFrag1 target = this.target;
    // The first unbind clears target, so a second call throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.tvDoctorName = null;
    target.tvDoctorNames = null;
    target.tvDoctorPost = null;
    target.tvDoctorPosts = null;
    target.tvDoctorProject = null;
    target.tvDoctorProjects = null;
    target.tvDoctorIntroduction = null;
    target.tvDoctorIntroductions = null;
  }
}
