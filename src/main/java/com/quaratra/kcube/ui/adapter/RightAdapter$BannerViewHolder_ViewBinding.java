/*
 * Binds the banner holder's single BGABanner field to the view with id mine_banner in the row, and
 * nulls it again on unbind.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.bannerviewpager.BGABanner;

public class RightAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private RightAdapter.BannerViewHolder target;

  public RightAdapter$BannerViewHolder_ViewBinding(RightAdapter.BannerViewHolder target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.mine_banner, "field 'banner'", BGABanner.class);
  }

  @Override
  public void unbind() {
    RightAdapter.BannerViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
