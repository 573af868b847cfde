/*
 * Attaches the convert-order detail screen's views to fields of its activity: fifty-five fields in
 * all, three of which are also tap targets. The pay, delete and logistic views each get a listener
 * that passes the clicked view to the activity's onClick(View), which must tell them apart. The
 * constructor does every lookup against one source view. unbind nulls every field, then detaches
 * the three listeners, and may run only once because it nulls its target first.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class MineConvertOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses the null as its already-cleared marker.
   */
  private MineConvertOrderDetailActivity target;

  /**
   * References to the three clickable views, kept apart from the target's fields so their
   * listeners can be removed after those fields are nulled.
   */
  private View payClickView;
  private View deleteClickView;
  private View logisticClickView;

  @UiThread
  public MineConvertOrderDetailActivity_ViewBinding(MineConvertOrderDetailActivity target) {
    // Binds against the window decor view, so the activity's content view must be set before this
    // runs, or the required lookups throw IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is declared final because the anonymous listeners capture it and call it on each tap.
   */
  @UiThread
  public MineConvertOrderDetailActivity_ViewBinding(
      final MineConvertOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fetches the view untyped, so the same reference serves both the listener
    // and castView, which throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.order_detial_pay, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.order_detial_pay, "field 'tvRight'", TextView.class);
    payClickView = view;
    // The debouncing listener drops taps that arrive before its re-enable step has run on the main
    // thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The delete view follows the same pattern and also fills tvLeft.
    view = Utils.findRequiredView(source, R.id.order_detial_delete, "field 'tvLeft' and method 'onClick'");
    target.tvLeft = Utils.castView(view, R.id.order_detial_delete, "field 'tvLeft'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next eleven lookups bind views with no listener; each throws IllegalStateException
    // naming its field if the id is absent or the view is not of the given class.
    target.orderDetialPayll = Utils.findRequiredViewAsType(source, R.id.order_detial_payll, "field 'orderDetialPayll'", RelativeLayout.class);
    target.orderDetialBottom = Utils.findRequiredViewAsType(source, R.id.order_detial_bottom, "field 'orderDetialBottom'", RelativeLayout.class);
    target.orderDetialIvState = Utils.findRequiredViewAsType(source, R.id.order_detial_iv_state, "field 'orderDetialIvState'", ImageView.class);
    target.orderDetialTvState = Utils.findRequiredViewAsType(source, R.id.order_detial_tv_state, "field 'orderDetialTvState'", TextView.class);
    target.orderDetialTvStateDetial = Utils.findRequiredViewAsType(source, R.id.order_detial_tv_state_detial, "field 'orderDetialTvStateDetial'", TextView.class);
    target.orderDetialTvNormalState = Utils.findRequiredViewAsType(source, R.id.order_detial_tv_normal_state, "field 'orderDetialTvNormalState'", TextView.class);
    target.orderDetialRlNormal = Utils.findRequiredViewAsType(source, R.id.order_detial_rl_normal, "field 'orderDetialRlNormal'", RelativeLayout.class);
    target.orderDetialIv2Receive = Utils.findRequiredViewAsType(source, R.id.order_detial_iv2_receive, "field 'orderDetialIv2Receive'", ImageView.class);
    target.orderDetialIv1 = Utils.findRequiredViewAsType(source, R.id.order_detial_iv1, "field 'orderDetialIv1'", ImageView.class);
    target.orderDetialTv5 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv5, "field 'orderDetialTv5'", TextView.class);
    target.mineOrderDetialTvFtime = Utils.findRequiredViewAsType(source, R.id.mine_order_detial_tv_ftime, "field 'mineOrderDetialTvFtime'", TextView.class);
    // The logistic container is both a field and the third tap target; like the other two, its
    // clicks reach onClick with the container itself as the argument.
    view = Utils.findRequiredView(source, R.id.order_detial_rl_logistic, "field 'orderDetialRlLogistic' and method 'onClick'");
    target.orderDetialRlLogistic = Utils.castView(view, R.id.order_detial_rl_logistic, "field 'orderDetialRlLogistic'", RelativeLayout.class);
    logisticClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining forty-one lookups are plain typed bindings. The class passed to each must fit
    // the field's declared type, and the inflated view must be an instance of it or the cast
    // throws.
    target.orderDetialIv2 = Utils.findRequiredViewAsType(source, R.id.order_detial_iv2, "field 'orderDetialIv2'", ImageView.class);
    target.orderDetialTv2 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv2, "field 'orderDetialTv2'", TextView.class);
    target.orderDetialTel = Utils.findRequiredViewAsType(source, R.id.order_detial_tel, "field 'orderDetialTel'", TextView.class);
    target.orderDetialName = Utils.findRequiredViewAsType(source, R.id.order_detial_name, "field 'orderDetialName'", TextView.class);
    target.orderDetialAddress = Utils.findRequiredViewAsType(source, R.id.order_detial_address, "field 'orderDetialAddress'", TextView.class);
    target.rlAddressInfo = Utils.findRequiredViewAsType(source, R.id.rl_address_info, "field 'rlAddressInfo'", RelativeLayout.class);
    // The layout must inflate a RoundedImageView, or a subclass, for this id, since the cast
    // checks the instance against that class.
    target.fragMineShopIv = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_iv, "field 'fragMineShopIv'", RoundedImageView.class);
    target.fragMineShopName = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_name, "field 'fragMineShopName'", TextView.class);
    target.imageStoreMore = Utils.findRequiredViewAsType(source, R.id.image_store_more, "field 'imageStoreMore'", ImageView.class);
    target.fragMineShopDetail = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_detail, "field 'fragMineShopDetail'", RelativeLayout.class);
    target.orderDetialGoodsRl = Utils.findRequiredViewAsType(source, R.id.order_detial_goods_rl, "field 'orderDetialGoodsRl'", RelativeLayout.class);
    target.orderDetialGoodsPrice = Utils.findRequiredViewAsType(source, R.id.order_detial_goods_price, "field 'orderDetialGoodsPrice'", TextView.class);
    target.orderDetialRlPrice = Utils.findRequiredViewAsType(source, R.id.order_detial_rl_price, "field 'orderDetialRlPrice'", RelativeLayout.class);
    target.orderDetialTotal = Utils.findRequiredViewAsType(source, R.id.order_detial_total, "field 'orderDetialTotal'", TextView.class);
    // orderDetialRest_ and orderDetialRest, with their two containers, are four separate ids and
    // four separate fields; the trailing underscore is what tells each pair apart.
    target.orderDetialRest_ = Utils.findRequiredViewAsType(source, R.id.order_detial_rest_, "field 'orderDetialRest_'", TextView.class);
    target.orderDetialRlRest_ = Utils.findRequiredViewAsType(source, R.id.order_detial_rl_rest_, "field 'orderDetialRlRest_'", RelativeLayout.class);
    target.orderDetialRest = Utils.findRequiredViewAsType(source, R.id.order_detial_rest, "field 'orderDetialRest'", TextView.class);
    target.orderDetialRlRest = Utils.findRequiredViewAsType(source, R.id.order_detial_rl_rest, "field 'orderDetialRlRest'", RelativeLayout.class);
    target.orderDetialSendcost = Utils.findRequiredViewAsType(source, R.id.order_detial_sendcost, "field 'orderDetialSendcost'", TextView.class);
    target.orderDetialTariff = Utils.findRequiredViewAsType(source, R.id.order_detial_tariff, "field 'orderDetialTariff'", TextView.class);
    target.orderDetialRlSendcost = Utils.findRequiredViewAsType(source, R.id.order_detial_rl_sendcost, "field 'orderDetialRlSendcost'", RelativeLayout.class);
    target.orderDetialLlMore = Utils.findRequiredViewAsType(source, R.id.order_detial_ll_more, "field 'orderDetialLlMore'", LinearLayout.class);
    // This field takes the id with a trailing underscore, order_detial_pay_state_, so renaming
    // either the id or the field alone breaks the pairing.
    target.orderDetialPayState = Utils.findRequiredViewAsType(source, R.id.order_detial_pay_state_, "field 'orderDetialPayState'", TextView.class);
    target.orderDetialPayStyle_ = Utils.findRequiredViewAsType(source, R.id.order_detial_payStyle_, "field 'orderDetialPayStyle_'", LinearLayout.class);
    target.orderDetialTv6 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv6, "field 'orderDetialTv6'", TextView.class);
    target.orderDetialNum = Utils.findRequiredViewAsType(source, R.id.order_detial_num, "field 'orderDetialNum'", TextView.class);
    target.orderDetialTv4 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv4, "field 'orderDetialTv4'", TextView.class);
    target.orderDetialCreateTime = Utils.findRequiredViewAsType(source, R.id.order_detial_create_time, "field 'orderDetialCreateTime'", TextView.class);
    target.orderDetialPayTime = Utils.findRequiredViewAsType(source, R.id.order_detial_pay_time, "field 'orderDetialPayTime'", TextView.class);
    // orderDetialPayStyle_ and orderDetialPayStyle are separate LinearLayout bindings on separate
    // ids.
    target.orderDetialPayStyle = Utils.findRequiredViewAsType(source, R.id.order_detial_payStyle, "field 'orderDetialPayStyle'", LinearLayout.class);
    target.orderDetialDeliverGoodsTime = Utils.findRequiredViewAsType(source, R.id.order_detial_deliver_goods_time, "field 'orderDetialDeliverGoodsTime'", TextView.class);
    target.orderDetialDeliverGoods = Utils.findRequiredViewAsType(source, R.id.order_detial_deliver_goods, "field 'orderDetialDeliverGoods'", LinearLayout.class);
    target.llConvertGoodDetail = Utils.findRequiredViewAsType(source, R.id.ll_convert_good_detail, "field 'llConvertGoodDetail'", LinearLayout.class);
    target.llAddressAll = Utils.findRequiredViewAsType(source, R.id.ll_address_all, "field 'llAddressAll'", LinearLayout.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.llOrderInfo1 = Utils.findRequiredViewAsType(source, R.id.ll_order_info1, "field 'llOrderInfo1'", LinearLayout.class);
    // The only RecyclerView here; the binding sets neither its adapter nor its layout manager.
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineConvertOrderDetailActivity target = this.target;
    // Throws on a repeat call, which also keeps the listener removal below from touching nulled
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled, so the activity stops holding views after
    // unbind; code that runs later must not assume these fields are set.
    target.tvRight = null;
    target.tvLeft = null;
    target.orderDetialPayll = null;
    target.orderDetialBottom = null;
    target.orderDetialIvState = null;
    target.orderDetialTvState = null;
    target.orderDetialTvStateDetial = null;
    target.orderDetialTvNormalState = null;
    target.orderDetialRlNormal = null;
    target.orderDetialIv2Receive = null;
    target.orderDetialIv1 = null;
    target.orderDetialTv5 = null;
    target.mineOrderDetialTvFtime = null;
    target.orderDetialRlLogistic = null;
    target.orderDetialIv2 = null;
    target.orderDetialTv2 = null;
    target.orderDetialTel = null;
    target.orderDetialName = null;
    target.orderDetialAddress = null;
    target.rlAddressInfo = null;
    target.fragMineShopIv = null;
    target.fragMineShopName = null;
    target.imageStoreMore = null;
    target.fragMineShopDetail = null;
    target.orderDetialGoodsRl = null;
    target.orderDetialGoodsPrice = null;
    target.orderDetialRlPrice = null;
    target.orderDetialTotal = null;
    target.orderDetialRest_ = null;
    target.orderDetialRlRest_ = null;
    target.orderDetialRest = null;
    target.orderDetialRlRest = null;
    target.orderDetialSendcost = null;
    target.orderDetialTariff = null;
    target.orderDetialRlSendcost = null;
    target.orderDetialLlMore = null;
    target.orderDetialPayState = null;
    target.orderDetialPayStyle_ = null;
    target.orderDetialTv6 = null;
    target.orderDetialNum = null;
    target.orderDetialTv4 = null;
    target.orderDetialCreateTime = null;
    target.orderDetialPayTime = null;
    target.orderDetialPayStyle = null;
    target.orderDetialDeliverGoodsTime = null;
    target.orderDetialDeliverGoods = null;
    target.llConvertGoodDetail = null;
    target.llAddressAll = null;
    target.tvOrderName = null;
    target.tvOrderPhone = null;
    target.tvOrderType = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.llOrderInfo1 = null;
    target.recyclerViewGoods = null;

    // Listeners are cleared last; each one captured the target, so removing them releases the
    // activity from the views.
    payClickView.setOnClickListener(null);
    payClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    logisticClickView.setOnClickListener(null);
    logisticClickView = null;
  }
}
