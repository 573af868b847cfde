/*
 * Connects DoctorDetailFrag2's two image fields to the views with matching ids and clears them
 * again on unbind. A missing view, or one of another type, makes the lookup throw with the field
 * named. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.quaratra.kcube.ui.fragment.doctorDetailFrag;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class DoctorDetailFrag2_ViewBinding implements Unbinder {
  private DoctorDetailFrag2 target;

  @UiThread
  public DoctorDetailFrag2_ViewBinding(DoctorDetailFrag2 target, View source) {
    this.target = target;

    target.ivDoctorPost = Utils.findRequiredViewAsType(source, R.id.iv_doctor_post, "field 'ivDoctorPost'", ImageView.class);
    target.ivDoctorDetail2 = Utils.findRequiredViewAsType(source, R.id.iv_doctor_detail2, "field 'ivDoctorDetail2'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorDetailFrag2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDoctorPost = null;
    target.ivDoctorDetail2 = null;
  }
}
