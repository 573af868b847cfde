/*
 * Binds a BannerViewHolder: the constructor finds the banner view by id in the item view and
 * stores it on the holder, and unbind nulls that field along with the stored target.
 */
package com.quaratra.kcube.ui.adapter;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.bannerviewpager.BGABanner;

public class HomeFragAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private HomeFragAdapter.BannerViewHolder target;

  @UiThread
  public HomeFragAdapter$BannerViewHolder_ViewBinding(HomeFragAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
  }

  @Override
  public void unbind() {
    HomeFragAdapter.BannerViewHolder target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
