/*
 * Fills the view fields of a CommendListAdapter row holder by looking up ids in the inflated row.
 * On unbind it clears them, so the holder no longer refers to those views.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class CommendListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommendListAdapter.ViewHolder target;

  public CommendListAdapter$ViewHolder_ViewBinding(CommendListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name is used in that error message.
    target.mineItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'mineItemImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.tvBuyLabel = Utils.findRequiredViewAsType(source, R.id.tv_buy_label, "field 'tvBuyLabel'", TextView.class);
    target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tvBuyPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    CommendListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineItemImg = null;
    target.tvTitle = null;
    target.tvBuyLabel = null;
    target.tvBuyPrice = null;
  }
}
