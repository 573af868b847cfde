/*
 * Runs a checkout screen that fetches the price to show, lets the user pick a wallet and accept an
 * agreement, then posts an encrypted order request. From the server's reply it starts the payment,
 * either directly through the Alipay or WeChat SDKs or through the UnifyPay plugin. Results return
 * on three paths: the Alipay SDK result through mHandler, the plugin's onResult callback, and a
 * server status query that onResume runs after a plugin Alipay payment. Each success path handled
 * here opens VipPayResultActivity and finishes this screen. The pay button btnSolve and the shared
 * progress dialog mDialog track whether a request is pending.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;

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
import com.quaratra.kcube.entity.MineData;
import com.quaratra.kcube.entity.PayInfoBean;
import com.quaratra.kcube.entity.payBean;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.InstallApp;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.SwitchView;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class VipPayActivity extends BaseActivity implements UnifyPayListener {
    /**
     * The `what` code for the Alipay SDK result that the payment thread posts to mHandler; it is
     * the only message type handleMessage acts on.
     */
    private static final int SDK_PAY_FLAG = 1001;
    private static final String TAG = "ConfirmOrderActivity";
    @BindView(R.id.item_wechat_cart_cb)
    CheckBox WechatCartCb;
    @BindView(R.id.item_alipay_cart_cb)
    CheckBox AlipayCartCb;
    /**
     * WeChat SDK handle created in initView; only payWithWechat uses it, to pass a PayReq to the
     * WeChat app.
     */
    private IWXAPI api;
    Intent intent;
    /**
     * Wallet choice read by the payChannel 1 branch: 1 routes to payWX, 0 to payAliPay. It starts
     * at 1 and changes only when a wallet checkbox click leaves that box checked.
     */
    private int payTypre = 1;
    @BindView(R.id.settlement_cart_switch_btn)
    SwitchView switchBtn;
    @BindView(R.id.settlement_cashCoupon_switch_btn)
    SwitchView cashCouponBtn;
    @BindView(R.id.tv_cash_pics)
    TextView tvCashPics;
    @BindView(R.id.tv_cash_count_pic)
    TextView tvCashCountPics;
    @BindView(R.id.tv_cash_pic)
    TextView tvCashPic;
    @BindView(R.id.tv_amount_pic)
    TextView tvTotalPrice;
    @BindView(R.id.tv_cashcoupon_pics)
    TextView tvCashCouponPics;
    @BindView(R.id.tv_cashcoupon_count_pic)
    TextView tvCashCouponCountPics;
    @BindView(R.id.item_cart_cb)
    AppCompatCheckBox checkBox;
    @BindView(R.id.tv_buttom_protocol)
    TextView tvProtocol;
    /**
     * Pay button; the agreement checkbox listener and every pay path toggle its enabled state.
     */
    @BindView(R.id.confrim_pay)
    TextView btnSolve;
    @BindView(R.id.rl_overage)
    RelativeLayout rlOverage;
    @BindView(R.id.rl_cashCoupon)
    RelativeLayout rlCashCoupon;


    /**
     * Receives the Alipay SDK result map from the background thread started in alipay. It is
     * created while the activity is constructed on the main thread, so it is bound to the main
     * looper and handleMessage may touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    Log.i("Pay", "Pay:" + payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the toast appears at once, while the switch to
                        // VipPayResultActivity and the finish() call are delayed 400 ms on a new
                        // Handler.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Intent intent = new Intent(VipPayActivity.this, VipPayResultActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }, 400);
                        Toast.makeText(VipPayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any other status counts as a failure and re-enables the pay button so
                        // the user can try again.
                        Toast.makeText(VipPayActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                        btnSolve.setEnabled(true);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    };
    /**
     * Server order number saved from a payChannel 1 reply; doAsyncPayquery sends it as
     * originalMerOrderId. It stays null until such a reply arrives.
     */
    private String orderNum;
    /**
     * Raw intent extra; doAsyncGetData sends only the text between its first and second '='.
     */
    private String topManagerId;

    @Override
    protected void initView() {
        // May be null, and then no topManagerId parameter is sent with the order.
        topManagerId = getIntent().getStringExtra("resultString");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Registers this activity to receive onResult callbacks for the requests that payWX and
        // payAliPay send through the plugin.
        UnifyPayPlugin.getInstance(this).setListener(this);
        setTitleText("支付订单");
        setTitleColor(getResources().getColor(R.color.white));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // Loading the price and wiring the agreement checkbox are independent; neither waits for
        // the other.
        doAsyncGetPayPic();
        checkBoxCliclk();

    }

    private void checkBoxCliclk() {
        // Checking the agreement box enables the pay button and unchecking disables it. The pay
        // flows re-enable the button themselves, whatever the checkbox state.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((CheckBox) v).isChecked()) {
                    btnSolve.setEnabled(true);
                } else {
                    btnSolve.setEnabled(false);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // isAliPay is set only when a plugin Alipay payment was started, so returning from the
        // Alipay app triggers a server status query. The flag is not cleared here, so every later
        // resume queries again.
        if (isAliPay) {
            doAsyncPayquery();
        }
    }

    /**
     * 获取支付的金额
     */
    private void doAsyncGetPayPic() {
        // POST with no parameters; the reply is a BaseEntity wrapping MineData, and its
        // consumerMoney is shown as the total.
        String url = "https://api.pay-service.example/app/order/toEquityCardOrder";
        OkHttpUtils.post().url(url).tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                    @Override
                    public BaseEntity<MineData> parseNetworkResponse(final Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        Type type = new TypeToken<BaseEntity<MineData>>()        {
                        }.getType();
                        BaseEntity<MineData> entity = new Gson().fromJson(json, type);
                        return entity;
                    }
                      @Override
                    public void onResponse(BaseEntity<MineData> allEntity) {
                               // A reply without data leaves the price text as it is in the
                               // layout; errors go only to the base callback.
                               if (allEntity.getData() != null) {
                                setPayPic(allEntity.getData());
                          }
                    }
                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }
                  });
    }

    @OnClick({R.id.tv_buttom_protocol, R.id.confrim_pay, R.id.item_wechat_cart_cb, R.id.item_alipay_cart_cb,
            R.id.settlement_cart_switch_btn, R.id.settlement_cashCoupon_switch_btn})
    public void onViewClicked(View view) {
        // The two switch views are routed here too, but they match no case, so their clicks do
        // nothing in this method.
        switch (view.getId()) {
            case R.id.confrim_pay://支付
                // The button is disabled right after the request starts, so more taps cannot post
                // a second order while the first is pending.
                if (payTypre >= 0) {
                    doAsyncGetData();
                    btnSolve.setEnabled(false);
                } else {
                    ToastUtils.showToast(this, "请选择支付类型");
                }
                break;
            case R.id.item_wechat_cart_cb:
                // The click has already toggled the box. Only a click that leaves it checked
                // unticks the other box and sets payTypre, so unticking WeChat leaves both boxes
                // empty with payTypre unchanged.
                if (WechatCartCb.isChecked()) {
                    AlipayCartCb.setChecked(false);
                    WechatCartCb.setChecked(true);
                    payTypre = 1;
                }
                break;
            case R.id.item_alipay_cart_cb:
                if (AlipayCartCb.isChecked()) {
                    WechatCartCb.setChecked(false);
                    AlipayCartCb.setChecked(true);
                    payTypre = 0;
                }
                break;
            case R.id.tv_buttom_protocol:
                IntentUtils.IntentToCommonWebView(this, true, false,
                        R.color.colorPrimary, true, "https://api.pay-service.example/page/isEquityFwxyBig.jsp");
                break;
        }
    }

    /**
     * Posts the order. The params are joined by URLBuilder.format and AES-encrypted into `data`,
     * with an RSA-encrypted `key` beside them. The reply's payChannel then chooses the payment
     * route.
     */
    private void doAsyncGetData() {
        String url = "https://api.pay-service.example/app/order/equityCardOrderPay";
        final Map<String, String> params = new HashMap<>();
        if (topManagerId != null) {
            // Requires at least one '=' in the extra; for "id=42" it sends "42". This runs before
            // the try block, so an extra without '=' throws out of the method.
            params.put("topManagerId", topManagerId.split("=")[1]);
        }
        params.put("userId", mUtils.getUid());
        // payType follows the Alipay checkbox, not payTypre; with neither box checked it is "1".
        if (AlipayCartCb.isChecked()) {
            params.put("payType", "0");                                   //0  支付宝  1微信
        } else {
            params.put("payType", "1");
        }
        LogUtils.i("我传输的值" + URLBuilder.format(params));
        // An exception while encrypting or building the request is only printed, and the request
        // is never sent.
        try {
            OkHttpUtils.post().url(url)
                    .addParams("data", AESUtils.encryptData("YOUR_SERVICE_SECRET", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_SERVICE_SECRET"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<PayInfoBean>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // Reuses the shared dialog when one exists; dismissDialog nulls it, so
                            // usually each request builds a new one. The dialog is not shown once
                            // the activity is finishing.
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(VipPayActivity.this);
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
                        public PayInfoBean parseNetworkResponse(final Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("newCartsOrder json的值" + json);
                            PayInfoBean payInfoBean = new Gson().fromJson(json, PayInfoBean.class);
                            return payInfoBean;
                        }

                        @Override
                        public void onResponse(PayInfoBean infoBean) {
                            if (infoBean != null) {
                                if (infoBean.getCode().equals("200")) {
                                    // payChannel 0 means the reply carries SDK data: an Alipay
                                    // orderString when one is present, otherwise WeChat app-pay
                                    // fields in appPayJson.
                                    if (infoBean.getPayChannel() == 0) {
                                        if (infoBean.getOrderString() != null) {
                                            alipay(infoBean.getOrderString());
                                        } else {
                                            try {
                                                // An orderPaymentAll of zero or less skips payment
                                                // entirely; the tail below still re-enables the
                                                // button and closes the dialog.
                                                if (infoBean.getOrderPaymentAll() > 0) {
                                                    // A missing appPayJson stops with a toast before any
                                                    // SDK call; the early return skips the common tail,
                                                    // so the dialog is dismissed here.
                                                    if (!ObjectUtils.isNotNullObject(infoBean.getAppPayJson())) {
                                                        btnSolve.setEnabled(true);
                                                        ToastUtils.showToast(VipPayActivity.this, "缺少参数，支付失败");
                                                        dismissDialog();
                                                        return;
                                                    }
                                                    payWithWechat(infoBean);
                                                }
                                            } catch (IllegalAccessException e) {
                                                e.printStackTrace();
                                                btnSolve.setEnabled(true);
                                            }
                                        }
                                    } else if (infoBean.getPayChannel() == 1) {
                                        // payChannel 1 means the server returned a payCode for the
                                        // UnifyPay plugin. The wallet follows payTypre, and
                                        // orderNum is kept for the later status query.
                                        if (infoBean.getOrderPaymentAll() > 0) {
                                            orderNum = infoBean.getOrderNum();
                                            if (payTypre == 1) {
                                                payWX(infoBean.getPayCode());   //微信支付
                                            } else if (payTypre == 0) {
                                                // Set before payAliPay runs, so onResume queries the
                                                // order on return even if payAliPay then finds
                                                // Alipay is not installed.
                                                isAliPay = true;
                                                payAliPay(infoBean.getPayCode());   //支付宝支付
                                            }
                                        }
                                    }
                                    btnSolve.setEnabled(true);
                                } else {
                                    ToastUtils.showToast(VipPayActivity.this, infoBean.getMsg());
                                    btnSolve.setEnabled(true);
                                }
                            } else {

                                ToastUtils.showToast(VipPayActivity.this,  infoBean.getMsg());
                                btnSolve.setEnabled(true);
                            }
                            // Reached on every path except the early return, so the dialog closes
                            // and the button works again once the SDK or plugin has taken over the
                            // payment.
                            dismissDialog();
                            btnSolve.setEnabled(true);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求失败 获取轮播图错误" + e);
                            btnSolve.setEnabled(true);
                            // A cancelled call gets no toast; any other failure tells the user to
                            // try again later.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(VipPayActivity.this, "网络故障,请稍后再试 ");
                            }
                            dismissDialog();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setPayPic(MineData mineData) {
        // Prefixes the amount with ¥; for example, a consumerMoney of 99.00 shows "¥99.00".
        tvTotalPrice.setText("¥" + mineData.consumerMoney);
    }

    //微信支付
    private void payWX(String payCode) {
        // Passes payCode to the UnifyPay plugin on channel "01"; the result comes back through
        // onResult.
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "01";
        msg.payData = payCode;
        UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
    }

    //支付宝支付
    private void payAliPay(String payCode) {
        // If Alipay is not installed, no request is sent and only a toast is shown.
        boolean aliPayInstalled = InstallApp.isAliPayInstalled(getBaseContext());
        if (aliPayInstalled) {
            UnifyPayRequest msg = new UnifyPayRequest();
            msg.payChannel = "02";
            msg.payData = payCode;

            UnifyPayPlugin.getInstance(this).sendPayRequest(msg);
        } else {
            ToastUtils.showToast(this, "您还未安装支付宝哦~");
        }
    }

    private void payWithWechat(PayInfoBean payInfoBean) {
        // Copies each field from the server's appPayJson except packageValue, which is the fixed
        // "Sign=WXPay" used by WeChat app payments. sendReq passes the request to the WeChat app,
        // and this class handles no result for it.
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
     * PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
     * is posted to mHandler as SDK_PAY_FLAG, where handleMessage wraps it in a PayResult.
     */
    private void alipay(final String orderString) {
        // 必须异步调用
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(VipPayActivity.this);
                Map<String, String> result = alipay.payV2(orderString, true);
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
     * Nulling mDialog after dismissing it makes the next onBefore or inProgress build a new
     * dialog.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Progress dialog shared by the order request and the status query; null after dismissDialog.
     */
    private CustomProgressDialog mDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_pay;
    }

    @Override
    public void onResult(String resultCode, String resultInfo) {
        Log.d(TAG, "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);
        if (resultCode.equals("0000")) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, VipPayResultActivity.class));
            finish();
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Set to true only in the plugin Alipay branch of the order reply; read by onResume.
     */
    private boolean isAliPay = false;

    /**
     * Asks the server for the status of orderNum, with the same encryption as the order request.
     * Here the dialog opens in inProgress rather than onBefore.
     */
    private void doAsyncPayquery() {
        Map<String, String> params = new HashMap<>();
        params.put("originalMerOrderId", orderNum);
        params.put("queryType", "1");
        LogUtils.i("params的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post().url("https://api.pay-service.example/app/order/payQuery")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("YOUR_SERVICE_SECRET", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_SERVICE_SECRET"))
                    .build()
                    .execute(new Utils.MyResultCallback<payBean>() {
                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(VipPayActivity.this);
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
                        public payBean parseNetworkResponse(final Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncLogin --- json的值" + json);
                            Type type = new TypeToken<payBean>() {
                            }.getType();
                            payBean allEntity = new Gson().fromJson(json, type);
                            return allEntity;
                        }

                        @Override
                        public void onResponse(payBean loginEntity) {
                            LogUtils.i("我在response中" + loginEntity.toString());
                            if (!isFinishing()) {
                                // Only status 0 counts as paid. A reply that arrives once the
                                // activity is finishing is ignored entirely, including the dialog
                                // dismissal.
                                if (loginEntity.getStatus() == 0) {
                                    startActivity(new Intent(VipPayActivity.this, VipPayResultActivity.class));
                                    finish();
                                    ToastUtils.showToast(VipPayActivity.this, "支付成功");
                                } else {
                                    ToastUtils.showToast(VipPayActivity.this, "支付失败");
                                }
                                dismissDialog();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(VipPayActivity.this, "网络故障,请稍后再试");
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
