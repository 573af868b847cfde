/*
 * Shows one order's details and lets the user act on it according to the order's state. The order
 * id and an int flag come from the launching intent, the order is fetched and written into the
 * bound views, and only a successful fetch starts loading the recommended-goods list. Two bottom
 * buttons change role with the state string, leading to payment, cancellation, deletion, receipt
 * confirmation, logistics, review or refund screens. Payment posts the order id and pay type to a
 * pay-again endpoint, and the reply drives either the Alipay SDK on a worker thread, with the
 * result returned through mHandler, or a WeChat PayReq. Successful actions post a
 * SwitchViewPageEvent on EventBus and close the screen, and the fields data, flag, orderId and
 * mDialog are shared across these callbacks.
 */
package com.quaratra.kcube.ui.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.beloo.widget.chipslayoutmanager.CustomLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.PayResult;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.base.http.HttpListBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.entity.OrderDetailEntity;
import com.quaratra.kcube.entity.PayInfoBean;
import com.quaratra.kcube.entity.RecomGoodBean;
import com.quaratra.kcube.event.SwitchViewPageEvent;
import com.quaratra.kcube.ui.adapter.CommendListAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.MineOrderPayDialog;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 订单的详情页面
 */
public class MineOrderDetailActivity extends BaseActivity implements CommendListAdapter.ProductDetailClickListener {
    private static final String TAG = "MineOrderDetailActivity";
    @BindView(R.id.order_detial_name)
    TextView orderDetialName;
    @BindView(R.id.order_detial_tel)
    TextView orderDetialTel;
    @BindView(R.id.order_detial_address)
    TextView orderDetialAddress;
    @BindView(R.id.order_detial_goods_rl)
    RelativeLayout orderDetialGoodsRl;
    @BindView(R.id.order_detial_iv1)
    ImageView orderDetialIv1;
    @BindView(R.id.order_detial_iv_state)
    ImageView orderDetialIvState;
    @BindView(R.id.order_detial_tv_state)
    TextView orderDetialTvState;
    @BindView(R.id.order_detial_tv_state_detial)
    TextView orderDetialTvStateDetial;
    @BindView(R.id.order_detial_iv2)
    ImageView orderDetialIv2;
    @BindView(R.id.order_detial_tv2)
    TextView orderDetialTv2;
    @BindView(R.id.order_detial_tv5)
    TextView orderDetialTv5;
    @BindView(R.id.order_detial_rl_logistic)
    RelativeLayout orderDetialRlLogistic;
    @BindView(R.id.order_detial_deliver_goods_number)
    TextView orderDetialGoodsNumber;
    @BindView(R.id.order_detial_rl_normal)
    RelativeLayout orderDetialRlNormal;
    @BindView(R.id.order_detial_create_time)
    TextView orderDetialCreateTime;
    @BindView(R.id.order_detial_iv2_receive)
    ImageView orderDetialIv2Receive;
    @BindView(R.id.order_detial_tv_normal_state)
    TextView orderDetialTvNormalState;
    @BindView(R.id.order_detial_payStyle)
    LinearLayout orderDetialPayStyle;
    @BindView(R.id.order_detial_payll)
    RelativeLayout orderDetialPayll;
    @BindView(R.id.tv_order_detail_pay_style)
    TextView tvOrderDetialPayStyle;
    /**
     * Bound to order_detial_delete but used as the right-hand action button: setData decides its
     * label and visibility per state, and onClick picks its action from data.orderState.
     */
    @BindView(R.id.order_detial_delete)
    TextView orderDetialRight;
    /**
     * Bound to order_detial_pay and used as the left-hand action button: its label comes from
     * setData and its action from the state check in onClick.
     */
    @BindView(R.id.order_detial_pay)
    TextView orderDetialLeft;
    @BindView(R.id.order_detial_bottom)
    RelativeLayout orderDetialBottom;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;

    @BindView(R.id.item_order_goods_iv)
    ImageView ivGoods;
    @BindView(R.id.item_order_goods_tv_title)
    TextView tvTitle;
    @BindView(R.id.item_order_goods_tv_price)
    TextView tvPrice;
    @BindView(R.id.item_order_goods_tv_state)
    TextView tvState;
    @BindView(R.id.item_order_goods_tv_number)
    TextView tvNum;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.item_order_goods_sku)
    TextView tvSku;
    @BindView(R.id.item_order_goods_tv_style)
    TextView tvStyle;

    @BindView(R.id.tv_order_detail_pic)
    TextView tvDetailTotalPic;

    /**
     * These three views are filled only when flag is 6, with the order number, refund time and
     * product price respectively.
     */
    @BindView(R.id.tv_order_yuyue_title_status)
    TextView tvRefundNum;

    @BindView(R.id.tv_order_hosp_address_title)
    TextView tvRefundTime;

    @BindView(R.id.tv_order_hosp_title)
    TextView tvRefundPic;

    @BindView(R.id.tv_order_freight)
    TextView tvOrderFreight;
    @BindView(R.id.tv_order_cash_coupon)
    TextView tvcashCoupon;
    @BindView(R.id.mine_order_detial_tv_ftime)
    TextView mineOrderDetialTvFtime;
    @BindView(R.id.tv_order_detial_pay_time)
    TextView orderDetialDeliverGoodsTime;
    @BindView(R.id.ll_logistics)
    LinearLayout llLogistics;

    /**
     * Made visible in initData together with rlOrderInfo2, while orderDetailGoodsTK is hidden
     * there.
     */
    @BindView(R.id.ll_convert_good_detail)
    LinearLayout rlOrderInfo;

    @BindView(R.id.ll_order_info1)
    LinearLayout rlOrderInfo2;


    @BindView(R.id.ll_hosp_detail_info)
    LinearLayout orderDetailGoodsTK;


    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;

    @BindView(R.id.image_store_more)
    ImageView imageStoreMore;
    @BindView(R.id.frag_mine_shop_iv)
    RoundedImageView fragMineShopIv;
    @BindView(R.id.frag_mine_shop_name)
    TextView fragMineShopName;
    @BindView(R.id.frag_mine_shop_detail)
    RelativeLayout fragMineShopDetail;
    /**
     * Read from the "orderId" intent extra and sent with every request this screen makes; it is
     * also passed on to the logistics, review and refund screens.
     */
    private String orderId;
    /**
     * No shown method changes this, so every recommendation reply takes the pageNum == 1 branch
     * and replaces the list.
     */
    private int pageNum = 1;
    /**
     * Read from the "flag" intent extra, default 0. A value of 6 makes setData fill the refund
     * views, and after an Alipay success it is changed into the tab index posted with
     * SwitchViewPageEvent.
     */
    private int flag;
    @BindView(R.id.rl_address_info)
    RelativeLayout rlAddressInfo;
    /**
     * Null until the first successful detail response. onClick, doJudge and the pay path read the
     * order state, product and payment fields from it.
     */
    private OrderDetailEntity data;
    /**
     * Endpoint path that doDeleteOrder picks for each request: the cancel path for the "取消" tag,
     * the delete path otherwise.
     */
    String url;
    /**
     * Backing list for the recommendation adapter. onItemClicks looks up the clicked product by
     * adapter position in this list.
     */
    List<RecomGoodBean> datas = new ArrayList<>();

    @BindView(R.id.RecommendRecyclerview)
    RecyclerView rmRecyclerView;

    @BindView(R.id.ll_recommend_view)
    LinearLayout llRecommendView;

    /**
     * Created on first use in cancelOrder and reused afterwards; its confirm listener is replaced
     * on every call, so the most recent tag decides the action.
     */
    CustomNormalContentDialog deleteDialog;
    private TextView btnFinish;
    /**
     * Index chosen in the pay dialog. It is written back into the dialog so the next opening
     * starts on the same option.
     */
    private int checkedPosition;
    private MineOrderPayDialog mineOrderPayDialog;

    /**
     * Parallel arrays: entry i of payMode goes with icon i, and the index also becomes the
     * orderPayType string ("0" or "1") sent to the server.
     */
    private String[] payMode = {"支付宝支付", "微信支付"};
    private Integer[] payIcon = {R.mipmap.zhifubaozhifu, R.mipmap.weixinzhifu};
    private IWXAPI api;

    /**
     * Progress dialog shared by the detail load and the pay-again request; dismissDialog sets it
     * back to null, so the next request builds a fresh one.
     */
    private CustomProgressDialog mDialog;
    /**
     * Message.what tag that links the Alipay worker thread's result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;


    @Override
    protected int getContentView() {
        return R.layout.activity_mine_order_detail;
    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("orderId");
        flag = getIntent().getIntExtra("flag", 0);
        Log.i(TAG, "initView: " + orderId);
        setTitleText("订单详情");
        Log.i(TAG, "initView: " + flag);
        setTitleColor(getResources().getColor(R.color.white));
        setTablayoutColor(getResources().getColor(R.color.white));
        //初始化ipayapi
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }


    /**
     * 获取网络数据
     */
    @Override
    protected void initData() {
        // With nested scrolling off, the goods list does not scroll on its own inside a scrolling
        // parent.
        recyclerViewGoods.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerViewGoods.setLayoutManager(layoutManager);
        // Sends the request asynchronously; the views below are switched before any reply arrives,
        // and setData fills them later.
        doAsyncGetData();
        rlOrderInfo.setVisibility(View.VISIBLE);
        rlOrderInfo2.setVisibility(View.VISIBLE);

        orderDetailGoodsTK.setVisibility(View.GONE);
    }

    /**
     * Called only from a successful order detail response, so recommendations always load after
     * the order. The body string is parsed with a TypeToken so Gson keeps the generic element
     * type.
     */
    private void doAsyncGetList() {
        HttpUtils.getRecommendProductList(String.valueOf(pageNum), new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String str) {


                BaseListEntity<RecomGoodBean> mBaseListEntity = new Gson().fromJson(str, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                }.getType());
                if (code == 200) {

                    // A non-empty list shows the section and, on page 1, replaces datas and
                    // rebuilds the adapter. An empty or missing list also shows the section but
                    // only logs the entity's message and code.
                    if (mBaseListEntity.getData() != null && mBaseListEntity.getData().size() > 0) {
                        llRecommendView.setVisibility(View.VISIBLE);
                        if (pageNum == 1) {
                            datas.clear();
                            datas.addAll(mBaseListEntity.getData());
                            setRecommedData();
                        }


                    } else {
                        llRecommendView.setVisibility(View.VISIBLE);
                        LogUtils.i("返回错误了" + mBaseListEntity.getMsg() + mBaseListEntity.getCode());
                    }

                } else {
                    // For a non-200 code the toast uses the msg passed to the callback, not the
                    // parsed entity's message.
                    ToastUtils.showToast(MineOrderDetailActivity.this, msg);
                }

            }

        });
    }


    public void setRecommedData() {
        // Each call installs a new manager with scrolling disabled and a new adapter over datas,
        // so repeated calls show the current list contents.
        CustomLinearLayoutManager manager = new CustomLinearLayoutManager(this, 2);
        manager.setScrollEnabled(false);
        rmRecyclerView.setLayoutManager(manager);
        if (rmRecyclerView.getItemDecorationCount() == 0) {//避免多次添加分割线
            // dip2px turns the 10 dp and 7 dp spacings into pixels for the current screen density.
            SpacesItemDecoration space = new SpacesItemDecoration(AuthorUtils.dip2px(this, 10.0F), AuthorUtils.dip2px(this, 7.0F), 0);
            space.setCurrentChildPosition(0);
            rmRecyclerView.addItemDecoration(space);
        }
        // The activity is the item click listener, so taps reach onItemClicks with the adapter
        // position.
        CommendListAdapter mCommendListAdapter = new CommendListAdapter(this, datas);
        /**点击事件监听*/
        mCommendListAdapter.setOnItemClickListener(this);
        /**设置适配器*/
        rmRecyclerView.setAdapter(mCommendListAdapter);
    }


    @Override
    protected void onResume() {
        // Nothing is reloaded when the screen resumes; the order is fetched once, from initData.
        super.onResume();

    }


    /***
     * 获取订单详情的数据
     */
    private void doAsyncGetData() {
        // Callback sequence: onBefore shows the progress dialog, parseNetworkResponse runs Gson on
        // the body, then onResponse or onError dismisses it. Exceptions thrown while the call is
        // being set up are only printed.
        try {
            HttpUtils.getOrderDetails(orderId, new Utils.MyResultCallback<BaseEntity<OrderDetailEntity>>() {
                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    // Reuses the existing dialog or creates one. The isFinishing check keeps a
                    // dialog window from being shown for an activity that is closing.
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(MineOrderDetailActivity.this);
                        if (!isFinishing()) {
                            mDialog.show();
                        }

                    } else {
                        if (!isFinishing()) {
                            mDialog.show();
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    dismissDialog();
                    // A cancelled call only gets cancel again and no toast; any other failure
                    // shows the network error toast.
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(MineOrderDetailActivity.this, "网络故障,请稍后再试");
                    }
                    LogUtils.i("网络请求失败" + e);
                }

                @Override
                public BaseEntity<OrderDetailEntity> parseNetworkResponse(Response response) throws Exception {
                    // The body can be read only once, so it is turned into a string, trimmed and
                    // then parsed.
                    String json = response.body().string().trim();
                    LogUtils.i(" OrderDetailEntity ---json的值" + json);
                    return new Gson().fromJson(json, new TypeToken<BaseEntity<OrderDetailEntity>>() {
                    }.getType());
                }

                @Override
                public void onResponse(BaseEntity<OrderDetailEntity> response) {
                    // Once the activity is finishing, the reply is ignored entirely.
                    if (isFinishing()) {
                        return;
                    }
                    dismissDialog();
                    // The code is compared as the string "200". Success starts the recommendation
                    // load even when the data part is null.
                    if (response != null && response.getCode().equals("200")) {
                        doAsyncGetList();

                        if (response.getData() != null) {
                            // The entity is stored before setData, so later button clicks read the
                            // same object that filled the views.
                            data = response.getData();
                            setData(response.getData());

                        }
                    } else if (response != null) {

                        ToastUtils.showToast(MineOrderDetailActivity.this, response.getMsg());
                    }


                }


            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Setting mDialog to null after dismissing makes a second call do nothing and lets the next
     * request create a new dialog.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Copies the entity's public fields straight into the views. The order state at the end
     * decides the status text and which action buttons stay visible for onClick.
     */
    public void setData(OrderDetailEntity bean) {

        tvOrderName.setText(bean.receiverName);


        // Only flag 6 fills the refund views; other flag values leave them as laid out.
        if (flag == 6) {
            tvRefundPic.setText(bean.productPrice);
            tvRefundTime.setText(bean.refundInsertTime);
            tvRefundNum.setText(bean.orderNum);
        }

        // A null or empty shipping style name hides the logistics row, and otherwise the name is
        // shown and the row made visible.
        if (bean.orderShipStyleName != null && !bean.orderShipStyleName.equals("")) {
            orderDetialCreateTime.setText(bean.orderShipStyleName);
            llLogistics.setVisibility(View.VISIBLE);
        } else {
            llLogistics.setVisibility(View.GONE);
        }
        // Maps the pay type string: "0" shows 支付宝, "1" shows 微信, and any other value, for example
        // "2", shows 余额支付.
        if (bean.orderPayType.equals("0")) {
            tvOrderDetialPayStyle.setText("支付宝");
        } else if (bean.orderPayType.equals("1")) {
            tvOrderDetialPayStyle.setText("微信");
        } else {
            tvOrderDetialPayStyle.setText("余额支付");
        }
        orderDetialDeliverGoodsTime.setText(bean.insertTime);
        orderDetialGoodsNumber.setText(bean.orderNum);
        tvOrderFreight.setText(bean.postage);
        tvcashCoupon.setText(bean.userCoupon);
        tvDetailTotalPic.setText(bean.orderPayment);
        tvOrderNum.setText(bean.productPrice);

        // The SKU view is written only for a non-empty sku; otherwise it keeps its layout text.
        if (bean.sku != null && !bean.sku.equals("")) {
            tvSku.setText(bean.sku);
        }

        tvTitle.setText(bean.productName);
        // Prefixes the quantity, so a productNum of 3 is shown as "X3".
        tvNum.setText("X" + bean.productNum);
        tvPrice.setText(bean.productPrice);
        // The image path goes through URLBuilder.getUrl before loading; if Glide fails,
        // default_goods is shown instead.
        Glide.with(this)
                .load(URLBuilder.getUrl(bean.productImg))
                .error(R.mipmap.default_goods)
                .centerCrop()
                .into(ivGoods);

        /**如果物流数据不为空 展示物流的相关信息*/
        try {
            // The row stays visible only when expressJson exists and has at least one entry; entry
            // 0 supplies the text and time shown. The IllegalAccessException that isNotNullObject
            // declares is caught and printed.
            if (ObjectUtils.isNotNullObject(bean.expressJson)) {
                orderDetialRlLogistic.setVisibility(View.VISIBLE);
                if (bean.expressJson.data != null && !bean.expressJson.data.isEmpty()) {
                    orderDetialTv5.setText(bean.expressJson.data.get(0).context);
                    mineOrderDetialTvFtime.setText(bean.expressJson.data.get(0).ftime);
                } else {
                    orderDetialRlLogistic.setVisibility(View.GONE);
                }
            } else {
                orderDetialRlLogistic.setVisibility(View.GONE);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        /**收货详情信息*/
        orderDetialName.setText(bean.receiverName);
        orderDetialTel.setText(bean.receiverTel);
        // Area and detail are joined directly after the label prefix, with no separator between
        // them.
        orderDetialAddress.setText("收货地址：" + bean.addressArea + bean.addressDetail);


        tvOrderPhone.setText(bean.receiverTel);

        // States not listed here leave the texts and visibilities as they were before. The label
        // and visibility chosen for each state must match the branches in onClick.
        switch (bean.orderState) {
            // Unpaid: the bottom bar is shown. In onClick the left button opens the pay dialog and
            // the right button asks to cancel.
            case "0":
                orderDetialTvState.setText("待付款");
                orderDetialTvStateDetial.setText("订单还没有支付，快去结算吧");
                orderDetialBottom.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.GONE);
                break;
            // Awaiting shipment: both labels are cleared and the bottom bar and right button are
            // hidden.
            case "1":
                orderDetialTvState.setText("待发货");
                orderDetialLeft.setText("");
                orderDetialRight.setText("");
                orderDetialTvStateDetial.setText("我们会尽快为您配货，请耐心等候");
                orderDetialBottom.setVisibility(View.GONE);
                orderDetialRight.setVisibility(View.GONE);
                tvRefund.setVisibility(View.GONE);
                break;

            // Awaiting receipt: the left button confirms receipt through cancelOrder with the "收货"
            // tag, and the right button opens logistics.
            case "2":
                orderDetialTvState.setText("待收货");
                orderDetialTvStateDetial.setText("商品正在加紧运输中，请耐心等候");
                orderDetialLeft.setText("确认收货");
                orderDetialRight.setText("查看物流");
                orderDetialBottom.setVisibility(View.VISIBLE);
                orderDetialRight.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.GONE);
                break;

            // Awaiting review: the left button leads to doJudge and the right button to logistics.
            case "3":
                orderDetialTvState.setText("待评价");
                orderDetialLeft.setText("待评价");
                orderDetialTvStateDetial.setText("您的订单还没评价，快去评价吧");
                orderDetialBottom.setVisibility(View.VISIBLE);
                orderDetialRight.setVisibility(View.VISIBLE);
                tvRefund.setVisibility(View.GONE);
                break;

            // Completed: the bottom bar and right button are hidden.
            case "4":
                orderDetialTvState.setText("已完成");
                orderDetialTvStateDetial.setText("该订单已完成");
                orderDetialRight.setVisibility(View.GONE);
                orderDetialBottom.setVisibility(View.GONE);
                tvRefund.setVisibility(View.GONE);
                break;

            // Refunding: only the status texts change, and the bar visibility is left as it was.
            case "5":
                orderDetialTvState.setText("退款中");
                orderDetialTvStateDetial.setText("该订单退款正在审核中");
                tvRefund.setVisibility(View.GONE);
                break;

            // Cancelled: the left label is set to delete, which onClick maps to the delete
            // confirmation for state "7".
            case "7":
                orderDetialTvStateDetial.setText("您的订单已取消");
                orderDetialBottom.setVisibility(View.GONE);
                orderDetialLeft.setText("删除订单");
                orderDetialRight.setVisibility(View.GONE);
                orderDetialTvState.setText("已取消");
                tvRefund.setVisibility(View.GONE);
                break;
            // Refund succeeded: only the status texts change, as with state "5".
            case "6":
                orderDetialTvState.setText("退款成功");
                orderDetialTvStateDetial.setText("该订单已完成退款");

                tvRefund.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.order_detial_rl_logistic, R.id.order_detial_pay, R.id.order_detial_delete, R.id.tv_refund, R.id.tv_copy_order_num, 2131231277})
    public void onClick(View view) {
        switch (view.getId()) {
            // Right button: state "0" asks to cancel, "1" opens the list through
            // IntentUtils.IntentToConverList, "2" and "3" open logistics, "4" asks to delete, and
            // any other state does nothing.
            case R.id.order_detial_delete:
                /**右边按钮的功能，跟订单的状态有关*/
                if (data.orderState.equals("0")) {
                    cancelOrder("确定取消订单后，可在商品详情里重新下单", "取消");
                } else if (data.orderState.equals("1")) {
                    IntentUtils.IntentToConverList(this);
                } else if (data.orderState.equals("2")) {
                    toLogicalDetial(orderId);
                } else if (data.orderState.equals("3")) {
                    toLogicalDetial(orderId);
                } else if (data.orderState.equals("4")) {
                    cancelOrder("确定删除订单后，可在商品详情里重新下单", "删除");
                }
                break;


            case R.id.order_detial_rl_logistic:
                //跳到查看物流的界面
                toLogicalDetial(orderId);
                break;
            // Copies the displayed order number, the text set from bean.orderNum, rather than the
            // orderId extra.
            case R.id.tv_copy_order_num:
                ClipboardManager cm = (ClipboardManager) this.getSystemService(this.CLIPBOARD_SERVICE);
                //将文本内容放到系统剪贴板里。
                cm.setText(orderDetialGoodsNumber.getText().toString().trim());
                ToastUtils.show("已复制");

                break;
            // Left button: "0" opens payment with the order's id and payment amount, "2" asks to
            // confirm receipt, "3" opens the review screen and "7" asks to delete.
            case R.id.order_detial_pay:
                /**左边按钮的功能，跟订单的状态有关*/
                if (data.orderState.equals("0")) {
                    showPayDialog(data.orderId, payMode, payIcon, data.orderPayment);
                } else if (data.orderState.equals("2")) {
                    cancelOrder("请确保您已签收", "收货");
                } else if (data.orderState.equals("3")) {
                    doJudge();
                } else if (data.orderState.equals("7")) {
                    cancelOrder("确定删除订单后，可在商品详情里重新下单", "删除");

                }
                break;

            case R.id.tv_refund:

                // The refund screen opens only after the order details have loaded.
                if (data != null) {
                    Intent intent = new Intent(MineOrderDetailActivity.this, MineRefundDetailActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                }

                break;


        }
    }

    /**
     * Opens the logistics screen, passing the given id under the "orderId" extra.
     */
    public void toLogicalDetial(String orderId) {
        //拿到订单的物流的详细信息
        Intent intent = new Intent(MineOrderDetailActivity.this, MineLogicalDetialActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
    }

    /**
     * Passes the order id plus the loaded product id and image to the review screen, so data must
     * already be set.
     */
    private void doJudge() {
        Intent intent = new Intent(MineOrderDetailActivity.this, PostJudgeGoodsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodsId", data.productId);
        intent.putExtra("goodImg", data.productImg);
        startActivity(intent);

    }


    /** 确认支付，展示支付的对话框*/

    private void showPayDialog(final String orderId, String[] payModes, Integer[] payIcons, final String payPrice) {
        // The dialog is created once and reused; setCustomDialog refreshes the options and price
        // on every call.
        if (mineOrderPayDialog == null) {
            mineOrderPayDialog = new MineOrderPayDialog(this);
        }

        mineOrderPayDialog.setCustomDialog(payModes, payIcons, payPrice);
        if (!mineOrderPayDialog.isShowing()) {
            mineOrderPayDialog.show();
        }
        // The listener is replaced on every call, so it captures this call's orderId. Position 0
        // sends pay type "0" and position 1 sends "1", both through payWithAlipay. Any other
        // position sends nothing, but the dialog is still dismissed.
        btnFinish = mineOrderPayDialog.getBtnFinish();
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedPosition = mineOrderPayDialog.getCheckedPosition();
                switch (checkedPosition) {
                    case 0:

                        payWithAlipay(orderId, "0", btnFinish);
                        break;
                    case 1:
                        payWithAlipay(orderId, "1", btnFinish);  //微信支付
                        break;

                }
                Log.i(TAG, "showPayDialog ---- checkedPosition  " + checkedPosition);
                mineOrderPayDialog.dismiss();
            }
        });
        // Restores the last chosen option after showing the dialog, so it reopens on the previous
        // choice.
        mineOrderPayDialog.setCheckPosition(checkedPosition);
    }


    /**
     * 取消订单和删除订单的时候展示的对话框
     */
    private void cancelOrder(String s, String tag) {
        // The confirm action is chosen by tag: "删除" and "取消" go to doDeleteOrder, "退款" opens the
        // refund screen, and any other tag, such as "收货", confirms receipt. The dialog is
        // dismissed as soon as the action has started.
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(this);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        // Title and content are set after show, on the same reused dialog each time.
        deleteDialog.getTvTitle().setText("温馨提示");
        deleteDialog.getTvContent().setText(s);
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进行删除和取消订单的操作,
                if (tag.equals("退款")) {
                    Intent intent = new Intent(MineOrderDetailActivity.this, MineRefundDetailActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                } else if (tag.equals("删除")) {
                    doDeleteOrder(tag);
                } else if (tag.equals("取消")) {
                    doDeleteOrder(tag);
                } else {
                    //确认收货
                    doConfirmGetGoods();
                }

                deleteDialog.dismiss();
            }
        });
    }

    private void doDeleteOrder(String tag) {
        // Only the order id is sent; the tag just chooses the endpoint stored in url.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        if (tag.equals("取消")) {
            url = "/app/home/cancelOrder";

        } else {
            url = "/app/user/delOrder";
        }
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            HttpUtils.commonPost(url, map, new Utils.MyResultCallback<NormalEntity>() {

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(MineOrderDetailActivity.this, "网络故障,请稍后再试");
                    }
                }

                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    return new Gson().fromJson(json, NormalEntity.class);
                }

                @Override
                public void onResponse(NormalEntity response) {

                    // On success the server message is shown, and after 400 ms a
                    // SwitchViewPageEvent(1) is posted and the screen finishes. Any other code
                    // only shows the message.
                    if (response != null && response.getCode().equals("200")) {
                        ToastUtils.showToast(MineOrderDetailActivity.this, response.getMsg());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new SwitchViewPageEvent(1));
                                finish();
                            }
                        }, 400);
                    } else if (response != null) {
                        ToastUtils.showToast(MineOrderDetailActivity.this, response.getMsg());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /***
     * 重新支付拿签名
     */
    private void payWithAlipay(String orderId, final String ordertype, final
    TextView tvPay) {

        // The button stays disabled until a reply or error arrives, so repeated taps cannot send
        // duplicate pay requests.
        tvPay.setEnabled(false);


        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        // ordertype is the pay dialog index as a string: "0" for the first option, "1" for the
        // second.
        map.put("orderPayType", ordertype);
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            HttpUtils.commonPost("/app/home/payAgain", map, new Utils.MyResultCallback<PayInfoBean>() {

                // The progress dialog here is shown from inProgress rather than onBefore, reusing
                // mDialog when it exists.
                @Override
                public void inProgress(float progress) {
                    super.inProgress(progress);
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(MineOrderDetailActivity.this);
                        if (!isFinishing()) {
                            mDialog.show();
                        }
                    } else {
                        if (!isFinishing()) {
                            mDialog.show();
                        }
                    }
                }

                @Override
                public PayInfoBean parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("newCartsOrder json的值" + json);
                    return new Gson().fromJson(json, PayInfoBean.class);
                }

                @Override
                public void onResponse(PayInfoBean response) {

                    // Only payChannel 0 launches a payment. A non-null order string goes to
                    // Alipay. Without one, a positive orderPaymentAll with app-pay data saves the
                    // rebate and payment totals joined by a comma, then starts WeChat. A total of
                    // zero or less goes straight to PayResultActivity with a success toast.
                    if (response != null) {
                        if (response.getCode().equals("200")) {
                            if (response.getPayChannel() == 0) {
                                if (response.getOrderString() != null) {
                                    alipay(response.getOrderString());
                                } else {
                                    try {
                                        if (response.getOrderPaymentAll() > 0) {
                                            if (ObjectUtils.isNotNullObject(response.getAppPayJson())) {
                                                mUtils.savePayType(response.productRebateMoneyAll + "," + response.orderPaymentAll);
                                                payWithWechat(response);
                                            } else {
                                                ToastUtils.showToast(MineOrderDetailActivity.this, "缺少参数，支付失败");
                                                dismissDialog();
                                                // When app-pay data is missing, the handler ends
                                                // here after the toast and dialog dismissal, before
                                                // the button re-enable below.
                                                return;
                                            }
                                        } else {
                                            Intent intent = new Intent(MineOrderDetailActivity.this, PayResultActivity.class);
                                            startActivity(intent);
                                            Toast.makeText(MineOrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            ToastUtils.showToast(MineOrderDetailActivity.this, response.getMsg());
                        }
                    }
                    // Runs after every other reply path, including non-200 codes and payChannel
                    // values other than 0, where nothing is launched.
                    tvPay.setEnabled(true);
                    dismissDialog();


                }

                @Override
                public void onError(Call call, Exception e) {
                    // Failure also re-enables the pay button, so the user can try again.
                    super.onError(call, e);
                    dismissDialog();
                    tvPay.setEnabled(true);
                    LogUtils.i("网络请求失败 获取轮播图错误" + e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(MineOrderDetailActivity.this, "网络故障,请稍后再试 ");
                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 确认收货
     */
    private void doConfirmGetGoods() {
        // Success shows a toast, posts SwitchViewPageEvent(3) and finishes at once, with no delay,
        // unlike doDeleteOrder.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        try {
            HttpUtils.commonPost("/app/home/confirmReceipt", map, new Utils.MyResultCallback<NormalEntity>() {

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);

                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(MineOrderDetailActivity.this, "网络故障,请稍后再试");
                    }
                }

                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    return new Gson().fromJson(json, NormalEntity.class);
                }

                @Override
                public void onResponse(NormalEntity response) {

                    // Any code other than "200" shows the server message and keeps the screen
                    // open.
                    if (response != null && response.getCode().equals("200")) {
                        ToastUtils.showToast(MineOrderDetailActivity.this, "确认收货成功");
                        EventBus.getDefault().post(new SwitchViewPageEvent(3));
                        finish();
                    } else if (response != null) {
                        ToastUtils.showToast(MineOrderDetailActivity.this, response.getMsg());
                    }


                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void alipay(final String OrderString) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the payment flow returns, so the result map travels back to
                // the UI through mHandler under SDK_PAY_FLAG.
                PayTask alipay = new PayTask(MineOrderDetailActivity.this);
                Map<String, String> result = alipay.payV2(OrderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Created during field initialisation with the no-argument constructor, so it uses the looper
     * of the thread that builds the activity; the Alipay result is handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == SDK_PAY_FLAG) {

                // The raw result map from payV2 is wrapped in PayResult to read its status.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                LogUtils.i("我进入支付了==" + payResult.getResult());
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {

                    // After 400 ms the flag becomes the tab index to switch to, and the screen
                    // closes. The success toast below is shown first, without waiting.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Worked values: flag 0 becomes 2, flag 1 becomes 2, flag 3 becomes 4,
                            // and the result is posted in SwitchViewPageEvent.
                            if (flag == 0) {
                                flag = 2;
                            } else {
                                flag++;
                            }
                            EventBus.getDefault().post(new SwitchViewPageEvent(flag));
                            finish();
                        }
                    }, 400);
                    Toast.makeText(MineOrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();

                } else {
                    // Any status other than "9000" only shows the failure toast, and the screen
                    // stays open.
                    Toast.makeText(MineOrderDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();

                }
            }
        }
    };


    /**
     * 微信支付的操作
     */
    private void payWithWechat(PayInfoBean info) {
        // Every signed field is copied from the server's appPayJson; only packageValue and extData
        // are fixed here. The request is sent through the api created in initView.
        PayReq request = new PayReq();
        request.appId = info.getAppPayJson().getAppid();
        request.partnerId = info.getAppPayJson().getPartnerid();
        request.prepayId = info.getAppPayJson().getPrepayid();
        request.nonceStr = info.getAppPayJson().getNoncestr();
        request.timeStamp = info.getAppPayJson().getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = info.getAppPayJson().getSign();
        request.extData = "app data"; // optional
        api.sendReq(request);
    }


    @Override
    public void onItemClicks(View view, int position) {
        // The position indexes datas, and the tapped view is passed on together with the product
        // id.
        IntentUtils.IntentToGoodsDetial(MineOrderDetailActivity.this, datas.get(position).productId, view);
    }

    private void getHospInfoData(String id) {
    }

    private void getSmartStoreInfoData(String id) {
    }
}
