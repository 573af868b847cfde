/*
 * Binds the five views of a CommendListAdapter row holder to its fields by looking up each id in
 * the inflated row. Later it clears them so the holder no longer references those views. The
 * constructor must run before the fields are read, and unbind may run only once.
 */
package com.quaratra.kcube.ui.adapter.hospDetailsAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class CommendListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommendListAdapter.ViewHolder target;

  @UiThread
  public CommendListAdapter$ViewHolder_ViewBinding(CommendListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mineItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'mineItemImg'", RoundedImageView.class);
    target.tvGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodContent'", TextView.class);
    target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.tv_good_pic, "field 'tvGoodPic'", TextView.class);
    target.tvGoodListHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvGoodListHospName'", TextView.class);
    target.tvMyInfoFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_my_info_follow_num, "field 'tvMyInfoFollowNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied into a local before the field is cleared, so the nulling below can
    // still reach it.
    CommendListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and fails loudly instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineItemImg = null;
    target.tvGoodContent = null;
    target.tvGoodPic = null;
    target.tvGoodListHospName = null;
    target.tvMyInfoFollowNum = null;
  }
}
