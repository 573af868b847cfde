/*
 * Binds the seckill header holder's image field to iv_video_list_top and clears it on unbind.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class SeckillListAdapter$SeckillViewHolder_ViewBinding implements Unbinder {
  private SeckillListAdapter.SeckillViewHolder target;

  public SeckillListAdapter$SeckillViewHolder_ViewBinding(SeckillListAdapter.SeckillViewHolder target,
      View source) {
    this.target = target;

    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_video_list_top, "field 'ivTop'", ImageView.class);
  }

  @Override
  public void unbind() {
    SeckillListAdapter.SeckillViewHolder target = this.target;
    // Unbinding twice throws, because the first call already nulled target; the view field is
    // released only after this check passes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
  }
}
