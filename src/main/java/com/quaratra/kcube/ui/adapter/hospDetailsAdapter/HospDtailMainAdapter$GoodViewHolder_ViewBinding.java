/*
 * Finds the five views of a goods row inside the row's view and stores them in the matching fields
 * of a GoodViewHolder, and unbind clears those fields again. The constructor does the binding, and
 * unbind may be called only once per instance.
 */
package com.quaratra.kcube.ui.adapter.hospDetailsAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class HospDtailMainAdapter$GoodViewHolder_ViewBinding implements Unbinder {
  private HospDtailMainAdapter.GoodViewHolder target;

  public HospDtailMainAdapter$GoodViewHolder_ViewBinding(HospDtailMainAdapter.GoodViewHolder target,
      View source) {
    this.target = target;

    // If the id is missing from the layout or the view is not of the listed class, the lookup
    // throws an exception that names the quoted field.
    target.mineItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'mineItemImg'", ImageView.class);
    target.tvGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodContent'", TextView.class);
    target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.tv_good_pic, "field 'tvGoodPic'", TextView.class);
    target.tvGoodListHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvGoodListHospName'", TextView.class);
    target.tvMyInfoFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_my_info_follow_num, "field 'tvMyInfoFollowNum'", TextView.class);
  }

  @Override
  public void unbind() {
    HospDtailMainAdapter.GoodViewHolder target = this.target;
    // A second call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineItemImg = null;
    target.tvGoodContent = null;
    target.tvGoodPic = null;
    target.tvGoodListHospName = null;
    target.tvMyInfoFollowNum = null;
  }
}
