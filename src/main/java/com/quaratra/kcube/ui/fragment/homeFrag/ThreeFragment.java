/*
 * Lists hospital entries vertically through HomeHospListAdapter, and opens the hospital detail
 * screen for a tapped entry once a latitude and longitude are known. A tap stores the entry in
 * pendingItem and calls location(). location() reads coordinates from UserUtils, or, if either is
 * missing, posts a request whose response fills them and then opens the pending entry. Both the
 * click handler and the callback require both coordinates above zero, and each clears pendingItem
 * before navigating. onCreateView registers the root view with the CustomViewpager at position 2,
 * and instant() returns one shared instance.
 */
package com.quaratra.kcube.ui.fragment.homeFrag;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.HomeListBean;
import com.quaratra.kcube.entity.LocitionBean;
import com.quaratra.kcube.ui.adapter.homeListAdapter.HomeHospListAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.view.CustomViewpager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ThreeFragment extends BaseFragment {

    private static ThreeFragment threeFragment;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private HomeHospListAdapter itemAdapter;
    private List<HomeListBean> news;
    /**
     * Stays 0.0 until location() or the network response sets it, and the > 0 checks treat 0 as
     * not yet known.
     */
    private double longitude;//经纬度
    private double latitude;
    /**
     * Entry tapped while coordinates were unknown; the network response opens it and resets this
     * to null.
     */
    private HomeListBean pendingItem;
    private CustomViewpager mViewpage = null;
    private static final String TAG = "HomeHospFragment";

    public ThreeFragment() {
        // news starts as an empty list so initView can build the adapter even if setData has not
        // run.
        news = new ArrayList<>();
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_home_hosp_list;
    }

    public void setmViewpage(CustomViewpager mViewpage) {
        this.mViewpage = mViewpage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_hosp_list, null);
        // Binding must come before initView, which reads mRecyclerView.
        ButterKnife.bind(this, view);
        // mViewpage is used without a null check, so setmViewpage must be called before the view
        // is created.
        mViewpage.setObjectForPosition(view, 2);
        initView();
        return view;
    }

    @Override
    public void initData() {
        super.initData();
        Log.i(TAG, "initData: ThreeFragment");
    }

    private void location() {
        // Both strings must be non-null to use this path. Double.parseDouble throws
        // NumberFormatException on non-numeric text; for example, "31.2" becomes 31.2.
        mUtils = UserUtils.getInstance();
        if (mUtils.getLatitude() != null && mUtils.getLongitude() != null) {
            latitude = Double.parseDouble(mUtils.getLatitude());
            longitude = Double.parseDouble(mUtils.getLongitude());
        } else {
            // If either value is null, the coordinates arrive later in the response callback,
            // after this method has returned.
            doAsyncGetLoc();
        }
    }

    private void doAsyncGetLoc() {
        OkHttpUtils
                .post()
                .url("https://app.example/app/genericClass/location")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {

                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                        // The body is read once as a trimmed string. The TypeToken keeps the
                        // generic type, so Gson parses data as a LocitionBean.
                        java.lang.String responseJson = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + responseJson);
                        Gson gson = new Gson();
                        BaseEntity<LocitionBean> entity = gson.fromJson(responseJson, new TypeToken<BaseEntity<LocitionBean>>() {
                        }.getType());
                        return entity;
                    }

                    @Override
                    public void onResponse(BaseEntity<LocitionBean> StringMapBaseEntity) {
                        // Coordinates are overwritten only when data is present; otherwise earlier
                        // values stay, and a previous success can still pass the > 0 check.
                        if (StringMapBaseEntity.getData() != null) {

                            longitude = StringMapBaseEntity.getData().getLongitude();
                            latitude = StringMapBaseEntity.getData().getLatitude();
                        }
                        // getContext() is null once the fragment is detached, and navigation is
                        // then skipped. A value of zero or below, such as a longitude of -74.0,
                        // also blocks navigation.
                        if (pendingItem != null && latitude > 0 && longitude > 0 && getContext() != null) {
                            // The entry is copied and pendingItem is cleared before navigating, so
                            // this response cannot open the same entry twice.
                            HomeListBean item = pendingItem;
                            pendingItem = null;
                            //跳转医院详情
                            IntentUtils.IntentToHospDeatils(getContext(), item.getHospital_id());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // Only the base callback runs. Coordinates and pendingItem are left as
                        // they were, so the entry stays pending until the next tap.
                        super.onError(call, e);
                    }
                });
    }


    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        itemAdapter = new HomeHospListAdapter(getContext(), news);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new HomeHospListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // Recorded before location() so that an asynchronous response can still open this
                // entry.
                pendingItem = news.get(pos);
                location();
                // True at once when the stored coordinates were parsed, or were left from an
                // earlier response. Navigation then happens here, and clearing pendingItem stops
                // the callback from repeating it.
                if (latitude > 0 && longitude > 0) {
                    pendingItem = null;
                    //跳转医院详情
                    IntentUtils.IntentToHospDeatils(getContext(), news.get(pos).getHospital_id());
                }
            }
        });
    }

    /**
     * Works before initView: the list is kept, the null check skips the adapter, and initView
     * later builds the adapter from news. After initView, the adapter receives the list and a full
     * refresh.
     */
    public void setData(List<HomeListBean> news) {
        this.news = news;
        if (itemAdapter != null) {
            itemAdapter.setData(news);
            itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Lazily creates the instance on the first call and returns the same object afterwards.
     */
    public static Fragment instant() {
        if (threeFragment == null) {
            threeFragment = new ThreeFragment();
        }
        return threeFragment;
    }
}
