/*
 * Binds the two TextViews of DoctorLabel2Adapter.ViewHolder to their layout ids, and throws if
 * either is missing or of a different type. unbind clears both fields and the stored holder, and a
 * second call throws IllegalStateException.
 */
package com.quaratra.kcube.ui.adapter.homeListAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class DoctorLabel2Adapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorLabel2Adapter.ViewHolder target;

  public DoctorLabel2Adapter$ViewHolder_ViewBinding(DoctorLabel2Adapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvDoctorGoodPic1 = Utils.findRequiredViewAsType(source, R.id.tv_doctor_good_pic1, "field 'tvDoctorGoodPic1'", TextView.class);
    target.tvDoctorGoodContent2 = Utils.findRequiredViewAsType(source, R.id.tv_doctor_good_content2, "field 'tvDoctorGoodContent2'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorLabel2Adapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDoctorGoodPic1 = null;
    target.tvDoctorGoodContent2 = null;
  }
}
