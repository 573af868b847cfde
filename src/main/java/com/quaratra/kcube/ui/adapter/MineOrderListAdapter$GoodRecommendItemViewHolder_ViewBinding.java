/*
 * Binds the one recommendation RecyclerView of an order list holder by resource id and clears it
 * in unbind. The constructor must receive the item view that contains that id.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class MineOrderListAdapter$GoodRecommendItemViewHolder_ViewBinding implements Unbinder {
  private MineOrderListAdapter.GoodRecommendItemViewHolder target;

  public MineOrderListAdapter$GoodRecommendItemViewHolder_ViewBinding(final MineOrderListAdapter.GoodRecommendItemViewHolder target, View source) {
    this.target = target;

    target.rmRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecommendRecyclerview, "field 'rmRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineOrderListAdapter.GoodRecommendItemViewHolder target = this.target;
    // A second unbind throws at the check above, because the target was already set to null here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rmRecyclerView = null;
  }
}
