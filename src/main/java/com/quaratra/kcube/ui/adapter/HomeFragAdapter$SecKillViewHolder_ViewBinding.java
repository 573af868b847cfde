/*
 * Copies three child views of an item view into a seckill view holder's fields, then nulls them on
 * unbind.
 */
package com.quaratra.kcube.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class HomeFragAdapter$SecKillViewHolder_ViewBinding implements Unbinder {
  private HomeFragAdapter.SecKillViewHolder target;

  public HomeFragAdapter$SecKillViewHolder_ViewBinding(HomeFragAdapter.SecKillViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another class; the quoted text
    // names the field in that error.
    target.recommRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recommRecyclerView'", RecyclerView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.home_seckill_rl_more, "field 'rlMore'", RelativeLayout.class);
    target.tvSeckill = Utils.findRequiredViewAsType(source, R.id.home_seckill_tv1, "field 'tvSeckill'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragAdapter.SecKillViewHolder target = this.target;
    // Unbind works once: the first call nulls the held target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommRecyclerView = null;
    target.rlMore = null;
    target.tvSeckill = null;
  }
}
