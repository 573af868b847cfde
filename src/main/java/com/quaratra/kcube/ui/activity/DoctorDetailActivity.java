/*
 * Shows one doctor's details and a two-column grid of that doctor's goods, loaded in a single
 * request. initView reads the doctor id from the intent, then initData sets up the grid, registers
 * a pull-to-refresh listener and triggers the first refresh. Each refresh waits 500 ms, takes
 * coordinates from the cached values in mUtils or, failing that, from a location request, and only
 * then posts the encrypted detail request. The latitude and longitude fields carry the coordinates
 * between those steps, and data keeps the last successful response for the item click handler.
 */
package com.quaratra.kcube.ui.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.DoctorDetailEntity;
import com.quaratra.kcube.entity.LocitionBean;
import com.quaratra.kcube.ui.adapter.DoctorListAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

//医生详情
public class DoctorDetailActivity extends BaseActivity {

    /**
     * Read from the "doctorId" intent extra in initView and sent with every detail request;
     * getStringExtra gives null when the extra is absent.
     */
    private String doctorId;
    /**
     * Last successful detail response; null until the first 200 reply arrives, and read by the
     * item click handler to find the tapped goods.
     */
    private DoctorDetailEntity data;
    private DoctorListAdapter doctorListAdapter;

    /**
     * List列表
     */
    @BindView(R.id.goods_list)
    XRecyclerView mRecyclerView;
    @BindView(R.id.address_manage_ll)
    LinearLayout noData;

    private static final String TAG = "DoctorDetailActivity";
    /**
     * Set either from the strings cached in mUtils or from the location endpoint, always before
     * doAsyncGetDoctorInfo reads them.
     */
    double latitude;
    double longitude;

    @Override
    protected void initView() {
        setTitleText("医生详情");
        doctorId = getIntent().getStringExtra("doctorId");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {

        /**
         * Recyclerview 列表
         */
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // Only one detail request is made per refresh, so paging is off and onLoadMore below does
        // nothing.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        doctorListAdapter = new DoctorListAdapter(DoctorDetailActivity.this);
        SpacesItemDecoration item = new SpacesItemDecoration(AuthorUtils.dip2px(this, 10),
                AuthorUtils.dip2px(this, 7), 0);
        item.setCurrentChildPosition(2);
        mRecyclerView.addItemDecoration(item);

        mRecyclerView.setAdapter(doctorListAdapter);

        doctorListAdapter.setOnItemClickListener(new DoctorListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View view, int position) {
                // Adapter positions are shifted by two against the goods list, so position 2 maps
                // to goods index 0; data is set only after a successful detail response.
                DoctorDetailEntity.GoodsBean goodsBean = (DoctorDetailEntity.GoodsBean) data.getGoods().get(position - 2);
                IntentUtils.IntentToOtherGoodsDetial(DoctorDetailActivity.this
                        , goodsBean.getGoods_id());
            }
        });
        // Registers the refresh listener and starts the first load through it.
        Refresh();
    }

    private void Refresh() {

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The Handler is bound to the calling thread's looper and runs the load chain 500
                // ms after each pull.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                            location();
                    }
                },500);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Triggers the refresh from code so the first load runs through onRefresh like a user
        // pull.
        mRecyclerView.refresh();
    }

    private void location(){
        // Both cached strings must be present; they are parsed with Double.parseDouble, e.g.
        // "31.2" gives 31.2, and text that is not a number throws NumberFormatException.
        if(mUtils.getLatitude() != null && mUtils.getLongitude() != null){
            latitude = Double.parseDouble(mUtils.getLatitude());
            longitude = Double.parseDouble(mUtils.getLongitude());
            doAsyncGetDoctorInfo();
        }
        else{
            // Without a cached pair, the coordinates come from the server before the detail
            // request.
            doAsyncGetLoc();
        }
    }

    /**
     * Posts a request with no parameters to the location endpoint; a 200 reply with data copies
     * its coordinates and chains into doAsyncGetDoctorInfo, while any other outcome ends the
     * refresh and shows the empty-state layout.
     */
    private void doAsyncGetLoc() {

        OkHttpUtils
                .post()
                .url("https://www.clinic-app.example/app/genericClass/location")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {

                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值"+json);
                        // The TypeToken keeps the generic BaseEntity<LocitionBean> type for Gson,
                        // which a plain class literal would lose to erasure.
                        return   new Gson().fromJson(json,
                                new TypeToken<BaseEntity<LocitionBean>>() {}.getType());

                    }

                    @Override
                    public void onResponse(BaseEntity<LocitionBean> response) {
                        if (response != null) {
                            if (response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    longitude = response.getData().getLongitude();
                                    latitude = response.getData().getLatitude();
                                    doAsyncGetDoctorInfo();
                                    // Returning here leaves the spinner running;
                                    // doAsyncGetDoctorInfo completes the refresh.
                                    return;
                                }
                            }
                        }
                        // Reached for a null reply, a non-200 code or missing data.
                        mRecyclerView.setPullRefreshEnabled(true);
                        mRecyclerView.refreshComplete();
                        noData.setVisibility(View.VISIBLE);


                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        Log.i(TAG, "onError: "+e);
                        mRecyclerView.setPullRefreshEnabled(true);
                        mRecyclerView.refreshComplete();
                        noData.setVisibility(View.VISIBLE);
                    }
                });

    }


    /**
     * Sends doctorId plus the coordinates as strings, e.g. longitude 121.47 becomes "121.47"; a
     * 200 reply replaces data and the adapter's content, and every reply or error stops the
     * refresh spinner.
     */
    private void doAsyncGetDoctorInfo() {
        Map<String, String> queryStringMap = new HashMap<>();
        queryStringMap.put("doctorId", doctorId);
        queryStringMap.put("hospitalLongitude", String.valueOf(longitude));
        queryStringMap.put("hospitalLatitude", String.valueOf(latitude));
        LogUtils.i("获取医生信息 传输的值"+URLBuilder.format(queryStringMap));
        try {
            OkHttpUtils
                    .post()
                    .url("https://www.clinic-app.example/app/goods/getDoctorsDetail")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(queryStringMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<DoctorDetailEntity>>() {

                 @Override
                 public void onError(Call call, Exception e) {
                     super.onError(call, e);
                     mRecyclerView.setPullRefreshEnabled(true);
                     mRecyclerView.refreshComplete();
                    // Errors show the empty-state layout but leave any earlier loaded content in
                    // the adapter.
                    noData.setVisibility(View.VISIBLE);
                     if (call.isCanceled()) {
                         call.cancel();
                     }
                 }

                 @Override
                 public BaseEntity<DoctorDetailEntity> parseNetworkResponse( Response response) throws Exception {
                     String json = response.body().string().trim();
                     LogUtils.i("doAsyncGetDoctorInfo json的值："+json);
                     return   new Gson().fromJson(json,
                             new TypeToken<BaseEntity<DoctorDetailEntity>>() {}.getType());
                 }
                 @Override
                 public void onResponse(BaseEntity<DoctorDetailEntity> response) {
                     if (response != null) {
                               // Comparing from the literal treats a null code as a failure
                               // instead of throwing.
                               if ("200".equals(response.getCode())) {
                                 data = response.getData();
                                 // The adapter receives the whole entity, while data keeps it for
                                 // position lookups in the click handler.
                                 doctorListAdapter.setData(response.getData());
                               }
                     }
                     // Runs for success and failure alike; a non-200 reply keeps the previous
                     // content and does not show the empty layout.
                     mRecyclerView.setPullRefreshEnabled(true);
                     mRecyclerView.refreshComplete();
                 }
             });
        } catch (Exception e) {
            // Exceptions thrown while building the request, such as from the encryption calls, are
            // only printed and no request is sent.
            e.printStackTrace();
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_doctor_detail;
    }



}
