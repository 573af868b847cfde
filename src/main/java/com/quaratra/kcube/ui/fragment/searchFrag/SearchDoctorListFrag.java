/*
 * Shows a paged list of doctors that match a search term, and sends the device's coordinates with
 * each request. initData reads the term from the arguments and sets up the list. It also fills
 * latitude and longitude from cached values or from a location request. Only after that does it
 * install the refresh and load-more listener, and that listener's first refresh fetches page one.
 * A refresh replaces homeListData with the returned page, while load-more appends the next page;
 * both send the same encrypted form holding the term, page number, page size and coordinates. Both
 * paths share pageNum, and load-more rolls it back when a page comes back empty or fails.
 */
package com.quaratra.kcube.ui.fragment.searchFrag;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.HomeListBean;
import com.quaratra.kcube.entity.LocitionBean;
import com.quaratra.kcube.ui.activity.DoctorDetailActivity;
import com.quaratra.kcube.ui.adapter.homeListAdapter.HomeDoctorListAdapter;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SearchDoctorListFrag extends BaseFragment {
    /**
     * Search term read from the arguments and sent to the server as doctorName.
     */
    String goodsName;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    //定位经纬度
    private double longitude;
    /**
     * Both stay 0.0 when neither the cache nor the location request supplies them, and are then
     * sent as "0.0".
     */
    private double latitude;

    /**
     * One-based page index shared by refresh and load-more: refresh resets it to 1, and load-more
     * raises it before requesting.
     */
    private int pageNum = 1;

    private HomeDoctorListAdapter itemAdapter;
    /**
     * Backing list the adapter shows; the click handler indexes into it, so it must match what the
     * adapter displays.
     */
    List<HomeListBean> homeListData = new ArrayList<>();

    /**
     * Stores the search term under "goodsName" so initData can read it back, including after the
     * fragment is recreated.
     */
    public static SearchDoctorListFrag newInstance(String goodsName) {
        SearchDoctorListFrag frag = new SearchDoctorListFrag();
        Bundle bundle = new Bundle();
        bundle.putString("goodsName",goodsName);
        frag.setArguments(bundle);
        return frag;
    }


    @Override
    public void initData() {
        super.initData();
        // Without arguments goodsName stays null.
        if (getArguments() != null) {
            goodsName = getArguments().getString("goodsName");
        }
        // location() ends by installing the loading listener, either directly from the cache or
        // once the location call returns; the refresh it starts posts the list request 500 ms
        // later.
        location();  // 先获取定位信息
        //列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        itemAdapter = new HomeDoctorListAdapter(getActivity(), homeListData);
        mRecyclerView.setAdapter(itemAdapter);

        itemAdapter.setOnItemClickListener(new HomeDoctorListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //医生详情
                Intent intent = new Intent(getContext(), DoctorDetailActivity.class);
                // Positions passed in are one ahead of homeListData, so position 1 opens the
                // doctor at index 0.
                intent.putExtra("doctorId", homeListData.get(position - 1).getDoctor_id());
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Installs the pull-refresh and load-more handlers, then calls refresh() so the first page is
     * fetched through onRefresh.
     */
    private void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // The page number is raised before the request; loadMoreData's callbacks lower it
                // again if that page is empty or fails.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-refresh is switched off while the load is in flight so a refresh
                        // cannot reset pageNum mid-load; loadMoreData's callbacks switch it back
                        // on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // refresh() fires onRefresh, and onRefresh is what loads page one; without this call the
        // list stays empty until the user pulls.
        mRecyclerView.refresh();
    }

    /**
     * Cached coordinates are held as strings and are parsed only when both are present; otherwise
     * they are requested from the server.
     */
    private void location() {
        if (mUtils.getLatitude() == null || mUtils.getLongitude() == null) {
            doAsyncGetLoc();  //定位地址
        } else {
            this.latitude = Double.parseDouble(mUtils.getLatitude());
            this.longitude = Double.parseDouble(mUtils.getLongitude());
            //加载列表
            setRefresh();
        }
    }

    /**
     * setRefresh runs after a success, after a non-200 code and after a network error, so the list
     * always loads; a failed lookup leaves the coordinates at their earlier values, which are 0.0
     * on first use.
     */
    private void doAsyncGetLoc() {
        OkHttpUtils.post().url("https://www.server.example/app/genericClass/location").tag(this).build().execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
            @Override
            public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                String json = response.body().string().trim();
                LogUtils.i("doAsyncGetData -- json的值" + json);
                return new Gson().fromJson(json, new TypeToken<BaseEntity<LocitionBean>>() {
                }.getType());
            }

            @Override
            public void onResponse(BaseEntity<LocitionBean> response) {
                if (response != null) {
                    // Coordinates are taken only when the code is the string "200" and data is
                    // present.
                    if (response.getCode().equals("200") && response.getData() != null) {
                        longitude = response.getData().getLongitude();
                        latitude = response.getData().getLatitude();
                    }
                }
                //存完经纬度数据再刷新列表数据
                setRefresh();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                setRefresh();
            }
        });

    }

    /**
     * Fetches the current page, which is always 1 here because onRefresh resets it, and replaces
     * the list with it.
     */
    private void doRefreshData() {
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("doctorName", goodsName);
        loginMap.put("pageNum", String.valueOf(pageNum));
        loginMap.put("isSeckill", "0");
        // Ten doctors per page; loadMoreData uses the same size so its pages line up with this
        // one.
        loginMap.put("pageSize", String.valueOf(10));
        loginMap.put("hospitalLongitude", String.valueOf(longitude));
        loginMap.put("hospitalLatitude", String.valueOf(latitude));
        LogUtils.i("传输的值" + URLBuilder.format(loginMap));
        try {
            // The form map is AES-encrypted into the data parameter, and the same key string is
            // sent RSA-encrypted as the key parameter.
            OkHttpUtils.post().url("https://www.server.example/app/goods/getDoctors")
                    .addParams("data", AESUtils.encryptData("YOUR_16_BYTE_KEY", URLBuilder.format(loginMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_BYTE_KEY"))
                    .tag(getActivity())
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetList -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    // A non-empty page replaces everything shown; an empty one
                                    // shows the "none" state, whose click listener does nothing.
                                    if (response.getData() != null && response.getData().size() != 0) {
                                        homeListData.clear();
                                        homeListData.addAll(response.getData());
                                        itemAdapter.setData(homeListData);
                                        mProgressLayout.showContent();
                                        mRecyclerView.refreshComplete();
                                    } else {
                                        itemAdapter.notifyDataSetChanged();
                                        mProgressLayout.showNone(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                                        mRecyclerView.refreshComplete();
                                    }
                                    // Returning here keeps every "200" response out of the error
                                    // handling below.
                                    return;
                                }
                            }
                            // Reached for a null response or for any code other than "200"; the
                            // server message, or an empty string, is shown as a toast.
                            String msg = response != null ? response.getMsg() : "";
                            LogUtils.i("我挂了" + msg);
                            ToastUtils.showToast(getContext(), msg);
                            mProgressLayout.showNetError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Retry clears the old rows before refresh() starts again from
                                    // page 1.
                                    if (homeListData != null && !homeListData.isEmpty()) {
                                        homeListData.clear();
                                        itemAdapter.notifyDataSetChanged();
                                    }
                                    mRecyclerView.refresh();
                                }
                            });
                            LogUtils.i("我挂了" + msg);
                            mRecyclerView.refreshComplete();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call shows no error view; only other failures offer a
                            // retry.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (homeListData != null && !homeListData.isEmpty()) {
                                            homeListData.clear();
                                            itemAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                            }
                            // refreshComplete runs on both branches so the refresh indicator
                            // stops.
                            mRecyclerView.refreshComplete();
                            LogUtils.i("故障" + e);
                        }
                    });

        } catch (Exception e) {
            // Failures while building or encrypting the request end up here, before any callback
            // runs.
            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
            e.printStackTrace();
        }
    }

    /**
     * Appends the page numbered pageNum to homeListData, sending the same fields as doRefreshData.
     */
    private void loadMoreData() {
        Map<String, String> loginMap = new HashMap<>();
        loginMap.put("doctorName", goodsName);
        loginMap.put("pageNum", String.valueOf(pageNum));
        loginMap.put("pageSize", String.valueOf(10));
        loginMap.put("isSeckill", "0");
        loginMap.put("hospitalLongitude", String.valueOf(longitude));
        loginMap.put("hospitalLatitude", String.valueOf(latitude));
        LogUtils.i("传输的值" + URLBuilder.format(loginMap));
        try {
            OkHttpUtils.post().url("https://www.server.example/app/goods/getDoctors")
                    .addParams("data", AESUtils.encryptData("YOUR_16_BYTE_KEY", URLBuilder.format(loginMap)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_BYTE_KEY"))
                    .tag(getActivity())
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetList -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    if (response.getData() != null && response.getData().size() != 0) {
                                        // New rows are appended, so earlier pages stay in place.
                                        homeListData.addAll(response.getData());
                                        itemAdapter.setData(homeListData);
                                        mRecyclerView.loadMoreComplete();
                                        mRecyclerView.setPullRefreshEnabled(true);
                                    } else {
                                        if (response.getData() == null || response.getData().size() == 0) {
                                            // An empty page marks the list as having no more data
                                            // and rolls pageNum back; for example, after pages 1
                                            // and 2, an empty page 3 leaves pageNum at 2.
                                            mRecyclerView.setNoMore(true);
                                            pageNum--;
                                        }
                                        mRecyclerView.setPullRefreshEnabled(true);
                                    }
                                    return;
                                }
                            }
                            LogUtils.i("我挂了" + (response != null ? response.getMsg() : ""));
                            // Null or non-200 responses also roll the page back, so the next
                            // load-more asks for the same page again.
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // The indicator and pull-refresh are restored before the cause is
                            // checked, so a cancelled call and a failed call both get them.
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {
                                // A failure that is not a cancel shows a network-error toast and
                                // steps pageNum back one, unless it is already 1.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                                    pageNum--;
                                }
                            }
                        }
                    });

        } catch (Exception e) {
            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
            e.printStackTrace();
        }
    }


    @Override
    public int initLayoutId() {
        // This layout must contain xrecyclerView and progress_layout for the view binding to find.
        return R.layout.fragment_search_list;
    }


}
