/*
 * Shows a paged two-column grid of videos and opens a video's detail screen when an item is
 * tapped. Pull-to-refresh and load-more both go through the list's loading listener, which waits
 * 500 ms and then calls doRefreshData or loadMoreData. Each sends the same encrypted page request.
 * The adapter is built on the data list, and both callbacks change that list in place before
 * handing the parsed response to the adapter. pageNum is shared between the two paths: refresh
 * resets it, load-more advances it and steps it back when no new rows arrive. Pull refresh is
 * switched off while a load-more is pending.
 */
package com.quaratra.kcube.ui.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.HomeVideoListBean;
import com.quaratra.kcube.ui.adapter.HomeVideoListAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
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
 * 视频列表
 */
public class HomeVideoListActivity extends BaseActivity {
    private static final String TAG = "HomeSeckillActivity";
    @BindView(R.id.frag_home_v_head)
    View vHead;
    @BindView(R.id.rl_toolbar_all)
    RelativeLayout rlGoodTopTablayout;
    @BindView(R.id.recyclerView_content)
    XRecyclerView mRecyclerView;

    private HomeVideoListAdapter mAdapter;
    /**
     * The same list object is passed to the adapter's constructor, and item clicks index into it,
     * so it is cleared and appended to in place rather than replaced.
     */
    private List<HomeVideoListBean.ListBean> data;
    /**
     * The page the next request asks for. Refresh resets it to 1, load-more raises it before
     * sending, and a load-more that yields no rows lowers it again.
     */
    private int pageNum = 1; //页数页码
    private int pageSize = 10;//每页条数

    private SpacesItemDecoration spacesItemDecoration;
    @BindView(R.id.goods_detial_rl_return)
    RelativeLayout rlReturn;

    @Override
    protected void initView() {
        hideTitle();
        transTitle(vHead);
        data = new ArrayList<>();

        // Two columns laid out vertically, so items fill in pairs of staggered heights.
        StaggeredGridLayoutManager gridLayoutManager2 = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager2);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);

        mAdapter = new HomeVideoListAdapter(this, data, null);
        mRecyclerView.setAdapter(mAdapter);

        spacesItemDecoration = new SpacesItemDecoration(AuthorUtils.dip2px(this, 10), AuthorUtils.dip2px(this, 15), 4);
        mAdapter.setOnItemClickListener(new HomeVideoListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View viewItem, int position) {
                // The reported position is two ahead of the data index, so position 2 opens the
                // first video (data index 0).
                IntentUtils.IntentToVideoDetail(HomeVideoListActivity.this, data.get(position - 2).getVideoId());
            }
        });
    }

    @Override
    protected void initData() {

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the delay so the delayed request asks for page 1 whichever page was
                // loaded last.
                pageNum = 1;
                // The Handler is created on the thread running the callback, so the request is
                // started there after 500 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);

            }

            @Override
            public void onLoadMore() {
                // Advanced before the request so loadMoreData sends the next page. For example,
                // after page 2 has loaded this becomes 3, and an empty or failed response turns it
                // back into 2.
                pageNum += 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull refresh stays off until a load-more response or error arrives, so a
                        // refresh cannot reset pageNum while a later page is in flight.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Starts the first load through the listener above, so the list opens on page 1 without a
        // user pull.
        mRecyclerView.refresh();

    }

    /**
     * 下拉刷新
     */
    private void doRefreshData() {
        // pageNum and pageSize are formatted by URLBuilder and then AES-encrypted into the "data"
        // parameter. The AES key itself is RSA-encrypted into "key".
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));//页码
        params.put("pageSize", String.valueOf(pageSize));//条数
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            // The request is tagged with this activity instance, and the response is handled by
            // the Utils.MyResultCallback subclass below.
            OkHttpUtils.post()
                    .url("https://www.shop-app.example/app/banner/getVideoByCid")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<HomeVideoListBean>>() {
                        @Override
                        public BaseEntity<HomeVideoListBean> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once as a trimmed string, logged, and then parsed,
                            // so it cannot be read again afterwards.
                            String string = response.body().string().trim();
                            LogUtils.i("doAsyncGetList -- json的值" + string);
                            // The anonymous TypeToken keeps the generic HomeVideoListBean type
                            // through erasure, so Gson builds a BaseEntity<HomeVideoListBean>
                            // rather than a raw map.
                            BaseEntity<HomeVideoListBean> bean = new Gson().fromJson(string, new TypeToken<BaseEntity<HomeVideoListBean>>() {
                            }.getType());
                            return bean;
                        }

                        @Override
                        public void onResponse(BaseEntity<HomeVideoListBean> bean) {
                            // Only the string code "200" counts as success. Any other code, or a
                            // null result, takes the else branch.
                            if (bean != null && bean.getCode().equals("200")) {
                                if (bean.getData() != null && bean.getData().getList() != null) {
                                    Log.i(TAG, "onResponse: " + bean.getData().toString());
                                    // A refresh replaces the list contents rather than appending,
                                    // so page 1 is all that remains after it.
                                    data.clear();
                                    data.addAll(bean.getData().getList());
                                    mAdapter.setData(bean);
                                }
                                // refreshComplete is called on every response path, including a
                                // success with no list, so the pull indicator always stops.
                                mRecyclerView.refreshComplete();
                            } else {
                                LogUtils.i("我挂了" + (bean != null ? bean.getMsg() : null));
                                mRecyclerView.refreshComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
                            // A network or parse error also stops the refresh indicator, so the
                            // list does not stay in the refreshing state.
                            mRecyclerView.refreshComplete();
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });


        } catch (Exception e) {
            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
            e.printStackTrace();
        }

    }


    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // The parameters are built like a refresh, but pageNum has already been advanced by
        // onLoadMore.
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));//页码
        params.put("pageSize", String.valueOf(pageSize));//条数
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post()
                    .url("https://www.shop-app.example/app/banner/getVideoByCid")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<HomeVideoListBean>>() {
                        @Override
                        public BaseEntity<HomeVideoListBean> parseNetworkResponse(Response response) throws Exception {
                            String string = response.body().string().trim();
                            LogUtils.i("doAsyncGetList -- json的值" + string);
                            BaseEntity<HomeVideoListBean> bean = new Gson().fromJson(string, new TypeToken<BaseEntity<HomeVideoListBean>>() {
                            }.getType());
                            return bean;
                        }

                        @Override
                        public void onResponse(BaseEntity<HomeVideoListBean> bean) {
                            if (bean != null && bean.getCode().equals("200")) {
                                // A null or empty list on a successful code is treated as the end
                                // of the data, not as an error.
                                if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                                    data.addAll(bean.getData().getList());
                                    mAdapter.setData(bean);
                                    mRecyclerView.loadMoreComplete();
                                } else {
                                    // This marks the list as having no more pages. pageNum is
                                    // lowered so it again names the last page that actually held
                                    // rows.
                                    mRecyclerView.setNoMore(true);
                                    pageNum--;
                                }
                            } else {
                                // On a non-200 code the server message is shown as a toast. A null
                                // result shows nothing.
                                if (bean != null) {
                                    ToastUtils.showToast(HomeVideoListActivity.this, bean.getMsg());
                                }
                                // A rejected page is rolled back too, so the next load-more asks
                                // for the same page again.
                                pageNum--;
                                mRecyclerView.loadMoreComplete();


                            }
                            // Pull refresh is switched back on after any load-more response,
                            // undoing the disable made when the request was scheduled.
                            mRecyclerView.setPullRefreshEnabled(true);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // On an error the loading footer is stopped and pull refresh is
                            // switched back on, just as in onResponse, but pageNum is not rolled
                            // back here.
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            LogUtils.i("doAsyncGetList ---- 我故障了--" + e);
            e.printStackTrace();
        }

    }


    @Override
    protected int getContentView() {
        return R.layout.activity_video_list;
    }


    /**
     * The return button in the toolbar only goes back.
     */
    @OnClick(R.id.goods_detial_rl_return)
    public void onViewClicked() {
        onBackPressed();
    }
}
