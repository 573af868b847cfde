/*
 * Binds the three image views and one text view of an ImageViewHolder from its item view. unbind
 * clears all four fields and the stored target, so a second unbind throws.
 */
package com.quaratra.kcube.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class HomeFragAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private HomeFragAdapter.ImageViewHolder target;

  @UiThread
  public HomeFragAdapter$ImageViewHolder_ViewBinding(HomeFragAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when its id is absent from the layout or the
    // view is not of the given class.
    target.ivSeckill = Utils.findRequiredViewAsType(source, R.id.iv_seckill, "field 'ivSeckill'", ImageView.class);
    target.ivSignIn = Utils.findRequiredViewAsType(source, R.id.iv_sign_in, "field 'ivSignIn'", ImageView.class);
    target.ivNeckTicket = Utils.findRequiredViewAsType(source, R.id.iv_neck_ticket, "field 'ivNeckTicket'", ImageView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change_, "field 'tvChange'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeFragAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used up.
    this.target = null;

    target.ivSeckill = null;
    target.ivSignIn = null;
    target.ivNeckTicket = null;
    target.tvChange = null;
  }
}
