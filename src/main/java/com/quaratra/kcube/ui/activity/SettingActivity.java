/*
 * Shows the account settings screen. When it is created, it sets up the title bar and version
 * label. Each time it resumes, it reloads the signed-in user's profile over HTTP and fills the
 * avatar, nickname and phone views through setUserData. A single click handler serves every
 * settings row: most rows open another screen only when the user is logged in and otherwise send
 * them to login, while exit and clear-cache first ask for confirmation in a popup.
 */
package com.quaratra.kcube.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;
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
import com.quaratra.praise.utils.CacheUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseActivity {
    /**
     * These view fields are filled in by SettingActivity_ViewBinding, which sets them back to null
     * on unbind.
     */
    @BindView(R.id.rl_user_info)
    RelativeLayout userInfo;
    @BindView(R.id.rl_clear_cache)
    RelativeLayout clearCache;
    @BindView(R.id.setting_img)
    ImageView settingImg;
    @BindView(R.id.tv_user_nick)
    TextView tvUserNick;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;

    private MineData userData;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitleText("设置");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        // The version name is read from the installed package, so it matches whatever the build
        // declares.
        String verName = AppUtils.getAppVersionName();
        if (TextUtils.equals("https://app.example", "https://app.example")) {
            tvVersion.setText(verName);
        } else {
            tvVersion.setText("测试：" + verName);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than once means the header is refreshed every time the screen
        // returns to the foreground, including after coming back from any screen started below.
        doAsyncGetMyInfo();
    }

    /**
     * Every id whose click should reach this method must be listed here; the binding class
     * attaches a listener for each one, and the switch tells them apart by view id.
     */
    @OnClick({R.id.rl_user_info, R.id.mine_setting_privacy, R.id.mine_setting_help, R.id.mine_setting_about, R.id.mine_setting_real_name, R.id.mine_setting_change_phone, R.id.exit_app, R.id.rl_clear_cache,
            R.id.mine_setting_change_password, R.id.mine_setting_zc, R.id.mine_setting_xy, R.id.ll_close_account})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_user_info:
                // Rows that need an account check mUtils.isLogin first and fall back to the login
                // screen, so their target screens open only for a signed-in user.
                if (mUtils.isLogin()) {
                    startActivity(new Intent(SettingActivity.this, MyInfoActivity.class));
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.mine_setting_privacy:
                break;
            case R.id.mine_setting_help:
                break;
            case R.id.mine_setting_about:
                if (mUtils.isLogin()) {
                    startActivity(new Intent(SettingActivity.this, FeedBackGoodsActivity.class));
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.mine_setting_real_name:
                if (mUtils.isLogin()) {
                    startActivity(new Intent(SettingActivity.this, VerifiedIDActivity.class));
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.mine_setting_change_phone:
                if (mUtils.isLogin()) {
                    startActivity(new Intent(SettingActivity.this, MinePersonalTelActivity.class));
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.mine_setting_change_password:
                if (mUtils.isLogin()) {
                    startActivity(new Intent(SettingActivity.this, MinePersonalPwdActivity.class));
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.exit_app:
                // The popup is given one confirm entry, and its listener ignores obj and position,
                // so any item callback triggers the logout.
                List<String> dataSource = new ArrayList<>();
                dataSource.add("确定");
                NormalManagerPopu normalManagerPopu = new NormalManagerPopu(SettingActivity.this, dataSource, new NormalManagerPopu.IListener() {
                    @Override
                    public void onItemClicked(Object obj, int position) {
                        mUtils.logOut();
                        // Logout happens at once, but the return to MainActivity waits 400 ms on a
                        // Handler. FLAG_ACTIVITY_CLEAR_TOP then removes activities stacked above
                        // an existing MainActivity, this screen is finished, and a
                        // RefreshPageEvent is posted so its subscribers can reload.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Intent intent = new Intent(SettingActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                                // 刷新页面的
                                EventBus.getDefault().post(new RefreshPageEvent());
                            }
                        }, 400);
                    }
                });
                normalManagerPopu.setTitleText("您确定退出吗？");
                normalManagerPopu.show();
                break;
            case R.id.ll_close_account:
                IntentUtils.cancellationActivity(mContext);
                break;
            case R.id.rl_clear_cache:
                // This uses the same one-entry confirmation as exit. On confirm, the cache is
                // cleared and a toast reports it, but no view on this screen is refreshed.
                List<String> data = new ArrayList<>();
                data.add("确定");
                NormalManagerPopu popu = new NormalManagerPopu(SettingActivity.this, data, new NormalManagerPopu.IListener() {
                    @Override
                    public void onItemClicked(Object obj, int position) {
                        CacheUtils.clearAllCache(SettingActivity.this);
                        ToastUtils.showToast(SettingActivity.this, "缓存已清理完毕");
                    }
                });
                popu.setTitleText("确定清除缓存吗？");
                popu.show();
                break;
            case R.id.mine_setting_zc:
                if (mUtils.isLogin()) {
                    IntentUtils.IntentToCommonWebView(this, true,
                            false, R.color.colorPrimary, true,
                            "/usege.html");
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.mine_setting_xy:
                if (mUtils.isLogin()) {
                    IntentUtils.IntentToCommonWebView(this, true,
                            false, R.color.colorPrimary, true,
                            "/page/agreement.html");
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            default:
                break;

        }
    }

    /**
     * 获取我的信息
     */
    private void doAsyncGetMyInfo() {//获取个人
        // The request runs asynchronously, and this callback is the only path by which the profile
        // reaches the views.
        HttpUtils.doAsyncGetMyInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int requestCode, String baseBean, String json) {
                BaseEntity<MineData> mineEntity;
                Gson gson = new Gson();
                // The body is parsed before the status is checked. Only a requestCode of 200
                // passes the parsed data to setUserData; any other code shows baseBean as a toast
                // and leaves the views as they are.
                mineEntity = gson.fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                }.getType());
                if (requestCode == 200) {
                    setUserData(mineEntity.getData());
                } else {
                    showToast(baseBean);
                }
            }
        });

    }

    public void setUserData(MineData userData) {
        // A null profile resets the avatar to the default image and leaves the nickname and phone
        // text as they were.
        if (null != userData) {
            // The response can arrive after the user has left, and Glide refuses to load into a
            // destroyed activity, so the image load is skipped in that case.
            if (!isDestroy(this)) {
                Glide.with(this).load(userData.userHeadimg).error(R.mipmap.default_avatar).centerCrop().
                        into(settingImg);//用户头像
            }
            // With no nickname set, the phone number stands in for the name, using the same
            // masking as the phone row.
            if (userData.userNickname == null || userData.userNickname.equals("")) {//判断用户是否设置昵称
                if (userData.userPhone.length() > 8) {
                    // Numbers longer than 8 characters have characters 4 to 7 replaced by ****;
                    // for example, 12345678901 becomes 1234****901. Numbers of 8 characters or
                    // fewer are shown unmasked.
                    tvUserNick.setText(userData.userPhone.replace(userData.userPhone.substring(4, 8), "****"));//用户手机号
                } else {
                    tvUserNick.setText(userData.userPhone);
                }
            } else {
                tvUserNick.setText(userData.userNickname);//用户昵称
            }
            // The phone row is masked by the same rule, whether or not a nickname is set.
            if (userData.userPhone.length() > 8) {
                tvUserPhone.setText(userData.userPhone.replace(userData.userPhone.substring(4, 8), "****"));
            } else {
                tvUserPhone.setText(userData.userPhone);
            }
        } else {
            if (!isDestroy(this)) {
                Glide.with(this).load(R.mipmap.default_avatar).error(R.mipmap.default_avatar).centerCrop().
                        into(settingImg);
            }
        }
    }


    /**
     * Returns true for a null or finishing activity. On API 17 and above, where isDestroyed
     * exists, it also returns true for a destroyed activity; on older versions only the first two
     * checks apply.
     */
    public static boolean isDestroy(Activity mActivity) {
        if (mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed())) {
            return true;
        } else {
            return false;
        }
    }
}
