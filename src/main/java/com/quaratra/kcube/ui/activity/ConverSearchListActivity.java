/*
 * Shows a two-column grid of products that match a search term from the launching intent, loading
 * them page by page from a server. initView reads the term and styles the title bar. initData
 * builds the grid and an adapter over the shared homeListData list, then setRefresh installs the
 * refresh and load-more handlers and starts the first refresh. A refresh resets pageNum to 1 and
 * replaces the list through doRefreshData; a load-more raises pageNum first and appends through
 * loadMoreData, lowering it again when a page comes back empty or fails. Both requests send the
 * query map AES-encrypted alongside an RSA-encrypted key, parse the JSON reply with Gson and
 * update the adapter and ProgressLayout in the callback.
 */
package com.quaratra.kcube.ui.activity;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.LocitionBean;
import com.quaratra.kcube.entity.ProductsBean;
import com.quaratra.kcube.ui.adapter.ConverGoodListAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecorations;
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

public class ConverSearchListActivity extends BaseActivity {

    @BindView(R.id.progress_layout) ProgressLayout mProgressLayout;
    @BindView(R.id.xrecyclerView) XRecyclerView mRecyclerView;
    @BindView(R.id.title_view) View vLine;

    /**
     * Search term from the "searchTag" intent extra, sent as goodsName on every page request; it
     * is null if the extra is absent.
     */
    private String searchTag;
    /**
     * Page index starting at 1, shared by refresh and load-more; it changes before the request
     * goes out, so the load-more callbacks undo the increment when nothing usable comes back.
     */
    private int pageNum = 1;
    private ConverGoodListAdapter itemAdapter;
    /**
     * The same list instance is held by the adapter; refresh clears and refills it, load-more
     * appends to it, and click positions index into it.
     */
    List<ProductsBean> homeListData = new ArrayList<>();
    private double latitude;   //纬度
    private double longitude;   //经度

    @Override
    protected int getContentView() {
        return R.layout.activity_conver_search_good_list;
    }

    @Override
    protected void initView() {
        setTitleText("搜索列表");
        searchTag = getIntent().getStringExtra("searchTag");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Spacing values are given in dp and converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SpacesItemDecorations(AuthorUtils.dip2px(this,10),AuthorUtils.dip2px(this,7),0));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // The adapter gets the same list object, so later in-place changes to homeListData are
        // what it renders.
        itemAdapter = new ConverGoodListAdapter(this,homeListData);
        mRecyclerView.setAdapter(itemAdapter);
        // setRefresh ends by starting a refresh, so the adapter must already be attached when it
        // runs.
        setRefresh();
        itemAdapter.setOnItemClickListener(new ConverGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is offset by one because of the refresh header
                IntentUtils.IntentToConvertGoodsDetial(ConverSearchListActivity.this,homeListData.get(position-1).productId);
            }
        });
    }

    //设置刷新的方法
    private void setRefresh() {
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Reset so the request fetches the first page again, whatever load-more had
                    // reached.
                    pageNum = 1;
                    // The request runs 500 ms later through a Handler on the calling thread's
                    // looper.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            doRefreshData();
                        }
                    }, 500);
                }

                @Override
                public void onLoadMore() {
                    // Incremented before the request; loadMoreData undoes it on an empty or failed
                    // page, e.g. page 3 fails, pageNum returns to 2 and the next load-more asks
                    // for 3 again.
                    pageNum = pageNum + 1;
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            loadMoreData();
                            // Pull-to-refresh stays off while the page request is in flight; the
                            // loadMoreData callbacks turn it back on.
                            mRecyclerView.setPullRefreshEnabled(false);
                        }
                    }, 500);
                }
            });
            // refresh() fires onRefresh on the listener just installed, so the first page loads
            // right away.
            mRecyclerView.refresh();
    }

    //获取定位
    private  void  location() {
        if (mUtils.getLatitude() != null && mUtils.getLongitude() != null) {
            latitude = Double.parseDouble(mUtils.getLatitude());
            longitude = Double.parseDouble(mUtils.getLongitude());
            setRefresh();
        }
    }

    private void doAsyncGetLoc() {
        String url = "https://api.store.example/app/genericClass/location";
        OkHttpUtils.post().url(url).tag(this).build().execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
            @Override
            public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                String json = response.body().string().trim();
                LogUtils.i("doAsyncGetData -- json的值" + json);
                Gson gson = new Gson();
                BaseEntity<LocitionBean> entity = gson.fromJson(json,new TypeToken<BaseEntity<LocitionBean>>(){}.getType());
                return entity;
            }

            @Override
            public void onResponse(BaseEntity<LocitionBean> response) {
                if (response != null && response.getCode().equals("200") && response.getData() != null) {
                    longitude = response.getData().getLongitude();
                    latitude = response.getData().getLatitude();
                    setRefresh();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
            }
        });
    }

    /**
     * Fetches page pageNum with 10 items and, on success, replaces the whole list.
     */
    private void doRefreshData() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsName", searchTag);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("isSeckill","0");
        map.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(map));

        // The query map is formatted by URLBuilder and AES-encrypted as "data", while the same AES
        // key string is RSA-encrypted with a public key and sent as "key".
        try {
            OkHttpUtils.post().url("https://api.store.example/app/product/getExGoods")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B",URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<ProductsBean>>() {
                        @Override
                        public BaseListEntity<ProductsBean> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once and trimmed; the TypeToken keeps the
                            // ProductsBean element type that erasure would drop, so Gson builds
                            // real ProductsBean objects.
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetList -- json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<ProductsBean> entity = gson.fromJson(json,new TypeToken<BaseListEntity<ProductsBean>>(){}.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<ProductsBean> response) {
                            // A null response or any code other than "200" takes the failure
                            // branch.
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null && response.getData().size() != 0) {
                                    // Cleared and refilled in place, not replaced, because the
                                    // adapter holds this same list.
                                    homeListData.clear();
                                    homeListData.addAll(response.getData());
                                    itemAdapter.setData(homeListData);
                                    mProgressLayout.showContent();
                                    mRecyclerView.refreshComplete();
                                }else {
                                    // The list is not cleared on an empty result; the adapter is
                                    // only notified and the empty-state view is shown.
                                    itemAdapter.notifyDataSetChanged();
                                    mProgressLayout.showNone(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                        }
                                    });
                                    mRecyclerView.refreshComplete();
                                }
                            } else {
                                // A null response gets a generic network-fault message, since
                                // there is no server message to show.
                                ToastUtils.showToast(ConverSearchListActivity.this,response != null ? response.getMsg() : "网络故障,请稍后再试");
                                // Retry drops stale items, then calls refresh(), which goes back
                                // through onRefresh and resets pageNum to 1.
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (homeListData!= null && !homeListData.isEmpty()) {
                                            homeListData.clear();
                                            itemAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                                LogUtils.i("我挂了"+(response != null ? response.getMsg() : null));
                                // Every branch calls refreshComplete so the header spinner stops.
                                mRecyclerView.refreshComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A canceled call shows no error view; only other failures get the
                            // retry screen.
                            if (call.isCanceled()) {
                                call.cancel();
                            }else {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (homeListData!= null && !homeListData.isEmpty()) {
                                            homeListData.clear();
                                            itemAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                            }
                            mRecyclerView.refreshComplete();
                            LogUtils.i("故障"+e);
                        }
                    });
        }catch (Exception e){
            // Failures while encrypting or building the request are caught here, and no callback
            // runs for them.
            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
            e.printStackTrace();
        }
    }


    /**
     * Sends the same request as doRefreshData with the already incremented pageNum, but appends
     * results and handles the end of the list.
     */
    private void loadMoreData() {
        Map<String, String> map = new HashMap<>();
        map.put("goodsName", searchTag);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        map.put("isSeckill","0");
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://api.store.example/app/product/getExGoods")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B",URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<ProductsBean>>() {
                        @Override
                        public BaseListEntity<ProductsBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetList -- json的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<ProductsBean> entity = gson.fromJson(json,new TypeToken<BaseListEntity<ProductsBean>>(){}.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<ProductsBean> response) {
                            if (response != null && response.getCode().equals("200") ) {
                                if (response.getData() != null && response.getData().size() != 0) {
                                    // Appended so earlier pages stay visible.
                                    homeListData.addAll(response.getData());
                                    itemAdapter.setData(homeListData);
                                    // Ends the footer spinner and turns back on the
                                    // pull-to-refresh that onLoadMore turned off.
                                    mRecyclerView.loadMoreComplete();
                                    mRecyclerView.setPullRefreshEnabled(true);

                                }else {
                                    if (response.getData() == null || response.getData().size() == 0) {
                                        // Marks the list as finished so no further load-more
                                        // fires; with pages 1 and 2 loaded and page 3 empty,
                                        // pageNum goes back to 2.
                                        mRecyclerView.setNoMore(true);
                                        pageNum = pageNum - 1;
                                    }
                                    mRecyclerView.setPullRefreshEnabled(true);
                                }
                            } else {
                                LogUtils.i("我挂了"+(response != null ? response.getMsg() : null));
                                // A server-reported failure also undoes the increment, so the same
                                // page is requested next time.
                                pageNum = pageNum - 1;
                                mRecyclerView.loadMoreComplete();
                                mRecyclerView.setPullRefreshEnabled(true);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Done before branching, so the canceled and failed paths both restore
                            // the footer and pull-to-refresh.
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            }else {
                                // The counter is only lowered while above 1, so it never drops
                                // below the first page.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(ConverSearchListActivity.this,"网络故障,请稍后再试");
                                    pageNum = pageNum - 1;
                                }
                            }
                        }
                    });

        }catch (Exception e){
            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
            e.printStackTrace();
        }
    }
}
