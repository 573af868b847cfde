/*
 * Fills the view fields of a HospSearchListAdapter row holder from its item view, which carries
 * both a project section and a doctor section, and clears every field in unbind. The holder's
 * constructor triggers this through ButterKnife.bind. HospSearchListAdapter then shows one section
 * and hides the other according to its flag.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

public class HospSearchListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HospSearchListAdapter.MyViewHolder target;

  @UiThread
  public HospSearchListAdapter$MyViewHolder_ViewBinding(HospSearchListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The two section containers come first; the adapter toggles their visibility on every bind.
    target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project_item, "field 'rlProject'", RelativeLayout.class);
    target.rlDoctor = Utils.findRequiredViewAsType(source, R.id.rl_doctor_item, "field 'rlDoctor'", RelativeLayout.class);
    // Doctor section views: the rounded avatar, the text fields for name, rank, hospital, juli and
    // booking count, and the StarBar rating.
    target.itemDoctorImg = Utils.findRequiredViewAsType(source, R.id.item_doctor_img, "field 'itemDoctorImg'", RoundedImageView.class);
    target.tvDoctorProve = Utils.findRequiredViewAsType(source, R.id.tv_doctor_prove, "field 'tvDoctorProve'", TextView.class);
    target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
    target.tvDoctorRank = Utils.findRequiredViewAsType(source, R.id.tv_doctor_rank, "field 'tvDoctorRank'", TextView.class);
    target.tvDoctorHosp = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hosp, "field 'tvDoctorHosp'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.tvBespoke = Utils.findRequiredViewAsType(source, R.id.tv_bespoke, "field 'tvBespoke'", TextView.class);
    // This lookup fails unless the view with this id is a StarBar.
    target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
    target.labelRecyclerView = Utils.findRequiredViewAsType(source, R.id.labelRecyclerView, "field 'labelRecyclerView'", RecyclerView.class);
    target.labelTwoRecyclerView = Utils.findRequiredViewAsType(source, R.id.labelRecyclerView2, "field 'labelTwoRecyclerView'", RecyclerView.class);
    // Project section views: the rounded cover image, the title and heading, the tvPic and tvPic2
    // price texts and the buy text.
    target.itemPartakeShopImg = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'itemPartakeShopImg'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_info_title, "field 'tvTitle'", TextView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_item_info_heading, "field 'tvHeading'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_pic, "field 'tvPic'", TextView.class);
    target.tvPic2 = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_outmoded_pic, "field 'tvPic2'", TextView.class);
    target.tvItemBuy = Utils.findRequiredViewAsType(source, R.id.tv_item_buy, "field 'tvItemBuy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospSearchListAdapter.MyViewHolder target = this.target;
    // A second unbind throws here since target was already cleared; the nulling below releases
    // every view reference the holder kept.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlProject = null;
    target.rlDoctor = null;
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
    target.itemPartakeShopImg = null;
    target.tvTitle = null;
    target.tvHeading = null;
    target.tvPic = null;
    target.tvPic2 = null;
    target.tvItemBuy = null;
  }
}
