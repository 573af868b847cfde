/*
 * Finds the footer's clickable container and its title text in the given root view and stores them
 * in a HomeDoctorListViewHolder; unbind releases both, and calling it twice throws
 * IllegalStateException.
 */
package com.quaratra.kcube.ui.adapter.hospDetailsAdapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class HospDtailMainAdapters$HomeDoctorListViewHolder_ViewBinding implements Unbinder {
  private HospDtailMainAdapters.HomeDoctorListViewHolder target;

  @UiThread
  public HospDtailMainAdapters$HomeDoctorListViewHolder_ViewBinding(HospDtailMainAdapters.HomeDoctorListViewHolder target,
      View source) {
    this.target = target;

    // rlMore must be filled here before the holder's constructor attaches its click listener to
    // it.
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.home_seckill_rl_more, "field 'rlMore'", RelativeLayout.class);
    target.tvSeckill = Utils.findRequiredViewAsType(source, R.id.home_seckill_tv1, "field 'tvSeckill'", TextView.class);
  }

  @Override
  public void unbind() {
    HospDtailMainAdapters.HomeDoctorListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlMore = null;
    target.tvSeckill = null;
  }
}
