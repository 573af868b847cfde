/*
 * Links the banner field of MainHomeAdapter.BannerViewHolder to the BGABanner with id banner
 * inside the row view, and releases it on unbind. unbind works once: a second call finds target
 * null and throws IllegalStateException.
 */
package com.quaratra.kcube.ui.adapter.homeListAdapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.bannerviewpager.BGABanner;

public class MainHomeAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private MainHomeAdapter.BannerViewHolder target;

  public MainHomeAdapter$BannerViewHolder_ViewBinding(MainHomeAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
  }

  @Override
  public void unbind() {
    MainHomeAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
