/*
 * Shows the current salesperson's QR code image fetched from the server and lets the user save it
 * to local storage. initData requests the salesperson index and parses it into
 * BaseEntity<MineData>. On code 200 it caches the data and loads the qrCode URL into the
 * ImageView. Tapping save checks the two storage permissions: when they are held it downloads the
 * cached image, and otherwise it asks EasyPermissions for them, which calls testPermissionRequest
 * again once they are granted under the same request code. A denial shows a message pointing the
 * user to the app permission settings.
 */
package com.quaratra.kcube.ui.activity;

import android.Manifest;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.MyApplication;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.MineData;
import com.quaratra.kcube.utils.DonwloadSaveImg;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class MyQRCodeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final String TAG = "MyQRCodeActivity";
    @BindView(R.id.iv_my_qr_code)
    ImageView ivQRCode;
    /**
     * Stays null until the index call succeeds; until then the save action does nothing.
     */
    private MineData data;
    private static final int RC_CAMERA_AND_LOCATION = 123;
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * The rationale shown with the permission request says the image cannot be downloaded without
     * the permissions.
     */
    String PERMISSION_STORAGE_MSG = "请授予所需的权限，否则无法下载图片到本地";

    @Override
    protected int getContentView() {
        return R.layout.activity_my_qr_code;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        HttpUtils.getSalesManIndex(new HttpBeanCallback() {

            @Override
            public void onSuccess(int code, String message, String data) {
                // The response is parsed before the code is checked, so a non-200 reply must still
                // be valid JSON for this shape.
                BaseEntity<MineData> entity = new Gson().fromJson(data, new TypeToken<BaseEntity<MineData>>() {
                }.getType());
                if (code == 200) {
                    MyQRCodeActivity.this.data = entity.getData();
                    setUserInfo(entity.getData());
                } else {
                    showToast(message);
                }
            }


        });
    }


    private void setUserInfo(MineData data) {
        // Converts dp to pixels for the current screen, truncating the float; at density 2.0,
        // 220dp gives 440px and the 300dp height below gives 600px.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, getResources().getDisplayMetrics());
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
        // The default_goods image is shown when the QR URL fails to load.
        Glide.with(this).load(data.qrCode).error(R.mipmap.default_goods).override(width, height).into(ivQRCode);
    }

    @OnClick({R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save://保存图片
                testPermissionRequest();
                break;
        }
    }

    @AfterPermissionGranted(RC_CAMERA_AND_LOCATION)
    public void testPermissionRequest() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            // The user's uid is passed along with the QR URL to the download helper.
            if (data != null) DonwloadSaveImg.donwloadImg(this, data.qrCode, mUtils.getUid());
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, PERMISSION_STORAGE_MSG, RC_CAMERA_AND_LOCATION, perms);
        }
    }

    //权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding to EasyPermissions is what triggers onPermissionsGranted/Denied and the
        // annotated retry method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        // Only logs the grant; the download itself runs through the @AfterPermissionGranted
        // method.
        Log.i(TAG, "onPermissionsGranted: 我同意了你的权限 =================== " + list.toString());

    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        /**
         * 若拒绝了权限则提示用户需要权限才能下载图片
         */
        MyApplication.instant.custom("您的权限已拒绝，请跳转到设置-应用管理-权限设置界面打开相关权限", Math.round(getResources().getDimension(R.dimen.y200)));
    }
}
