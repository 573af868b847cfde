/*
 * Paged list of orders placed by users a salesman brought in, shown in an XRecyclerView. initData
 * wires the list and calls refresh(), which runs onRefresh and then loadData(true) for page 1;
 * onLoadMore moves pageNum forward and calls loadData(false) to append. Each load failure or empty
 * page moves pageNum back so the next attempt asks for the same page again. listTitle, listPath
 * and createAdapter are protected hooks, so a subclass can change title, endpoint and adapter
 * while keeping this paging. mList is passed to the adapter once and then changed in place, with
 * notifyDataSetChanged after each change.
 */
package com.quaratra.kcube.ui.activity;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.MineOrderData;
import com.quaratra.kcube.ui.adapter.ExtendOrderListAdapter;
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

/**
 * 业务员：推广订单 (业务员发展的用户下的订单)
 */
public class ExtendOrderListActivity extends BaseActivity {

    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    private RecyclerView.Adapter<?> mAdapter;
    /**
     * The page last requested, starting at 1; it is raised before a load-more request and lowered
     * when that request brings nothing.
     */
    private int pageNum = 1;//加载第几页的数据 默认为1
    private int pageSize = 10;//每页显示的条目

    /**
     * The same list object the adapter receives in initData, so it is only cleared and appended
     * to, never replaced.
     */
    List<MineOrderData> mList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_extend_order_list;
    }

    @Override
    protected void initView() {
        setTitleText(listTitle());
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        mRecyclerView = findViewById(R.id.xrecyclerView);
        mProgressLayout = findViewById(R.id.progress_layout);
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = createAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the delayed load, so a refresh always asks for the first page.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData(true);
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Raised first and lowered on failure. Example: after page 1 this asks for page 2;
                // if that fails pageNum returns to 1, so the next pull asks for page 2 again.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData(false);
                        // Pull-to-refresh is off while a page is being appended; every load-more
                        // outcome turns it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Calling refresh() starts the first load through onRefresh.
        mRecyclerView.refresh();
    }

    /**
     * Hook used for the title and the log tag.
     */
    protected String listTitle() {
        return "推广订单";
    }

    /**
     * Hook giving the endpoint path sent to HttpUtils.commonPost.
     */
    protected String listPath() {
        return "/app/user/getSalesmanOrders";
    }

    /**
     * Hook building the adapter around the shared mList.
     */
    protected RecyclerView.Adapter<?> createAdapter(List<MineOrderData> list) {
        return new ExtendOrderListAdapter(this, list);
    }

    /**
     * refresh 为 true 时重新加载第一页，否则追加下一页
     */
    private void loadData(final boolean refresh) {
        // The delayed runnable may fire after the screen is closing; no request is sent then.
        if (isFinishing()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        HttpUtils.commonPost(listPath(), map, new Utils.MyResultCallback<BaseListEntity<MineOrderData>>() {
            @Override
            public BaseListEntity<MineOrderData> parseNetworkResponse(Response response) throws Exception {
                String json = response.body().string().trim();
                LogUtils.i(listTitle() + " json的值" + json);
                return new Gson().fromJson(json, new TypeToken<BaseListEntity<MineOrderData>>() {
                }.getType());
            }

            @Override
            public void onResponse(BaseListEntity<MineOrderData> entity) {
                if (isFinishing()) {
                    return;
                }
                // Null stands for any failure (null entity, code other than "200" or null data);
                // an empty list is a valid reply and is handled on its own.
                List<MineOrderData> data = entity != null && "200".equals(entity.getCode()) && entity.getData() != null
                        ? entity.getData() : null;
                if (refresh) {
                    if (data != null) {
                        mList.clear();
                        mList.addAll(data);
                        mAdapter.notifyDataSetChanged();
                        // An empty first page shows the "none" state with a retry button, not an
                        // error.
                        if (mList.isEmpty()) {
                            mProgressLayout.showNone(retry());
                        } else {
                            mProgressLayout.showContent();
                        }
                    } else {
                        if (entity != null) {
                            ToastUtils.showToast(ExtendOrderListActivity.this, entity.getMsg());
                        }
                        mProgressLayout.showNetError(retry());
                    }
                    // Ends the refresh indicator whether the load worked or not.
                    mRecyclerView.refreshComplete();
                } else {
                    if (data == null) {
                        if (entity != null) {
                            ToastUtils.showToast(ExtendOrderListActivity.this, entity.getMsg());
                        }
                        // Moves back to the last page that loaded, so the next load-more retries
                        // the same page.
                        pageNum--;
                        mRecyclerView.loadMoreComplete();
                    } else if (data.isEmpty()) {
                        // An empty page means the end: pageNum moves back and no more loading is
                        // offered.
                        pageNum--;
                        mRecyclerView.setNoMore(true);
                    } else {
                        mList.addAll(data);
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                    }
                    mRecyclerView.setPullRefreshEnabled(true);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (isFinishing()) {
                    return;
                }
                // A failed refresh swaps in the error screen; a failed append keeps the shown rows
                // and only moves pageNum back.
                if (refresh) {
                    mProgressLayout.showNetError(retry());
                    mRecyclerView.refreshComplete();
                } else {
                    pageNum--;
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                    ToastUtils.showToast(ExtendOrderListActivity.this, "网络故障,请稍后再试");
                }
            }
        });
    }

    /**
     * The retry runs refresh(), which goes through onRefresh and so resets pageNum to 1.
     */
    private View.OnClickListener retry() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressLayout.showContent();
                mRecyclerView.refresh();
            }
        };
    }
}
