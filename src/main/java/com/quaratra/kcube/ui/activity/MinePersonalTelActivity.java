/*
 * Replaces the phone number bound to the account, using a verification code sent to the new
 * number. initData loads the current profile and shows the existing number with its middle digits
 * masked. The send button validates the new number, requests a code, then runs a 60-second
 * countdown on the button. The confirm button validates number and code and submits both through
 * HttpUtils.editUser. On success the new number is saved locally and the screen closes, and
 * onDestroy cancels any running countdown.
 */
package com.quaratra.kcube.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.MineData;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.MatchUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 更换手机号：新手机号 + 发到新手机号的验证码
 */
public class MinePersonalTelActivity extends BaseActivity {

    private TextView tvCurrent;
    private EditText etPhone;
    private EditText etCode;
    private TextView tvSend;
    /**
     * Countdown for the send button, created only after a code is sent successfully and cancelled
     * in onDestroy.
     */
    private CountDownTimer timer;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_personal_tel;
    }

    @Override
    protected void initView() {
        setTitleText("更换手机号");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        tvCurrent = findViewById(R.id.mine_personal_tel_tv_current);
        etPhone = findViewById(R.id.mine_personal_tel_et_phone);
        etCode = findViewById(R.id.mine_personal_tel_et_code);
        tvSend = findViewById(R.id.mine_personal_tel_tv_send);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = etPhone.getText().toString().trim();
                // The number is checked with MatchUtils before any request, so a number that fails
                // the check never reaches the server.
                if (!MatchUtils.isValidPhoneNumber(phone)) {
                    ToastUtils.showToast(MinePersonalTelActivity.this, "请输入正确的手机号码");
                    return;
                }
                doAsyncSendMS(phone);
            }
        });
        findViewById(R.id.mine_personal_tel_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm step re-reads and re-validates the number, since the field may have
                // been edited after the code was sent.
                String phone = etPhone.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (!MatchUtils.isValidPhoneNumber(phone)) {
                    ToastUtils.showToast(MinePersonalTelActivity.this, "请输入正确的手机号码");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(MinePersonalTelActivity.this, "请输入验证码");
                } else {
                    doAsyncEditPhone(phone, code);
                }
            }
        });
    }

    @Override
    protected void initData() {
        HttpUtils.doAsyncGetMyInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // Only a 200 response with a non-empty phone updates the label; otherwise the
                // label is left as it was.
                if (code == 200) {
                    BaseEntity<MineData> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                    }.getType());
                    if (entity.getData() != null && !TextUtils.isEmpty(entity.getData().userPhone)) {
                        tvCurrent.setText("当前绑定的手机号：" + maskPhone(entity.getData().userPhone));
                    }
                } else {
                    showToast(msg);
                }
            }
        });
    }

    /**
     * Keeps the first three characters and everything from index 7, hiding indexes 3 to 6. For
     * example, "12345678901" becomes "123****8901" and the nine-character "123456789" becomes
     * "123****89". Strings of eight characters or fewer come back unchanged, which also keeps
     * substring(7) in range.
     */
    private static String maskPhone(String phone) {
        return phone.length() > 8 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    private void doAsyncSendMS(String phone) {
        // Disabled before the request so repeated taps cannot send several codes. Each failure
        // path turns it back on, while success leaves it off until the countdown ends.
        tvSend.setEnabled(false);
        HttpUtils.getSendMS(phone, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                if (code == 200) {
                    ToastUtils.showToast(MinePersonalTelActivity.this, "验证码已发送");
                    // Counts 60 seconds in one-second ticks. The label shows whole seconds left by
                    // integer division: 59,600 ms remaining shows "59s".
                    timer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvSend.setText((millisUntilFinished / 1000) + "s");
                        }

                        @Override
                        public void onFinish() {
                            // The button becomes usable again only once the full minute has
                            // elapsed.
                            tvSend.setEnabled(true);
                            tvSend.setText("获取验证码");
                        }
                    }.start();
                } else {
                    ToastUtils.showToast(MinePersonalTelActivity.this, msg);
                    tvSend.setEnabled(true);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (call != null && call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(MinePersonalTelActivity.this, "网络故障,请稍后再试");
                }
                // Re-enabled on every error, whether the call was cancelled or failed.
                tvSend.setEnabled(true);
            }
        });
    }

    /**
     * phone is final because the anonymous callback reads it to store the new number after
     * success.
     */
    private void doAsyncEditPhone(final String phone, String code) {
        loadDialog.show();
        HttpUtils.editUser(phone, code, null, null, null, -1, null, new Utils.MyResultCallback<NormalEntity>() {
            @Override
            public NormalEntity parseNetworkResponse(Response response) throws Exception {
                String json = response.body().string().trim();
                LogUtils.i("editUser json的值" + json);
                return new Gson().fromJson(json, NormalEntity.class);
            }

            @Override
            public void onResponse(NormalEntity response) {
                loadDialog.dismiss();
                if (response != null && "200".equals(response.getCode())) {
                    // The new number is stored locally through mUtils only after the server
                    // accepts the change.
                    mUtils.saveTel(phone);
                    ToastUtils.showToast(MinePersonalTelActivity.this, "手机号已更换");
                    finish();
                } else if (response != null) {
                    ToastUtils.showToast(MinePersonalTelActivity.this, response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                loadDialog.dismiss();
                if (call != null && call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(MinePersonalTelActivity.this, "网络故障,请稍后再试");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its ticks no longer update the button after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
