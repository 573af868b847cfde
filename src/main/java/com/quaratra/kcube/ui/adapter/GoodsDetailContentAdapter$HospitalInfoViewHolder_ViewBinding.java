/*
 * Binds the eleven child views of a GoodsDetailContentAdapter.HospitalInfoViewHolder to the
 * inflated item view and clears them on unbind. Construction fills every field or fails with
 * IllegalStateException on the first id that is missing or of the wrong class. unbind may be
 * called once, after which all eleven fields are null.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

public class GoodsDetailContentAdapter$HospitalInfoViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailContentAdapter.HospitalInfoViewHolder target;

  public GoodsDetailContentAdapter$HospitalInfoViewHolder_ViewBinding(
      GoodsDetailContentAdapter.HospitalInfoViewHolder target, View source) {
    this.target = target;

    // The image and rating views are RoundedImageView and StarBar. The layout must declare those
    // exact types at these ids or the typed lookup throws.
    target.itemPartakeShopImg = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'itemPartakeShopImg'", RoundedImageView.class);
    target.tvHospitalTitle = Utils.findRequiredViewAsType(source, R.id.tv_hospital_title, "field 'tvHospitalTitle'", TextView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
    target.tvHospitalGrade = Utils.findRequiredViewAsType(source, R.id.tv_hospital_grade, "field 'tvHospitalGrade'", TextView.class);
    target.tvHospitalLabel = Utils.findRequiredViewAsType(source, R.id.tv_hospital_label, "field 'tvHospitalLabel'", TextView.class);
    target.tvHospitalAptitude = Utils.findRequiredViewAsType(source, R.id.tv_hospital_aptitude, "field 'tvHospitalAptitude'", TextView.class);
    target.tvHospitalLoc = Utils.findRequiredViewAsType(source, R.id.tv_hospital_loc, "field 'tvHospitalLoc'", TextView.class);
    target.tvHospitalTelephone = Utils.findRequiredViewAsType(source, R.id.tv_hospital_telephone, "field 'tvHospitalTelephone'", TextView.class);
    target.ivPhone = Utils.findRequiredViewAsType(source, R.id.iv_phone, "field 'ivPhone'", ImageView.class);
    target.tvHospitalConsult = Utils.findRequiredViewAsType(source, R.id.tv_hospital_consult, "field 'tvHospitalConsult'", TextView.class);
    // rlHospitalConsult is read from rl_hospital_content, not from an id named after the field.
    // Renaming that layout id means updating this lookup.
    target.rlHospitalConsult = Utils.findRequiredViewAsType(source, R.id.rl_hospital_content, "field 'rlHospitalConsult'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoodsDetailContentAdapter.HospitalInfoViewHolder target = this.target;
    // Guards against a double unbind: the first call sets target to null, so a repeat throws here
    // before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPartakeShopImg = null;
    target.tvHospitalTitle = null;
    target.mStar = null;
    target.tvHospitalGrade = null;
    target.tvHospitalLabel = null;
    target.tvHospitalAptitude = null;
    target.tvHospitalLoc = null;
    target.tvHospitalTelephone = null;
    target.ivPhone = null;
    target.tvHospitalConsult = null;
    target.rlHospitalConsult = null;
  }
}
