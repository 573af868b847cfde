/*
 * Finds the carousel's banner view by id, stores it on the holder, and clears it again on unbind.
 */
package com.quaratra.kcube.ui.adapter.mainHomeAdapter.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.bannerviewpager.BGABanner;

public class CarouselViewHolder_ViewBinding implements Unbinder {
  private CarouselViewHolder target;

  public CarouselViewHolder_ViewBinding(CarouselViewHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a BGABanner, and names the field in the message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_carousel_viewpager2, "field 'banner'", BGABanner.class);
  }

  @Override
  public void unbind() {
    CarouselViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
