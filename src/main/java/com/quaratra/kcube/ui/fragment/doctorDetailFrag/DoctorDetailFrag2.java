/*
 * Shows two images for one doctor. location takes coordinates from mUtils when both are stored,
 * and otherwise from a server request. Either path ends in doAsyncGetDoctorInfo, which posts
 * encrypted parameters asking for the doctor's details. A 200 reply with data is kept in data, and
 * setData then sizes both image views and loads the seniority and vocation images. If any step of
 * the chain fails, nothing is loaded.
 */
package com.quaratra.kcube.ui.fragment.doctorDetailFrag;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.DoctorDetailEntity;
import com.quaratra.kcube.entity.LocitionBean;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DoctorDetailFrag2 extends BaseFragment {
    /**
     * Null until initData reads it from the arguments, and it stays null if no arguments were set.
     */
    String doctorId;
    /**
     * Both coordinates are written, from mUtils or from the location reply, before every call to
     * doAsyncGetDoctorInfo reads them.
     */
    private double latitude;
    private double longitude;
    private DoctorDetailEntity data;

    @BindView(R.id.iv_doctor_post)
    ImageView ivDoctorPost;
    @BindView(R.id.iv_doctor_detail2)
    ImageView ivDoctorDetail2;

    /**
     * Stores doctorId under the same "doctorId" key that initData reads back from the arguments.
     */
    public static DoctorDetailFrag2 newInstance(String doctorId) {
        DoctorDetailFrag2 fragment = new DoctorDetailFrag2();
        Bundle args = new Bundle();
        args.putString("doctorId", doctorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_doctor_detail2;
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            doctorId = getArguments().getString("doctorId");
        }
        location();
    }

    private void location() {
        // Both strings must be non-null and must parse as doubles, so "31.2" becomes 31.2. If
        // either is null, the server is asked for the location instead.
        if (mUtils.getLatitude() != null && mUtils.getLongitude() != null) {
            latitude = Double.parseDouble(mUtils.getLatitude());
            longitude = Double.parseDouble(mUtils.getLongitude());
            doAsyncGetDoctorInfo();
        } else {
            doAsyncGetLoc();
        }
    }

    private void doAsyncGetLoc() {
        // The request is tagged with this fragment so it can be cancelled by tag. An error or a
        // non-200 reply ends the chain here, and no detail request follows.
        OkHttpUtils
                .post()
                .url("https://api.clinic-app.example/app/genericClass/location")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {

                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                        // An OkHttp body can be read only once, so it is taken here as a trimmed
                        // string. Gson returns null for empty input, which is why onResponse
                        // checks for null.
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        Gson gson = new Gson();
                        // The anonymous subclass keeps the full generic type, so Gson builds a
                        // LocitionBean inside BaseEntity rather than a plain map.
                        Type type = new TypeToken<BaseEntity<LocitionBean>>() { // 返回的是泛型
                        }.getType();
                        return gson.fromJson(json, type);
                    }

                    @Override
                    public void onResponse(BaseEntity<LocitionBean> response) {
                        if (response != null && response.getCode().equals("200") && response.getData() != null) {
                            longitude = response.getData().getLongitude();
                            latitude = response.getData().getLatitude();
                            doAsyncGetDoctorInfo();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }
                });
    }

    private void doAsyncGetDoctorInfo() {
        // String.valueOf turns 31.2 into "31.2". URLBuilder.format renders the map into the text
        // that is logged here and then encrypted.
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("hospitalLongitude", String.valueOf(longitude));
        map.put("hospitalLatitude", String.valueOf(latitude));
        LogUtils.i("获取医生信息 传输的值" + URLBuilder.format(map));
        // If an encryption call throws, the stack trace is printed and no request is sent.
        try {
            // The data param holds the formatted map AES-encrypted under the key string. The key
            // param holds that same string RSA-encrypted with the public key.
            OkHttpUtils
                    .post()
                    .url("https://api.clinic-app.example/app/goods/getDoctorsDetail")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .build().execute(new Utils.MyResultCallback<BaseEntity<DoctorDetailEntity>>() {

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    }
                }

                @Override
                public BaseEntity<DoctorDetailEntity> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("doAsyncGetDoctorInfo json的值：" + json);
                    Gson gson = new Gson();
                    Type type = new TypeToken<BaseEntity<DoctorDetailEntity>>() { // 返回的是泛型
                    }.getType();
                    return gson.fromJson(json, type);
                }

                @Override
                public void onResponse(BaseEntity<DoctorDetailEntity> response) {
                    // Writing "200".equals keeps a null code from throwing. Any failed check
                    // leaves data unset and setData is not called.
                    if (response != null && "200".equals(response.getCode()) && response.getData() != null) {
                        data = response.getData();
                        setData();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData() {
        // Height is screen width divided by 1.5 and truncated, so 1080 px gives 720 and 1000 px
        // gives 666. Both views get the same height.
        ViewGroup.LayoutParams layoutParams = ivDoctorPost.getLayoutParams();
        layoutParams.height = (int) (ScreenUtil.getScreenWidth(getContext()) / 1.5);
        ivDoctorPost.setLayoutParams(layoutParams);

        ViewGroup.LayoutParams layoutParams2 = ivDoctorDetail2.getLayoutParams();
        layoutParams2.height = (int) (ScreenUtil.getScreenWidth(getContext()) / 1.5);
        ivDoctorDetail2.setLayoutParams(layoutParams2);
        // Glide.with(this) ties both loads to the fragment's lifecycle. centerCrop fills the sized
        // view and crops what overflows.
        Glide.with(this)
                .asBitmap()
                .load(URLBuilder.getUrl(data.getDoctor_seniority()))
                .centerCrop()
                .into(ivDoctorPost);

        Glide.with(this)
                .asBitmap()
                .load(URLBuilder.getUrl(data.getDoctor_vocation()))
                .centerCrop()
                .into(ivDoctorDetail2);
    }
}
