/*
 * Shows one exchange order, fetched by the "orderId" intent extra, and lets the user act on it
 * according to its state: pay, confirm receipt, cancel, review or view logistics. doAsyncGetData
 * stores the server detail in data and fills the views, and the click handlers read that same
 * field, so they rely on a successful load. Paying goes through the payAgain request; its
 * PayInfoBean picks the Alipay SDK, the WeChat SDK, an immediate zero-amount finish, or the
 * UnifyPay plugin. Results come back through mHandler, onResult, or a server query that onResume
 * runs when isAliPay is set. mDialog, deleteDialog, orderNum and isAliPay are shared across these
 * steps.
 */
package com.quaratra.kcube.ui.activity;

import android.annotation.SuppressLint;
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
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.PayResult;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.GoodBean;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.entity.OrderDetailEntity;
import com.quaratra.kcube.entity.PayInfoBean;
import com.quaratra.kcube.entity.payBean;
import com.quaratra.kcube.event.ConvertViewPageEvent;
import com.quaratra.kcube.ui.adapter.MineOrderListGoodsDetailAdapter;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.MineOrderPayDialog;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.InstallApp;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements UnifyPayListener so that results of requests sent through UnifyPayPlugin arrive in
 * onResult; initData registers this instance as the listener.
 */
public class MineConvertOrderDetailActivity extends BaseActivity implements UnifyPayListener {

    /**
     * Latest order detail from the server. It is null until the first successful doAsyncGetData,
     * and onClick and doJudge dereference it.
     */
    private OrderDetailEntity data;
    @BindView(R.id.order_detial_iv_state)
    ImageView orderDetialIvState;
    @BindView(R.id.order_detial_tv_state)
    TextView orderDetialTvState;
    @BindView(R.id.order_detial_tv_state_detial)
    TextView orderDetialTvStateDetial;
    @BindView(R.id.order_detial_name)
    TextView orderDetialName;
    @BindView(R.id.order_detial_tel)
    TextView orderDetialTel;
    @BindView(R.id.order_detial_address)
    TextView orderDetialAddress;
    @BindView(R.id.order_detial_pay_state_)
    TextView orderDetialPayState;
    @BindView(R.id.order_detial_rl_rest_)
    RelativeLayout orderDetialRlRest_;
    @BindView(R.id.order_detial_rl_sendcost)
    RelativeLayout orderDetialRlSendcost;
    @BindView(R.id.order_detial_rl_rest)
    RelativeLayout orderDetialRlRest;
    @BindView(R.id.order_detial_rl_price)
    RelativeLayout orderDetialRlPrice;
    @BindView(R.id.order_detial_rl_normal)
    RelativeLayout orderDetialRlNormal;
    @BindView(R.id.order_detial_rl_logistic)
    RelativeLayout orderDetialRlLogistic;
    @BindView(R.id.order_detial_rest)
    TextView orderDetialRest;
    @BindView(R.id.order_detial_rest_)
    TextView orderDetialRest_;
    @BindView(R.id.order_detial_total)
    TextView orderDetialTotal;
    @BindView(R.id.order_detial_sendcost)
    TextView orderDetialSendcost;
    @BindView(R.id.order_detial_tv_normal_state)
    TextView orderDetialTvNormalState;
    @BindView(R.id.order_detial_delete)
    TextView tvLeft;
    @BindView(R.id.order_detial_iv1)
    ImageView orderDetialIv1;
    @BindView(R.id.order_detial_tv2)
    TextView orderDetialTv2;
    @BindView(R.id.order_detial_pay)
    TextView tvRight;
    @BindView(R.id.order_detial_iv2)
    ImageView orderDetialIv2;
    @BindView(R.id.order_detial_iv2_receive)
    ImageView orderDetialIv2Receive;
    @BindView(R.id.order_detial_tv4)
    TextView orderDetialTv4;
    @BindView(R.id.order_detial_bottom)
    RelativeLayout orderDetialBottom;
    @BindView(R.id.frag_mine_shop_iv)
    RoundedImageView fragMineShopIv;
    @BindView(R.id.frag_mine_shop_name)
    TextView fragMineShopName;
    @BindView(R.id.frag_mine_shop_detail)
    RelativeLayout fragMineShopDetail;
    @BindView(R.id.image_store_more)
    ImageView imageStoreMore;
    @BindView(R.id.recyclerView_goods)
    RecyclerView recyclerViewGoods;
    @BindView(R.id.order_detial_goods_price)
    TextView orderDetialGoodsPrice;
    @BindView(R.id.order_detial_goods_rl)
    RelativeLayout orderDetialGoodsRl;
    @BindView(R.id.order_detial_create_time)
    TextView orderDetialCreateTime;
    @BindView(R.id.order_detial_pay_time)
    TextView orderDetialPayTime;
    @BindView(R.id.order_detial_deliver_goods)
    LinearLayout orderDetialDeliverGoods;
    @BindView(R.id.order_detial_deliver_goods_time)
    TextView orderDetialDeliverGoodsTime;
    @BindView(R.id.order_detial_tv5)
    TextView orderDetialTv5;
    @BindView(R.id.order_detial_ll_more)
    LinearLayout orderDetialLlMore;
    @BindView(R.id.order_detial_tv6)
    TextView orderDetialTv6;
    @BindView(R.id.ll_address_all)
    LinearLayout llAddressAll;
    @BindView(R.id.mine_order_detial_tv_ftime)
    TextView mineOrderDetialTvFtime;
    @BindView(R.id.order_detial_payll)
    RelativeLayout orderDetialPayll;
    @BindView(R.id.order_detial_payStyle)
    LinearLayout orderDetialPayStyle;
    @BindView(R.id.ll_order_info1)
    LinearLayout llOrderInfo1;
    @BindView(R.id.order_detial_payStyle_)
    LinearLayout orderDetialPayStyle_;
    @BindView(R.id.order_detial_tariff)
    TextView orderDetialTariff;
    @BindView(R.id.order_detial_num)
    TextView orderDetialNum;
    private static final String TAG = "MineOrderDetailActivity";
    /**
     * Value of the "flag" intent extra, 0 when absent. It is not interpreted here, only passed
     * back in ConvertViewPageEvent and in the payment-success broadcast.
     */
    private int flag;
    /**
     * Order number from a payChannel 1 payment response, sent as originalMerOrderId by
     * doAsyncPayquery. It stays null if no such response has arrived.
     */
    private String orderNum;


    @Override
    protected int getContentView() {
        return R.layout.activity_mine_convert_order_detail;
    }

    @Override
    protected void initView() {
        // A missing extra leaves orderId null, and it is then sent as is in every request and
        // intent built from it.
        orderId = getIntent().getStringExtra("orderId");
        flag = getIntent().getIntExtra("flag", 0);
        Log.i(TAG, "initView: " + orderId);
        // The title text reads "Order details".
        setTitleText("订单详情");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

        // The IWXAPI is created here and used only by payWithWechat to send the prepared PayReq.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The detail is reloaded on every resume, so changes made on other screens, such as a
        // payment or a review, are reflected when the user comes back.
        doAsyncGetData();
        // isAliPay is set only just before an Alipay launch through the UnifyPay plugin. On the
        // next resume a progress dialog is shown and, 2000 ms later, the server is asked for the
        // payment result. The flag is then cleared so later resumes do not query again.
        if (isAliPay) {
            // Reuses the shared progress dialog or creates one. The isFinishing checks avoid
            // showing a window for an activity that is closing.
            if (mDialog == null) {
                mDialog = new CustomProgressDialog(this);
                if (!isFinishing()) {
                    mDialog.show();
                }
            } else {
                if (!isFinishing()) {
                    mDialog.show();
                }
            }
            // A Handler built without a Looper binds to the current thread's looper, the main
            // thread in onResume, so the delayed query starts on the UI thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doAsyncPayquery();
                    isAliPay=false;
                }
            }, 2000);

        }
    }

    @Override
    protected void initData() {
        // The adapter receives this list, and doAsyncGetData refills it and then calls
        // notifyDataSetChanged to redraw the rows.
        mList = new ArrayList<>();
        // Registers this activity for UnifyPay results, so payWX and payAliPay report back through
        // onResult.
        UnifyPayPlugin.getInstance(this).setListener(this);
        // With nested scrolling off, the list does not send nested scroll events to a scrolling
        // parent.
        recyclerViewGoods.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerViewGoods.setLayoutManager(layoutManager);
        // The adapter gets orderId here, so initView must already have read it from the intent.
        goodsAdapter = new MineOrderListGoodsDetailAdapter(this, mList,orderId);
        recyclerViewGoods.setAdapter(goodsAdapter);
    }

    /**
     * A single progress dialog is shared by the detail load, the payment request, onResume and the
     * payment query. dismissDialog nulls it, so the next show builds a new one.
     */
    private CustomProgressDialog mDialog;

    /**
     * Sends orderId to the order detail endpoint. The form-encoded params are AES-encrypted into
     * "data", an RSA-encrypted key goes in "key", and tagging with this activity groups the call
     * by that tag.
     */
    private void doAsyncGetData() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        LogUtils.i("changeName传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post().url("https://api.shop.example/app/user/getMyExOrderDetail")
                    .addParams("data", AESUtils.encryptData("YOUR_SECRET_KEY_", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_SECRET_KEY_"))
                    .tag(this)
                    .build().execute(new com.quaratra.kcube.utils.Utils.MyResultCallback<BaseEntity<OrderDetailEntity>>() {


                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    // Shows the progress dialog before the request goes out. onResponse and
                    // onError both dismiss it.
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(MineConvertOrderDetailActivity.this);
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
                public BaseEntity<OrderDetailEntity> parseNetworkResponse(Response response) throws Exception {
                    // The body can be read only once, so it is trimmed into a string that is both
                    // logged and parsed. The TypeToken keeps the generic argument, so getData
                    // returns an OrderDetailEntity.
                    final String json = response.body().string().trim();
                    LogUtils.i(" OrderDetailEntity ---json的值" + json);
                    return new Gson().fromJson(json, new TypeToken<BaseEntity<OrderDetailEntity>>() {
                    }.getType());
                }

                @Override
                public void onResponse(BaseEntity<OrderDetailEntity> response) {
                    // Once the activity is finishing, the response is ignored and no views are
                    // touched.
                    if (isFinishing()) {
                        return;
                    }
                    dismissDialog();
                    // Only the code string "200" counts as success. Any other code shows the
                    // server's message, and a null response does nothing.
                    if (response != null && response.getCode().equals("200")) {
                        data = response.getData();
                        mList.clear();
                        // The detail is converted to a GoodBean by serialising it to JSON and
                        // parsing it back, so only fields whose JSON names match carry over. After
                        // a success the list holds exactly one item.
                        mList.add(new Gson().fromJson(new Gson().toJson(data), GoodBean.class));
                        goodsAdapter.notifyDataSetChanged();
                        setData(response.getData());
                    } else if (response != null) {
                        ToastUtils.showToast(MineConvertOrderDetailActivity.this, response.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    dismissDialog();
                    // A cancelled call produces no toast. Any other failure shows a generic
                    // network error message.
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(MineConvertOrderDetailActivity.this,"网络故障,请稍后再试");
                    }
                    LogUtils.i("网络请求失败" + e);

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the dialog and drops the reference, so the next show creates a fresh dialog rather
     * than reusing a dismissed one.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    private String orderId;
    private MineOrderListGoodsDetailAdapter goodsAdapter;
    private List<GoodBean> mList;


    /**
     * Fills the detail views from one OrderDetailEntity. The logistics row is visible only when
     * expressJson exists and has at least one entry, and it shows that first entry's context and
     * ftime. ObjectUtils.isNotNullObject declares IllegalAccessException, which is why the check
     * is wrapped in try/catch.
     */
    public void setData(OrderDetailEntity data) {
        llAddressAll.setVisibility(View.VISIBLE);
        try {
            if (ObjectUtils.isNotNullObject(data.expressJson) && data.expressJson.data != null && !data.expressJson.data.isEmpty()) {
                orderDetialRlLogistic.setVisibility(View.VISIBLE);
                orderDetialTv5.setText(data.expressJson.data.get(0).context);
                mineOrderDetialTvFtime.setText(data.expressJson.data.get(0).ftime);
            } else {
                orderDetialRlLogistic.setVisibility(View.GONE);
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        orderDetialName.setText(data.receiverName);
        orderDetialTel.setText(data.receiverTel);
        // Area and detail are joined with no separator after a "Shipping address:" prefix. A null
        // part is printed as "null".
        orderDetialAddress.setText("收货地址：" + data.addressArea + data.addressDetail);
        // Maps the state string to labels and bottom-bar visibility: "0" awaiting payment, "1"
        // awaiting shipment, "2" awaiting receipt, "3" awaiting review, "4" completed, "7"
        // cancelled. States "5", "6" and any unlisted value leave the views as they were. A null
        // orderState makes the String switch throw NullPointerException.
        switch (data.orderState) {
            case "0":
                orderDetialTvState.setText("待付款");//待付款
                orderDetialTvStateDetial.setText("订单还没有支付，快去结算吧");
                orderDetialBottom.setVisibility(View.VISIBLE);
                orderDetialRlNormal.setVisibility(View.VISIBLE);
                break;
            case "1":
                orderDetialTvState.setText("待发货");//待发货
                orderDetialTvStateDetial.setText("我们会尽快为您配货，请耐心等候");
                tvLeft.setVisibility(View.GONE);
                orderDetialBottom.setVisibility(View.GONE);
                break;
            case "2":
                orderDetialTvState.setText("待收货");//待收货
                tvRight.setText("待收货");
                orderDetialTvStateDetial.setText("商品正在加紧运输中，请耐心等候");
                tvLeft.setVisibility(View.GONE);
                orderDetialBottom.setVisibility(View.VISIBLE);
                tvRight.setText("确认收货");
                tvLeft.setText("查看物流");
                break;
            case "3":
                // In state "3" the right button's label becomes "awaiting review", and onClick
                // sends a tap on it to doJudge.
                orderDetialTvState.setText("待评价");//待评价
                tvRight.setText("待评价");
                tvLeft.setVisibility(View.GONE);
                orderDetialTvStateDetial.setText("如果觉着东西不错，给个好评吧");
                orderDetialBottom.setVisibility(View.VISIBLE);

                break;
            case "4":
                orderDetialTvState.setText("已完成");//已完成
                orderDetialTvStateDetial.setText("您的订单已已完成~");
                tvLeft.setVisibility(View.GONE);
                orderDetialBottom.setVisibility(View.GONE);
                break;
            case "5":
                break;
            case "6":

                break;
            case "7":
                orderDetialTvState.setText("已取消");//已取消
                orderDetialTvStateDetial.setText("您的订单已取消");
                orderDetialBottom.setVisibility(View.GONE);
                break;
        }
        // orderShouldPay is shown after a yuan sign without formatting, exactly as the server sent
        // it.
        orderDetialGoodsPrice.setText("¥" + data.orderShouldPay);
        // Pay type "0" shows Alipay and "1" shows WeChat. Anything else, including null, shows
        // balance payment.
        if (data.orderPayType != null && data.orderPayType.equals("0")) {
            tvOrderType.setText("支付宝");
        } else if (data.orderPayType != null && data.orderPayType.equals("1")) {
            tvOrderType.setText("微信");
        } else {
            tvOrderType.setText("余额支付");
        }
        tvOrderNum.setText(data.orderNum);
        tvOrderTime.setText(data.insertTime);
    }

    /**
     * More views bound by id, used by setData for the pay type, order number and creation time.
     */
    @BindView(R.id.ll_convert_good_detail)
    LinearLayout llConvertGoodDetail;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.rl_address_info)
    RelativeLayout rlAddressInfo;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_order_phone)
    TextView tvOrderPhone;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;

    /**
     * Routes taps by data.orderState. On the pay button, "0" opens the payment dialog with
     * orderPayment as the amount, "2" asks to confirm receipt, "3" opens the review screen, and
     * "1" does nothing. On the left button, "2" does nothing, "3" opens the review screen, and any
     * other state asks to cancel. Both buttons read data, so they need a loaded detail.
     */
    @OnClick({R.id.order_detial_pay, R.id.order_detial_delete, R.id.order_detial_rl_logistic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_detial_pay:
                //去支付或确认收货
                if (data.orderState.equals("0")) {
                    showPayDialog(data.orderId, payMode, payIcon, data.orderPayment);
                } else if (data.orderState.equals("1")) {
                } else if (data.orderState.equals("2")) {
                    showConfirmGetDialog();
                } else if (data.orderState.equals("3")) {
                    doJudge();
                }
                break;
            case R.id.order_detial_delete:
                if (!data.orderState.equals("2")) {
                    //去评价 or 取消订单
                    if (data.orderState.equals("3")) {
                        doJudge();
                    } else {
                        cancelOrder();
                    }
                }
                break;
            // The logistics row opens the logistics screen with only the orderId; that screen
            // loads its own data.
            case R.id.order_detial_rl_logistic:
                //查看物流
                Intent intent = new Intent(MineConvertOrderDetailActivity.this, MineLogicalDetialActivity.class);
                intent.putExtra("orderId", orderId);
                startActivity(intent);
                break;
        }
    }

    //跳转去评价
    private void doJudge() {
        // Opens the review screen with the order id, the product id and image from the loaded
        // detail, and a fixed type "2".
        Intent intent = new Intent(MineConvertOrderDetailActivity.this, PostJudgeGoodsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodsId", data.productId);
        intent.putExtra("goodImg", data.productImg);
        intent.putExtra("type", "2");

        startActivity(intent);
    }

    //弹出确认收货框
    private void showConfirmGetDialog() {
        // The same CustomNormalContentDialog is used here and by cancelOrder. Each call resets its
        // title, content and confirm listener, so whichever method ran last decides what the
        // confirm button does.
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(this);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("确认收货吗?");
        deleteDialog.getTvContent().setText("请确保您已签收");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent first and the dialog closed right after; the result is
                // reported only by toasts from the callback.
                doConfirmGetGoods();
                deleteDialog.dismiss();
            }
        });
    }

    //确认收货
    private void doConfirmGetGoods() {
        // Confirms receipt with the order id and the user id from mUtils.getUid. On code "200" it
        // shows a success toast, then 400 ms later posts ConvertViewPageEvent carrying flag and
        // finishes the activity.
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("userId", mUtils.getUid());
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post().url("https://api.shop.example/app/user/exOrderConfirm")
                    .addParams("data", AESUtils.encryptData("YOUR_SECRET_KEY_", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_SECRET_KEY_"))
                    .tag(this)
                    .build().execute(new com.quaratra.kcube.utils.Utils.MyResultCallback<NormalEntity>() {

                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    final String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    return new Gson().fromJson(json, NormalEntity.class);
                }

                @Override
                public void onResponse(NormalEntity response) {
                    if (response != null && response.getCode().equals("200")) {
                        ToastUtils.showToast(MineConvertOrderDetailActivity.this, "确认收货成功");
                        // The event and finish run 400 ms after the success toast is shown.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new ConvertViewPageEvent(flag));
                                finish();
                            }
                        }, 400);

                    } else if (response != null) {
                        ToastUtils.showToast(MineConvertOrderDetailActivity.this, response.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // A cancelled call stays silent, and any other failure shows the network error
                    // toast. The screen stays open either way.
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(MineConvertOrderDetailActivity.this,"网络故障,请稍后再试");
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The single confirm dialog shared by showConfirmGetDialog and cancelOrder.
     */
    CustomNormalContentDialog deleteDialog;

    //弹出取消订单框
    private void cancelOrder() {
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(this);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("确认取消该订单吗?");
        deleteDialog.getTvContent().setText("确定取消订单后，可在项目详情里重新下单");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                doDeleteOrder();
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * Calls the cancelOrder endpoint with the orderId and a fixed type "1". Success follows the
     * same toast, 400 ms delay, event and finish sequence as confirming receipt.
     */
    private void doDeleteOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("type", "1");
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post().url("https://api.shop.example/app/home/cancelOrder")
                    .addParams("data", AESUtils.encryptData("YOUR_SECRET_KEY_", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_SECRET_KEY_"))
                    .tag(this)
                    .build().execute(new com.quaratra.kcube.utils.Utils.MyResultCallback<NormalEntity>() {

                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    final String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    return new Gson().fromJson(json, NormalEntity.class);
                }

                @Override
                public void onResponse(NormalEntity response) {
                    if (response != null && response.getCode().equals("200")) {
                        ToastUtils.showToast(MineConvertOrderDetailActivity.this, "订单已取消");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new ConvertViewPageEvent(flag));
                                finish();
                            }
                        }, 400);

                    } else if (response != null) {
                        ToastUtils.showToast(MineConvertOrderDetailActivity.this, response.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(MineConvertOrderDetailActivity.this,"网络故障,请稍后再试");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //弹出支付框
    private MineOrderPayDialog mineOrderPayDialog;
    /**
     * The last chosen payment row. It persists between openings of the pay dialog and is restored
     * by setCheckPosition.
     */
    private int checkedPosition;
    /**
     * payMode and payIcon are parallel arrays: index 0 is Alipay and index 1 is WeChat. The
     * checked index becomes orderPayType "0" or "1" in showPayDialog.
     */
    private String[] payMode = {"支付宝支付", "微信支付"};
    private Integer[] payIcon = {R.mipmap.zhifubaozhifu, R.mipmap.weixinzhifu};
    private TextView btnFinish;

    /**
     * Fills and shows the payment dialog, with the amount passed as all. It then attaches a
     * confirm listener that captures the orderId argument. Because the listener is replaced on
     * each call, only the latest orderId is used.
     */
    private void showPayDialog(final String orderId, String[] payMode, Integer[] payIcon, String all) {
        if (mineOrderPayDialog == null) {
            mineOrderPayDialog = new MineOrderPayDialog(this);
        }
        mineOrderPayDialog.setCustomDialog(payMode, payIcon, all);
        if (!mineOrderPayDialog.isShowing()) {
            mineOrderPayDialog.show();
        }
        btnFinish = mineOrderPayDialog.getBtnFinish();
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedPosition = mineOrderPayDialog.getCheckedPosition();
                // Position 0 pays with orderPayType "0" and 1 with "1". Any other position sends
                // nothing, but the dialog is still dismissed.
                switch (checkedPosition) {
                    case 0:
                        payWithAlipay(orderId, "0", btnFinish);
                        break;
                    case 1:
                        payWithAlipay(orderId, "1", btnFinish);
                        break;
                }
                Log.i(TAG, "showPayDialog ---- checkedPosition  " + checkedPosition);
                mineOrderPayDialog.dismiss();

            }
        });
        // Runs after show so the dialog opens with the previously chosen row checked.
        mineOrderPayDialog.setCheckPosition(checkedPosition);
    }

    //立即支付
    private void payWithAlipay(final String orderId, String orderPayType, TextView tvPay) {
        tvPay.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderPayType", orderPayType);
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post().url("https://api.shop.example/app/home/payAgain")
                    .addParams("data", AESUtils.encryptData("YOUR_SECRET_KEY_", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_SECRET_KEY_"))
                    .tag(this)
                    .build().execute(new com.quaratra.kcube.utils.Utils.MyResultCallback<PayInfoBean>() {

                // Shows the shared progress dialog whenever the callback reports progress, reusing
                // it if one already exists.
                @Override
                public void inProgress(float progress) {
                    super.inProgress(progress);
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(MineConvertOrderDetailActivity.this);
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
                    final String json = response.body().string().trim();
                    LogUtils.i("newCartsOrder json的值" + json);
                    return new Gson().fromJson(json, PayInfoBean.class);
                }

                @Override
                public void onResponse(final PayInfoBean payInfoBean) {
                    if (payInfoBean != null &&
                            payInfoBean.getCode().equals("200")) {
                        // payChannel 0 has three outcomes. A non-null orderString starts the
                        // Alipay SDK. Otherwise an amount above zero needs appPayJson for the
                        // WeChat SDK. An amount of zero or less counts as already paid: for
                        // example, orderPaymentAll 0 with no orderString posts the event, finishes
                        // and shows "Payment successful" without opening any payment app.
                        if (payInfoBean.getPayChannel() == 0) {

                            if (payInfoBean.getOrderString() != null) {
                                alipay(payInfoBean.getOrderString());
                            } else {
                                try {
                                    if (payInfoBean.getOrderPaymentAll() > 0) {
                                        // Without appPayJson the server message is shown, the
                                        // progress dialog is closed and the method returns before
                                        // payWithWechat.
                                        if (!ObjectUtils.isNotNullObject(payInfoBean.getAppPayJson())) {
                                            ToastUtils.showToast(MineConvertOrderDetailActivity.this, payInfoBean.getMsg());
                                            dismissDialog();
                                            return;
                                        }
                                        payWithWechat(payInfoBean);
                                    } else {
                                        EventBus.getDefault().post(new ConvertViewPageEvent(flag));
                                        finish();
                                        Toast.makeText(MineConvertOrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else if (payInfoBean.getPayChannel() == 1) {
                            orderNum = payInfoBean.getOrderNum();
                            if (orderPayType.equals("1")) {
                                payWX(payInfoBean.getPayCode());
                            } else if (orderPayType.equals("0")) {
                                isAliPay=true;
                                payAliPay(payInfoBean.getPayCode());
                            }
                        }

                    } else if (payInfoBean != null) {
                        ToastUtils.showToast(MineConvertOrderDetailActivity.this, payInfoBean.getMsg());
                    }
                    // Runs after every branch that does not return early, including non-"200"
                    // codes and a null response.
                    tvPay.setEnabled(true);
                    dismissDialog();
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    dismissDialog();
                    tvPay.setEnabled(true);
                    LogUtils.i("网络请求失败 获取轮播图错误" + e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(MineConvertOrderDetailActivity.this,"网络故障,请稍后再试 ");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The what value that marks Alipay SDK results sent to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * Set before an Alipay launch through UnifyPay and cleared by onResume after it schedules the
     * query.
     */
    private boolean isAliPay=false;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtils.i("我进入支付了==" + payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        final Intent intent = new Intent();
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                intent.setAction("com.yj.robust.receiver_ones");
                                intent.putExtra("flag", String.valueOf(flag));
                                sendBroadcast(intent);
                                finish();
                            }
                        }, 400);
                        Toast.makeText(MineConvertOrderDetailActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MineConvertOrderDetailActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the user leaves the Alipay checkout, so it runs on a new thread. Its
     * result map is passed to mHandler as a SDK_PAY_FLAG message. The true argument asks the SDK
     * to show its loading indicator.
     */
    private void alipay(final String OrderString) {

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(MineConvertOrderDetailActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(OrderString, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付接口
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private IWXAPI api;

    /**
     * Copies the server-prepared fields from appPayJson into a PayReq, with the fixed package
     * value "Sign=WXPay", and sends it through the IWXAPI. No result is handled in this class.
     */
    private void payWithWechat(PayInfoBean payInfoBean) {
        PayReq request = new PayReq();

        request.appId = payInfoBean.getAppPayJson().getAppid();
        request.partnerId = payInfoBean.getAppPayJson().getPartnerid();
        request.prepayId = payInfoBean.getAppPayJson().getPrepayid();
        request.nonceStr = payInfoBean.getAppPayJson().getNoncestr();
        request.timeStamp = payInfoBean.getAppPayJson().getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = payInfoBean.getAppPayJson().getSign();
        request.extData = "app data"; // optional

        api.sendReq(request);
    }

    /**
     * Sends the payCode to UnifyPay with channel "01". The outcome arrives in onResult.
     */
    private void payWX(String payInfo) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01";
        msg.payData = payInfo;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }
/**
 * Sends the payCode with channel "02" only when Alipay is installed; otherwise it shows a toast.
 * The caller has already set isAliPay either way, so the next onResume still runs the payment
 * query.
 */
private void payAliPay(String payInfo){
    if (InstallApp.isAliPayInstalled(getBaseContext())) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "02";
        msg.payData = payInfo;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    } else {
        ToastUtils.showToast(this, "您还未安装支付宝哦~");
    }
}

    /**
     * Handles results from both UnifyPay launches. On "0000" it opens ConvertPayResultActivity and
     * finishes. Any other code, including cancellation, shows a failure toast and keeps the screen
     * open.
     */
    @Override
    public void onResult(String resultCode, String resultInfo) {
        Log.d(TAG, "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);
        if (resultCode.equals("0000")) {//支付成功
            startActivity(new Intent(this, ConvertPayResultActivity.class));
            finish();
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();

        } else
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
    }

    //查询支付结果
    private void doAsyncPayquery() {
        Map<String, String> params = new HashMap<>();
        params.put("originalMerOrderId", orderNum);
        params.put("queryType", "1");
        LogUtils.i("params的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post().url("https://api.shop.example/app/order/payQuery")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("YOUR_SECRET_KEY_", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_SECRET_KEY_"))
                    .build().execute(new com.quaratra.kcube.utils.Utils.MyResultCallback<payBean>() {

                @Override
                public void inProgress(float progress) {
                    super.inProgress(progress);

                }

                @Override
                public payBean parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("doAsyncLogin --- json的值" + json);
                    return new Gson().fromJson(json, new TypeToken<payBean>() {
                    }.getType());
                }

                @Override
                public void onResponse(payBean result) {
                    LogUtils.i("我在response中" + result.toString());
                    // Results arriving after the activity started finishing are ignored, but the
                    // dialog is not dismissed on this path.
                    if (MineConvertOrderDetailActivity.this.isFinishing()) {
                        return;
                    }
                    if (result.getStatus() == 0) {
                        Intent intent = new Intent(MineConvertOrderDetailActivity.this, ConvertPayResultActivity.class);
                        startActivity(intent);
                        finish();
                        ToastUtils.showToast(MineConvertOrderDetailActivity.this, "支付成功");
                    } else {
                        ToastUtils.showToast(MineConvertOrderDetailActivity.this, "支付失败");
                    }
                    dismissDialog();
                }

                @Override
                public void onError(Call call, Exception e) {
                    // A cancelled call stays silent and any other failure shows a network error.
                    // Both close the progress dialog.
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(MineConvertOrderDetailActivity.this,"网络故障,请稍后再试");

                    }
                    LogUtils.i("网络故障" + e);
                    dismissDialog();
                    super.onError(call, e);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "doAsyncLogin: " + e.toString());
        }
    }
}
