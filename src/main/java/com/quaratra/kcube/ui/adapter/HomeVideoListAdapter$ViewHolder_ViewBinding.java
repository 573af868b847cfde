/*
 * Binds the four text views and the cover image of a HomeVideoListAdapter video row to the fields
 * of its ViewHolder when the holder's constructor calls ButterKnife.bind. unbind nulls the same
 * five fields and throws if it is called twice.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class HomeVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeVideoListAdapter.ViewHolder target;

  @UiThread
  public HomeVideoListAdapter$ViewHolder_ViewBinding(HomeVideoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the inflated row layout with the stated widget type,
    // or it throws with the quoted field name in the message. HomeVideoListAdapter later reads
    // ivFollowImg and tvGoodTitle from these fields.
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodDetail = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodDetail'", TextView.class);
    target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.tv_good_pic, "field 'tvGoodPic'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvHospName'", TextView.class);
    target.ivFollowImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivFollowImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeVideoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodTitle = null;
    target.tvGoodDetail = null;
    target.tvGoodPic = null;
    target.tvHospName = null;
    target.ivFollowImg = null;
  }
}
