/*
 * Shows a paged, scrollable list of the current user's records, fetched from the
 * "/app/user/getUsercash" endpoint with userId, pageNum and pageSize. initData installs the
 * pull-to-refresh and load-more listener through setRefresh, which starts the first load, and then
 * attaches mAdapter to the list. A refresh resets pageNum to 1 and replaces mList. A load-more
 * raises pageNum first and appends the returned page to mList. When a page brings nothing or
 * fails, pageNum is stepped back. mList is the same object the adapter displays, and
 * pull-to-refresh is switched off while a load-more request is pending.
 */
package com.quaratra.kcube.ui.activity;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.LaunchCashBean;
import com.quaratra.kcube.ui.adapter.LaunchCashAdapter;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

//发起提现的记录
public class LaunchCashListActivity extends BaseActivity {


    /**
     * Filled from R.id.xrecyclerView and R.id.progress_layout by
     * LaunchCashListActivity_ViewBinding, so both are null before binding and again after unbind.
     */
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    private LaunchCashAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * The 1-based page last requested. Refresh sets it to 1, and load-more raises it before
     * sending and lowers it again when the page brings nothing.
     */
    private int pageNum = 1;//加载第几页的数据 默认为1
    /**
     * Sent unchanged with every request as the page length; it is never compared with the size of
     * the page that comes back.
     */
    private int pageSize = 10;//显示的条目 默认每页显示10条

    /**
     * This one list instance goes to the adapter constructor and to every setData call, so
     * clearing or appending here changes what the adapter shows.
     */
    List<LaunchCashBean> mList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_launch_cash_list;
    }

    @Override
    protected void initView() {
        setTitleText("提现记录");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void initData() {
        // setRefresh also triggers the first load, and it runs before mAdapter is assigned below,
        // although the response callbacks use mAdapter.
        setRefresh();
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        //设置下拉刷新的样式
        mRecyclerView.setRefreshProgressStyle(22);
        //设置加载更多的样式
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new LaunchCashAdapter(this, mList);//设置数据源
        mRecyclerView.setLayoutManager(layoutManager);//放置布局
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 刷新 和加载更多
     */
    protected void setRefresh() {
        // Both paths delay their request by 500 ms by posting a Runnable to a new Handler on the
        // calling thread's Looper.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at the first page: after pages 1 to 3 were loaded,
                // pageNum drops from 3 to 1 and doRefreshData replaces the whole list.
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
                // The counter moves before the request so loadMoreData asks for the following
                // page. For example, pageNum 2 becomes 3 and page 3 is requested.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-down is disabled once the page request has been started, and every
                        // onResponse and onError path of loadMoreData turns it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);

            }
        });
        // Starts the first fetch of page 1 by going through the listener's onRefresh.
        mRecyclerView.refresh();//进行刷新加载
    }

    private void doRefreshData() {
        // Removes any empty-state or error view left by an earlier attempt before the new request
        // goes out.
        mProgressLayout.showContent();//显示内容
        Map<String, String> map = new HashMap<>();
        // mUtils is inherited from BaseActivity. The request carries the user id and the paging
        // pair as string values.
        map.put("userId", mUtils.getUid());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        try {
            //设置网络请求
            HttpUtils.commonPost("/app/user/getUsercash",
                    map, new Utils.MyResultCallback<BaseListEntity<LaunchCashBean>>() {
                        @Override
                        public BaseListEntity<LaunchCashBean> parseNetworkResponse(Response response) throws Exception {
                            // The body is read once into a string, logged, and parsed with a
                            // TypeToken so that Gson keeps the generic element type LaunchCashBean
                            // despite erasure.
                            String string = response.body().string().trim();
                            LogUtils.i("提现 doRefreshData --- json的值" + string);
                            BaseListEntity<LaunchCashBean> mEntity = new Gson().fromJson(string,
                                    new TypeToken<BaseListEntity<LaunchCashBean>>() {
                                    }.getType());
                            return mEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<LaunchCashBean> entity) {
                            // Only code "200" counts as success; a null entity or any other code
                            // goes to the error branch.
                            if (entity != null && entity.getCode().equals("200")) {
                                //清空list
                                mList.clear();
                                //取出实体类中集合对象
                                if (entity.getData() != null) {
                                    // A refresh replaces rather than appends because mList was
                                    // cleared just above. If 10 items come back, the list holds
                                    // exactly those 10.
                                    if (entity.getData().size() != 0) {
                                        mList.addAll(entity.getData());
                                        mAdapter.setData(mList);
                                        mProgressLayout.showContent();//显示内容
                                    } else if (entity.getData().size() == 0) {
                                        // An empty first page passes the now-empty list to the
                                        // adapter and shows the empty-state view, whose click
                                        // listener does nothing.
                                        mAdapter.setData(mList);
                                        mProgressLayout.showNone(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                            }
                                        });
                                    }
                                }
                                // Called on both branches so the header leaves its refreshing
                                // state whatever the result.
                                mRecyclerView.refreshComplete();//结束刷新
                            } else {
                                if (entity != null) {
                                    // The server's message is toasted only when a body was parsed;
                                    // a null entity just shows the error view.
                                    ToastUtils.showToast(LaunchCashListActivity.this, entity.getMsg());
                                }
                                // The retry empties the visible list first, then calls refresh(),
                                // which goes back through onRefresh and resets pageNum to 1.
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (mList != null && !mList.isEmpty()) {
                                            mList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                                mRecyclerView.refreshComplete();//结束刷新
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call shows no error view; only other failures offer the
                            // retry view.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mList != null && !mList.isEmpty()) {
                                            mList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                            }
                            // Runs for cancelled and failed calls alike, so the header always
                            // leaves its refreshing state.
                            mRecyclerView.refreshComplete();//结束刷新
                            LogUtils.i("故障" + e);
                        }

                    });
        } catch (Exception e) {
            // Only exceptions thrown while starting the request land here; they are printed and
            // nothing else happens.
            e.printStackTrace();
        }

    }

    /**
     * 加载更多的方法
     */
    private void loadMoreData() {
        // Same parameters as doRefreshData, but pageNum already holds the value raised in
        // onLoadMore.
        Map<String, String> mMap = new HashMap<>();
        mMap.put("userId", mUtils.getUid());
        mMap.put("pageNum", String.valueOf(pageNum));
        mMap.put("pageSize", String.valueOf(pageSize));
        LogUtils.i("传输的值" + URLBuilder.format(mMap));
        try {
            HttpUtils.commonPost("/app/user/getUsercash", mMap, new Utils.MyResultCallback<BaseListEntity<LaunchCashBean>>() {
                @Override
                public BaseListEntity<LaunchCashBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("提现 loadMoreData json的值" + json);
                    BaseListEntity<LaunchCashBean> mEntity = new Gson().fromJson(json, new TypeToken<BaseListEntity<LaunchCashBean>>() {
                    }.getType());
                    return mEntity;
                }

                @Override
                public void onResponse(BaseListEntity<LaunchCashBean> entity) {
                    // Same success test as the refresh path: a non-null entity whose code is
                    // "200".
                    if (entity != null && entity.getCode().equals("200")) {
                        //取出实行类中集合对象
                        if (entity.getData() != null) {
                            if (entity.getData().size() != 0) {
                                // Appends to the items already shown: with 10 rows on screen and
                                // 10 returned, the adapter then holds 20.
                                mList.addAll(entity.getData());
                                //刷新界面
                                mAdapter.setData(mList);
                                mRecyclerView.loadMoreComplete();//加载完成
                            } else if (entity.getData().size() == 0) {
                                // An empty page marks the end of the data. pageNum is rolled back
                                // so it still names the last page that had rows, for example 3
                                // goes back to 2.
                                mRecyclerView.setNoMore(true);//结束加载
                                pageNum--;//因为没加载到数据 所以加载页 数要减一
                            }
                        }
                        // The success path restores the content view whether or not rows arrived.
                        mProgressLayout.showContent();
                    } else {
                        if (entity != null) {
                            ToastUtils.showToast(LaunchCashListActivity.this, entity.getMsg());
                        }
                        // A rejected response also rolls pageNum back, so the next load-more asks
                        // for the same page again.
                        pageNum--;//因为没加载到数据 所以加载页 数要减一
                        mRecyclerView.loadMoreComplete();//加载完成
                    }
                    // Turns pull-to-refresh back on after the switch-off in onLoadMore; every
                    // response path reaches this line.
                    mRecyclerView.setPullRefreshEnabled(true);
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // Footer and pull-to-refresh are reset before the cancel check, so they also
                    // recover after a cancelled call.
                    mRecyclerView.loadMoreComplete();//加载完成
                    mRecyclerView.setPullRefreshEnabled(true);
                    // A cancelled call keeps the raised pageNum; only other failures roll it back.
                    if (call.isCanceled()) {
                        LogUtils.i("我进入到加载更多cancel了");
                        call.cancel();
                    } else {
                        // The guard keeps pageNum from going below 1. A failure while loading page
                        // 3 shows a toast and sets pageNum to 2.
                        if (pageNum != 1) {
                            LogUtils.i("加载更多的Log");
                            ToastUtils.showToast(LaunchCashListActivity.this, "网络故障,请稍后再试");
                            pageNum--;//因为没加载到数据 所以加载页 数要减一
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
