/*
 * Finds the nested recommendation RecyclerView in a given root view, stores it in a
 * CartListAdapter.CartRecommendViewHolder, and clears that field again in unbind.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class CartListAdapter$CartRecommendViewHolder_ViewBinding implements Unbinder {
  private CartListAdapter.CartRecommendViewHolder target;

  public CartListAdapter$CartRecommendViewHolder_ViewBinding(CartListAdapter.CartRecommendViewHolder target,
      View source) {
    this.target = target;

    target.rmRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecommendRecyclerview, "field 'rmRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CartListAdapter.CartRecommendViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.rmRecyclerView = null;
  }
}
