/*
 * Confirms a points-shop order and takes payment. Each onResume requests an order preview built
 * from goodsParams, renders address, first product and totals, and keeps it in orderView, which
 * submit needs before paying. userAddressId is shared by both requests: the address picker result
 * sets it, each preview overwrites it with the address the server used, and a rejected preview
 * clears it. Android delivers onActivityResult before onResume, so a newly picked address is
 * already set when the preview re-runs. Submit opens a payment dialog, posts payOrder with the
 * chosen index as orderPayType, and pay() routes the reply to Alipay, WeChat, a success screen or
 * the pending-payment order list.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.PayResult;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.PayInfoBean;
import com.quaratra.kcube.entity.UserAddressBean;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.MineOrderPayDialog;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 积分商品确认订单：收货地址、商品、金额，选择支付方式后下单
 */
public class ConvertGoodsOrderActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ConvertGoodsOrderActivity";
    /**
     * Matched in onActivityResult to pick out the address picker's result.
     */
    private static final int REQUEST_ADDRESS = 0x1989;
    /**
     * The message "what" the Alipay thread posts and mHandler accepts; other messages are ignored.
     */
    private static final int SDK_PAY_FLAG = 1001;

    private String goodsId;
    private String skuId;
    /**
     * Sent as productNum; a missing or empty extra becomes "1".
     */
    private String num;
    //选中的收货地址，为空时用默认地址
    private String userAddressId;

    private LinearLayout llAddress;
    private TextView tvNoAddress;
    private TextView tvName;
    private TextView tvPhone;
    private TextView tvAddress;
    private ImageView ivGoods;
    private TextView tvGoodsName;
    private TextView tvGoodsSku;
    private TextView tvGoodsPrice;
    private TextView tvGoodsNum;
    private TextView tvGoodsTotal;
    private TextView tvPostage;
    private TextView tvTotal;
    private TextView btnSubmit;

    /**
     * Null until the first successful preview; submit uses that to decide between reloading the
     * preview and paying.
     */
    private OrderViewBean orderView;
    private IWXAPI api;
    private MineOrderPayDialog mineOrderPayDialog;
    /**
     * The dialog index chosen last; it is sent as orderPayType and restored when the dialog is
     * shown again.
     */
    private int checkedPosition;
    /**
     * Index order must match orderPayType: 0 is the first entry (Alipay), 1 the second (WeChat);
     * payIcon is read in parallel.
     */
    private final String[] payMode = {"支付宝支付", "微信支付"};
    private final Integer[] payIcon = {R.mipmap.zhifubaozhifu, R.mipmap.weixinzhifu};

    @Override
    protected int getContentView() {
        return R.layout.activity_convert_goods_order;
    }

    @Override
    protected void initView() {
        goodsId = getIntent().getStringExtra("goodsId");
        skuId = getIntent().getStringExtra("skuId");
        num = getIntent().getStringExtra("num");
        if (TextUtils.isEmpty(num)) {
            num = "1";
        }
        setTitleText("确认订单");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

        llAddress = findViewById(R.id.convert_order_ll_address);
        tvNoAddress = findViewById(R.id.convert_order_tv_no_address);
        tvName = findViewById(R.id.convert_order_tv_name);
        tvPhone = findViewById(R.id.convert_order_tv_phone);
        tvAddress = findViewById(R.id.convert_order_tv_address);
        ivGoods = findViewById(R.id.convert_order_iv_goods);
        tvGoodsName = findViewById(R.id.convert_order_tv_goods_name);
        tvGoodsSku = findViewById(R.id.convert_order_tv_goods_sku);
        tvGoodsPrice = findViewById(R.id.convert_order_tv_goods_price);
        tvGoodsNum = findViewById(R.id.convert_order_tv_goods_num);
        tvGoodsTotal = findViewById(R.id.convert_order_tv_goods_total);
        tvPostage = findViewById(R.id.convert_order_tv_postage);
        tvTotal = findViewById(R.id.convert_order_tv_total);
        btnSubmit = findViewById(R.id.convert_order_btn_submit);
        findViewById(R.id.convert_order_rl_address).setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // The WeChat API object payWithWechat sends its request through.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initData() {
        // Sends a logged-out user to login and closes this screen; onResume checks login too, so
        // no preview is requested for them.
        if (!mUtils.isLogin()) {
            IntentUtils.IntentToLogin(this);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //添加或选择地址回来后重新计算
        if (mUtils.isLogin()) {
            // Also runs on the first showing, so the first preview comes from here and not from
            // initData.
            doAsyncGetOrderView();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.convert_order_rl_address:
                //选择（或新增）收货地址
                startActivityForResult(new Intent(this, GoodsAddrsActivity.class), REQUEST_ADDRESS);
                break;
            case R.id.convert_order_btn_submit:
                // A tap before any preview has loaded retries the preview instead of placing an
                // order.
                if (orderView == null) {
                    doAsyncGetOrderView();
                } else if (orderView.address == null) {
                    ToastUtils.showToast(this, "请先选择收货地址");
                    startActivityForResult(new Intent(this, GoodsAddrsActivity.class), REQUEST_ADDRESS);
                } else {
                    showPayDialog();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选中的地址由 onResume 重新取预览时带上；没选则用默认地址
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            UserAddressBean address = data.getParcelableExtra("UserAddress");
            if (address != null && !TextUtils.isEmpty(address.getUser_address_id())) {
                userAddressId = address.getUser_address_id();
            }
        }
    }

    /**
     * Builds a new map on each call, so doAsyncPayOrder can add orderPayType without touching the
     * preview's parameters. Empty skuId and userAddressId are left out. Example: product "5", no
     * sku, num "2", no address gives userId, productId=5 and productNum=2.
     */
    private Map<String, String> goodsParams() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("productId", goodsId);
        if (!TextUtils.isEmpty(skuId)) {
            map.put("skuId", skuId);
        }
        map.put("productNum", num);
        if (!TextUtils.isEmpty(userAddressId)) {
            map.put("userAddressId", userAddressId);
        }
        return map;
    }

    /**
     * 订单预览：地址、商品、运费、合计
     */
    private void doAsyncGetOrderView() {
        HttpUtils.getOrderView(goodsParams(), new Utils.MyResultCallback<BaseEntity<OrderViewBean>>() {
            @Override
            public BaseEntity<OrderViewBean> parseNetworkResponse(Response response) throws Exception {
                String json = response.body().string().trim();
                LogUtils.i(TAG + " getOrderView json的值" + json);
                return new Gson().fromJson(json, new TypeToken<BaseEntity<OrderViewBean>>() {
                }.getType());
            }

            @Override
            public void onResponse(BaseEntity<OrderViewBean> response) {
                if (isFinishing()) {
                    return;
                }
                if (response != null && "200".equals(response.getCode()) && response.getData() != null) {
                    orderView = response.getData();
                    // Keeps the address used by payOrder the same one the preview showed.
                    if (orderView.address != null) {
                        userAddressId = orderView.address.getUser_address_id();
                    }
                    setData();
                } else if (response != null) {
                    // A set address that the server rejects is dropped and the preview retried
                    // once with the default. That retry sees a null userAddressId, so a second
                    // failure falls through to the toast instead of looping.
                    if (!TextUtils.isEmpty(userAddressId)) {
                        //选中的地址已不可用，改用默认地址
                        userAddressId = null;
                        doAsyncGetOrderView();
                        return;
                    }
                    ToastUtils.showToast(ConvertGoodsOrderActivity.this, response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Cancelled calls end silently.
                if (!call.isCanceled() && !isFinishing()) {
                    ToastUtils.showToast(ConvertGoodsOrderActivity.this, "网络故障,请稍后再试");
                }
            }
        });
    }

    /**
     * Needs orderView to be non-null; called only after a successful preview.
     */
    private void setData() {
        UserAddressBean address = orderView.address;
        if (address == null) {
            tvNoAddress.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
        } else {
            tvNoAddress.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            tvName.setText(address.getUser_name());
            tvPhone.setText(address.getUser_phone());
            tvAddress.setText("收货地址：" + (address.getAddress_area() == null ? "" : address.getAddress_area())
                    + (address.getAddress_detail() == null ? "" : address.getAddress_detail()));
        }
        // Only the first product is shown; an empty list leaves the product views as they were.
        if (orderView.products != null && !orderView.products.isEmpty()) {
            OrderViewBean.ProductBean product = orderView.products.get(0);
            tvGoodsName.setText(product.productName);
            if (TextUtils.isEmpty(product.skuStr)) {
                tvGoodsSku.setVisibility(View.GONE);
            } else {
                tvGoodsSku.setVisibility(View.VISIBLE);
                tvGoodsSku.setText(product.skuStr);
            }
            tvGoodsPrice.setText("¥" + product.productPrice);
            tvGoodsNum.setText("X" + product.productNum);
            // The image path goes through URLBuilder.getUrl; a failed load shows the default goods
            // image.
            Glide.with(this).load(URLBuilder.getUrl(product.productImg))
                    .error(R.mipmap.default_goods)
                    .centerCrop()
                    .into(ivGoods);
        }
        tvGoodsTotal.setText("¥" + orderView.productPriceAll);
        tvPostage.setText("¥" + orderView.postage);
        tvTotal.setText("¥" + orderView.orderShouldPay);
    }

    //选择支付方式
    private void showPayDialog() {
        // Created once and reused on later submits.
        if (mineOrderPayDialog == null) {
            mineOrderPayDialog = new MineOrderPayDialog(this);
        }
        mineOrderPayDialog.setCustomDialog(payMode, payIcon, orderView.orderShouldPay);
        if (!mineOrderPayDialog.isShowing()) {
            mineOrderPayDialog.show();
        }
        // The listener is installed on each show; it reads the dialog's current selection, so the
        // latest choice is the one ordered.
        mineOrderPayDialog.getBtnFinish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index becomes orderPayType: picking the second option sends "1".
                checkedPosition = mineOrderPayDialog.getCheckedPosition();
                mineOrderPayDialog.dismiss();
                doAsyncPayOrder(String.valueOf(checkedPosition));
            }
        });
        // Restores the previous choice so reopening the dialog shows it.
        mineOrderPayDialog.setCheckPosition(checkedPosition);
    }

    /**
     * 下单：orderPayType "0" 支付宝，"1" 微信
     */
    private void doAsyncPayOrder(String orderPayType) {
        // Blocks repeat orders while the request runs; both onResponse and onError enable the
        // button again.
        btnSubmit.setEnabled(false);
        Map<String, String> map = goodsParams();
        map.put("orderPayType", orderPayType);
        // A one-element array lets parseNetworkResponse hand the order id to onResponse, since the
        // anonymous class can only capture effectively final locals.
        final String[] createdOrderId = new String[1];
        HttpUtils.payOrder(map, new Utils.MyResultCallback<PayInfoBean>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                if (!isFinishing()) {
                    loadDialog.show();
                }
            }

            @Override
            public PayInfoBean parseNetworkResponse(Response response) throws Exception {
                String json = response.body().string().trim();
                LogUtils.i(TAG + " payOrder json的值" + json);
                // The order id is looked for at the top level first, then inside a "data" object;
                // a non-object reply leaves it null.
                JsonElement root = JsonParser.parseString(json);
                if (root.isJsonObject()) {
                    JsonObject obj = root.getAsJsonObject();
                    if (obj.has("orderId") && obj.get("orderId").isJsonPrimitive()) {
                        createdOrderId[0] = obj.get("orderId").getAsString();
                    } else if (obj.has("data") && obj.get("data").isJsonObject()
                            && obj.getAsJsonObject("data").has("orderId")) {
                        createdOrderId[0] = obj.getAsJsonObject("data").get("orderId").getAsString();
                    }
                }
                return new Gson().fromJson(json, PayInfoBean.class);
            }

            @Override
            public void onResponse(PayInfoBean payInfoBean) {
                if (isFinishing()) {
                    return;
                }
                loadDialog.dismiss();
                btnSubmit.setEnabled(true);
                // A null reply only closes the loading dialog and re-enables the button.
                if (payInfoBean == null) {
                    return;
                }
                // Code "200" goes to pay(); any other code shows the server message.
                if ("200".equals(payInfoBean.getCode())) {
                    pay(payInfoBean);
                    return;
                }
                ToastUtils.showToast(ConvertGoodsOrderActivity.this, payInfoBean.getMsg());
                // A failure code that still came with an order id means an unpaid order exists, so
                // the user is sent to the list.
                if (!TextUtils.isEmpty(createdOrderId[0])) {
                    //订单已生成但未支付：到"待付款"里继续支付
                    toOrderList();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (isFinishing()) {
                    return;
                }
                loadDialog.dismiss();
                btnSubmit.setEnabled(true);
                // Loading dialog and button are reset even for cancelled calls; only the toast is
                // skipped.
                if (!call.isCanceled()) {
                    ToastUtils.showToast(ConvertGoodsOrderActivity.this, "网络故障,请稍后再试");
                }
            }
        });
    }

    /**
     * 按服务器的应答支付：支付宝 / 微信，或已支付（应付为 0）
     */
    private void pay(PayInfoBean payInfoBean) {
        // Decided in order: a nonzero payChannel goes to the order list; else a non-null
        // orderString starts Alipay; else a positive orderPaymentAll starts WeChat when appPayJson
        // is present; else the order counts as paid. Example: payChannel 0, orderString null,
        // orderPaymentAll 0 opens the success screen.
        if (payInfoBean.getPayChannel() != 0) {
            toOrderList();
            return;
        }
        if (payInfoBean.getOrderString() != null) {
            alipay(payInfoBean.getOrderString());
            return;
        }
        // A call in this block declares IllegalAccessException; when it is thrown, the trace is
        // printed and the screen stays open.
        try {
            if (payInfoBean.getOrderPaymentAll() > 0) {
                if (ObjectUtils.isNotNullObject(payInfoBean.getAppPayJson())) {
                    payWithWechat(payInfoBean);
                } else {
                    ToastUtils.showToast(this, payInfoBean.getMsg());
                }
                // Leaves right after handing off to WeChat (or after the toast); this activity
                // does not receive the WeChat payment result.
                toOrderList();
            } else {
                ToastUtils.showToast(this, "支付成功");
                startActivity(new Intent(this, ConvertPayResultActivity.class));
                finish();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /** 积分订单的"待付款"页，可在订单详情里继续支付 */
    private void toOrderList() {
        // Page 1 of the points order list is its pending-payment tab, per the comment above.
        Intent intent = new Intent(this, MyConvertOrderActivity.class);
        intent.putExtra("page", 1);
        startActivity(intent);
        finish();
    }

    /**
     * payV2 blocks, so it runs on a new thread and posts its result map to mHandler for the UI
     * work.
     */
    private void alipay(final String orderString) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(ConvertGoodsOrderActivity.this);
                Map<String, String> result = alipay.payV2(orderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * Bound to the main looper, so the toasts and activity changes below run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what != SDK_PAY_FLAG) {
                return;
            }
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            LogUtils.i(TAG + " 支付宝支付结果 " + payResult.getResult());
            // Only status "9000" counts as success; any other status, cancellation included, shows
            // failure and opens the pending-payment list.
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                ToastUtils.showToast(ConvertGoodsOrderActivity.this, "支付成功");
                startActivity(new Intent(ConvertGoodsOrderActivity.this, ConvertPayResultActivity.class));
                finish();
            } else {
                ToastUtils.showToast(ConvertGoodsOrderActivity.this, "支付失败");
                toOrderList();
            }
        }
    };

    /**
     * Copies the server's appPayJson fields into the request; packageValue and extData are fixed
     * here. Sent through the api created in initView.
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
        request.extData = "app data";
        api.sendReq(request);
    }

    /**
     * getOrderView 的预览数据
     */
    static class OrderViewBean {
        UserAddressBean address;
        List<ProductBean> products;
        String postage;
        String productPriceAll;
        String orderShouldPay;

        static class ProductBean {
            String productId;
            String productName;
            String productImg;
            String skuId;
            String skuStr;
            String productPrice;
            String productNum;
        }
    }
}
