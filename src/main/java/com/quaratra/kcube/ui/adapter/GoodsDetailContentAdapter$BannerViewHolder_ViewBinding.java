/*
 * Binds the views of a GoodsDetailContentAdapter.BannerViewHolder to its inflated item view and
 * later releases them. The constructor looks up each child by resource id and writes it into the
 * matching holder field. unbind is the single matching teardown call. Between the two calls the
 * holder's fields hold live views. After unbind they are all null, so the holder must not read
 * them once unbound.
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

public class GoodsDetailContentAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set in the constructor and cleared by unbind, which
   * uses it to tell whether the bindings are still active.
   */
  private GoodsDetailContentAdapter.BannerViewHolder target;

  public GoodsDetailContentAdapter$BannerViewHolder_ViewBinding(
      GoodsDetailContentAdapter.BannerViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType searches source for the id and throws IllegalStateException if the
    // view is absent or not of the given class. The quoted field text appears in that message. A
    // layout missing any of these ids therefore fails here at bind time rather than later through
    // a null field.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner, "field 'mBanner'", CustomRollPagerView.class);
    target.tvNow = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tvnow, "field 'tvNow'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tvall, "field 'tvAll'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_ll, "field 'llTag'", LinearLayout.class);
    target.rlShow = Utils.findRequiredViewAsType(source, R.id.goods_detial_seckill_rl, "field 'rlShow'", RelativeLayout.class);
    target.rlPic = Utils.findRequiredViewAsType(source, R.id.goods_banner_ll1, "field 'rlPic'", RelativeLayout.class);
    // Field names need not match their ids: spec comes from rl_desc and rlParameter from
    // rl_freight. A layout change must keep each id in place, not each name.
    target.spec = Utils.findRequiredViewAsType(source, R.id.rl_desc, "field 'spec'", RelativeLayout.class);
    target.rlParameter = Utils.findRequiredViewAsType(source, R.id.rl_freight, "field 'rlParameter'", RelativeLayout.class);
    target.tvsecPrice = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_sec_price, "field 'tvsecPrice'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_op, "field 'tvHot'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_number, "field 'tvNumber'", TextView.class);
    target.tvrecent = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_precent, "field 'tvrecent'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_pb, "field 'pb'", ProgressBar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_banner_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_price1_normal, "field 'tvPrice1'", TextView.class);
    target.tvDisPic2 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price2, "field 'tvDisPic2'", TextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.goods_detial_tv_integral, "field 'tvIntegral'", TextView.class);
    target.tvProductIntro = Utils.findRequiredViewAsType(source, R.id.goods_banner_productIntro, "field 'tvProductIntro'", TextView.class);
    target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.goods_detial_like, "field 'ivCollect'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_real_name, "field 'ivIcon'", ImageView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_fee, "field 'tvFee'", TextView.class);
    target.tvSoldMoon = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_sold_moon, "field 'tvSoldMoon'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_return, "field 'tvReturn'", TextView.class);
    // tvSku is read from the id ending in tv_op_normal, while tvHot uses the one ending in tv_op.
    // Both are TextViews, so swapping these two ids would bind the wrong views without any error.
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_op_normal, "field 'tvSku'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.ivFreightIcon = Utils.findRequiredViewAsType(source, R.id.iv_freight_name, "field 'ivFreightIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the holder into a local and clears the field before resetting views. A second unbind
    // then finds null and throws instead of silently running again.
    GoodsDetailContentAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the holder no longer holds the views; code that reads these
    // fields after unbind gets null.
    target.mBanner = null;
    target.tvNow = null;
    target.tvAll = null;
    target.llTag = null;
    target.rlShow = null;
    target.rlPic = null;
    target.spec = null;
    target.rlParameter = null;
    target.tvsecPrice = null;
    target.tvHot = null;
    target.tvNumber = null;
    target.tvrecent = null;
    target.pb = null;
    target.tvTitle = null;
    target.tvPrice1 = null;
    target.tvDisPic2 = null;
    target.tvIntegral = null;
    target.tvProductIntro = null;
    target.llCollect = null;
    target.ivCollect = null;
    target.tvDesc = null;
    target.ivIcon = null;
    target.tvFee = null;
    target.tvSoldMoon = null;
    target.tvReturn = null;
    target.tvSku = null;
    target.tvFreight = null;
    target.ivFreightIcon = null;
  }
}
