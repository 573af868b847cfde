/*
 * Loads one doctor's details and fills the value text views. initData reads doctorId from the
 * arguments and calls location(). If mUtils already holds a latitude and longitude, they are
 * parsed and the detail request is sent at once; otherwise the location endpoint is called first
 * and its coordinates are used. The detail request sends doctorId and the coordinates as
 * URLBuilder-formatted text, AES-encrypted as "data", together with the RSA-encrypted key as
 * "key". Gson parses the response in parseNetworkResponse; on code "200" onResponse stores the
 * entity and calls setData.
 */
package com.quaratra.kcube.ui.fragment.doctorDetailFrag;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.DoctorDetailEntity;
import com.quaratra.kcube.entity.LocitionBean;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 医生信息介绍后台接口
 */
public class DoctorDetailFrag1 extends BaseFragment {
    @BindView(R.id.tv_doctor_name)
    TextView tvDoctorName;
    @BindView(R.id.tv_doctor_names)
    TextView tvDoctorNames;
    @BindView(R.id.tv_doctor_post)
    TextView tvDoctorPost;
    @BindView(R.id.tv_doctor_posts)
    TextView tvDoctorPosts;
    @BindView(R.id.tv_doctor_project)
    TextView tvDoctorProject;
    @BindView(R.id.tv_doctor_projects)
    TextView tvDoctorProjects;
    @BindView(R.id.tv_doctor_introduction)
    TextView tvDoctorIntroduction;
    @BindView(R.id.tv_doctor_introductions)
    TextView tvDoctorIntroductions;

    /**
     * 医生id
     */
    String doctorId;
    /**
     * 医院的经纬度
     */
    private double longitude, latitude;

    /**
     * The last successfully loaded detail, and the data that setData reads.
     */
    private DoctorDetailEntity data;

    /**
     * Puts doctorId in the arguments Bundle, which is where initData reads it back from.
     */
    public static DoctorDetailFrag1 newInstance(String doctorId) {
        DoctorDetailFrag1 fragment = new DoctorDetailFrag1();
        Bundle bundle = new Bundle();
        bundle.putString("doctorId", doctorId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_doctor_detail;
    }

    @Override
    public void initData() {
        super.initData();

        // When the fragment was created without arguments, doctorId stays null and is sent as it
        // is.
        if (getArguments() != null) {
            doctorId = getArguments().getString("doctorId");
        }

        location();
    }

    /**
     * 初始化数据
     */
    private void location() {
        // 判断是否获取到经纬度
        if (mUtils.getLatitude() != null && mUtils.getLongitude() != null) {
            // parseDouble throws NumberFormatException on text that is not numeric, and nothing
            // here catches it.
            latitude = Double.parseDouble(mUtils.getLatitude());
            longitude = Double.parseDouble(mUtils.getLongitude());
            // 请求网络
            doAsyncGetDoctorInfo();
        } else {
            // 请求后台获取经纬度
            doAsyncGetLoc();
        }

    }

    /**
     * 获取经纬度
     */
    private void doAsyncGetLoc() {
        // Posts to the location endpoint with no parameters. Only a non-null entity with code
        // "200" and non-null data stores the coordinates and goes on to the detail request;
        // otherwise the chain stops and the views stay unfilled.
        OkHttpUtils
                .post()
                .url("https://www.app-server.example/app/genericClass/location")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                        // Runs before onResponse; the response body can be read only once.
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        Gson gson = new Gson();
                        BaseEntity<LocitionBean> entity = gson.fromJson(json, new TypeToken<BaseEntity<LocitionBean>>() {
                        }.getType());
                        return entity;
                    }

                    @Override
                    public void onResponse(BaseEntity<LocitionBean> entity) {
                        if (entity != null && entity.getCode().equals("200") && entity.getData() != null) {
                            longitude = entity.getData().getLongitude();
                            latitude = entity.getData().getLatitude();
                            // 请求医生详情接口
                            doAsyncGetDoctorInfo();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);

                    }
                });

    }

    /**
     * 获取后台医生信息
     */
    private void doAsyncGetDoctorInfo() {

        Map<String, String> param = new HashMap<>();

        param.put("doctorId", doctorId);
        // String.valueOf on a double gives, for example, 116.4 → "116.4".
        param.put("hospitalLongitude", String.valueOf(longitude));
        param.put("hospitalLatitude", String.valueOf(latitude));
        LogUtils.i("获取医生信息 传输的值" + URLBuilder.format(param));

        // Catches exceptions thrown while encrypting or building the request and prints them.
        // Failures of the call itself go to onError instead.
        try {
            OkHttpUtils
                    .post()
                    .url("https://www.app-server.example/app/goods/getDoctorsDetail")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("<AES_KEY>", URLBuilder.format(param)))
                    .addParams("key", RSAUtils.encryptByPublicKey("<AES_KEY>"))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<DoctorDetailEntity>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            // On failure no view is touched, so the text views keep their layout
                            // text.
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
                            BaseEntity<DoctorDetailEntity> entity = gson.fromJson(json, new TypeToken<BaseEntity<DoctorDetailEntity>>() {
                            }.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseEntity<DoctorDetailEntity> entity) {
                            // "200".equals(...) also handles a null code without throwing.
                            if (entity != null && "200".equals(entity.getCode())) {
                                data = entity.getData();
                                setData();
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 填充数据
     */
    private void setData() {
        // Only the four value views are filled: describe goes to the project view and account to
        // the introduction view, while the four label views keep their layout text.
        tvDoctorNames.setText(data.getDoctor_name());
        tvDoctorPosts.setText(data.getDoctor_post());
        tvDoctorProjects.setText(data.getDoctor_describe());
        tvDoctorIntroductions.setText(data.getDoctor_account());
    }

}
