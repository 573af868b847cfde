/*
 * Finds the holder's RecyclerView and its more-link TextView by id and assigns them to the
 * holder's fields. It nulls them again on unbind.
 */
package com.quaratra.kcube.ui.adapter.mainHomeAdapter.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class KillViewHolder_ViewBinding implements Unbinder {
  private KillViewHolder target;

  public KillViewHolder_ViewBinding(KillViewHolder target, View source) {
    this.target = target;

    // Throws if either view is missing or of another type, so the layout must provide both ids.
    target.recommRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recommRecyclerView'", RecyclerView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.home_seckill_rl_more, "field 'rlMore'", TextView.class);
  }

  @Override
  public void unbind() {
    KillViewHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommRecyclerView = null;
    target.rlMore = null;
  }
}
