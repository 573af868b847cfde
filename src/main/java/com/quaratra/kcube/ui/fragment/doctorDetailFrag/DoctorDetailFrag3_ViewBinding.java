/*
 * Connects DoctorDetailFrag3's myRecyclerView and addressManageLl fields to their views by id, and
 * clears them on unbind. Each lookup throws, with the field named, when the view is missing or is
 * of another type. unbind nulls target before the fields, so a second call throws
 * IllegalStateException instead of touching the fragment.
 */
package com.quaratra.kcube.ui.fragment.doctorDetailFrag;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class DoctorDetailFrag3_ViewBinding implements Unbinder {
  private DoctorDetailFrag3 target;

  @UiThread
  public DoctorDetailFrag3_ViewBinding(DoctorDetailFrag3 target, View source) {
    this.target = target;

    target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", RecyclerView.class);
    target.addressManageLl = Utils.findRequiredViewAsType(source, R.id.address_manage_ll, "field 'addressManageLl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorDetailFrag3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myRecyclerView = null;
    target.addressManageLl = null;
  }
}
