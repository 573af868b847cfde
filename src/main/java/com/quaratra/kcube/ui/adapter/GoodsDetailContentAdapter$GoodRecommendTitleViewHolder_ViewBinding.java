/*
 * Binds the single WebView of a GoodsDetailContentAdapter.GoodRecommendTitleViewHolder from the
 * item view and releases it in unbind. A second unbind throws IllegalStateException because target
 * is already null.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class GoodsDetailContentAdapter$GoodRecommendTitleViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailContentAdapter.GoodRecommendTitleViewHolder target;

  public GoodsDetailContentAdapter$GoodRecommendTitleViewHolder_ViewBinding(
      GoodsDetailContentAdapter.GoodRecommendTitleViewHolder target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.goods_detial_web, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailContentAdapter.GoodRecommendTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping this reference means the holder no longer keeps the WebView after unbind.
    target.mWebView = null;
  }
}
