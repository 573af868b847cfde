/*
 * Runs the phone-number registration screen: it sends an SMS verification code with a visible
 * countdown, checks the form and submits the account. Both requests build a parameter map, encrypt
 * it and post it with OkHttpUtils, and their callbacks update the UI. A successful registration
 * stores the returned user id, opens MainActivity and finishes any open LoginActivity. The
 * countdown works through shared state: the request callbacks set isSend, isNetError and
 * countTime, a background SMSThread posts a tick each second while isSend holds, and mHandler
 * turns each tick into button text until the count runs out. onDestroy stops the thread and drops
 * pending ticks.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.MyApplication;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.entity.UserIdBean;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.SecondClickUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.MatchUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    /**
     * ButterKnife fills these fields from the given ids; onClick reads them directly, so they must
     * be bound before any click arrives.
     */
    @BindView(R.id.et_account)          //账号
            EditText account;
    @BindView(R.id.et_pwd)          //密码
            EditText etPwd;
    @BindView(R.id.et_again_pwd)          //再次输入密码
            EditText etAgainPwd;
    @BindView(R.id.et_input_code)          //验证码
            EditText inputCode;
    /**
     * Also used in saveInfo as the view that schedules the delayed move to MainActivity.
     */
    @BindView(R.id.btn_register)          //注册
            TextView registerBtn;
    /**
     * The countdown drives its text and enabled state: inValidate disables it, mHandler shows the
     * seconds, and it is restored on error or when the count reaches zero.
     */
    @BindView(R.id.tv_send_code)          //发送验证码
            TextView sendCode;
    @BindView(R.id.tv_policy)          //用户协议
            TextView tvPolicy;
    @BindView(R.id.ll_againment)
    LinearLayout againLl;
    /**
     * Created lazily in the register request's onBefore and set back to null by dismissDialog, so
     * each request after a dismiss builds a new dialog.
     */
    private CustomProgressDialog mDialog;
    // 是否处于验证码倒计时中
    boolean isSend = false;
    // 是否请求网络数据错误
    boolean isNetError = false;
    // 倒计时消息的标识
    final int TAG_SMS = 17;
    // 按钮倒计时控制
    private int countTime = 60;
    private static final String TAG = "RegisterActivity";
    /**
     * Extra passed in by the starting intent; when present it can add a managerId or
     * invitationUserId to the registration request.
     */
    private String resultString;

    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        // The thread is only created here; the first code request's onBefore starts it, and from
        // then on it keeps looping for the life of the activity.
        mThread = new SMSThread();

        // A thread that has not been started is not interrupted, so this branch runs and the
        // countdown begins idle.
        if (!mThread.isInterrupted()) {
            // 设置 不需要发送验证码
            isSend = false;
        }

    }

    @Override
    protected void initData() {
        // Null when the intent carries no such extra, which doAsyncRegister treats as a plain
        // registration.
        resultString = getIntent().getStringExtra("resultString");
        Log.i(TAG, "resultString====: " + resultString);

    }

    @OnClick({R.id.btn_register, R.id.title_ll_back, R.id.tv_poli, R.id.tv_policy, R.id.tv_send_code, 2131231799})
    public void onClick(View view) {
        // Dispatches on the clicked view's id.
        switch (view.getId()) {
            case R.id.tv_send_code:
                // Only an empty field is rejected here; inValidate checks the phone format
                // afterwards.
                if (TextUtils.isEmpty(account.getText()) || account.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请输入您的手机号");
                    return;
                }

                inValidate(account.getText().toString());
                break;
            // The checks run in a fixed order and stop at the first failure with its own toast:
            // phone, code, password, password length, repeated password, then equality.
            case R.id.btn_register:
                if (TextUtils.isEmpty(account.getText()) || account.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请输入您的手机号");
                    return;
                }
                if (TextUtils.isEmpty(inputCode.getText()) || inputCode.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(etPwd.getText()) || etPwd.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请输入您的密码");
                    return;
                } else {
                    // The length counts the untrimmed text: five characters are rejected, six
                    // pass.
                    if (etPwd.getText().toString().length() < 6) {
                        ToastUtils.showToast(this, "密码不小于6位");
                        return;
                    }
                }
                if (TextUtils.isEmpty(etAgainPwd.getText()) || etAgainPwd.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请再次输入密码");
                    return;
                }
                // Compared exactly, without trimming, so trailing spaces in only one field count
                // as a mismatch.
                if (!etPwd.getText().toString().equals(etAgainPwd.getText().toString())) {
                    ToastUtils.showToast(this, "两次输入密码不一样");
                    return;
                }
                // The request goes out only when isFastClick returns true; the phone is sent as
                // typed, while the code and password are trimmed.
                if (SecondClickUtils.isFastClick())                 //防止连续点击
                    doAsyncRegister(account.getText().toString(), inputCode.getText().toString().trim(), etPwd.getText().toString().trim());
                break;
            case R.id.title_ll_back:                   //返回
                onBackPressed();
                break;
            // Both legal pages open the shared web view with the status bar hidden, an unaligned
            // default title and the primary color; only the relative page path differs.
            case R.id.tv_policy:                   //用户协议
                boolean isHideStatusBar = true;
                boolean isAlignTitle = false;
                int bgColor = R.color.colorPrimary;
                boolean isDefaultTitle = true;
                String url = "/page/agreement.html";
                IntentUtils.IntentToCommonWebView(this, isHideStatusBar, isAlignTitle, bgColor, isDefaultTitle, url);
                break;
            case R.id.tv_poli:                   //个人隐私政策
                boolean isHideStatusBar1 = true;
                boolean isAlignTitle1 = false;
                int bgColor1 = R.color.colorPrimary;
                boolean isDefaultTitle1 = true;
                String url1 = "/usege.html";
                IntentUtils.IntentToCommonWebView(this, isHideStatusBar1, isAlignTitle1, bgColor1, isDefaultTitle1, url1);
                break;
        }
    }

    //注册
    private void doAsyncRegister(String phone, String code, String password) {
        // The keys in this map are the server's parameter names; URLBuilder.format turns the map
        // into the string that is encrypted below.
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", phone);
        map.put("code", code);
        map.put("userPass", password);
        // The extra is checked for managerIdQRCode first, so a string that contains both markers
        // sends only a managerId.
        if (resultString != null) {
            if (resultString.contains("managerIdQRCode")) {
                // Takes the segment after the first '=': a value of "managerIdQRCode=42" sends
                // managerId "42", and "managerIdQRCode=42=x" also sends "42".
                map.put("managerId", resultString.split("=")[1]);
            } else if (resultString.contains("invitationUserId")) {
                map.put("invitationUserId", resultString.split("=")[1]);
            }
        }
        Log.i(TAG, "注册  ===== doAsyncRegister: " + phone);

        // Encryption or request building can throw before anything is sent; such an exception is
        // only printed, and no dialog or toast appears.
        try {
            // The payload travels in two parameters: data holds the AES-encrypted form string, and
            // key holds the AES key encrypted with the RSA public key. Tagging the call with the
            // activity lets requests be cancelled by that tag.
            OkHttpUtils.post().url("https://api.example/app/user/register")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("YOUR_16_BYTE_KEY", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_BYTE_KEY")).build()
                    .execute(new Utils.MyResultCallback<BaseEntity<UserIdBean>>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // Reuses a dialog that was not dismissed, otherwise creates one; it is
                            // shown only while the activity is not finishing.
                            if (mDialog == null) {
                                mDialog = new CustomProgressDialog(RegisterActivity.this);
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
                            // A cancelled call gets no toast; any other failure shows a generic
                            // network error.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(RegisterActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("我进入onError了" + e);
                        }

                        @Override
                        public BaseEntity<UserIdBean> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once, trimmed and parsed by Gson; the anonymous
                            // TypeToken keeps the generic BaseEntity<UserIdBean> type, which a
                            // plain class literal would lose.
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<UserIdBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<UserIdBean> response) {
                            LogUtils.i("我onResponse了");
                            // If the activity is already finishing, the method returns before
                            // dismissing the dialog or handling the result.
                            if (isFinishing()) {
                                return;
                            }
                            dismissDialog();
                            // Success is the string code "200"; any other code shows the server's
                            // message and leaves the user on the form.
                            if (response.getCode().equals("200")) {
                                ToastUtils.showToast(RegisterActivity.this, "注册成功");
                                saveInfo(response.getData());

                            } else {
                                ToastUtils.showToast(RegisterActivity.this, response.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void saveInfo(UserIdBean data) {
        // Clears the existing session through the inherited mUtils before storing the new user id,
        // so an empty id leaves no user saved.
        mUtils.logOut();
        Log.i(TAG, "saveInfo: " + data.getUserId());
        if (!TextUtils.isEmpty(data.getUserId()))
            mUtils.saveUid(data.getUserId());
        // After 400 ms, posted through the register button to the main thread, it opens
        // MainActivity, finishes every LoginActivity in the application's activity stack and then
        // finishes itself.
        registerBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                startActivity(intent);
                if (MyApplication.atyStack != null) {
                    // 关闭已打开的登录页
                    for (int i = 0; i < MyApplication.atyStack.size(); i++) {
                        if (MyApplication.atyStack.get(i) instanceof LoginActivity) {
                            LogUtils.i("我进入到有UserLoginActivity了");
                            MyApplication.atyStack.get(i).finish();
                        }
                    }
                }
                finish();
            }
        }, 400);
    }

    // 验证码倒计时线程
    private SMSThread mThread;

    /**
     * Guards the code request: a badly formatted number is rejected, and while a countdown is
     * running (isSend true) the call does nothing.
     */
    private void inValidate(String phone) {

        //校验手机号格式
        if (!MatchUtils.isValidPhoneNumber(phone)) {
            ToastUtils.showToast(RegisterActivity.this, "请输入正确的手机号码");
            return;
        }
        // 倒计时中不重复请求
        if (isSend) {
            return;
        }
        // The button stays disabled until the countdown ends or a failed request enables it again.
        sendCode.setEnabled(false);

        doAsyncSendMS(phone);
    }

    //发送验证码
    private void doAsyncSendMS(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("userPhone", phone);
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://api.example/app/genericClass/toTel")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("YOUR_16_BYTE_KEY", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_BYTE_KEY")).build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onBefore(Request request) {
                            LogUtils.i("我onBefore了");
                            super.onBefore(request);

                            // The countdown starts as soon as the request is about to be sent, not
                            // when the server confirms it; clearing isNetError and resetting
                            // countTime to 60 make the next tick show 60s.
                            isSend = true;
                            isNetError = false;
                            countTime = 60;
                            // Starts the thread only if it is not running and not interrupted;
                            // once started it stays alive, so later requests only flip isSend.
                            if (!mThread.isAlive()) {
                                if (!mThread.isInterrupted()) {
                                    mThread.start();
                                }
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(RegisterActivity.this, "网络故障,请稍后再试");
                            }
                            LogUtils.i("我进入onError了" + e);
                            // On failure these flags stop the countdown: isNetError makes the next
                            // handler tick, if any, restore the text, and isSend false stops
                            // further ticks; the button is re-enabled at once.
                            isSend = false;
                            isNetError = true;
                            sendCode.setEnabled(true);
                            sendCode.setText("发送验证码");

                        }

                        // Parsed into the non-generic NormalEntity, so a class literal is enough
                        // here.
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            LogUtils.i("我onResponse了");
                            if (isFinishing()) {
                                return;
                            }
                            // A non-200 code is handled like a network failure: the countdown is
                            // stopped and the button is restored.
                            if (response.getCode().equals("200")) {
                                ToastUtils.showToast(RegisterActivity.this, "验证码已发送");
                                isNetError = false;

                            } else {
                                ToastUtils.showToast(RegisterActivity.this, response.getMsg());
                                isNetError = true;
                                isSend = false;
                                sendCode.setEnabled(true);
                                sendCode.setText("发送验证码");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    protected void onDestroy() {
        if (mThread != null) {
            // An interrupt either fails the loop check or breaks the sleep, and either way run
            // returns.
            mThread.interrupt();
        }
        // Removes ticks already queued, so none of them update sendCode after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //关闭等待框
    private void dismissDialog() {
        // Nulling the field makes the next onBefore build a fresh dialog.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * 倒计时线程，倒计时中每秒通知一次界面
     */
    private class SMSThread extends Thread {
        @Override
        public void run() {
            // Loops until interrupted; while isSend is false it spins without sleeping or posting.
            while (!currentThread().isInterrupted()) {
                if (isSend) {
                    try {
                        // One tick per second: the thread sleeps first and then posts TAG_SMS, so
                        // the first tick arrives about a second after isSend turns true.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // Restores the interrupt flag that the exception cleared, then returns,
                        // which ends the thread.
                        currentThread().interrupt();
                        return;
                    }
                    // obtainMessage takes a pooled Message already targeted at mHandler, so
                    // sendToTarget queues it on that handler's thread.
                    Message m = mHandler.obtainMessage();
                    m.what = TAG_SMS;
                    m.sendToTarget();
                }
            }
        }
    }


    /**
     * 刷新界面的操作
     */
    private Handler mHandler = new Handler() {
        // mHandler is created as a field while the activity is constructed on the main thread, and
        // a Handler built without a Looper argument uses the current thread's looper, so ticks are
        // processed on the main thread where sendCode may be updated.
        @Override
        public void handleMessage(Message msg) {

            // Every tick from SMSThread arrives here, and isNetError takes precedence over the
            // count.
            if (msg.what == TAG_SMS) {// 倒计时消息
                // 网络出错，则恢复发送按钮文字
                if (isNetError) {
                    // Only the flag and the text are reset; the failing callback re-enables the
                    // button.
                    isSend = false;
                    sendCode.setText("发送验证码");
                    return;
                }

                // Trace after a reset to 60: ticks one to sixty show 60s down to 1s while
                // countTime falls to 0, and the sixty-first tick restores the button, so the wait
                // lasts about sixty-one seconds.
                if (countTime == 60) {// 倒计时第一秒，显示60s
                    sendCode.setText(countTime + "s");
                    countTime--;
                } else if (countTime < 60 & countTime > 0) {// 倒计时中，显示剩余秒数
                    sendCode.setText(countTime + "s");
                    countTime--;
                } else if (countTime == 0) {// 当显示为0时，验证码获取按钮才恢复初始文字状态（点击事件也恢复）
                    // isSend false stops the thread's ticks; countTime stays 0 until the next
                    // request's onBefore sets it back to 60.
                    isSend = false;
                    sendCode.setEnabled(true);
                    sendCode.setText("发送验证码");
                }
            }
        }
    };
}
