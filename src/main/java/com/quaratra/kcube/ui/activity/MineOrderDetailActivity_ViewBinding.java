/*
 * Binds the order-detail views found under a root view into fields of MineOrderDetailActivity, and
 * sends clicks on six of those views to the activity's single onClick method. The one-argument
 * constructor takes the activity window's decor view as the root and hands off to the two-argument
 * constructor, which does every lookup. Each lookup goes through ButterKnife's Utils, which throws
 * if the view is missing or has another type, so a layout change breaks binding at once. The
 * clickable views are kept in private fields so that unbind can later detach their listeners.
 * unbind clears everything, and a second call throws.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class MineOrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Shows which activity's fields unbind must clear. unbind sets it to null, which marks the
     * bindings as cleared.
     */
    private MineOrderDetailActivity target;

    /**
     * These six fields hold the views that get click listeners, and unbind uses them to remove
     * those listeners. The tv_copy_order_num view has no activity field, so the field assigned in
     * the last lookup is its only reference in this class.
     */
    private View view2131233868;
    private View view2131233871;
    private View view2131233872;
    private View view2131233808;
    private View view2131232569;
    private View view2131233869;

    /**
     * The decor view works as the root only once the activity's content is in its window; before
     * that, the first required lookup throws.
     */
    public MineOrderDetailActivity_ViewBinding(MineOrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it, which keeps the activity
     * reachable from the views until unbind removes the listeners.
     */
    public MineOrderDetailActivity_ViewBinding(final MineOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the method, and it only shows up in the
        // exception message if the view is missing.
        view = Utils.findRequiredView(source, R.id.order_detial_pay, "field 'orderDetialLeft' and method 'onClick'");
        // castView checks that the view found is a TextView before it assigns the field.
        target.orderDetialLeft = Utils.castView(view, R.id.order_detial_pay, "field 'orderDetialLeft'", TextView.class);
        view2131233808 = view;
        // ButterKnife's debouncing listener turns off all debounced clicks until the main thread
        // runs its posted re-enable, so a quick double tap on any of these views reaches onClick
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All six click views call the same onClick, so the activity has to tell them
                // apart by p0's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_detial_delete, "field 'orderDetialRight' and method 'onClick'");
        target.orderDetialRight = Utils.castView(view, R.id.order_detial_delete, "field 'orderDetialRight'", TextView.class);
        view2131233869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler are found and cast in one step, and only their field is
        // kept.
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
        // The logistics row needs both a field and a click handler, so it uses the same two-step
        // lookup and cast as the pay and delete views.
        view = Utils.findRequiredView(source, R.id.order_detial_rl_logistic, "field 'orderDetialRlLogistic' and method 'onClick'");
        target.orderDetialRlLogistic = Utils.castView(view, R.id.order_detial_rl_logistic, "field 'orderDetialRlLogistic'", RelativeLayout.class);
        view2131233868 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.orderDetialIv2 = Utils.findRequiredViewAsType(source, R.id.order_detial_iv2, "field 'orderDetialIv2'", ImageView.class);
        target.orderDetialTv2 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv2, "field 'orderDetialTv2'", TextView.class);
        target.orderDetialTel = Utils.findRequiredViewAsType(source, R.id.order_detial_tel, "field 'orderDetialTel'", TextView.class);
        target.orderDetialName = Utils.findRequiredViewAsType(source, R.id.order_detial_name, "field 'orderDetialName'", TextView.class);
        target.orderDetialAddress = Utils.findRequiredViewAsType(source, R.id.order_detial_address, "field 'orderDetialAddress'", TextView.class);
        target.rlAddressInfo = Utils.findRequiredViewAsType(source, R.id.rl_address_info, "field 'rlAddressInfo'", RelativeLayout.class);
        target.fragMineShopIv = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_iv, "field 'fragMineShopIv'", RoundedImageView.class);
        target.fragMineShopName = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_name, "field 'fragMineShopName'", TextView.class);
        target.imageStoreMore = Utils.findRequiredViewAsType(source, R.id.image_store_more, "field 'imageStoreMore'", ImageView.class);
        // The shop-detail row is bound the same way and also sends its clicks to onClick.
        view = Utils.findRequiredView(source, R.id.frag_mine_shop_detail, "field 'fragMineShopDetail' and method 'onClick'");
        target.fragMineShopDetail = Utils.castView(view, R.id.frag_mine_shop_detail, "field 'fragMineShopDetail'", RelativeLayout.class);
        view2131233871 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.orderDetialGoodsRl = Utils.findRequiredViewAsType(source, R.id.order_detial_goods_rl, "field 'orderDetialGoodsRl'", RelativeLayout.class);
        // From here on, several fields are filled from ids whose names differ from the field
        // names. The binding follows the id, so renaming a field does not change which view it
        // gets.
        target.orderDetailGoodsTK = Utils.findRequiredViewAsType(source, R.id.ll_hosp_detail_info, "field 'orderDetailGoodsTK'", LinearLayout.class);
        target.tvRefundPic = Utils.findRequiredViewAsType(source, R.id.tv_order_hosp_title, "field 'tvRefundPic'", TextView.class);
        target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_order_hosp_address_title, "field 'tvRefundTime'", TextView.class);
        target.tvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_order_yuyue_title_status, "field 'tvRefundNum'", TextView.class);
        target.rlOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_convert_good_detail, "field 'rlOrderInfo'", LinearLayout.class);
        target.rlOrderInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_order_info1, "field 'rlOrderInfo2'", LinearLayout.class);
        target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
        target.orderDetialCreateTime = Utils.findRequiredViewAsType(source, R.id.order_detial_create_time, "field 'orderDetialCreateTime'", TextView.class);
        target.tvOrderDetialPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pay_style, "field 'tvOrderDetialPayStyle'", TextView.class);
        target.orderDetialDeliverGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detial_pay_time, "field 'orderDetialDeliverGoodsTime'", TextView.class);
        target.orderDetialGoodsNumber = Utils.findRequiredViewAsType(source, R.id.order_detial_deliver_goods_number, "field 'orderDetialGoodsNumber'", TextView.class);
        target.tvOrderFreight = Utils.findRequiredViewAsType(source, R.id.tv_order_freight, "field 'tvOrderFreight'", TextView.class);
        target.tvcashCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_cash_coupon, "field 'tvcashCoupon'", TextView.class);
        target.tvDetailTotalPic = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pic, "field 'tvDetailTotalPic'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.orderDetialPayStyle = Utils.findRequiredViewAsType(source, R.id.order_detial_payStyle, "field 'orderDetialPayStyle'", LinearLayout.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.item_order_goods_iv, "field 'ivGoods'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_order_goods_tv_title, "field 'tvTitle'", TextView.class);
        target.tvStyle = Utils.findRequiredViewAsType(source, R.id.item_order_goods_tv_style, "field 'tvStyle'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.item_order_goods_tv_state, "field 'tvState'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_order_goods_tv_price, "field 'tvPrice'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_order_goods_tv_number, "field 'tvNum'", TextView.class);
        target.tvSku = Utils.findRequiredViewAsType(source, R.id.item_order_goods_sku, "field 'tvSku'", TextView.class);
        target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
        // The refund view is the fifth view that keeps a listener reference for unbind.
        view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onClick'");
        target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        view2131233872 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Both recycler views are cast to RecyclerView, and the lookup throws if the layout
        // declares another widget type under these ids.
        target.rmRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecommendRecyclerview, "field 'rmRecyclerView'", RecyclerView.class);
        target.llRecommendView = Utils.findRequiredViewAsType(source, R.id.ll_recommend_view, "field 'llRecommendView'", LinearLayout.class);
        target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
        // The copy-order-number view has only a method binding. Its description string names only
        // the method because no activity field receives the view.
        view = Utils.findRequiredView(source, R.id.tv_copy_order_num, "method 'onClick'");
        view2131232569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases every reference this binding created. It must be called at most once after
     * construction.
     */
    @Override
    public void unbind() {
        // target is copied to a local and the field is cleared before any other work, so a repeat
        // call fails at the check instead of clearing fields twice.
        MineOrderDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each view field to null stops the activity from holding on to its view hierarchy
        // after unbind.
        target.orderDetialLeft = null;
        target.orderDetialRight = null;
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
        target.orderDetailGoodsTK = null;
        target.tvRefundPic = null;
        target.tvRefundTime = null;
        target.tvRefundNum = null;
        target.rlOrderInfo = null;
        target.rlOrderInfo2 = null;
        target.llLogistics = null;
        target.orderDetialCreateTime = null;
        target.tvOrderDetialPayStyle = null;
        target.orderDetialDeliverGoodsTime = null;
        target.orderDetialGoodsNumber = null;
        target.tvOrderFreight = null;
        target.tvcashCoupon = null;
        target.tvDetailTotalPic = null;
        target.tvOrderNum = null;
        target.orderDetialPayStyle = null;
        target.tvOrderName = null;
        target.ivGoods = null;
        target.tvTitle = null;
        target.tvStyle = null;
        target.tvState = null;
        target.tvPrice = null;
        target.tvNum = null;
        target.tvSku = null;
        target.tvOrderPhone = null;
        target.tvRefund = null;
        target.rmRecyclerView = null;
        target.llRecommendView = null;
        target.recyclerViewGoods = null;

        // Each listener is an anonymous class that captures target, so it is removed before the
        // view reference is dropped. Otherwise a view that outlives this binding would still call
        // into the activity.
        view2131233808.setOnClickListener(null);
        view2131233808 = null;
        view2131233869.setOnClickListener(null);
        view2131233869 = null;
        view2131233868.setOnClickListener(null);
        view2131233868 = null;
        view2131233871.setOnClickListener(null);
        view2131233871 = null;
        view2131233872.setOnClickListener(null);
        view2131233872 = null;
        view2131232569.setOnClickListener(null);
        view2131232569 = null;
    }
}
