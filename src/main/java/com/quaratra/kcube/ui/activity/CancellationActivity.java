/*
 * Closes the signed-in account in three steps. On load it fetches the profile to learn the bound
 * phone number and shows it masked. The send button requests an SMS code for that number and
 * starts a 60-second countdown. The confirm button opens a confirmation popup, then posts the code
 * with the phone to close the account. Both buttons depend on userPhone from the profile call and
 * refuse to act until it arrives. On success it logs out locally, returns to MainActivity and
 * posts a refresh event. onDestroy cancels the countdown timer.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.MineData;
import com.quaratra.kcube.event.RefreshPageEvent;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.view.NormalManagerPopu;
import com.quaratra.praise.common_util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 注销账号：向绑定的手机号发验证码，确认后注销并退出登录
 */
public class CancellationActivity extends BaseActivity {

    private TextView tvPhone;
    private EditText etCode;
    private TextView tvSend;
    /**
     * Null until the profile call returns a non-empty phone; both buttons check it first.
     */
    private String userPhone;
    /**
     * Held so onDestroy can cancel it; only the latest countdown is kept.
     */
    private CountDownTimer timer;

    @Override
    protected int getContentView() {
        return R.layout.activity_cancellation;
    }

    @Override
    protected void initView() {
        setTitleText("注销账号");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        tvPhone = findViewById(R.id.cancellation_tv_phone);
        etCode = findViewById(R.id.cancellation_et_code);
        tvSend = findViewById(R.id.cancellation_tv_send);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guard, because the profile request may still be pending or may have returned no
                // phone.
                if (TextUtils.isEmpty(userPhone)) {
                    ToastUtils.showToast(CancellationActivity.this, "未获取到绑定的手机号");
                    return;
                }
                doAsyncSendMS();
            }
        });
        findViewById(R.id.cancellation_btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read before the popup, so the code sent is what was typed when confirm was
                // pressed. It is final so the inner listener can capture it.
                final String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(userPhone)) {
                    ToastUtils.showToast(CancellationActivity.this, "未获取到绑定的手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(CancellationActivity.this, "请输入验证码");
                    return;
                }
                List<String> dataSource = new ArrayList<>();
                dataSource.add("确定注销");
                // The popup's only item is the confirmation, so any click on it starts the
                // cancellation with the captured code.
                NormalManagerPopu popu = new NormalManagerPopu(CancellationActivity.this, dataSource, new NormalManagerPopu.IListener() {
                    @Override
                    public void onItemClicked(Object obj, int position) {
                        doAsyncCancellation(code);
                    }
                });
                popu.setTitleText("注销后账号无法恢复，确定注销吗？");
                popu.show();
            }
        });
    }

    @Override
    protected void initData() {
        // Not logged in: open login and finish, so no profile request is sent.
        if (!mUtils.isLogin()) {
            IntentUtils.IntentToLogin(this);
            finish();
            return;
        }
        HttpUtils.doAsyncGetMyInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                if (code == 200) {
                    BaseEntity<MineData> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                    }.getType());
                    if (entity.getData() != null && !TextUtils.isEmpty(entity.getData().userPhone)) {
                        userPhone = entity.getData().userPhone;
                        // Numbers longer than 8 characters keep their first 3 characters, get four
                        // stars, then keep everything from index 7 on. For example, 12345678901
                        // becomes 123****8901. Shorter values are shown whole.
                        String phone = userPhone.length() > 8 ? userPhone.substring(0, 3) + "****" + userPhone.substring(7) : userPhone;
                        tvPhone.setText("验证码将发送到 " + phone);
                    }
                } else {
                    showToast(msg);
                }
            }
        });
    }

    private void doAsyncSendMS() {
        // Disabled before the request so repeated taps cannot send several codes. It is re-enabled
        // on failure or when the countdown ends.
        tvSend.setEnabled(false);
        HttpUtils.getSendMS(userPhone, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                if (code == 200) {
                    ToastUtils.showToast(CancellationActivity.this, "验证码已发送");
                    // 60 000 ms in total with a tick every 1 000 ms. The label shows the whole
                    // seconds left, and the button stays disabled for about a minute.
                    timer = new CountDownTimer(60 * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvSend.setText((millisUntilFinished / 1000) + "s");
                        }

                        @Override
                        public void onFinish() {
                            tvSend.setEnabled(true);
                            tvSend.setText("获取验证码");
                        }
                    }.start();
                } else {
                    ToastUtils.showToast(CancellationActivity.this, msg);
                    tvSend.setEnabled(true);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call shows no toast; only other failures report the network error.
                // Both paths re-enable the button below.
                if (call != null && call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(CancellationActivity.this, "网络故障,请稍后再试");
                }
                tvSend.setEnabled(true);
            }
        });
    }

    private void doAsyncCancellation(String code) {
        // Dismissed at the top of both callbacks, so it closes whether the request succeeds or
        // fails.
        loadDialog.show();
        HttpUtils.deleteUserPhone(code, userPhone, new HttpBeanCallback() {
            @Override
            public void onSuccess(int resultCode, String msg, String json) {
                loadDialog.dismiss();
                if (resultCode == 200) {
                    ToastUtils.showToast(CancellationActivity.this, "账号已注销");
                    // The local session is cleared before the delayed navigation, so MainActivity
                    // opens already logged out.
                    mUtils.logOut();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(CancellationActivity.this, MainActivity.class);
                            // CLEAR_TOP removes activities above an existing MainActivity in the
                            // task instead of stacking a new one on top.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                            // 刷新页面的
                            EventBus.getDefault().post(new RefreshPageEvent());
                        }
                    }, 400);
                } else {
                    ToastUtils.showToast(CancellationActivity.this, msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                loadDialog.dismiss();
                if (call != null && call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(CancellationActivity.this, "网络故障,请稍后再试");
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The timer exists only after a successful send. Cancelling it stops ticks from touching
        // the views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
