/*
 * Drives a phone-number login and registration screen that also accepts QQ and WeChat
 * authorization through ShareSDK. The type field switches one form between login ("0") and
 * registration ("1"). onClick checks the inputs and calls doAsyncLogin or doAsyncRegister, and a
 * successful reply goes through saveInfo, which stores the user id and opens MainActivity. Sending
 * a verification code starts SMSThread, which posts a message to mHandler once a second while
 * isSend is true, and mHandler draws the countdown on the send button. Third-party authorization
 * fills openId and the profile fields, then doRequestOpenId asks the server whether that id is
 * bound; if it is not, the form switches to registration and those fields go out with the register
 * request.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.MyApplication;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.entity.UserIdBean;
import com.quaratra.kcube.entity.UserInfoEntity;
import com.quaratra.kcube.event.RefreshPageEvent;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.SecondClickUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.wxapi.WXEntryActivity;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.MatchUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {

    private static final String TAG = "LoginActivity";

    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.view_login)
    View viewLoginline;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.view_register)
    View viewRegisterline;
    @BindView(R.id.et_account)
    EditText account;
    @BindView(R.id.et_input_code)
    EditText inputCode;
    @BindView(R.id.tv_fright_password)
    TextView tvFrightPwd;
    @BindView(R.id.btn_register)
    TextView loginBtn;
    @BindView(R.id.tv_send_code)
    TextView sendCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.ll_other_login)
    LinearLayout llOtherLogin;
    @BindView(R.id.ll_againment)
    LinearLayout llAgainment;
    @BindView(R.id.check_protoro)
    CheckBox checkProtocol;
    @BindView(R.id.rl_code)
    RelativeLayout reCode;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;

    private PlatformDb platDB;
    /**
     * Third-party account id: the QQ PlatformDb user id or the WeChat unionid. When it is
     * non-null, toRegister hides rlLogin, the register tab uses the third-party label, and the
     * value is sent with the register request.
     */
    private String openId;
    /**
     * Gates SMSThread: while true the thread sleeps a second and then posts TAG_SMS. It is cleared
     * when the countdown reaches zero or the code request fails.
     */
    boolean isSend = false;
    /**
     * Set when the code request fails or the server answers with a code other than 200; a TAG_SMS
     * tick that sees it stops the countdown and restores the button label.
     */
    boolean isNetError = false;

    private String type = "0";//0表示登录页 1表示注册页

    /**
     * Seconds left on the resend countdown; onBefore resets it to 60 for each code request.
     */
    int countTime = 60;
    /**
     * icon, gender and name hold profile fields from the last successful third-party authorization
     * and are passed unchanged to doAsyncRegister; they are null unless an authorization
     * completed.
     */
    private String icon;
    private String gender;
    private String name;
    /**
     * Read from the launching intent. When present the screen opens in registration mode, and the
     * value is forwarded with the register request.
     */
    private String resultString;
    private String jump;
    /**
     * Platform label ("QQ" or "weChat"), set only when doRequestOpenId finds no bound account,
     * then sent with the register request.
     */
    private String platforms;

    /**
     * Message what codes for mHandler: TAG_SMS drives the countdown, TAG_ERROR reports an
     * authorization failure, and NET_ERROR shows a network toast.
     */
    final int TAG_SMS = 17;
    final int TAG_SMS_SUC = 18;
    final int TAG_SMS_CANCEL = 19;
    final int NET_ERROR = 136;
    final int TAG_ERROR = 137;


    /**
     * Created in initData but started only by the first code request, in onBefore; interrupted in
     * onDestroy.
     */
    private SMSThread mThread;
    /**
     * Created lazily by the login progress callback and set back to null by disMissDialog.
     */
    private CustomProgressDialog mDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        // Prefills the form from extras, so a caller can hand over a phone number and a password.
        Intent intent = getIntent();
        String tel = intent.getStringExtra("tel");//获取上个页面传递过来的手机号码
        String pass = intent.getStringExtra("pass");//获取上个页面传递过来的密码
        resultString = intent.getStringExtra("resultString");//获取上个页面传递过来的resultString

        if (!TextUtils.isEmpty(tel)) {
            account.setText(tel);
        }
        if (!TextUtils.isEmpty(pass)) {
            etPwd.setText(pass);
        }

        // Only a non-null resultString opens registration mode; the button is enabled explicitly
        // here, as it is when the form switches back to login.
        if (resultString != null) {
            toRegister(getString(R.string.register_btn));
            loginBtn.setEnabled(true);
        }

    }

    @Override
    protected void initData() {
        // The thread is created but not started here. A freshly created thread is not interrupted,
        // so this check sets isSend to false.
        mThread = new SMSThread();
        if (!mThread.isInterrupted()) {
            isSend = false;
        }
    }

    @OnClick({R.id.btn_register, R.id.title_ll_back, R.id.tv_fright_password, R.id.tv_poli, R.id.tv_login, R.id.tv_register, R.id.tv_send_code, R.id.iv_wechat_login, R.id.iv_qq_login, R.id.tv_policy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_ll_back:
                onBackPressed();
                break;
            case R.id.tv_send_code:// 发送验证码
                // Code request: an empty number gets a toast; otherwise inValidate must accept the
                // format before doAsyncSendMS runs.
                if (TextUtils.isEmpty(account.getText()) || account.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请输入您的手机号");
                } else {
                    if (inValidate(account.getText().toString())) {
                        doAsyncSendMS(account.getText().toString());
                    }
                }

                break;
            case R.id.btn_register:    //登录或注册
                if (TextUtils.isEmpty(account.getText()) || account.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请输入您的手机号");
                } else {
                    // Registration (type "1") needs a password, a length of at least six, and a
                    // verification code, checked in that order; login needs only a non-empty
                    // password. Each failure shows one toast and returns, so a five-character
                    // password with no code reports only the length.
                    if (type.equals("1")) {//注册
                        if (TextUtils.isEmpty(etPwd.getText()) || etPwd.getText().toString().equals("")) {
                            ToastUtils.showToast(this, "请输入您的密码");
                            return;
                        } else if (etPwd.getText().toString().length() < 6) {//密码不小于6位
                            ToastUtils.showToast(this, "密码不小于6位");
                            return;
                        } else if (TextUtils.isEmpty(inputCode.getText()) || inputCode.getText().toString().equals("")) {
                            ToastUtils.showToast(this, "请输入验证码");
                            return;
                        }
                    } else {
                        if (TextUtils.isEmpty(etPwd.getText()) || etPwd.getText().toString().equals("")) {
                            ToastUtils.showToast(this, "请输入您的密码");
                            return;
                        }
                    }
                    // The agreement box is checked after the field checks, so missing fields are
                    // reported first.
                    if (!checkProtocol.isChecked()) {
                        ToastUtils.showToast(mContext, "请阅读并同意用户协议及隐私政策");
                        return;
                    }
                    //发送数据给后台
                    if (inValidate(account.getText().toString())) {
                        // The request is sent only when SecondClickUtils.isFastClick() returns
                        // true. The password is trimmed, but the phone number is passed as typed.
                        if (SecondClickUtils.isFastClick()) {
                            if (type.equals("0")) {//登录
                                doAsyncLogin(account.getText().toString(), etPwd.getText().toString().trim());
                            } else {
                                doAsyncRegister(account.getText().toString(), inputCode.getText().toString(), etPwd.getText().toString().trim());
                            }
                        }
                    }

                }
                break;
            case R.id.tv_login: // 登录
                // Switching back to login clears the password, hides the code row and shows the
                // forgot-password link again.
                type = "0";
                etPwd.setText("");
                reCode.setVisibility(View.GONE);
                tvFrightPwd.setVisibility(View.VISIBLE);
                loginBtn.setText(getString(R.string.login_btn));
                tvLogin.setTextColor(getResources().getColor(R.color.colorPrimary));
                viewLoginline.setVisibility(View.VISIBLE);
                tvRegister.setTextColor(getResources().getColor(R.color.black));
                viewRegisterline.setVisibility(View.GONE);
                llOtherLogin.setVisibility(View.GONE);
                loginBtn.setEnabled(true);
                break;
            case R.id.tv_register:
                // If an authorization has already produced openId, the register tab and button use
                // the third-party label.
                if (openId != null) {
                    toRegister(getString(R.string.thrid_register_btn));
                } else {
                    toRegister(getString(R.string.register_btn));
                }
                break;
            case R.id.tv_poli:
                // Both policy links open IntentUtils' common web view on a relative page path.
                IntentUtils.IntentToCommonWebView(this, true, false, R.color.colorPrimary, true, "/usege.html");
                break;
            case R.id.tv_policy:
                IntentUtils.IntentToCommonWebView(this, true, false, R.color.colorPrimary, true, "/page/agreement.html");
                break;
            case R.id.tv_fright_password:
                startActivity(new Intent(this, UserForgotActivity.class));
                break;

            case R.id.iv_wechat_login:
                wechatLogin();
                break;
            case R.id.iv_qq_login:
                qqlogin();
                break;

        }
    }

    /**
     * 切换到注册界面，按钮文字区分普通注册和第三方注册
     *
     * @param btn_str 按钮及标签显示的文字
     */
    private void toRegister(String btn_str) {
        // Sets type to "1" so onClick takes the register branch, and clears the password on every
        // switch. The button and the tab get the same label, and rlLogin is shown only when openId
        // is null.
        type = "1";
        etPwd.setText("");
        if (openId != null) {
            rlLogin.setVisibility(View.GONE);
        } else {
            rlLogin.setVisibility(View.VISIBLE);
        }
        loginBtn.setText(btn_str);
        tvRegister.setText(btn_str);
        reCode.setVisibility(View.VISIBLE);
        tvFrightPwd.setVisibility(View.GONE);
        llOtherLogin.setVisibility(View.GONE);
        tvLogin.setTextColor(getResources().getColor(R.color.black));
        viewLoginline.setVisibility(View.GONE);
        tvRegister.setTextColor(getResources().getColor(R.color.colorPrimary));
        viewRegisterline.setVisibility(View.VISIBLE);

    }

    /**
     * Returns true only when MatchUtils accepts the text as a phone number. On false it has
     * already shown a toast, so callers just stop.
     */
    private boolean inValidate(String editNumber) {
        if (!MatchUtils.isValidPhoneNumber(editNumber)) {
            ToastUtils.showToast(this, "请输入正确的手机号码");
            return false;
        }
        return true;
    }


    private void doAsyncSendMS(final String phone) {
        HttpUtils.getSendMS(phone, new HttpBeanCallback() {
            @Override
            public void onBefore(Request request) {
                LogUtils.i("我onBefore了");
                super.onBefore(request);
                // onBefore runs before any reply arrives, so the countdown starts at once;
                // isNetError is cleared and countTime is reset to 60 for this attempt.
                isSend = true;
                isNetError = false;
                countTime = 60;
                // The thread is started only on the first send. On later sends the running thread
                // resumes ticking because isSend is true again.
                if (!mThread.isAlive() && !mThread.isInterrupted())
                    mThread.start();
            }

            @Override
            public void onSuccess(int code, String msg, String data) {
                // A non-200 code sets isNetError and also clears isSend, so the thread stops
                // posting ticks.
                if (code == 200) {
                    ToastUtils.showToast(LoginActivity.this, "验证码已发送");
                    isNetError = false;
                } else {
                    ToastUtils.showToast(LoginActivity.this, msg);
                    isNetError = true;
                    isSend = false;
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A call that was canceled shows no toast; any other failure does. Either way the
                // countdown stops and the label is reset here directly.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(LoginActivity.this, "网络故障,请稍后再试");
                }
                isSend = false;
                isNetError = true;
                sendCode.setText("验证码");
            }

        });

    }

    /**
     * Sends the form values together with the third-party fields (icon, name, platforms, openId,
     * gender) and resultString; these are null unless an authorization or the launching intent
     * filled them.
     */
    private void doAsyncRegister(String mobile, String code, String password) {
        HttpUtils.doAsyncRegister(mobile, code, password, icon, name, platforms, openId, gender, resultString, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                // data is parsed before the code is checked; only on 200 is the parsed UserIdBean
                // handed to saveInfo.
                BaseEntity<UserIdBean> baseEntity = new Gson().fromJson(data, new TypeToken<BaseEntity<UserIdBean>>() {
                }.getType());
                if (code == 200) {
                    ToastUtils.showToast(LoginActivity.this, "注册成功");
                    saveInfo(baseEntity.getData());
                } else {
                    ToastUtils.showToast(LoginActivity.this, msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(LoginActivity.this, "网络故障,请稍后再试");
                }
                LogUtils.i("我进入onError了" + e);
            }
        });
    }

    private void doAsyncLogin(String mobile, String password) {
        HttpUtils.doAsyncLogin(mobile, password, new HttpBeanCallback() {
            // Shows the progress dialog and creates it on the first call; the isFinishing check
            // keeps it off a closing activity. disMissDialog in onSuccess and in onError closes
            // it.
            @Override
            public void inProgress(float progress) {
                super.inProgress(progress);
                if (mDialog == null) {
                    mDialog = new CustomProgressDialog(LoginActivity.this);
                    if (!isFinishing()) mDialog.show();
                } else if (!isFinishing()) mDialog.show();
            }

            @Override
            public void onSuccess(int code, String msg, String data) {
                BaseEntity<UserIdBean> baseEntity = new Gson().fromJson(data, new TypeToken<BaseEntity<UserIdBean>>() {
                }.getType());
                if (code == 200) {
                    ToastUtils.showToast(LoginActivity.this, "登录成功");
                    saveInfo(baseEntity.getData());
                } else {
                    ToastUtils.showToast(LoginActivity.this, msg);
                }
                disMissDialog();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(LoginActivity.this, "网络故障,请稍后再试");
                }
                LogUtils.i("网络故障" + e);
                disMissDialog();
            }
        });
    }

    /**
     * Logs out the previous session before storing the new uid; an empty user id leaves nothing
     * stored. After 400 ms, posted through loginBtn, it opens MainActivity, posts RefreshPageEvent
     * for subscribers, finishes the LoginActivity entries found in MyApplication.atyStack, then
     * finishes itself.
     */
    private void saveInfo(UserIdBean data) {
        mUtils.logOut();
        Log.i("LoginActivity", "saveInfo: " + data.getUserId());
        if (!TextUtils.isEmpty(data.getUserId()))
            mUtils.saveUid(data.getUserId());
        loginBtn.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                LoginActivity.this.startActivity(intent);
                EventBus.getDefault().post(new RefreshPageEvent());
                if (MyApplication.atyStack != null) {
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


    /**
     * Loops until interrupted. While isSend is true it posts one TAG_SMS per second to mHandler,
     * which makes all the view updates; an interrupt during sleep restores the flag and ends the
     * thread.
     */
    private class SMSThread extends Thread {
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                if (isSend) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                    Message message = mHandler.obtainMessage();
                    message.what = TAG_SMS;
                    message.sendToTarget();
                }
            }
        }
    }

    /**
     * Created along with the activity, so its messages are handled on the main thread; the
     * countdown text and the authorization error toast are applied here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TAG_ERROR:
                    // The toast appears only for a message that carries data, as the authorization
                    // onError callbacks add.
                    if (!msg.getData().isEmpty()) {
                        Log.i("LoginActivity", "handleMessage:++++ " + msg.getData().getString("error"));
                        ToastUtils.showToast(LoginActivity.this, "授权失败");
                    }
                    break;
                case TAG_SMS:
                    // A failed code request ends the countdown at once and restores the label.
                    if (isNetError) {
                        isSend = false;
                        sendCode.setText("验证码");
                    } else {
                        // Trace: at 60 the button shows "60s" and the count drops to 59. Each tick
                        // down to 1 shows the value and decrements. The tick that finds 0 clears
                        // isSend, enables the button and restores its label, so a full run takes
                        // 61 ticks.
                        if (countTime == 60) {
                            sendCode.setText(String.valueOf(countTime) + "s");
                            countTime--;
                        } else {
                            if (countTime < 60 & countTime > 0) {
                                sendCode.setText(String.valueOf(countTime) + "s");
                                countTime--;
                            } else {
                                if (countTime == 0) {
                                    isSend = false;
                                    sendCode.setEnabled(true);
                                    sendCode.setText("验证码");
                                }
                            }
                        }
                    }
                    break;
                case NET_ERROR://网络故障
                    ToastUtils.showToast(LoginActivity.this, "网络故障,请检查网络后再试");
                    break;
            }
        }
    };

    private boolean isScroll = false;
    private boolean canSee = true;

    /**
     * Any still-valid QQ authorization is removed first, so showUser(null) asks for a fresh one;
     * the results arrive in the listener. The existing comment notes that passing false to
     * SSOSetting selects client authorization.
     */
    private void qqlogin() {
        Platform qqPlatform = ShareSDK.getPlatform(QQ.NAME);
        qqPlatform.SSOSetting(false);
        //SSO授权，传false默认是客户端授权
        qqPlatform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                LogUtils.i("我onError了" + throwable + " ++++  arg1 +++ " + action);
                throwable.printStackTrace();
                // The error text is put in a Bundle and posted as TAG_ERROR, so mHandler shows the
                // toast.
                PlatformDb platformDb = platform.getDb();
                platformDb.getTokenSecret();
                Bundle bd = new Bundle();
                bd.putString("error", "" + throwable);
                Message msg = mHandler.obtainMessage();
                msg.setData(bd);
                msg.what = TAG_ERROR;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> res) {
                // Posts TAG_SMS_SUC, then copies the profile fields from PlatformDb. For QQ the
                // PlatformDb user id becomes openId, and a non-null openId goes to doRequestOpenId
                // with "QQ".
                Message msg = mHandler.obtainMessage();
                msg.what = TAG_SMS_SUC;
                mHandler.sendMessage(msg);
                platform.getDb().exportData();
                PlatformDb db = platform.getDb();
                //读取授权后的用户信息
                gender = db.getUserGender();
                icon = db.getUserIcon();
                String userId = db.getUserId();
                name = db.getUserName();
                openId = platform.getDb().getUserId();

                LogUtils.i(platform.getDb().getUserId() + "userid........................");
                LogUtils.i("对象值" + db);
                LogUtils.i(".....gender" + gender + ".....icon" + icon + ".....id" + userId + ".....name" + name);
                LogUtils.i(".icon的值" + icon + "..........");
                if (openId != null) {
                    LogUtils.i("." + openId + "..........");
                    doRequestOpenId("QQ");
                }


            }

            @Override
            public void onCancel(Platform platform, int action) {
                LogUtils.i("我onCancell ");
                Message msg = mHandler.obtainMessage();
                msg.what = TAG_SMS_CANCEL;
                mHandler.sendMessage(msg);
            }
        });
        if (qqPlatform.isAuthValid()) {
            qqPlatform.removeAccount(true);
        }
        qqPlatform.showUser(null);
        LogUtils.i("userid........................" + qqPlatform.getDb().getUserId());

    }

    private void wechatLogin() {
        // Stops with a toast when MyApplication.mWxApi reports that no WeChat client is installed.
        if (!MyApplication.mWxApi.isWXAppInstalled()) {
            ToastUtils.showToast(this, "您还未安装微信客户端");
            return;
        }
        Platform weChat = ShareSDK.getPlatform(Wechat.NAME);
        weChat.SSOSetting(false);
        weChat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                LogUtils.i("我onError了" + throwable);
                throwable.printStackTrace();
                Bundle bd = new Bundle();
                bd.putString("error", "" + throwable);
                Message msg = mHandler.obtainMessage();
                msg.setData(bd);
                msg.what = TAG_ERROR;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onComplete(Platform platform, int action,
                                   HashMap<String, Object> res) {
                Message msg = mHandler.obtainMessage();
                msg.what = TAG_SMS_SUC;
                mHandler.sendMessage(msg);
                platform.getDb().exportData();
                String userId;
                PlatformDb db = platform.getDb();
                //读取授权后的用户信息
                gender = db.getUserGender();
                icon = db.getUserIcon();
                userId = db.getUserId();
                name = db.getUserName();
                // For WeChat, openId comes from the "unionid" entry of the result map, not from
                // the PlatformDb user id; without that entry no server check runs.
                Object unionId = res.get("unionid");
                openId = unionId != null ? unionId.toString() : null;

                LogUtils.i("全部返回值" + res);
                Log.e("LoginActivity", "openId." + openId + "..........");
                LogUtils.i(".....gender-----" + gender + ".....icon-----" + icon + ".....id-----" + userId + ".....name----" + name);
                LogUtils.i(".icon的值" + icon + "..........");
                //微信UnionID
                LogUtils.i("weixin  UnionId>>>>> " + openId);
                if (openId != null) {
                    //将需要用到的值传过去
                    doRequestOpenId("weChat");
                }

            }

            @Override
            public void onCancel(Platform platform, int action) {
                Message msg = mHandler.obtainMessage();
                msg.what = TAG_SMS_CANCEL;
                mHandler.sendMessage(msg);
            }
        });

        // As with QQ, an existing authorization is removed so that showUser(null) starts a new
        // one.
        if (weChat.isAuthValid()) {
            weChat.removeAccount(true);
        }

        weChat.showUser(null);


    }

    /**
     * Finishes each WXEntryActivity found in MyApplication.atyStack and logs the stack size after
     * each one.
     */
    private void finishAty() {
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof WXEntryActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                Log.i("LoginActivity", "finishAty: " + MyApplication.atyStack.size());
            }
        }
    }

    /**
     * 用第三方openId校验是否已登录绑定
     */
    private void doRequestOpenId(String platform) {
        // Builds a one-key form: userQq for "QQ", userWechat for "weChat"; any other label sends
        // an empty map.
        Map<String, String> tempArgs = new HashMap<String, String>();

        if (platform.equals("QQ")) {
            tempArgs.put("userQq", openId);
        } else if (platform.equals("weChat")) {
            tempArgs.put("userWechat", openId);
        }
        LogUtils.i("传输的值" + URLBuilder.format(tempArgs));
        try {
            HttpUtils.commonPost("/app/user/checkLogin", tempArgs, new Utils.MyResultCallback<UserInfoEntity>() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(LoginActivity.this, "网络故障,请稍后再试");
                    }
                    LogUtils.i("网络故障" + e);
                }

                @Override
                public UserInfoEntity parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    NormalEntity normalEntity = new Gson().fromJson(json, NormalEntity.class);
                    // A reply whose data is an empty string and whose code is not "200" becomes a
                    // UserInfoEntity holding only the code and message; every other reply is
                    // parsed in full as a UserInfoEntity.
                    if (normalEntity.getData().equals("") && !normalEntity.getCode().equals("200")) {

                        UserInfoEntity info = new UserInfoEntity(normalEntity.getCode(), normalEntity.getMsg());
                        return info;
                    }
                    UserInfoEntity info = new Gson().fromJson(json, UserInfoEntity.class);
                    return info;
                }

                @Override
                public void onResponse(UserInfoEntity response) {
                    // Does nothing once the activity is finishing.
                    if (LoginActivity.this.isFinishing()) {
                        return;
                    } else {
                        // Code "200" means the id is bound: the uid is stored, and after 400 ms
                        // MainActivity opens only when jump is non-empty, then the activity
                        // finishes.
                        if (response != null && response.getCode().equals("200")) {
                            saveInfoThird(response);
                            ToastUtils.showToast(LoginActivity.this, "验证成功,正在登录");

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.isEmpty(jump))
                                        startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                    finish();
                                }
                            }, 400);
                        } else {
                            //未注册,要走注册流程了
                            ToastUtils.showToast(LoginActivity.this, "请绑定手机号");
                            // Otherwise the platform label is kept in platforms and the form
                            // switches to third-party registration; openId is set, so rlLogin is
                            // hidden while the phone number is bound.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    platforms = platform;
                                    toRegister(getString(R.string.thrid_register_btn));
                                    loginBtn.setEnabled(true);
                                }
                            }, 400);
                        }
                    }

                }
            });
        } catch (Exception e) {
            // Exceptions thrown while setting up the request are only printed; no toast is shown.
            e.printStackTrace();
        }


    }

    /**
     * Stores only the user id from the check reply; unlike saveInfo it does not log out first.
     */
    private void saveInfoThird(UserInfoEntity data) {
        mUtils.saveUid(data.getData().getUserId());
    }


    /**
     * 移除正在加载框
     */

    private void disMissDialog() {
        // Setting mDialog to null makes the next inProgress build a new dialog.
        if (mDialog == null) {
            return;
        } else {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels OkHttpUtils requests tagged with this activity and interrupts the countdown
        // thread so its loop ends. It also drops pending mHandler messages, so no tick reaches the
        // views after destruction.
        OkHttpUtils.getInstance().cancelTag(this);
        if (mThread != null) {
            mThread.interrupt();
        }
        mHandler.removeCallbacksAndMessages(null);
        disMissDialog();
    }

}
