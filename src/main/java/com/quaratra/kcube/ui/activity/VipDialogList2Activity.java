/*
 * Lists withdrawal records page by page with pull-to-refresh and load-more. initData wires the
 * XRecyclerView to an adapter over mList and starts with a refresh. Each gesture adjusts pageNum
 * and calls loadData after a 500 ms delay. loadData requests the current page and either replaces
 * mList on refresh or appends to it on load-more, giving back pageNum when a further page fails or
 * comes back empty. Pull-to-refresh is turned off right after a load-more request is issued and
 * turned back on when that request finishes or fails.
 */
package com.quaratra.kcube.ui.activity;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.http.HttpListBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.LaunchCashBean;
import com.quaratra.kcube.ui.adapter.VipDialog2ListAdapter;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 业务员：佣金提现记录
 */
public class VipDialogList2Activity extends BaseActivity {

    XRecyclerView mRecyclerView;
    ProgressLayout mProgressLayout;
    private VipDialog2ListAdapter mAdapter;
    /**
     * 1-based page index: raised before a load-more request and lowered again when that page fails
     * or is empty, so the next attempt asks for the same page.
     */
    private int pageNum = 1;//加载第几页的数据 默认为1

    /**
     * The adapter is built over this list; a refresh replaces its contents and a load-more extends
     * it.
     */
    List<LaunchCashBean> mList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_dialog_list2;
    }

    @Override
    protected void initView() {
        setTitleText("提现记录");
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
        mAdapter = new VipDialog2ListAdapter(this, mList, 0);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset to page 1 before the delayed load, so a refresh always starts over however
                // far paging has gone.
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
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadData(false);
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Starts the first load through the same onRefresh path as a user's pull.
        mRecyclerView.refresh();
    }

    /**
     * 提现记录：refresh 为 true 时重新加载第一页，否则追加下一页
     */
    private void loadData(final boolean refresh) {
        // Skips the request if the delayed runnable fires after the activity has started
        // finishing.
        if (isFinishing()) {
            return;
        }
        HttpUtils.getUserCash(String.valueOf(pageNum), new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // Checked again in the reply, because the activity may finish while the request is
                // in flight.
                if (isFinishing()) {
                    return;
                }
                BaseListEntity<LaunchCashBean> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<LaunchCashBean>>() {
                }.getType());
                // data is null for any non-200 code or a missing list, and that counts as a
                // failure; an empty but present list is still a valid page.
                List<LaunchCashBean> data = code == 200 && entity.getData() != null ? entity.getData() : null;
                if (refresh) {
                    if (data != null) {
                        mList.clear();
                        mList.addAll(data);
                        mAdapter.notifyDataSetChanged();
                        // A successful refresh with zero records shows the empty state with a
                        // retry instead of the list.
                        if (mList.isEmpty()) {
                            mProgressLayout.showNone(retry());
                        } else {
                            mProgressLayout.showContent();
                        }
                    } else {
                        ToastUtils.showToast(VipDialogList2Activity.this, msg);
                        mProgressLayout.showNetError(retry());
                    }
                    mRecyclerView.refreshComplete();
                } else {
                    if (data == null) {
                        ToastUtils.showToast(VipDialogList2Activity.this, msg);
                        // The failed page number is given back; for example, if page 3 fails,
                        // pageNum returns to 2, so the next load-more asks for page 3 again.
                        pageNum--;
                        mRecyclerView.loadMoreComplete();
                    } else if (data.isEmpty()) {
                        // An empty page means no further records: pageNum returns to the last page
                        // that had rows, and the list stops offering load-more.
                        pageNum--;
                        mRecyclerView.setNoMore(true);
                    } else {
                        mList.addAll(data);
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                    }
                    // Pull-to-refresh is turned back on for every load-more outcome handled in
                    // this callback.
                    mRecyclerView.setPullRefreshEnabled(true);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i("提现记录 故障" + e);
                if (isFinishing()) {
                    return;
                }
                // On error, a refresh shows the net-error view, while a load-more keeps the list,
                // gives back the page number and turns pull-to-refresh back on.
                if (refresh) {
                    mProgressLayout.showNetError(retry());
                    mRecyclerView.refreshComplete();
                } else {
                    pageNum--;
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                    ToastUtils.showToast(VipDialogList2Activity.this, "网络故障,请稍后再试");
                }
            }
        });
    }

    /**
     * Each call builds a new listener; the retry shows content and calls refresh, which resets
     * pageNum to 1 through onRefresh.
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
