/*
 * Shows and edits the signed-in user's profile: initData fetches it and setUserData fills the
 * avatar, nickname, sex label and a masked phone number. There are three edit paths, and each ends
 * in doAsyncEditUser. The save button sends the trimmed nickname. The sex popup sends 1 or 2. A
 * picked avatar is compressed by Luban, uploaded by doPostImage, and the image address the server
 * returns is sent as the head image. After a successful edit the profile is fetched again, so the
 * screen shows what the server stored. The shared loadDialog is shown at compression start or edit
 * start and dismissed on the edit response or on any failure branch.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.MineData;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.utils.luban.Luban;
import com.quaratra.kcube.utils.luban.OnCompressListener;
import com.quaratra.kcube.view.NormalManagerPopu;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.PicUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 个人资料：头像、昵称、性别
 */
public class MyInfoActivity extends BaseActivity {

    /**
     * Request code that onActivityResult matches to recognise the picker's result.
     */
    private static final int REQUEST_AVATAR = 100;
    private ImageView ivAvatar;
    private EditText etNick;
    private TextView tvSex;
    private TextView tvPhone;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initView() {
        setTitleText("个人资料");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        ivAvatar = findViewById(R.id.my_info_iv_avatar);
        etNick = findViewById(R.id.my_info_et_nick);
        tvSex = findViewById(R.id.my_info_tv_sex);
        tvPhone = findViewById(R.id.my_info_tv_phone);
        findViewById(R.id.my_info_rl_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Allows a single image, from the gallery or the camera; the chosen image comes
                // back through onActivityResult under REQUEST_AVATAR.
                Picker.from(MyInfoActivity.this)
                        .count(1)
                        .enableCamera(true)
                        .setEngine(new GlideEngine())
                        .forResult(REQUEST_AVATAR);
            }
        });
        findViewById(R.id.my_info_rl_sex).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of this list fixes the code that is sent: position 0 becomes sex 1 and
                // position 1 becomes sex 2.
                final List<String> sexes = new ArrayList<>();
                sexes.add("男");
                sexes.add("女");
                NormalManagerPopu popu = new NormalManagerPopu(MyInfoActivity.this, sexes, new NormalManagerPopu.IListener() {
                    @Override
                    public void onItemClicked(Object obj, int position) {
                        // 1 男，2 女
                        doAsyncEditUser(null, position + 1, null);
                    }
                });
                popu.setTitleText("选择性别");
                popu.show();
            }
        });
        findViewById(R.id.my_info_btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a nickname of only spaces count as empty; -1 and null keep the
                // sex and avatar unchanged.
                String nick = etNick.getText().toString().trim();
                if (TextUtils.isEmpty(nick)) {
                    ToastUtils.showToast(MyInfoActivity.this, "请输入昵称");
                    return;
                }
                doAsyncEditUser(nick, -1, null);
            }
        });
    }

    @Override
    protected void initData() {
        doAsyncGetMyInfo();
    }

    private void doAsyncGetMyInfo() {
        HttpUtils.doAsyncGetMyInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // Only code 200 is parsed; any other code just shows the server's message, and
                // setUserData ignores a null data field.
                if (code == 200) {
                    BaseEntity<MineData> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                    }.getType());
                    setUserData(entity.getData());
                } else {
                    showToast(msg);
                }
            }
        });
    }

    private void setUserData(MineData data) {
        // Skips filling views when the reply arrives after the screen has started finishing.
        if (data == null || isFinishing()) {
            return;
        }
        // If the address fails to load, the default avatar is shown in its place.
        Glide.with(this).load(data.userHeadimg).error(R.mipmap.default_avatar).centerCrop().into(ivAvatar);
        etNick.setText(data.userNickname);
        // Puts the cursor after the loaded nickname so editing continues at its end.
        etNick.setSelection(etNick.getText().length());
        // Only "1" and "2" map to a label; null or any other value shows 未设置.
        tvSex.setText("1".equals(data.userSex) ? "男" : "2".equals(data.userSex) ? "女" : "未设置");
        String phone = data.userPhone == null ? "" : data.userPhone;
        // Numbers longer than 8 characters keep the first three and everything from index 7, so
        // "12345678901" shows as "123****8901"; a number of 8 characters or fewer is shown
        // unmasked.
        tvPhone.setText(phone.length() > 8 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code is ignored.
        if (requestCode == REQUEST_AVATAR && resultCode == RESULT_OK && data != null) {
            List<Uri> uris = PicturePickerUtils.obtainResult(data);
            if (uris != null && !uris.isEmpty()) {
                // Only the first URI is used; if it cannot be resolved to a file path, nothing
                // happens and no message is shown.
                String path = PicUtils.getPicPath(this, uris.get(0));
                if (path != null) {
                    compressAndUpload(path);
                }
            }
        }
    }

    private void compressAndUpload(String path) {
        // onStart opens the loading dialog; on success the dialog stays open through the upload
        // and the edit, and only onError closes it here.
        Luban.get(this)
                .load(new File(path))
                .putGear(3)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        loadDialog.show();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file, not the original, is what gets uploaded.
                        doPostImage(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadDialog.dismiss();
                        LogUtils.i("鲁班压缩失败" + e);
                        ToastUtils.showToast(MyInfoActivity.this, "图片已损坏,请重新选取");
                    }
                }).launch();
    }

    private void doPostImage(File file) {
        HttpUtils.doPostImage(file, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                if (code == 200) {
                    BaseEntity<MineData> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                    }.getType());
                    // The uploaded image's address becomes the new avatar, while null and -1 leave
                    // the nickname and sex untouched.
                    doAsyncEditUser(null, -1, entity.getData().imgs);
                } else {
                    // A failed upload closes the dialog here because no edit call will follow to
                    // close it.
                    loadDialog.dismiss();
                    showToast(msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                loadDialog.dismiss();
                // A cancelled call closes the dialog silently; any other failure shows the
                // network-error toast.
                if (call != null && call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(MyInfoActivity.this, "网络故障,请稍后再试");
                }
            }
        });
    }

    /** 昵称、性别 (1 男 2 女，-1 不改)、头像地址，为空的不改 */
    private void doAsyncEditUser(String nick, int sex, String headimg) {
        // Shown again on the avatar path even though compression already opened it; the response
        // and error callbacks below close it.
        loadDialog.show();
        HttpUtils.editUser(null, null, null, null, nick, sex, headimg, new Utils.MyResultCallback<NormalEntity>() {
            @Override
            public NormalEntity parseNetworkResponse(Response response) throws Exception {
                // The body is read as text, logged, and parsed with Gson; its code is compared as
                // the string "200" in onResponse.
                String json = response.body().string().trim();
                LogUtils.i("editUser json的值" + json);
                return new Gson().fromJson(json, NormalEntity.class);
            }

            @Override
            public void onResponse(NormalEntity response) {
                loadDialog.dismiss();
                // Success re-fetches the profile so every field shows the stored values; a null
                // response only closes the dialog with no message.
                if (response != null && "200".equals(response.getCode())) {
                    ToastUtils.showToast(MyInfoActivity.this, "保存成功");
                    doAsyncGetMyInfo();
                } else if (response != null) {
                    ToastUtils.showToast(MyInfoActivity.this, response.getMsg());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                loadDialog.dismiss();
                if (call != null && call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(MyInfoActivity.this, "网络故障,请稍后再试");
                }
            }
        });
    }
}
