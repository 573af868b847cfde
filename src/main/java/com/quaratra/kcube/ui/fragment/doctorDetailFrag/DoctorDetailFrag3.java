/*
 * Lists a doctor's honor images in a vertical RecyclerView, reaching the detail request through
 * the same coordinate lookup as DoctorDetailFrag2. initData reads doctorId, starts that chain and
 * wires MyImgAdapter to doctor_honor, a list object the two share. The detail reply appends image
 * paths to that list and notifies the adapter. addressManageLl is hidden when the list holds
 * images, and shown when the reply is non-200 or brings none. Each row is sized from the screen
 * width and loaded with Glide.
 */
package com.quaratra.kcube.ui.fragment.doctorDetailFrag;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.DoctorDetailEntity;
import com.quaratra.kcube.entity.LocitionBean;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class DoctorDetailFrag3 extends BaseFragment {
    /**
     * This view stays as the layout set it while the request is pending, or if the request ends in
     * onError.
     */
    @BindView(R.id.address_manage_ll)
    RelativeLayout addressManageLl;
    String doctorId;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;

    private MyImgAdapter adapter;
    private double latitude;
    private double longitude;
    /**
     * The adapter holds this same object, so the list is changed in place. Replacing it with a new
     * list would leave the adapter reading the old one.
     */
    private List<String> doctor_honor = new ArrayList<>();




    /**
     * Puts doctorId under the "doctorId" key that initData reads back.
     */
    public static DoctorDetailFrag3 newInstance(String doctorId) {
        DoctorDetailFrag3 fragment = new DoctorDetailFrag3();
        Bundle args = new Bundle();
        args.putString("doctorId", doctorId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_doctor_detail3;
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            doctorId = getArguments().getString("doctorId");
        }
        // location only starts asynchronous requests, so the adapter created below is set before
        // any reply reaches onResponse.
        location();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        myRecyclerView.addItemDecoration(new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 20.0F), AuthorUtils.dip2px(getContext(), 10.0F), 0));
        myRecyclerView.setLayoutManager(mLayoutManager);
        // Passes the list reference, not a copy, so the appends in onResponse reach the adapter.
        adapter = new MyImgAdapter(getContext(), doctor_honor);
        myRecyclerView.setAdapter(adapter);

    }


    private void location() {
        // Stored coordinates are used when both strings are present, so "31.2" parses to 31.2.
        // Otherwise the coordinates are requested from the server.
        if (mUtils.getLatitude() != null && mUtils.getLongitude() != null) {
            latitude = Double.parseDouble(mUtils.getLatitude());
            longitude = Double.parseDouble(mUtils.getLongitude());
            doAsyncGetDoctorInfo();
        } else {
            doAsyncGetLoc();
        }
    }

    private void doAsyncGetLoc() {
        // The request is tagged with this fragment. An error or a non-200 reply ends the chain, so
        // no detail request follows.
        OkHttpUtils
                .post()
                .url("https://api.clinic-app.example/app/genericClass/location")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {

                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                        // The body is read once as a trimmed string. Gson returns null for empty
                        // input, which onResponse checks for.
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        Gson gson = new Gson();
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
        // Coordinates go as strings, so 31.2 becomes "31.2". The formatted map is logged, then
        // encrypted.
        Map<String, String> map = new HashMap<>();
        map.put("doctorId", doctorId);
        map.put("hospitalLongitude", String.valueOf(longitude));
        map.put("hospitalLatitude", String.valueOf(latitude));
        LogUtils.i("获取医生信息 传输的值" + URLBuilder.format(map));
        // The data param holds that text AES-encrypted under the key string, and the key param
        // holds the same string RSA-encrypted. If encryption fails, a trace is printed and nothing
        // is sent.
        try {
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
                    // A null reply, or any code other than "200", shows addressManageLl. A null
                    // data or a null honor list adds nothing but still goes through the size
                    // check.
                    if (response != null && "200".equals(response.getCode())) {
                        if (response.getData() != null && response.getData().getDoctor_honor() != null) {
                            // Appends rather than replacing, so 3 paths already present plus 2 new
                            // ones give 5 rows.
                            doctor_honor.addAll(response.getData().getDoctor_honor());
                        }
                        // The check counts every entry in the list, not just this reply's, before
                        // it notifies the adapter and hides addressManageLl.
                        if (doctor_honor.size() > 0) {
                            adapter.notifyDataSetChanged();
                            addressManageLl.setVisibility(View.GONE);
                        } else {
                            addressManageLl.setVisibility(View.VISIBLE);
                        }
                    } else {
                        addressManageLl.setVisibility(View.VISIBLE);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Reads a list owned by the fragment and never changes it. getItemCount returns the list's
     * current size, so new entries appear after notifyDataSetChanged.
     */
    public static class MyImgAdapter extends RecyclerView.Adapter<MyImgAdapter.ViewHolder> {

        private List<String> doctor_honor = null;
        private Context mContext = null;
        /**
         * This listener is handed to each ViewHolder when it is created, so setOnItemClickListener
         * reaches only holders created after the call.
         */
        itemClickListener mItemClickListener;

        public MyImgAdapter(Context context, List<String> list) {
            mContext = context;
            doctor_honor = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself.
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_doctor_item_img, parent, false), mItemClickListener);
        }

        @Override
        public void onBindViewHolder(MyImgAdapter.ViewHolder holder, int position) {
            // Height is screen width divided by 1.8 and truncated, so 1000 px gives 555. Loading
            // into a reused view replaces its earlier Glide request, so a recycled row takes the
            // new image.
            ViewGroup.LayoutParams layoutParams = holder.imageStoreMore.getLayoutParams();
            layoutParams.height = (int) (ScreenUtil.getScreenWidth(mContext) / 1.8);
            holder.imageStoreMore.setLayoutParams(layoutParams);
            Glide.with(mContext)
                    .asBitmap()
                    .load(URLBuilder.getUrl(doctor_honor.get(position)))
                    .centerCrop()
                    .into(holder.imageStoreMore);
        }

        @Override
        public int getItemCount() {
            return doctor_honor.size();
        }

        /**
         * ButterKnife.bind fills imageStoreMore from the row view inside the constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            private itemClickListener mListener;
            @BindView(R.id.image_store_more)
            ImageView imageStoreMore;

            public ViewHolder(View itemView, itemClickListener listener) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                this.mListener = listener;
            }
        }

        public void setOnItemClickListener(itemClickListener itemClickListener) {
            mItemClickListener = itemClickListener;
        }

        public interface itemClickListener {
            void onItemClick(View view, int position);
        }
    }
}
