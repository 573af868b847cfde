/*
 * Runs the order-confirm screen: it previews an order, built either from cart ids or from a single
 * product, then lets the user pick an address and a payment channel, places the order and starts
 * Alipay or WeChat payment. goodsParams builds the goods part of both requests, so the preview in
 * doGetOrderView and the order in doPayOrder always describe the same goods. userAddressId is the
 * state they share: showAddress sets or clears it, onClick refuses to pay without it, and
 * doPayOrder sends it. Submitting needs orderView from a successful preview first. Alipay runs on
 * a worker thread and reports back through mHandler on the main looper; failed or unfinished
 * payments end on the order list.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.CartDataBean;
import com.quaratra.kcube.entity.PayInfoBean;
import com.quaratra.kcube.entity.UserAddressBean;
import com.quaratra.kcube.view.MineOrderPayDialog;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 确认订单：立即购买 (productId, productNum, skuId) 或购物车结算 (cartIds)
 */
public class GoodsOrderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code of the address picker; onActivityResult ignores results carrying any other
     * code.
     */
    private static final int REQUEST_ADDRESS = 0x1990;
    /**
     * Message.what tag of the Alipay result posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;

    private TextView tvNoAddress;
    private TextView tvReceiver;
    private TextView tvAddress;
    private LinearLayout llGoods;
    private TextView tvGoodsPrice;
    private TextView tvPostage;
    private TextView tvTotal;
    private TextView tvSubmit;

    private String productId;
    private String productNum;
    private String skuId;
    private String cartIds;
    /** 收货地址 id，没有地址时不能下单 */
    private String userAddressId;
    /**
     * Result of the last preview; it stays null until a preview returns data, and submit is
     * ignored while it is null.
     */
    private OrderView orderView;

    private MineOrderPayDialog mineOrderPayDialog;
    /**
     * Index of the channel chosen in the pay dialog. It is kept between openings, so the last
     * choice is checked again.
     */
    private int checkedPosition;
    /**
     * payMode and payIcon are parallel arrays where index i of each describes the same channel;
     * index 1 becomes orderPayType "1", and any other index becomes "0".
     */
    private final String[] payMode = {"支付宝支付", "微信支付"};
    private final Integer[] payIcon = {R.mipmap.zhifubaozhifu, R.mipmap.weixinzhifu};
    /**
     * Created in initView; payWithWechat sends its request through this handle.
     */
    private IWXAPI api;

    /** getOrderView 的数据 */
    static class OrderView {
        /**
         * Gson fills these fields by name from the data object of the getOrderView reply. A field
         * whose name does not match a JSON key simply stays null.
         */
        UserAddressBean address;
        List<CartDataBean.CartsBean> products;
        String postage;
        String productPriceAll;
        String orderShouldPay;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_order;
    }

    @Override
    protected void initView() {
        setTitleText("确认订单");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        // The screen expects either cartIds or a productId with optional productNum and skuId;
        // goodsParams uses cartIds whenever it is non-empty.
        productId = getIntent().getStringExtra("productId");
        productNum = getIntent().getStringExtra("productNum");
        skuId = getIntent().getStringExtra("skuId");
        cartIds = getIntent().getStringExtra("cartIds");

        tvNoAddress = findViewById(R.id.goods_order_tv_no_address);
        tvReceiver = findViewById(R.id.goods_order_tv_receiver);
        tvAddress = findViewById(R.id.goods_order_tv_address);
        llGoods = findViewById(R.id.goods_order_ll_goods);
        tvGoodsPrice = findViewById(R.id.goods_order_tv_goods_price);
        tvPostage = findViewById(R.id.goods_order_tv_postage);
        tvTotal = findViewById(R.id.goods_order_tv_total);
        tvSubmit = findViewById(R.id.goods_order_tv_submit);
        findViewById(R.id.goods_order_ll_address).setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initData() {
        // userAddressId is still null here, so the first preview carries no address id and returns
        // the default address.
        doGetOrderView();
    }

    /** 下单的商品：购物车结算或立即购买 */
    private Map<String, String> goodsParams() {
        // Example: cartIds "3,5" sends only userId and cartIds. With no cartIds and an empty
        // productNum, it sends productId with productNum "1", and adds skuId only when one is set.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        if (!TextUtils.isEmpty(cartIds)) {
            map.put("cartIds", cartIds);
        } else {
            map.put("productId", productId);
            map.put("productNum", TextUtils.isEmpty(productNum) ? "1" : productNum);
            if (!TextUtils.isEmpty(skuId)) {
                map.put("skuId", skuId);
            }
        }
        return map;
    }

    /**
     * 订单预览：商品、金额和默认收货地址
     */
    private void doGetOrderView() {
        Map<String, String> map = goodsParams();
        // Once an address is known, its id is sent so the preview matches that address; on the
        // first call the id is null and left out.
        if (userAddressId != null) {
            map.put("userAddressId", userAddressId);
        }
        loadDialog.show();
        HttpUtils.getOrderView(map, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // The reply can arrive after the screen has started closing; returning early
                // avoids touching the dialog and views of a finishing activity.
                if (isFinishing()) {
                    return;
                }
                loadDialog.dismiss();
                // A failed preview closes the screen, because there is nothing to order without
                // it.
                if (code != 200) {
                    ToastUtils.showToast(GoodsOrderActivity.this, msg);
                    finish();
                    return;
                }
                BaseEntity<OrderView> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<OrderView>>() {
                }.getType());
                orderView = entity.getData();
                // A 200 reply without data overwrites orderView with null, and that keeps submit
                // inert.
                if (orderView != null) {
                    setData(orderView);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (isFinishing()) {
                    return;
                }
                loadDialog.dismiss();
                ToastUtils.showToast(GoodsOrderActivity.this, "网络故障,请稍后再试");
            }
        });
    }

    private void setData(OrderView data) {
        showAddress(data.address);
        // Rows are rebuilt from scratch, because the preview runs again after every address change
        // and would otherwise add the goods twice.
        llGoods.removeAllViews();
        if (data.products != null) {
            LayoutInflater inflater = LayoutInflater.from(this);
            for (CartDataBean.CartsBean goods : data.products) {
                // Inflated with the parent for layout params but not attached, so the single
                // addView below attaches it.
                View row = inflater.inflate(R.layout.item_order_good_item, llGoods, false);
                ImageView iv = row.findViewById(R.id.item_settle_iv1);
                ((TextView) row.findViewById(R.id.item_settle_title)).setText(goods.productName);
                ((TextView) row.findViewById(R.id.item_settle_style)).setText(goods.skuStr == null ? "" : goods.skuStr);
                ((TextView) row.findViewById(R.id.item_settle_price)).setText("¥" + goods.productPrice);
                ((TextView) row.findViewById(R.id.item_settle_num)).setText("X" + goods.productNum);
                Glide.with(this)
                        .load(URLBuilder.getUrl(goods.productImg))
                        .error(R.mipmap.default_goods)
                        .centerCrop()
                        .into(iv);
                llGoods.addView(row);
            }
        }
        tvGoodsPrice.setText("¥" + data.productPriceAll);
        tvPostage.setText("¥" + data.postage);
        tvTotal.setText("实付款：¥" + data.orderShouldPay);
    }

    private void showAddress(UserAddressBean address) {
        // A missing address or empty id clears userAddressId, which blocks submit until an address
        // is chosen.
        if (address == null || TextUtils.isEmpty(address.getUser_address_id())) {
            userAddressId = null;
            tvNoAddress.setVisibility(View.VISIBLE);
            tvReceiver.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);
            return;
        }
        userAddressId = address.getUser_address_id();
        tvNoAddress.setVisibility(View.GONE);
        tvReceiver.setVisibility(View.VISIBLE);
        tvAddress.setVisibility(View.VISIBLE);
        tvReceiver.setText(address.getUser_name() + "  " + address.getUser_phone());
        tvAddress.setText("收货地址：" + address.getAddress_area() + address.getAddress_detail());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_order_ll_address:
                //选择收货地址
                startActivityForResult(new Intent(this, GoodsAddrsActivity.class), REQUEST_ADDRESS);
                break;
            case R.id.goods_order_tv_submit:
                if (orderView == null) {
                    return;
                }
                // Without an address, the picker opens instead of the pay dialog.
                if (userAddressId == null) {
                    ToastUtils.showToast(this, "请先选择收货地址");
                    startActivityForResult(new Intent(this, GoodsAddrsActivity.class), REQUEST_ADDRESS);
                    return;
                }
                showPayDialog();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ADDRESS) {
            return;
        }
        // data is null when the picker sets no result intent, and then address stays null.
        UserAddressBean address = data == null ? null : (UserAddressBean) data.getParcelableExtra("UserAddress");
        // There are three cases. A picked address is shown and the preview reloads with it. No
        // pick while no address is known reloads the preview to fetch a default that may now
        // exist. No pick while an address is known keeps the current one and sends no request.
        if (resultCode == RESULT_OK && address != null) {
            showAddress(address);
            doGetOrderView();
        } else if (userAddressId == null) {
            //没有选，但可能新增了地址：重新取默认地址
            doGetOrderView();
        }
    }

    /** 选择支付方式 */
    private void showPayDialog() {
        // The dialog is created once and reused, and each opening passes the current total again.
        if (mineOrderPayDialog == null) {
            mineOrderPayDialog = new MineOrderPayDialog(this);
        }
        mineOrderPayDialog.setCustomDialog(payMode, payIcon, orderView.orderShouldPay);
        if (!mineOrderPayDialog.isShowing()) {
            mineOrderPayDialog.show();
        }
        final TextView btnFinish = mineOrderPayDialog.getBtnFinish();
        // Setting the listener on each opening replaces the previous one, so only one listener
        // fires per tap.
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedPosition = mineOrderPayDialog.getCheckedPosition();
                mineOrderPayDialog.dismiss();
                //0支付宝支付，1微信支付
                doPayOrder(checkedPosition == 1 ? "1" : "0");
            }
        });
        // Pre-checks the channel chosen last time.
        mineOrderPayDialog.setCheckPosition(checkedPosition);
    }

    /**
     * 下单并取支付参数
     */
    private void doPayOrder(String orderPayType) {
        Map<String, String> map = goodsParams();
        // onClick opens the dialog only after it has checked that userAddressId is set.
        map.put("userAddressId", userAddressId);
        map.put("orderPayType", orderPayType);
        // Submit stays disabled until the reply arrives, so a second tap cannot start another
        // order meanwhile.
        tvSubmit.setEnabled(false);
        loadDialog.show();
        HttpUtils.payOrder(map, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                if (isFinishing()) {
                    return;
                }
                loadDialog.dismiss();
                tvSubmit.setEnabled(true);
                // Parsed before the code check, so a failure reply can still be inspected for an
                // order id.
                PayInfoBean response = new Gson().fromJson(json, PayInfoBean.class);
                if (code == 200) {
                    pay(response);
                    return;
                }
                ToastUtils.showToast(GoodsOrderActivity.this, msg);
                if (orderCreated(response, json)) {
                    //订单已生成但未支付：到订单列表里继续支付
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
                tvSubmit.setEnabled(true);
                ToastUtils.showToast(GoodsOrderActivity.this, "网络故障,请稍后再试");
            }
        });
    }

    /** 没拿到支付参数时，应答里有订单 id 表示订单已生成（待付款） */
    private boolean orderCreated(PayInfoBean response, String json) {
        // Checks the flat orderId first, then data.orderId in the raw JSON; a parse error counts
        // as no order. Example: an empty flat orderId with {"data":{"orderId":"88"}} returns true
        // from the fallback.
        if (response != null && !TextUtils.isEmpty(response.orderId)) {
            return true;
        }
        try {
            JSONObject data = new JSONObject(json).optJSONObject("data");
            return data != null && !TextUtils.isEmpty(data.optString("orderId"));
        } catch (Exception e) {
            return false;
        }
    }

    private void pay(PayInfoBean response) {
        // Any channel other than 0 gets no in-app payment step here, and the user goes to the
        // order list.
        if (response.getPayChannel() != 0) {
            toOrderList();
            return;
        }
        // A non-null orderString means Alipay; otherwise the amount and WeChat parameters decide.
        if (response.getOrderString() != null) {
            alipay(response.getOrderString());
            return;
        }
        try {
            // An amount of zero or less counts as already paid: the result screen opens with no
            // payment call.
            if (response.getOrderPaymentAll() > 0) {
                if (ObjectUtils.isNotNullObject(response.getAppPayJson())) {
                    // Saves the rebate and payment amounts as one comma-joined string, for example
                    // "2.5,99.0", before WeChat opens.
                    mUtils.savePayType(response.productRebateMoneyAll + "," + response.orderPaymentAll);
                    payWithWechat(response);
                    // The order list opens right after the request is sent; the WeChat result is
                    // not waited for here.
                    toOrderList();
                } else {
                    ToastUtils.showToast(this, "缺少参数，支付失败");
                    toOrderList();
                }
            } else {
                ToastUtils.showToast(this, "支付成功");
                startActivity(new Intent(this, PayResultActivity.class));
                finish();
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /** 我的订单（全部）：待付款的订单可在这里继续支付 */
    private void toOrderList() {
        startActivity(new Intent(this, MineOrderActivity.class));
        finish();
    }

    private void alipay(final String orderString) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and hands its result
        // map to mHandler.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(GoodsOrderActivity.this);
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
     * Tied to the main looper, so the toasts and screen changes run on the UI thread whichever
     * thread posts the message.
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
            LogUtils.i("支付宝支付结果 " + payResult.getResult());
            // Only "9000" leads to the result screen; every other status, cancelling included,
            // goes to the order list.
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                ToastUtils.showToast(GoodsOrderActivity.this, "支付成功");
                startActivity(new Intent(GoodsOrderActivity.this, PayResultActivity.class));
                finish();
            } else {
                ToastUtils.showToast(GoodsOrderActivity.this, "支付失败");
                toOrderList();
            }
        }
    };

    /**
     * 微信支付
     */
    private void payWithWechat(PayInfoBean info) {
        PayReq request = new PayReq();
        request.appId = info.getAppPayJson().getAppid();
        request.partnerId = info.getAppPayJson().getPartnerid();
        request.prepayId = info.getAppPayJson().getPrepayid();
        request.nonceStr = info.getAppPayJson().getNoncestr();
        request.timeStamp = info.getAppPayJson().getTimestamp();
        // A fixed package value for the WeChat app pay request; the other fields are copied from
        // appPayJson.
        request.packageValue = "Sign=WXPay";
        request.sign = info.getAppPayJson().getSign();
        request.extData = "app data";
        api.sendReq(request);
    }
}
