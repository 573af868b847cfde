/*
 * Connects each field of a hospital row holder to the view with the matching id in the inflated
 * row, and later releases those references. The constructor looks each view up once and stores it
 * on the holder; unbind drops the holder and nulls the same eight fields, and may run only once.
 */
package com.quaratra.kcube.ui.adapter.homeListAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

public class HomeHospListAdapter$GiftListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private HomeHospListAdapter.GiftListViewHolder target;

  public HomeHospListAdapter$GiftListViewHolder_ViewBinding(HomeHospListAdapter.GiftListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the requested class, and the
    // quoted field description appears in that error, so a layout lacking any of these ids fails
    // here.
    target.itemHospImg = Utils.findRequiredViewAsType(source, R.id.item_hosp_img, "field 'itemHospImg'", RoundedImageView.class);
    target.tvHospProve = Utils.findRequiredViewAsType(source, R.id.tv_hosp_prove, "field 'tvHospProve'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hosp_name, "field 'tvHospName'", TextView.class);
    target.tvHospAdd = Utils.findRequiredViewAsType(source, R.id.tv_hosp_add, "field 'tvHospAdd'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_juli, "field 'tvJuli'", TextView.class);
    target.tvBespoke = Utils.findRequiredViewAsType(source, R.id.tv_bespoke, "field 'tvBespoke'", TextView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
    target.labelRecyclerView = Utils.findRequiredViewAsType(source, R.id.labelRecyclerView, "field 'labelRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeHospListAdapter.GiftListViewHolder target = this.target;
    // Reading and clearing the reference before touching fields makes a repeated unbind throw
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemHospImg = null;
    target.tvHospProve = null;
    target.tvHospName = null;
    target.tvHospAdd = null;
    target.tvJuli = null;
    target.tvBespoke = null;
    target.mStar = null;
    target.labelRecyclerView = null;
  }
}
