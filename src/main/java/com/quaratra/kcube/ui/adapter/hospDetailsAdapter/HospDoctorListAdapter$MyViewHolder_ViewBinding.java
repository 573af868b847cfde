/*
 * Binds the ten views of a HospDoctorListAdapter row holder to its fields. These are an image, six
 * text views, a StarBar rating and two nested RecyclerViews for labels. The constructor fills
 * every field from the inflated row, and unbind nulls them all and may run only once, so the
 * holder stops referencing its views.
 */
package com.quaratra.kcube.ui.adapter.hospDetailsAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

public class HospDoctorListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HospDoctorListAdapter.MyViewHolder target;

  @UiThread
  public HospDoctorListAdapter$MyViewHolder_ViewBinding(HospDoctorListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class; the quoted text names
    // the field in that error.
    target.itemDoctorImg = Utils.findRequiredViewAsType(source, R.id.item_doctor_img, "field 'itemDoctorImg'", RoundedImageView.class);
    target.tvDoctorProve = Utils.findRequiredViewAsType(source, R.id.tv_doctor_prove, "field 'tvDoctorProve'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorRank = Utils.findRequiredViewAsType(source, R.id.tv_doctor_rank, "field 'tvDoctorRank'", TextView.class);
    target.tvDoctorHosp = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hosp, "field 'tvDoctorHosp'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.tvBespoke = Utils.findRequiredViewAsType(source, R.id.tv_bespoke, "field 'tvBespoke'", TextView.class);
    // The field mStar is bound from the id judge_show_rating, so the layout must hold a StarBar
    // under that id.
    target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
    target.labelRecyclerView = Utils.findRequiredViewAsType(source, R.id.labelRecyclerView, "field 'labelRecyclerView'", RecyclerView.class);
    // The second label list is found under the id labelRecyclerView2.
    target.labelTwoRecyclerView = Utils.findRequiredViewAsType(source, R.id.labelRecyclerView2, "field 'labelTwoRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is kept in a local before the field is cleared, so the fields can still be nulled
    // below.
    HospDoctorListAdapter.MyViewHolder target = this.target;
    // Calling unbind twice throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemDoctorImg = null;
    target.tvDoctorProve = null;
    target.tvDoctorName = null;
    target.tvDoctorRank = null;
    target.tvDoctorHosp = null;
    target.tvJuli = null;
    target.tvBespoke = null;
    target.mStar = null;
    target.labelRecyclerView = null;
    target.labelTwoRecyclerView = null;
  }
}
