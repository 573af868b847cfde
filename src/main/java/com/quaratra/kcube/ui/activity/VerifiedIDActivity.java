/*
 * Runs the identity verification screen. On start it fetches the user's stored ID-card record. If
 * the server reports state 1, it shows the saved name, number and both card photos read-only;
 * otherwise it shows editable fields and the submit button. Tapping a photo area picks one image,
 * compresses it with Luban, previews it and uploads it, storing the returned server path in ivTrue
 * or ivFalse according to the shared type field (1 front, 2 back). Submit needs both paths plus a
 * name and a number. It posts them with the user id, and the screen closes 400 ms after a "200"
 * reply.
 */
package com.quaratra.kcube.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.MineData;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.entity.ReadInfoEntity;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.utils.luban.Luban;
import com.quaratra.kcube.utils.luban.OnCompressListener;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.PicUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import io.valuesfeng.picker.Picker;
import io.valuesfeng.picker.engine.GlideEngine;
import io.valuesfeng.picker.utils.PicturePickerUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 实名认证
 */
public class VerifiedIDActivity extends BaseActivity {

    private static final String TAG = "VerifiedIDActivity";
    
    @BindView(R.id.title_ll_white_iv)
    ImageView titleLlWhiteIv;
    @BindView(R.id.et_myinfo_name)
    EditText etMyinfoName;
    @BindView(R.id.et_myinfo_id_num)
    EditText etMyinfoIdNum;
    @BindView(R.id.et_myinfo_expiration_date)
    EditText etMyinfoExpirationDate;
    @BindView(R.id.mine_personal_pwd_btn)
    Button PwdBtn;
    @BindView(R.id.iv_id_true)
    ImageView ivIdTrue;
    @BindView(R.id.iv_id_false)
    ImageView ivIdFalse;
    /**
     * Created on the first upload progress tick and cleared by dismissDialog2, so null means no
     * dialog is currently held.
     */
    CustomProgressDialog loadingDialog;

    /**
     * Matched in onRequestPermissionsResult; the picker itself returns through request code 100,
     * not this one.
     */
    private static final int PERMISSON_REQUESTCODE = 0;
    // 需要进行检测的权限数组
    protected String[] needPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Set from the most recent permission result for PERMISSON_REQUESTCODE; only a positive result
     * lets that callback reopen the picker.
     */
    private boolean isNeedCheck = true;
    /**
     * Gate for both photo areas. setReadInfo clears it when the card is already verified, so the
     * stored photos can't be re-picked, and sets it again for any other state.
     */
    private boolean isChick = true;
    /**
     * Server path of the uploaded front photo. It stays null until an upload made with type 1
     * returns code "200", and submit stops with a toast while it is null.
     */
    private String ivTrue = null;
    /**
     * Server path of the uploaded back photo, filled the same way by uploads made while type is 2.
     */
    private String ivFalse = null;
    @BindView(R.id.tv_myinfo_name)
    TextView tvName;
    @BindView(R.id.tv_myinfo_idnum)
    TextView tvIdNum;
    /**
     * Side the current pick belongs to: 1 front, 2 back, 0 before any tap. showImg and the upload
     * callback read it only after asynchronous work finishes, so they use whatever side was tapped
     * last; any value other than 1 takes the back-side branch.
     */
    private int type = 0 ;

    @Override
    protected int getContentView() {
        return R.layout.activity_verified_info;
    }

    @Override
    protected void initView() {
        setTitleText("实名认证");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void initData() {
        // Loads the current verification state first, so setReadInfo can choose between read-only
        // and editable layouts.
        getAsyncReadInfo();
    }


    /**
     * Posts the user id to the ID-card lookup endpoint. The formatted map goes AES-encrypted under
     * "data", and the same key string goes RSA-encrypted under "key", so the server can recover
     * the AES key. tag(this) groups the call under this activity for OkHttpUtils cancellation.
     */
    public void getAsyncReadInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        LogUtils.i("传输的值hi++="+URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://www.app-server.example/app/user/getUserIdCart")
                    .addParams("data", AESUtils.encryptData("AES_KEY_16_BYTES", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_BYTES"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<ReadInfoEntity>>() {
                        @Override
                        public BaseEntity<ReadInfoEntity> parseNetworkResponse(Response response) throws Exception {
                            // Gson needs the TypeToken because the generic
                            // BaseEntity<ReadInfoEntity> type is erased at runtime.
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetContent json的值" + json);
                            Gson gson = new Gson();
                            return gson.fromJson(json, new TypeToken<BaseEntity<ReadInfoEntity>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<ReadInfoEntity> infoEntityBaseEntity) {
                            if (infoEntityBaseEntity != null) {
                                // Only a "200" code with non-null data changes the layout. Other
                                // codes are just logged, and a null entity leaves the screen in
                                // its initial state.
                                if (infoEntityBaseEntity.getCode().equals("200")) {
                                    if (infoEntityBaseEntity.getData() != null){
                                        setReadInfo(infoEntityBaseEntity.getData());
                                    }
                                } else  {
                                    LogUtils.i("我挂了" +  infoEntityBaseEntity.getMsg());
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("我故障了"+e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "doAsyncGetContent: " + e);
        }
    }


    /**
     * State 1 loads both stored image URLs into the card views, fills the text views, hides the
     * edit fields and submit button, and disables photo taps. Any other state restores the
     * editable fields and the submit button and re-enables taps; no images are loaded in that
     * branch.
     */
    private void setReadInfo(ReadInfoEntity data) {
        if (data.getIdcart_state() == 1){
            Glide.with(getApplicationContext())
                    .load(data.getId_card_no_upper())
                    .centerCrop()
                    .into(ivIdTrue);
            Glide.with(getApplicationContext())
                    .load(data.getId_card_no_lower())
                    .centerCrop()
                    .into(ivIdFalse);
            tvIdNum.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            etMyinfoName.setVisibility(View.GONE);
            etMyinfoIdNum.setVisibility(View.GONE);

            tvIdNum.setText(data.getId_number());
            tvName.setText(data.getUser_name());
            PwdBtn.setVisibility(View.GONE);
            isChick = false;
        }else {
            PwdBtn.setVisibility(View.VISIBLE);
            tvIdNum.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            etMyinfoName.setVisibility(View.VISIBLE);
            etMyinfoIdNum.setVisibility(View.VISIBLE);
            isChick = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Reacts only to PERMISSON_REQUESTCODE. If AuthorUtils accepts the grant results, it
        // reopens the picker for the side already stored in type.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!AuthorUtils.verifyPermissions(grantResults)) {
                isNeedCheck = false;
            } else {
                isNeedCheck = true;
            }
            if (isNeedCheck) {
                doUpdateAvatar();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            LogUtils.i("我在ActivityResult中");
            if (resultCode == -1) {
                LogUtils.i("我在resultOk中");
                LogUtils.i(String.valueOf(data.getExtras()));
                // Only the first URI is used, since doUpdateAvatar limits the picker to one image;
                // an empty list would fail at get(0).
                List<Uri> uris = PicturePickerUtils.obtainResult(data);
                LogUtils.i(uris.get(0).getPath());
                LogUtils.i("" + uris.get(0));
                if (requestCode == 100) {
                    // PicUtils turns the content URI into a file path, because Luban loads from a
                    // File.
                    String path = PicUtils.getPicPath(this, uris.get(0));
                    LogUtils.i(path);
                    showImg(path);
                }
            }
        }
    }

    private void showImg(String path) {
        // Gear 3 selects a Luban compression level. Compression runs asynchronously and reports
        // through the listener below.
        Luban.get(this)
                .load(new File(path))
                .putGear(3)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        LogUtils.i("path的值" + path);
                        LogUtils.i("file的路径" + file.getAbsolutePath());
                        // The preview is set before the upload starts. If the upload fails, the
                        // new picture stays visible while ivTrue or ivFalse keeps its earlier
                        // value.
                        if (type == 1){
                            Glide.with(getApplicationContext())
                                    .load(file)
                                    .centerCrop()
                                    .into(ivIdTrue);
                        }else {
                            Glide.with(getApplicationContext())
                                    .load(file)
                                    .centerCrop()
                                    .into(ivIdFalse);
                        }
                        // The upload runs only when a user id is stored; otherwise the picture is
                        // just previewed.
                        if (!TextUtils.isEmpty(mUtils.getUid())) {
                            doPostImage(file);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.i("我鲁班onError了" + e);
                        ToastUtils.showToast(VerifiedIDActivity.this, "图片已损坏,请重新选取");
                    }
                }).launch();
    }

    /**
     * Sends the compressed file as multipart part "headimgFile", named after the user's phone
     * number plus ".jpg". Unlike the other two requests, this body is not encrypted.
     */
    private void doPostImage(File file) {
        LogUtils.i("file的值" + file);
        OkHttpUtils.post()
                .url("https://www.app-server.example/app/genericClass/uploadImg")
                .tag(this)
                .addFile("headimgFile", (mUtils.getTel()) + ".jpg", file)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<MineData>>() {
                    @Override
                    public void inProgress(float progress) {
                        super.inProgress(progress);

                        // Each progress tick calls show. The first tick creates the dialog, and
                        // later ticks reuse it. The isFinishing check keeps the dialog from being
                        // shown over a closing activity.
                        if (loadingDialog == null) {
                            loadingDialog = new CustomProgressDialog(VerifiedIDActivity.this);
                            // 如果activity 没有进行关闭,进行操作
                            if (!VerifiedIDActivity.this.isFinishing()) {
                                loadingDialog.show();
                            }
                        } else {
                            // 同理
                            if (!VerifiedIDActivity.this.isFinishing()) {
                                loadingDialog.show();
                            }
                        }
                    }

                    @Override
                    public BaseEntity<MineData> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("json的值" + json);
                        Gson gson = new Gson();
                        return gson.fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                        }.getType());
                    }

                    @Override
                    public void onResponse(BaseEntity<MineData> baseEntity) {
                        if (baseEntity != null) {
                            LogUtils.i("我onResponse了");
                            // On "200", userHeadimg from the reply is stored for the side given by
                            // type, and submit later sends it. getData() is dereferenced without a
                            // null check.
                            if (baseEntity.getCode().equals("200")) {
                                LogUtils.i("请求成功" + baseEntity.getCode());
                                if (type == 1){
                                    ivTrue = baseEntity.getData().userHeadimg;
                                }else {
                                    ivFalse =baseEntity.getData().userHeadimg;
                                }
                            } else {
                                LogUtils.i("请求失败" + baseEntity.getCode());
                                ToastUtils.showToast(VerifiedIDActivity.this, baseEntity.getMsg());
                            }
                        }
                        // Runs after every parsed reply, including a null entity and error codes,
                        // so the dialog never outlives the request.
                        dismissDialog2();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        LogUtils.i("网络请求失败" + e);
                        dismissDialog2();
                        // Cancelled calls end silently; any other network failure shows a toast
                        // asking the user to retry later.
                        if (call.isCanceled()) {
                            call.cancel();
                        } else {
                            ToastUtils.showToast(VerifiedIDActivity.this, "网络故障,请稍后再试");
                        }
                    }
                });
    }

    @OnClick({R.id.mine_personal_pwd_btn, R.id.rl_img_true, R.id.rl_img_false})
    public void onViewClicked(View view) {
        // Submit checks in order: front path, back path, name, number. It shows the toast for the
        // first missing item and returns. Both emptiness tests reject only empty text, so a
        // whitespace-only name or number passes.
        switch (view.getId()) {
            case R.id.mine_personal_pwd_btn:
                if (ivTrue == null) {
                    ToastUtils.showToast(VerifiedIDActivity.this, "请上传正面证件照");
                    return;
                } else if (ivFalse == null) {
                    ToastUtils.showToast(VerifiedIDActivity.this, "请上传反面证件照");
                    return;
                } else if (TextUtils.isEmpty(etMyinfoName.getText()) || etMyinfoName.getText().toString().equals("")) {
                    ToastUtils.showToast(VerifiedIDActivity.this, "请输入您的真实姓名");
                    return;
                } else if (TextUtils.isEmpty(etMyinfoIdNum.getText()) || etMyinfoIdNum.getText().toString().equals("")) {
                    ToastUtils.showToast(VerifiedIDActivity.this, "请输入您的效证件号");
                    return;
                }
                doAsyncRealMyInfo(etMyinfoName.getText().toString(), etMyinfoIdNum.getText().toString());
                break;
            case R.id.rl_img_true:
                if (!isChick){
                    return;
                }
                // An AuthorUtils instance is built with this activity before the static
                // checkPermissions call on it.
                new AuthorUtils(this);
                // Checks the camera and both storage permissions. type is set and the picker
                // opened only when the check passes; otherwise the earlier type stays and a toast
                // asks for the permissions.
                if (AuthorUtils.checkPermissions(needPermissions)) {
                    type = 1;
                    doUpdateAvatar();
                } else {
                    ToastUtils.showToast(VerifiedIDActivity.this, "请开启您的权限");
                }

                break;
            case R.id.rl_img_false:
                if (!isChick){
                    return;
                }
                new AuthorUtils(this);
                if (AuthorUtils.checkPermissions(needPermissions)) {
                    type = 2;
                    doUpdateAvatar();
                } else {
                    ToastUtils.showToast(VerifiedIDActivity.this, "请开启您的权限");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the user id, name, number and both uploaded paths, encrypted the same way as the
     * lookup request.
     */
    private void doAsyncRealMyInfo(String name, String idNumber) {
        Map<String, Object> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("userName", name);
        map.put("idNumber", idNumber);
        map.put("idCardNoUpper", ivTrue);
        map.put("idCardNoLower", ivFalse);
        LogUtils.i("提交实名认证 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://www.app-server.example/app/user/submitRealname")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("AES_KEY_16_BYTES", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_BYTES"))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncRealMyInfo json的值" + json);
                            Gson gson = new Gson();
                            return gson.fromJson(json, new TypeToken<NormalEntity>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (response != null) {
                                // On "200" the screen finishes after a 400 ms delay rather than at
                                // once. Any other code shows the server message, while a null
                                // reply or a network error leaves the screen open with no message.
                                if ("200".equals(response.getCode())) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                        }
                                    }, 400);
                                    return;
                                }
                                ToastUtils.showToast(VerifiedIDActivity.this, response.getMsg());
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //选取图片
    private void doUpdateAvatar() {
        // Opens the picker for one image, with the camera option on and Glide for thumbnails. The
        // result comes back to onActivityResult with request code 100.
        Picker.from(VerifiedIDActivity.this)
                .count(1)
                .enableCamera(true)
                .setEngine(new GlideEngine())
                .forResult(100);
    }


    /**
     * Does nothing when no dialog is held. Clearing the field after dismiss makes the next
     * upload's first progress tick create a new dialog.
     */
    private void dismissDialog2() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @OnClick
    public void onViewClicked() {
    }
}
