/*
 * Shows a paged list of hospitals that match a search keyword passed in through the fragment
 * arguments. initData first settles the coordinates, either from the values stored in mUtils or
 * from an async location request. It calls setRefresh only once that step is done, so the first
 * page request always sends some coordinates, which are 0.0 if none were found. setRefresh
 * registers pull-to-refresh and load-more listeners and starts a refresh. Refresh resets pageNum
 * to 1 and replaces homeListData, while load-more advances pageNum, appends to the same list, and
 * rolls pageNum back when a page comes back empty or fails.
 */
package com.quaratra.kcube.ui.fragment.searchFrag;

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
import com.quaratra.kcube.ui.adapter.homeListAdapter.HomeHospListAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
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

/**
 * 搜索功能 -- 医院 -- 列表页
 */
public class SearchHospListFrag extends BaseFragment {

    /**
     * Assigned by the generated view-binding class from the layout returned by initLayoutId, and
     * set back to null when that binding is unbound.
     */
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;

    /**
     * Created in initData; the refresh and load-more callbacks push homeListData back to it
     * through setData.
     */
    private HomeHospListAdapter itemAdapter;
    /**
     * One-based page index shared by both loaders: onRefresh sets it to 1, onLoadMore raises it
     * before its request, and loadMoreData lowers it again when a page is empty or fails.
     */
    private int pageNum = 1;
    /**
     * These keep their default 0.0 unless location() parses the stored values or the location
     * response carries data; both loaders send them as strings such as "0.0".
     */
    private double longitude;// 经度
    private double latitude;// 纬度

    // 搜索关键字
    String goodsName;
    // 列表数据
    List<HomeListBean> homeListData = new ArrayList<>();

    @Override
    public int initLayoutId() {
        return R.layout.fragment_search_list;
    }

    // 创建fragment实例
    public static SearchHospListFrag newInstance(String mType0ne) {
        // The keyword is stored under "goodsName", which initData reads back; both list requests
        // send it as hospitalName.
        SearchHospListFrag fragment = new SearchHospListFrag();
        Bundle bundle = new Bundle();
        bundle.putString("goodsName", mType0ne);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData() {
        super.initData();

        // Without arguments goodsName stays null, and that null is what goes into the request
        // parameter map.
        if (getArguments() != null) {
            goodsName = getArguments().getString("goodsName");
        }

        // 获取定位
        location();

        // 设置列表View
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The two spacing values are converted from dp to pixels for the current screen density,
        // so 10 dp becomes 20 px at density 2.0.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(
                AuthorUtils.dip2px(getContext(), 10),
                AuthorUtils.dip2px(getContext(), 7), 0));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // The adapter is built over homeListData, the same list instance that the click listener
        // indexes and that the loaders clear and fill.
        itemAdapter = new HomeHospListAdapter(getContext(), homeListData);
        mRecyclerView.setAdapter(itemAdapter);

        // 列表Item点击事件
        itemAdapter.setOnItemClickListener(new HomeHospListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position passed in is one past the list index, so position 1 opens
                // homeListData.get(0).
                IntentUtils.IntentToHospDeatils(getContext(), homeListData.get(position - 1).getHospital_id());
            }
        });
    }

    /**
     * 设置刷新和加载更多监听，并开始刷新
     */
    private void setRefresh() {
        // setRefresh is reached once per initData, either straight from location() or from the
        // location callback, so these listeners are registered only after coordinates are settled.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // pageNum is reset at once, before the delay, so a refresh started after several
                // load-mores requests page 1 again.
                pageNum = 1;
                // The no-argument Handler posts to the looper of the calling thread; the 500 ms
                // delay runs before the request is built.
                new Handler().postDelayed(new Runnable() {//延时操作
                    public void run() {
                        doRefreshData();
                    }
                }, 500);//延时0.5秒
            }

            @Override
            public void onLoadMore() {
                // pageNum is raised before the delayed call, so loadMoreData requests the next
                // page, for example page 3 after pages 1 and 2.
                pageNum++;
                new Handler().postDelayed(new Runnable() {//延时调用
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh stays disabled while the next page is in flight; each
                        // branch of loadMoreData's callbacks enables it again.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);//延时0.5秒
            }
        });
        // Starts the first load through the onRefresh listener registered just above.
        mRecyclerView.refresh();
    }

    private void location() {
        // The stored coordinates are used only when both are non-null; Double.parseDouble throws
        // NumberFormatException for text that is not a number, and nothing here catches it.
        if (mUtils.getLatitude() != null && mUtils.getLongitude() != null) {
            latitude = Double.parseDouble(mUtils.getLatitude());
            longitude = Double.parseDouble(mUtils.getLongitude());
            setRefresh();
        } else {
            // This path is asynchronous, and setRefresh runs from the callback, so the first list
            // request waits for this response or its error.
            doAsyncGetLoc();
        }
    }

    /**
     * 获取定位信息 -- 经度 、 纬度
     */
    private void doAsyncGetLoc() {
        // The request is tagged with this fragment, so it can be cancelled by that tag.
        OkHttpUtils
                .post()
                .url("https://api.example/app/genericClass/location")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                        // The body is read and trimmed during parsing, then Gson maps it onto
                        // BaseEntity<LocitionBean>.
                        String string = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + string);
                        BaseEntity<LocitionBean> begetEntity = new Gson().fromJson(string, new TypeToken<BaseEntity<LocitionBean>>() {
                        }.getType());
                        return begetEntity;
                    }

                    @Override
                    public void onResponse(BaseEntity<LocitionBean> response) {
                        // Coordinates change only when the code equals the string "200" and data
                        // is present; otherwise the fields keep their current values.
                        if (response != null && response.getCode().equals("200")) {
                            if (response.getData() != null) {
                                longitude = response.getData().getLongitude();
                                latitude = response.getData().getLatitude();
                            }
                        }
                        // setRefresh runs whatever the outcome, so the list still loads, sending
                        // 0.0 coordinates if none were set.
                        setRefresh();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // A network error also starts the list load, with unchanged coordinates.
                        setRefresh();
                    }
                });
    }


    /**
     * Fetches the page given by pageNum, which is 1 through onRefresh, and replaces the list
     * contents with the result.
     */
    private void doRefreshData() {
        // Parameters are hospitalName, pageNum, isSeckill "0", pageSize "10" and both coordinates;
        // for example a first refresh sends pageNum "1".
        Map<String, String> params = new HashMap<>();
        params.put("hospitalName", goodsName);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("isSeckill", "0");//1秒杀
        params.put("pageSize", String.valueOf(10));
        params.put("hospitalLongitude", String.valueOf(longitude));// 经度
        params.put("hospitalLatitude", String.valueOf(latitude));// 纬度
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            // The formatted parameter string is AES-encrypted into "data", the AES key is
            // RSA-encrypted into "key", and the request is tagged with the hosting activity.
            OkHttpUtils
                    .post()
                    .url("https://api.example/app/goods/getHospital")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY"))
                    .tag(getActivity())
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetList -- json的值" + json);
                            BaseListEntity<HomeListBean> begetEntity = new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                            return begetEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            // Success needs code "200"; a non-empty page then replaces the old
                            // rows through clear() and addAll() before the content view is shown.
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null && response.getData().size() != 0) {
                                    //清空homeListData的数据
                                    homeListData.clear();
                                    homeListData.addAll(response.getData());
                                    itemAdapter.setData(homeListData);
                                    mProgressLayout.showContent();
                                    mRecyclerView.refreshComplete();
                                } else {
                                    // An empty success leaves homeListData unchanged and shows the
                                    // "none" state with a click listener that does nothing.
                                    itemAdapter.notifyDataSetChanged();
                                    mProgressLayout.showNone(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });
                                    mRecyclerView.refreshComplete();
                                }
                            } else {
                                // The server message is used when a response exists; otherwise a
                                // fixed network-failure text is shown.
                                String msg = response != null ? response.getMsg() : "网络故障,请稍后再试";
                                ToastUtils.showToast(getContext(), msg);
                                // Retry clears any stale rows and calls refresh(), which goes back
                                // through onRefresh and resets pageNum to 1.
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (homeListData != null && !homeListData.isEmpty()) {
                                            homeListData.clear();
                                            itemAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                                LogUtils.i("我挂了" + msg);
                                // refreshComplete is called on every response branch, so the
                                // refresh header always stops.
                                mRecyclerView.refreshComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call gets no error view; only the refresh header is
                            // stopped below.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (homeListData != null && !homeListData.isEmpty()) {
                                            homeListData.clear();
                                            itemAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                            }
                            mRecyclerView.refreshComplete();
                            LogUtils.i("故障" + e);
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while building or encrypting the request end here and are only
            // logged.
            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
            e.printStackTrace();
        }
    }

    /**
     * Uses the same parameters as doRefreshData, but with the pageNum already raised by
     * onLoadMore, and appends the result instead of replacing it.
     */
    private void loadMoreData() {
        // 请求参数
        Map<String, String> params = new HashMap<>();
        params.put("hospitalName", goodsName);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(10));
        params.put("isSeckill", "0");//1秒杀
        params.put("hospitalLongitude", String.valueOf(longitude));// 经度
        params.put("hospitalLatitude", String.valueOf(latitude));// 纬度
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils
                    .post()
                    .url("https://api.example/app/goods/getHospital")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY"))
                    .tag(getActivity())
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetList -- json的值" + json);
                            BaseListEntity<HomeListBean> begetEntity = new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                            return begetEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            if (response != null && response.getCode().equals("200")) {
                                // A non-empty page is added after the existing rows, so scroll
                                // positions of earlier items stay the same.
                                if (response.getData() != null && response.getData().size() != 0) {
                                    // 追加数据
                                    homeListData.addAll(response.getData());
                                    itemAdapter.setData(homeListData);
                                    mRecyclerView.loadMoreComplete();
                                    mRecyclerView.setPullRefreshEnabled(true);
                                } else {
                                    if (response.getData() == null || response.getData().size() == 0) {
                                        // An empty page marks the end of the list and lowers
                                        // pageNum back to the last page that had data, so page 3
                                        // coming back empty returns pageNum to 2.
                                        mRecyclerView.setNoMore(true);
                                        pageNum--;
                                    }
                                    mRecyclerView.setPullRefreshEnabled(true);
                                }
                            } else {
                                LogUtils.i("我挂了" + (response != null ? response.getMsg() : null));
                                // A non-"200" code lowers pageNum, so the next load-more asks for
                                // the same page again.
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                                mRecyclerView.setPullRefreshEnabled(true);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // These two calls run for both cancelled and failed calls, so the
                            // footer always stops and pull-to-refresh comes back.
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {
                                // Rollback and toast happen only when pageNum is not 1, so after a
                                // refresh has reset it to 1, a late error leaves it unchanged.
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

}
