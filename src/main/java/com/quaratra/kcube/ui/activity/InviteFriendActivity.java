/*
 * Runs the invite screen. On start it requests the user's info and, on success, sets the
 * RecyclerView to a horizontal list; a long press on the QR code takes a screenshot. The forward
 * button takes a screenshot and opens a share dialog, whose first two items share that image to
 * WeChat friends or Moments. The rules button sends an encrypted request and shows the first
 * returned config entry in a dialog. Share results reach mHandler as Messages, and it shows one
 * toast per outcome on the main thread.
 */
package com.quaratra.kcube.ui.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.MineData;
import com.quaratra.kcube.entity.SystemConfigBean;
import com.quaratra.kcube.entity.mFriendListBean;
import com.quaratra.kcube.utils.OkhttpFileUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ScreenShot;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.CustomShareDialog;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import onekeyshare.OnekeyShare;

public class InviteFriendActivity extends BaseActivity {

    private static final String TAG = "InviteFriendActivity";

    @BindView(R.id.iv_center_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_forward_invitation)
    TextView tvInvit;
    @BindView(R.id.grid_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_rules)
    TextView tvRules;
    @BindView(R.id.tv_invite)
    TextView tvInvite;
    private mFriendItemAdapter mAdapter;

    @Override
    protected void initView() {
        hideTitle();
        setTitleText("邀请合伙人");
    }

    @Override
    protected void initData() {
        doAsyncGetMyInfo();
        // requestPermissions only starts the system prompt and returns, so the screenshot and the
        // toast run right after it in the same call. Returning true consumes the long press.
        ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                verifyStoragePermissions(InviteFriendActivity.this);
                ScreenShot.shoot(InviteFriendActivity.this);
                ToastUtils.showToast(InviteFriendActivity.this, "图片保存成功.");
                return true;
            }
        });
    }

    /**
     * Both permissions are requested together whenever the write permission alone is found
     * missing.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Checks only WRITE_EXTERNAL_STORAGE and, if it is not granted, asks for both storage
     * permissions with request code 1. Nothing waits for the answer.
     */
    public static void verifyStoragePermissions(Activity activity) {
        int permission = ActivityCompat.checkSelfPermission(activity,
                "android.permission.WRITE_EXTERNAL_STORAGE");
        if (permission != PackageManager.PERMISSION_GRANTED) {
            //申请授权
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE);
        }
    }

    /**
     * Backs the row adapter: getItemCount is its size, and each row reads the entry at its
     * position.
     */
    List<mFriendListBean> mList = new ArrayList<mFriendListBean>();
    private int pageNum = 1, pageSize = 10;

    private void doAsyncGetMyInfo() {
        // params is only formatted into the log line. The request itself is made by
        // HttpUtils.doAsyncGetMyInfo with just the callback.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        LogUtils.i("获取个人信息 传输的值" + URLBuilder.format(params));
        try {
            HttpUtils.doAsyncGetMyInfo(new Utils.MyResultCallback<BaseEntity<MineData>>() {

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) call.cancel();
                }

                @Override
                public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                    // The body can be read only once, so it is read, trimmed and logged here
                    // before parsing.
                    String json = response.body().string().trim();
                    LogUtils.i("userMessage json的值" + json);
                    // The anonymous TypeToken subclass keeps the full generic type
                    // BaseEntity<MineData> at runtime, so Gson can fill the nested data. A plain
                    // class literal would lose the MineData part.
                    return (new Gson()).fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                    }.getType());
                }

                @Override
                public void onResponse(BaseEntity<MineData> result) {
                    // The literal goes first, so a null code simply fails the test without
                    // throwing. Any code other than "200", or a null result, is ignored without a
                    // message.
                    if (result != null && "200".equals(result.getCode())) {
                        setUserData(result.getData());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only installs a horizontal, non-reversed LinearLayoutManager. The passed data is not read.
     */
    public void setUserData(MineData data) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_invite_friend;
    }

    @OnClick({R.id.tv_forward_invitation, R.id.tv_rules, R.id.tv_invite})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forward_invitation:
                // The dialog and its item listener are created together only when shareDialog is
                // null. dismissDialog2 nulls the field after each pick, so the next click builds a
                // fresh dialog and listener.
                if (shareDialog == null) {
                    shareDialog = new CustomShareDialog(this);
                    setItemClickListener();
                }
                verifyStoragePermissions(InviteFriendActivity.this);
                ScreenShot.shoot(InviteFriendActivity.this);
                // Shows the dialog 800 ms later on the main thread. The isShowing check stops
                // repeated delayed posts from calling show on a dialog that is already visible.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!shareDialog.isShowing())
                            shareDialog.show();
                    }
                }, 800);
                break;
            case R.id.tv_rules:
                doAsyncSystemInfo();
                break;
        }
    }

    /**
     * Binds each row from mList at its position: the avatar is loaded by Glide, with
     * default_avatar shown on error and the image center-cropped, then the nickname and phone are
     * set.
     */
    class mFriendItemAdapter extends RecyclerView.Adapter<mFriendItemAdapter.ViewHoler> {
        class ViewHoler extends RecyclerView.ViewHolder {

            @BindView(R.id.text_friend_phone)
            TextView tvPhone;
            @BindView(R.id.iv_myinfo_head_img)
            RoundedImageView ivHead;
            @BindView(R.id.text_nick)
            TextView tvNick;

            public ViewHoler(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public mFriendItemAdapter() {

        }

        @Override
        public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates with parent but attachToRoot false. The parent's layout params then apply,
            // and RecyclerView attaches the row itself.
            return new ViewHoler(LayoutInflater.from(InviteFriendActivity.this).inflate(R.layout.item_friend_list_text_, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHoler holder, int position) {
            //赋值
            Glide.with(InviteFriendActivity.this)
                    .load(URLBuilder.getUrl(mList.get(position).getUser_headimg()))
                    .error(R.mipmap.default_avatar)
                    .centerCrop()
                    .into(holder.ivHead);
            holder.tvNick.setText(mList.get(position).getUser_nickname());
            holder.tvPhone.setText(mList.get(position).getUser_phone());
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    /**
     * Message codes sent by the share callbacks and matched in mHandler.handleMessage. They must
     * stay distinct.
     */
    final int Finish = 0x0011;
    final int Cancel = 0x0088;
    final int Failed = 0x0099;

    CustomShareDialog shareDialog;

    /**
     * Position 0 shares to WeChat friends and 1 to WeChat Moments. Any other position shares
     * nothing. After every click the dialog is dismissed and dropped.
     */
    private void setItemClickListener() {
        if (shareDialog != null) {
            shareDialog.setOnGridItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            //分享到微信好友
                            showShare(Wechat.NAME);
                            break;
                        case 1:
                            showShare(WechatMoments.NAME);
                            //分享到微信朋友圈
                            break;
                    }
                    dismissDialog2();
                }
            });
        }
    }

    /**
     * data must not be null, because equals is called on it before the later null check. Sina
     * Weibo gets only text; every other platform gets the screenshot file from
     * ScreenShot.getPath().
     */
    private void showShare(String data) {
        OnekeyShare oks = new OnekeyShare();
        // 关闭sso授权
        oks.disableSSOWhenAuthorize();
        LogUtils.i("我在data部位空里" + data);
        if (data.equals(SinaWeibo.NAME)) {
            oks.setText("邀请好友");
        } else {
            oks.setImagePath(ScreenShot.getPath());
        }
        // comment是我对这条分享的评论
        oks.setComment("请输入您的评论");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("http://www.invite-site.example");


        LogUtils.i("分享信息设置结束了");
        if (data != null) {
            LogUtils.i("我在设置分享平台");
            oks.setPlatform(data);
        }
        // Each outcome is passed as a Message to mHandler instead of touching the UI here. The
        // toasts then run on the main looper whichever thread calls back.
        oks.setCallback(new PlatformActionListener() {
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Message msg = mHandler.obtainMessage();
                msg.what = Finish;
                mHandler.sendMessage(msg);
                LogUtils.i("我完成分享了");
            }

            public void onError(Platform platform, int i, Throwable throwable) {
                Bundle bundle = new Bundle();
                // throwable + "" turns the error into a string, or "null" if none was given. The
                // bundle therefore always has an "error" key, which the Failed case checks.
                bundle.putString("error", throwable + "");
                Message msg = mHandler.obtainMessage();
                msg.what = Failed;
                msg.setData(bundle);
                mHandler.sendMessage(msg);
                LogUtils.i("我分享失败了" + throwable);
            }

            public void onCancel(Platform platform, int i) {
                Message msg = mHandler.obtainMessage();
                msg.what = Cancel;
                mHandler.sendMessage(msg);
                LogUtils.i("我分享退出了");
            }
        });
        LogUtils.i("我要启动分享的UI了");
// 启动分享GUI
        oks.show(this);
    }

    /**
     * Nulling the field after dismiss makes the next forward click create the dialog again and
     * re-attach its item listener.
     */
    private void dismissDialog2() {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    /**
     * Created during field initialisation, which runs on the main thread, so this Handler is bound
     * to the main looper and can show toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Finish:
                    LogUtils.i("我在handler这");
                    ToastUtils.showToast(InviteFriendActivity.this, "分享成功了");
                    break;
                case Cancel:
                    ToastUtils.showToast(InviteFriendActivity.this, "取消分享");
                    break;
                case Failed:
                    // The Failed toast appears only when the bundle has data. onError always adds
                    // "error", so every failure reaches the toast.
                    if (!msg.getData().isEmpty()) {
                        LogUtils.i("error" + msg.getData().getString("error"));
                        ToastUtils.showToast(InviteFriendActivity.this, "分享失败");
                    }
                    break;
            }
        }
    };

    private void doAsyncSystemInfo() {
        // The single systemKey parameter is serialised by URLBuilder.format and AES-encrypted into
        // "data". The same AES key is RSA-encrypted with the public key and sent as "key", so the
        // server can decrypt the payload.
        Map<String, Object> params = new HashMap<>();

        params.put("systemKey", "INVITE_RULE");
        LogUtils.i("邀请规则 传输的值" + URLBuilder.format(params));
        try {

            OkHttpUtils.post()
                    .url("https://api-server.example/app/genericClass/getSustemInfo")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("AES_KEY_16_CHARS", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_CHARS"))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<SystemConfigBean>>() {

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) call.cancel();
                        }

                        @Override
                        public BaseListEntity<SystemConfigBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncSustemInfo json的值" + json);
                            return (new Gson()).fromJson(json, new TypeToken<BaseListEntity<SystemConfigBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<SystemConfigBean> result) {
                            // On "200" the rules dialog opens. Any other code with a non-null
                            // result shows the server's msg as a toast. A null result does
                            // nothing.
                            if (result != null && "200".equals(result.getCode())) {
                                showDialog(result.getData());
                            } else if (result != null) ToastUtils.showToast(InviteFriendActivity.this, result.getMsg());
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created on first use and reused by later rules clicks until onDestroy dismisses it and
     * clears the field.
     */
    WithdrawDocDialog withdrawDocDialog;

    /**
     * Shows the dialog before filling it, then sets its text on every call. Only data.get(0) is
     * read, so the list needs at least one entry, or get throws IndexOutOfBoundsException.
     */
    private void showDialog(List<SystemConfigBean> data) {
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(this);
        }
        if (!withdrawDocDialog.isShowing())
            withdrawDocDialog.show();
        // Turns each literal backslash-n sequence in the server text into a real newline. For
        // example, the characters a\nb become two lines, a and b.
        withdrawDocDialog.getDesc().setText(data.get(0).getSystemValue().replace("\\n", "\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText(data.get(0).getSystemMsg());
        // A new click listener replaces the old one on each call, and its only job is to dismiss
        // the dialog.
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                withdrawDocDialog.dismiss();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, then dismisses the rules dialog so its
        // window does not outlive the activity.
        OkhttpFileUtils.getInstance().cancelTag(this);
        dismissDialog();
    }

    private void dismissDialog() {
        if (withdrawDocDialog != null) {
            withdrawDocDialog.dismiss();
            withdrawDocDialog = null;
        }
    }
}
