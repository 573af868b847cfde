/*
 * Wires the fields of a banner view holder to the views in its item layout, then clears them
 * again. The constructor finds each view by resource id inside the given source view and casts it
 * to the field's type. unbind nulls every field so the holder no longer refers to those views. The
 * constructor must run first, and unbind may run only once per binding object, because it clears
 * its own target reference before anything else.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.kcube.view.CustomBanner.CustomRollPagerView;

public class ConvertGoodsDetailContentAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. The constructor sets it and unbind resets it to null, which is how a
   * second unbind call is detected.
   */
  private ConvertGoodsDetailContentAdapter.BannerViewHolder target;

  /**
   * Each lookup below searches only within source, so source must be the inflated item view that
   * holds every listed id. If an id is missing or its view has another type, the ButterKnife
   * helper throws, and the quoted field text appears in the message.
   */
  public ConvertGoodsDetailContentAdapter$BannerViewHolder_ViewBinding(final ConvertGoodsDetailContentAdapter.BannerViewHolder target, View source) {
    this.target = target;

    // The banner field uses the custom roll pager view type, so the layout must declare that class
    // for the cast to succeed.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner, "field 'mBanner'", CustomRollPagerView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_ll, "field 'llTag'", LinearLayout.class);
    target.tvrecent = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_precent, "field 'tvrecent'", TextView.class);
    target.tvsecPrice = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_sec_price, "field 'tvsecPrice'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tvall, "field 'tvAll'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_fee, "field 'tvFee'", TextView.class);
    target.tvNow = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tvnow, "field 'tvNow'", TextView.class);
    target.tvSoldMoon = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_sold_moon, "field 'tvSoldMoon'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_return, "field 'tvReturn'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.goods_detial_tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_number, "field 'tvNumber'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_banner_tvTitle, "field 'tvTitle'", TextView.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.goods_detial_like, "field 'ivCollect'", ImageView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_pb, "field 'pb'", ProgressBar.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_price1_normal, "field 'tvPrice1'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_op, "field 'tvHot'", TextView.class);
    // The recommend item holder binds this same id as well. There is no clash, because each lookup
    // is confined to its own source view.
    target.tvMarketPic = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_market_pic, "field 'tvMarketPic'", TextView.class);
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.goods_detial_seckill_rl, "field 'rlShow'", RelativeLayout.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.goods_banner_ll1, "field 'rlPic'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConvertGoodsDetailContentAdapter.BannerViewHolder target = this.target;
    // A second call finds the reference already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBanner = null;
    target.llTag = null;
    target.tvrecent = null;
    target.tvsecPrice = null;
    target.tvAll = null;
    target.tvFee = null;
    target.tvNow = null;
    target.tvSoldMoon = null;
    target.tvReturn = null;
    target.tvIntegral = null;
    target.tvNumber = null;
    target.tvTitle = null;
    target.ivCollect = null;
    target.llCollect = null;
    target.pb = null;
    target.tvPrice1 = null;
    target.tvHot = null;
    target.tvMarketPic = null;
    target.rlShow = null;
    target.rlPic = null;
  }
}
