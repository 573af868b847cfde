/*
 * Assigns the banner holder's banner field from the view with id banner, cast to BGABanner, and
 * clears that field on unbind. ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.quaratra.kcube.ui.adapter.convertHomeAdapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.bannerviewpager.BGABanner;

public class ConverHomeAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private ConverHomeAdapter.BannerViewHolder target;

  @UiThread
  public ConverHomeAdapter$BannerViewHolder_ViewBinding(ConverHomeAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConverHomeAdapter.BannerViewHolder target = this.target;
    // Unbind works only once; a repeat call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
