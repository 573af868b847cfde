/*
 * Recharges the user's balance. The user enters a whole amount and picks WeChat (payTypre 1, the
 * starting value) or Alipay (0). Confirm validates the input and posts a recharge order. A "200"
 * reply starts payment outside the app: Alipay through a VIEW intent on a URL wrapping the
 * returned QR URL, or WeChat by launching a mini program with the order id. In both cases the
 * order id is saved in paymentId. When the activity resumes with paymentId set, payResultQuery
 * asks the server for the status and clears paymentId. On success, PaySuccess toasts and moves to
 * TicketGainActivity. A "201" reply goes straight to PaySuccess. mDialog is shared: dismissDialog
 * nulls it, and each request's onBefore rebuilds it.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.BasePayResultBean;
import com.quaratra.kcube.base.MyApplication;
import com.quaratra.kcube.base.PayResultNew;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.PayInfoBean;
import com.quaratra.kcube.entity.PaymentDateEntity;
import com.quaratra.kcube.utils.IsInstallApp;
import com.quaratra.kcube.utils.SecondClickUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 充值页面
 */
public class RechargeActivity extends BaseActivity {
    private static final String TAG = RechargeActivity.class.getSimpleName();

    @BindView(R.id.title_left_tv_)
    public TextView titleLeftTv;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.title_tv_next)
    public TextView titleTvNext;
    @BindView(R.id.title_rl_next)
    public RelativeLayout titleRlNext;
    @BindView(R.id.title_top_right_iv)
    public ImageView titleTopRightIv;
    @BindView(R.id.title_ll_back)
    public RelativeLayout titleLlBack;
    @BindView(R.id.title_ll_black_iv)
    public ImageView titleLlBlackIv;
    @BindView(R.id.title_ll_white_iv)
    public ImageView titleLlWhiteIv;
    @BindView(R.id.title_fm)
    public RelativeLayout titleFm;
    @BindView(R.id.title_view)
    public View titleView;
    @BindView(R.id.title_layout)
    public LinearLayout titleLayout;
    @BindView(R.id.frag_home_v_head)
    public View fragHomeVHead;
    @BindView(R.id.item_wechat_cart_cb)
    public CheckBox itemWechatCartCb;
    @BindView(R.id.rl_wechat_cart_cb)
    public RelativeLayout rlWechatCartCb;
    @BindView(R.id.item_alipay_cart_cb)
    public CheckBox itemAlipayCartCb;
    @BindView(R.id.rl_alipay_cart_cb)
    public RelativeLayout rlAlipayCartCb;
    @BindView(R.id.et_money)
    public EditText etMoney;
    @BindView(R.id.confrim_pay)
    public TextView confrimPay;
    /**
     * Payment channel chosen in the UI: 1 for WeChat, 0 for Alipay. It starts at 1 and is changed
     * only through ChoosePayType.
     */
    private int payTypre = 1;
    private IWXAPI mIWXAPI;

    Intent intent;
    private CustomProgressDialog mDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        mDialog = new CustomProgressDialog(this);
        mIWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        setTitleText("支付订单");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    /**
     * Order id of a payment handed to an outside app. A non-empty value makes onResume run one
     * status query, and every query result clears it.
     */
    String paymentId;

    @OnClick({R.id.confrim_pay,
            R.id.rl_wechat_cart_cb, R.id.item_wechat_cart_cb,
            R.id.item_alipay_cart_cb, R.id.rl_alipay_cart_cb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confrim_pay:
                // Checks run in order: non-empty amount, amount at least 1, payment app installed,
                // then the click gate.
                String money = etMoney.getText().toString().trim();
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showShort("请输入充值金额");
                    return;
                }
                // Any parse failure leaves 0, so input like "12.5" or "99999999999" throws, stays
                // 0, and is rejected by the "less than 1" check.
                int mMoney = 0;
                try {
                    int temp = Integer.parseInt(money);
                    mMoney = temp;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (mMoney < 1) {
                    ToastUtils.showShort("充值金额不能小于1");
                    return;
                }
                if (payTypre < 0) {
                    ToastUtils.showShort("请选择支付类型");
                    return;
                }
                if (payTypre == 1) {
                    // The install check uses the shared MyApplication.mWxApi, while the later
                    // mini-program launch uses this activity's mIWXAPI.
                    if (!MyApplication.mWxApi.isWXAppInstalled()) {
                        ToastUtils.showShort("请先安装微信");
                        return;
                    }
                } else if (payTypre == 0) {
                    if (!IsInstallApp.checkAliPayInstalled(mContext)) {
                        ToastUtils.showShort("您还没有安装支付宝");
                        return;
                    }
                }
                // The order request is sent only when isFastClick returns true; otherwise the tap
                // does nothing.
                if (SecondClickUtils.isFastClick()) {
                    doAsyncGetData(mMoney);
                }

                break;
            case R.id.item_alipay_cart_cb:
            case R.id.rl_alipay_cart_cb:
                ChoosePayType(itemWechatCartCb, itemAlipayCartCb, 0);

                break;
            case R.id.item_wechat_cart_cb:
            case R.id.rl_wechat_cart_cb:
                ChoosePayType(itemAlipayCartCb, itemWechatCartCb, 1);
                break;
        }
    }

    /**
     * Unchecks the first box, checks the second, and records the type. The row and its checkbox
     * both call this, so the UI and payTypre stay in step.
     */
    private void ChoosePayType(CheckBox unChecked1, CheckBox unChecked2, int payTypre) {
        unChecked1.setChecked(false);
        unChecked2.setChecked(true);
        this.payTypre = payTypre;
    }


    /**
     * @des 创建订单并支付
     */
    private void doAsyncGetData(final int money) {
        final Map<String, String> map = new HashMap<>();

        // 添加请求参数
        map.put("userId", mUtils.getUid());

        // The order type sent to the server comes from the Alipay checkbox state: "0" when it is
        // checked, "1" otherwise.
        if (itemAlipayCartCb.isChecked()) {
            map.put("orderPayType", "0");
        } else {
            map.put("orderPayType", "1");
        }


        // Amount is sent as a decimal string of whole units, e.g. 50 becomes "50".
        map.put("money", money + "");

        try {
            HttpUtils.payRechargeBalance(map, new Utils.MyResultCallback<BaseEntity<PayInfoBean>>() {
                @Override
                public void onBefore(Request request) {
                    super.onBefore(request);
                    // dismissDialog may have nulled the dialog after an earlier request, so it is
                    // recreated here. Showing is skipped once the activity is finishing.
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(RechargeActivity.this);
                        if (!isFinishing()) {
                            mDialog.show();
                        }
                    } else if (!isFinishing()) {
                        mDialog.show();
                    }
                }

                @Override
                public BaseEntity<PayInfoBean> parseNetworkResponse(Response response) throws Exception {
                    // The body is read once into a string, and the TypeToken keeps the generic
                    // BaseEntity<PayInfoBean> type for Gson.
                    String json = response.body().string().trim();
                    LogUtils.i("newCartsOrder json的值" + json);
                    return new Gson().fromJson(json, new TypeToken<BaseEntity<PayInfoBean>>() {
                    }.getType());
                }

                @Override
                public void onResponse(BaseEntity<PayInfoBean> response) {


                    // The reply code is compared as a string: "200" means an order to pay, "201"
                    // means already paid, and anything else closes the dialog and shows the server
                    // message.
                    if (TextUtils.equals("200", response.getCode())) {
                        PayInfoBean data = response.getData();
                        PaymentDateEntity payment = data.paymentDate;
                        // The branch is chosen from payTypre at response time, not from the
                        // checkbox state that built the request.
                        if (payTypre == 0) {
                            //支付宝处理
                            if (payment != null && payment.getExpend() != null) {

                                paymentId = data.orderId;
                                String alipayquestURl = payment.getExpend().getQrcode_url();
                                try {
                                    alipayquestURl = "alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(alipayquestURl, "UTF-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(alipayquestURl);
                                intent.setData(content_url);
                                startActivity(intent);
                            }

                        } else {
                            //微信处理
                            paymentId = data.orderId;
                            // The WeChat path saves the order id without checking paymentDate,
                            // since the mini program only needs the id.
                            payWX(data.orderId);


                        }
                    } else if (TextUtils.equals("201", response.getCode())) {
                        //支付成功
                        PaySuccess();
                    } else {
                        dismissDialog();
                        ToastUtils.showShort(response.getMsg());
                    }

                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    LogUtils.i("网络请求失败 获取轮播图错误" + e);
                    // Cancelled calls get no toast; other failures show a generic network message.
                    // The dialog is dismissed either way.
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showShort("网络故障,请稍后再试 ");
                    }
                    dismissDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void payWX(String orderID) {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        // Passes the order id and payment=1 as query parameters to the mini program's login page.
        req.path = "pages/login/login?userOrderId=" + orderID + "&payment=1";
        req.miniprogramType = 0;// 正式版
        mIWXAPI.sendReq(req);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both channels run the same query, so a query happens only when the user returns with a
        // payment still pending.
        if (payTypre == 0 && !TextUtils.isEmpty(paymentId)) {

            payResultQuery();

            return;
        }
        if (1 == payTypre && !TextUtils.isEmpty(paymentId)) {

            payResultQuery();
        }
    }

    private void payResultQuery() {
//回到页面后查询是否支付成功
        mDialog.show();
        HttpUtils.payResultQuery(paymentId, new Utils.MyResultCallback<BasePayResultBean<PayResultNew>>() {

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                if (mDialog == null) {
                    mDialog = new CustomProgressDialog(RechargeActivity.this);
                    if (!isFinishing()) {
                        mDialog.show();
                    }
                } else if (!isFinishing()) {
                    mDialog.show();
                }
            }

            @Override
            public BasePayResultBean<PayResultNew> parseNetworkResponse(Response response) throws Exception {
                String json = response.body().string().trim();
                LogUtils.i(" payResultQuery ---json的值" + json);
                return new Gson().fromJson(json, new TypeToken<BasePayResultBean<PayResultNew>>() {
                }.getType());
            }

            @Override
            public void onResponse(BasePayResultBean<PayResultNew> response) {
                // Only a "200" reply with data is inspected. A status of "1" means paid; any other
                // status shows the server's error text.
                if (TextUtils.equals("200", response.getCode())) {
                    PayResultNew data = response.getData();
                    if (data != null) {
                        if (TextUtils.equals("1", data.getStatusInt())) {
                            PaySuccess();
                        } else {
                            ToastUtils.showShort(data.getError_msg());
                        }

                    }
                }
                // paymentId is cleared after every reply, paid or not, so a later resume will not
                // query the same order again.
                paymentId = null;
                dismissDialog();
            }


            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                dismissDialog();
                // A failed query also drops paymentId, so the outcome of that payment is not
                // checked again on this screen.
                paymentId = null;
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showShort("网络故障,请稍后再试 ");
                }

            }
        });
    }

    private void PaySuccess() {

        // Waits 400 ms before opening TicketGainActivity and finishing, so the success toast
        // appears while this screen is still visible.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                intent = new Intent(RechargeActivity.this, TicketGainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 400);

        Toast.makeText(RechargeActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
    }


    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Nulling the field lets the next request's onBefore create a fresh dialog.
            mDialog = null;
        }
    }

}
