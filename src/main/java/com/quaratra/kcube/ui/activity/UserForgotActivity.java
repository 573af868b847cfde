/*
 * Resets a forgotten password from a phone number, an SMS code and a new password typed twice. A
 * click on the send link validates the phone and requests a code. A reply with code 200 starts a
 * 60-second countdown that keeps the link disabled, and any failure re-enables the link at once. A
 * click on confirm checks the phone, the code, the password length and the match, in that order.
 * Only if all four pass does it send the reset request behind the loading dialog, and it closes
 * the screen on success. onDestroy cancels any running countdown.
 */
package com.quaratra.kcube.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.MatchUtils;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 忘记密码：手机号 + 短信验证码，设置新密码
 */
public class UserForgotActivity extends BaseActivity {
    @BindView(R.id.user_forgot_tv_tel)
    TextView tvTel;
    @BindView(R.id.user_forgot_et_tel)
    EditText etTel;
    @BindView(R.id.user_forgot_tv_verify)
    TextView tvVerify;
    @BindView(R.id.user_forgot_et_verify)
    EditText etVerify;
    @BindView(R.id.user_forgot_tv_newpwd)
    TextView tvNewPwd;
    @BindView(R.id.user_forgot_et_newpwd)
    EditText etNewPwd;
    @BindView(R.id.user_forgot_tv_newconfirm)
    TextView tvNewConfirm;
    @BindView(R.id.user_forgot_et_newconfirm)
    EditText etNewConfirm;
    @BindView(R.id.user_forgot_btn_confirm)
    Button btnConfirm;
    @BindView(R.id.user_forgot_tv_send)
    TextView tvSend;
    @BindView(R.id.title_view)
    View vLine;
    @BindView(R.id.title_layout)
    LinearLayout llTop;
    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    /**
     * Assigned only after a code has been sent and null until then, which is why onDestroy checks
     * it before cancelling.
     */
    private CountDownTimer timer;

    @Override
    protected int getContentView() {
        return R.layout.activity_user_forgot;
    }

    @Override
    protected void initView() {
        setTitleText("忘记密码");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.user_forgot_btn_confirm, R.id.user_forgot_tv_send})
    public void onClick(View view) {
        // The phone is read and trimmed once for both buttons, so surrounding spaces never reach
        // validation or the server.
        String phone = etTel.getText().toString().trim();
        switch (view.getId()) {
            case R.id.user_forgot_tv_send:
                if (!MatchUtils.isValidPhoneNumber(phone)) {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                    return;
                }
                doAsyncSendMS(phone);
                break;
            case R.id.user_forgot_btn_confirm:
                String code = etVerify.getText().toString().trim();
                // The password is not trimmed, so leading or trailing spaces count toward the
                // six-character minimum and must also match the confirm field exactly.
                String pwd = etNewPwd.getText().toString();
                // Only the first failing check shows a toast; for example, a valid phone with an
                // empty code and a 3-character password shows only the missing-code message.
                if (!MatchUtils.isValidPhoneNumber(phone)) {
                    ToastUtils.showToast(this, "请输入正确的手机号码");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(this, "请输入验证码");
                } else if (pwd.length() < 6) {
                    ToastUtils.showToast(this, "密码至少 6 位");
                } else if (!pwd.equals(etNewConfirm.getText().toString())) {
                    ToastUtils.showToast(this, "两次输入的密码不一致");
                } else {
                    doAsyncResetPwd(phone, code, pwd);
                }
                break;
            default:
                break;
        }
    }

    private void doAsyncSendMS(String phone) {
        // The send link is disabled before the request goes out, so repeated taps cannot request a
        // second code while the first request is still running.
        tvSend.setEnabled(false);
        HttpUtils.getSendMS(phone, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // The numeric code 200 is the only success; any other code toasts the server
                // message and re-enables the link so the user can try again.
                if (code == 200) {
                    ToastUtils.showToast(UserForgotActivity.this, "验证码已发送");
                    startCountDown();
                } else {
                    ToastUtils.showToast(UserForgotActivity.this, msg);
                    tvSend.setEnabled(true);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (call != null && call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(UserForgotActivity.this, "网络故障,请稍后再试");
                }
                // The link is re-enabled on every error path, including canceled calls.
                tvSend.setEnabled(true);
            }
        });
    }

    private void startCountDown() {
        // Counts down 60 seconds in one-second ticks; the label shows whole seconds left through
        // integer division, so 42700 ms left displays 42s.
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvSend.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // The link becomes usable again only when the countdown ends; the label then
                // returns to the get-code text.
                tvSend.setEnabled(true);
                tvSend.setText("获取验证码");
            }
        }.start();
    }

    /** 没有登录时服务器按手机号找到账号，验证码代替原密码 */
    private void doAsyncResetPwd(String phone, String code, String pwd) {
        loadDialog.show();
        // Only phone, code and new password carry values; the remaining editUser parameters get
        // null or -1.
        HttpUtils.editUser(phone, code, pwd, null, null, -1, null, new Utils.MyResultCallback<NormalEntity>() {
            @Override
            public NormalEntity parseNetworkResponse(Response response) throws Exception {
                // The raw body is read once, trimmed and logged, then mapped by Gson to
                // NormalEntity before onResponse runs.
                String json = response.body().string().trim();
                LogUtils.i("editUser json的值" + json);
                return new Gson().fromJson(json, NormalEntity.class);
            }

            @Override
            public void onResponse(NormalEntity response) {
                loadDialog.dismiss();
                // Here the code is compared as the string "200"; a null response only dismisses
                // the dialog and shows no message.
                if (response != null && "200".equals(response.getCode())) {
                    ToastUtils.showToast(UserForgotActivity.this, "密码已重置，请重新登录");
                    finish();
                } else if (response != null) {
                    ToastUtils.showToast(UserForgotActivity.this, response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // The dialog is dismissed on every error, so it never stays over the form.
                loadDialog.dismiss();
                if (call != null && call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(UserForgotActivity.this, "网络故障,请稍后再试");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops pending ticks, so they do not update tvSend after the
        // activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
