/*
 * Shows the signed-in user's browse history in a two-column pull-to-refresh grid, filtered by a
 * type chosen from three tabs, and lets the user open or delete entries. Pull-to-refresh and
 * load-more both post encrypted requests to the same history endpoint. Refresh replaces the shared
 * mListData list and reloads the header counts, while load-more appends the next page. pageNum is
 * shared state: onRefresh resets it to 1, onLoadMore increments it before the request, and a
 * failed or empty load-more decrements it so the same page is asked for again. Deletes go to a
 * second endpoint and trigger a full refresh on reply.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.entity.myHistoryEntity;
import com.quaratra.kcube.ui.adapter.MyHistoryListAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.SpaceItemDecoration;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.AppUtils;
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

public class MyHistoryListActivity extends BaseActivity {

    @BindView(R.id.tv_collet_goods_num)
    TextView tvColletGoodsNum;
    @BindView(R.id.tv_collet_video_num)
    TextView tvColletVideoNum;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    @BindView(R.id.tv_all_project)
    TextView tvAllProject;
    @BindView(R.id.tv_all_video)
    TextView tvAllVideo;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_all_clear)
    TextView tvAllClear;
    /**
     * Filter sent as the toType parameter: "" for all entries, "1" set by the project tab and "0"
     * by the video tab. Item clicks compare each record's own toType against the same "0" and "1"
     * codes.
     */
    private String toType = "";


    private MyHistoryListAdapter myBrowserListAdapter;

    /**
     * Starts empty. Only the clear button reads it, sending it together with the current toType.
     */
    private String browseRecordId = "";


    /**
     * 1-based page index shared by refresh and load-more. For example, a scroll takes it from 2 to
     * 3, and if page 3 comes back empty or fails it is stepped back to 2, so the next scroll asks
     * for page 3 again.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * The same list instance is handed to the adapter in initData, and every mutation below is
     * followed by a notify call on that adapter.
     */
    List<myHistoryEntity.RecordsBean> mListData = new ArrayList<>();
    private boolean isItemDeleted = false;



    @Override
    protected int getContentView() {
        return R.layout.activity_my_history_list;
    }

    @Override
    protected void initView() {
        setTitleText("足迹");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // Two vertical columns. GAP_HANDLING_NONE stops the layout manager from moving items
        // between columns to fill gaps when items have different heights.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // Item spacing is derived from 50 through AppUtils.px2dip and applied across the 2
        // columns.
        int px2dip = AppUtils.px2dip(this, 50.0F);
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(px2dip, 2));
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        myBrowserListAdapter = new MyHistoryListAdapter(this, mListData);
        mRecyclerView.setAdapter(myBrowserListAdapter);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // Both callbacks wait 500 ms before sending a request. onRefresh resets pageNum before
        // that delay, so a tab change, a retry or the initial load always starts from page 1.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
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
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-to-refresh is switched off while the next page is in flight, so a
                        // refresh cannot replace the list in the middle of an append. Every
                        // load-more callback path switches it back on.
                        loadMoreData();
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Initial load: refresh() drives the onRefresh callback above, which is the only caller of
        // doRefreshData.
        mRecyclerView.refresh();

        // Dispatch by record type, with position 1 mapping to mListData index 0. "0" opens the
        // video detail by videoId, "1" opens the goods detail by goodsId with the clicked view,
        // and any other value opens the third detail screen by goodsId.
        myBrowserListAdapter.setOnItemClickListener(new MyHistoryListAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position includes the XRecyclerView header
                if (mListData.get(position - 1).getToType().equals("0")) {
                    IntentUtils.IntentToVideoDetail(MyHistoryListActivity.this, mListData.get(position - 1).getVideoId());
                } else {
                    if (mListData.get(position - 1).getToType().equals("1")){
                        IntentUtils.IntentToGoodsDetial(MyHistoryListActivity.this,mListData.get(position - 1).getGoodsId(),view);
                    }else {
                        IntentUtils.IntentToConvertGoodsDetial(MyHistoryListActivity.this,mListData.get(position - 1).getGoodsId());
                    }
                }
            }
        });
        // Per-item delete passes null as the type, so doAsyncDelBrowseRecord leaves out toType and
        // sends only this record's id. Here the position is used directly as the list index.
        myBrowserListAdapter.setOnDelItemClickListener(new MyHistoryListAdapter.DelItemClickListener() {
            @Override
            public void onItemClick(View view, int position, String collectionId) {
                doAsyncDelBrowseRecord(null,mListData.get(position).getBrowseRecordId());
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * The two counter rows open MineCollectionActivity with a "page" extra of 0 or 1. Each filter
     * tab sets toType and gives itself the radius11 background and colorPrimary text, while the
     * other two tabs get radius9 and the grey color. It then calls refresh, so the list reloads
     * from page 1 with the new filter.
     */
    @OnClick({R.id.rl_collet_good_num, R.id.rl_collet_video_num, R.id.tv_all_project, R.id.tv_all_video, R.id.tv_all, R.id.tv_all_clear})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_collet_good_num:
                intent = new Intent(MyHistoryListActivity.this, MineCollectionActivity.class);
                intent.putExtra("page", 0);
                startActivity(intent);
                break;
            case R.id.rl_collet_video_num:
                intent = new Intent(MyHistoryListActivity.this, MineCollectionActivity.class);
                intent.putExtra("page", 1);
                startActivity(intent);
                break;
            case R.id.tv_all_project:
                toType = "1";
                tvAllProject.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                tvAllVideo.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllProject.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvAllVideo.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAll.setTextColor(getResources().getColor(R.color.CFF333333));
                mRecyclerView.refresh();
                break;
            case R.id.tv_all_video:
                toType = "0";
                tvAllProject.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllVideo.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                tvAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllProject.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAllVideo.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvAll.setTextColor(getResources().getColor(R.color.CFF333333));
                mRecyclerView.refresh();
                break;
            case R.id.tv_all:
                toType = "";
                tvAllProject.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAllVideo.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
                tvAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
                tvAllProject.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAllVideo.setTextColor(getResources().getColor(R.color.CFF333333));
                tvAll.setTextColor(getResources().getColor(R.color.colorPrimary));
                mRecyclerView.refresh();
                break;
            // Sends the active tab's type together with the browseRecordId field.
            case R.id.tv_all_clear:
                doAsyncDelBrowseRecord(toType,browseRecordId);
                break;
        }
    }


    /*
         清楚足迹
     */
    private void doAsyncDelBrowseRecord(String type, String browseId) {
        // The request always carries userId and browseRecordId, and carries toType only when type
        // is non-null. A reply parsed to NormalEntity makes onResponse reload the list from page 1
        // through refresh(), while errors are only logged.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        if (type != null) {
            map.put("toType", type);
        }
        map.put("browseRecordId", browseId);
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            // Shared by all three requests: the formatted map is AES-encrypted into "data", and
            // the same key literal, RSA-encrypted with the public key, goes into "key". tag(this)
            // groups the call under this activity so it can be cancelled by tag.
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/user/delBrowseRecord")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求错误" + e);
                        }

                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // parseNetworkResponse turns the raw body into the entity that
                            // onResponse later receives.
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            mRecyclerView.refresh();
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while encrypting or building the request are printed and nothing
            // is sent. Failures after sending arrive in onError instead.
            e.printStackTrace();
        }
    }

    /**
     * 下拉刷新
     */
    private void doRefreshData() {
        // Called first to clear any error or empty view left by an earlier attempt.
        mProgressLayout.showContent();
        final Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("toType", toType);
        // On this path pageNum is always 1, because onRefresh set it before posting.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("收藏传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/user/getBrowseRecord")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myHistoryEntity>>() {
                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Stops the pull spinner. Without this call the header would stay in
                            // its loading state after a failure.
                            mRecyclerView.refreshComplete();
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                        @Override
                        public BaseEntity<myHistoryEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userCollection json的值" + json);
                            Gson gson = new Gson();
                            // The anonymous TypeToken subclass keeps the generic argument
                            // myHistoryEntity at runtime, so Gson builds the data field as that
                            // type instead of a generic map.
                            BaseEntity<myHistoryEntity> entity = gson.fromJson(json, new TypeToken<BaseEntity<myHistoryEntity>>() {
                            }.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseEntity<myHistoryEntity> response) {
                            // A null entity or any code other than "200" shows the network-error
                            // view, whose retry action starts a new refresh.
                            if (response == null || !"200".equals(response.getCode())) {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        mRecyclerView.refresh();
                                    }
                                });
                                mRecyclerView.refreshComplete();
                                return;
                            }
                            // There are three outcomes. Records present: the list is replaced, the
                            // adapter is notified and the counts are shown. Empty records: the
                            // counts are shown, plus an empty view whose action opens MainActivity
                            // with page "0". Null data: an empty view whose click does nothing.
                            // Each outcome ends with refreshComplete.
                            if (response.getData() != null) {
                                if (response.getData().getRecords().size() != 0) {  //查看是否有数据
                                    mListData.clear();
                                    mListData.addAll(response.getData().getRecords());
                                    myBrowserListAdapter.notifyDataSetChanged();
                                    mProgressLayout.showContent();
                                    showData(response.getData());
                                    mRecyclerView.refreshComplete();
                                } else {
                                    if (response.getData().getRecords().size() == 0) {
                                        showData(response.getData());
                                        mProgressLayout.showNoCollection(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(MyHistoryListActivity.this, MainActivity.class);
                                                intent.putExtra("page", "0");
                                                startActivity(intent);
                                            }
                                        });
                                    }
                                    mRecyclerView.refreshComplete();
                                }

                            } else {//无数据
                                mProgressLayout.showNoCollection(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });
                                mRecyclerView.refreshComplete();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the goods and video counts from the response into the two header counters. It runs
     * for both non-empty and empty refresh results.
     */
    private void showData(myHistoryEntity data) {
        tvColletGoodsNum.setText(data.getGoodsCount());
        tvColletVideoNum.setText(data.getVideoCount());
    }


    /*
      上拉加载
     */
    private void loadMoreData() {
        // Same request as doRefreshData, but with the already incremented pageNum. Results are
        // appended to the list instead of replacing it.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("toType", toType);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("收藏传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/user/getBrowseRecord")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<myHistoryEntity>>() {
                        @Override
                        public BaseEntity<myHistoryEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userCollection json的值" + json);
                            Gson gson = new Gson();
                            BaseEntity<myHistoryEntity> entity = gson.fromJson(json, new TypeToken<BaseEntity<myHistoryEntity>>() {
                            }.getType());
                            return entity;
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // On error both spinners stop and pull-to-refresh is switched back on.
                            // pageNum is stepped back only when above 1, which undoes onLoadMore's
                            // increment so the next scroll asks for the same page.
                            mRecyclerView.refreshComplete();
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(MyHistoryListActivity.this, "网络故障,请稍后再试");
                                    pageNum--;
                                }
                            }
                        }


                        @Override
                        public void onResponse(BaseEntity<myHistoryEntity> response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    if (response.getData() != null && response.getData().getRecords().size() != 0) {
                                        mListData.addAll(response.getData().getRecords());
                                        // Notifies only the appended range. For example, with 10
                                        // items shown and 10 new ones, the size becomes 20, so the
                                        // range starts at 20 − 10 = 10 with a count of 10.
                                        myBrowserListAdapter.notifyItemRangeInserted(mListData.size() - response.getData().getRecords().size(), response.getData().getRecords().size());
                                        mRecyclerView.loadMoreComplete();
                                    } else {
                                        if (response.getData() == null || response.getData().getRecords().size() == 0) {
                                            // A missing or empty page marks the end of the list
                                            // with setNoMore(true) and steps pageNum back to the
                                            // last page that had records.
                                            mRecyclerView.setNoMore(true);
                                            pageNum--;
                                        }
                                    }
                                    mProgressLayout.showContent();
                                } else {
                                    // For a non-200 code the server message is shown and the page
                                    // increment is undone, so the same page can be requested
                                    // again.
                                    ToastUtils.showToast(MyHistoryListActivity.this, response.getMsg());
                                    pageNum--;
                                    mRecyclerView.loadMoreComplete();
                                }

                            } else {
                                ToastUtils.showToast(MyHistoryListActivity.this, "网络故障,请稍后再试");
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                            }
                            // Reached on every onResponse path, pairing with the disable in
                            // onLoadMore.
                            mRecyclerView.setPullRefreshEnabled(true);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Public reload entry. The null check makes it return without action before binding, or after
     * unbind has cleared mRecyclerView.
     */
    public void doRefresh() {
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }
}
