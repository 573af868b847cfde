package com.quaratra.kcube.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.SubListBean;
import com.quaratra.kcube.ui.adapter.MineSubListAdapter;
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
 * 我的补贴 (MySubsidyListActivity) 的一个标签：flag 0 现金补贴，1 现金券补贴
 */
public class MySubListFrag extends BaseFragment {

    private XRecyclerView mRecyclerView;
    private ProgressLayout mProgressLayout;
    private MineSubListAdapter mAdapter;
    /**
     * Shared with the adapter, so responses clear and extend it in place.
     */
    private List<SubListBean> mList = new ArrayList<>();
    private int flag;
    private int pageNum = 1;
    private int pageSize = 10;

    public static MySubListFrag instant(int flag) {
        MySubListFrag fragment = new MySubListFrag();
        // Stored both in the field and in the arguments. After recreation the field is lost and
        // only the arguments keep flag.
        fragment.flag = flag;
        Bundle args = new Bundle();
        args.putInt("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_my_sub_list;
    }

    @Override
    public void initView() {
        // Must run before the adapter is built, because the adapter takes flag. The field value is
        // the fallback when the argument is absent.
        if (getArguments() != null) {
            flag = getArguments().getInt("flag", flag);
        }
        mRecyclerView = getmView().findViewById(R.id.xrecyclerView);
        mProgressLayout = getmView().findViewById(R.id.progress_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new MineSubListAdapter(getContext(), mList, flag);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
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
        mRecyclerView.refresh();
    }

    /**
     * 补贴记录：refresh 为 true 时重新加载第一页，否则追加下一页
     */
    private void loadData(final boolean refresh) {
        // The view may be gone after the 500 ms delay.
        if (getView() == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        // type is the tab flag: 0 for cash subsidy, 1 for cash-coupon subsidy.
        map.put("type", String.valueOf(flag));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        HttpUtils.commonPost("/app/user/getUserSubsidy", map, new Utils.MyResultCallback<BaseListEntity<SubListBean>>() {
            @Override
            public BaseListEntity<SubListBean> parseNetworkResponse(Response response) throws Exception {
                String json = response.body().string().trim();
                LogUtils.i("补贴列表 json的值" + json);
                return new Gson().fromJson(json, new TypeToken<BaseListEntity<SubListBean>>() {
                }.getType());
            }

            @Override
            public void onResponse(BaseListEntity<SubListBean> entity) {
                if (getView() == null) {
                    return;
                }
                // Null data means failure: a null entity, a non-200 code, or missing data. An
                // empty list is a valid result.
                List<SubListBean> data = entity != null && "200".equals(entity.getCode()) && entity.getData() != null
                        ? entity.getData() : null;
                if (refresh) {
                    // A successful refresh replaces the list. An empty result shows the empty page
                    // with retry.
                    if (data != null) {
                        mList.clear();
                        mList.addAll(data);
                        mAdapter.notifyDataSetChanged();
                        if (mList.isEmpty()) {
                            mProgressLayout.showNone(retry());
                        } else {
                            mProgressLayout.showContent();
                        }
                    } else {
                        if (entity != null) {
                            ToastUtils.showToast(getContext(), entity.getMsg());
                        }
                        mProgressLayout.showNetError(retry());
                    }
                    mRecyclerView.refreshComplete();
                } else {
                    // A failed load-more keeps the list and undoes the increment, so the same page
                    // is requested next time.
                    if (data == null) {
                        if (entity != null) {
                            ToastUtils.showToast(getContext(), entity.getMsg());
                        }
                        pageNum--;
                        mRecyclerView.loadMoreComplete();
                    } else if (data.isEmpty()) {
                        pageNum--;
                        mRecyclerView.setNoMore(true);
                    } else {
                        mList.addAll(data);
                        mAdapter.notifyDataSetChanged();
                        mRecyclerView.loadMoreComplete();
                    }
                    // Turns pull refresh back on after it was disabled in onLoadMore.
                    mRecyclerView.setPullRefreshEnabled(true);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (getView() == null) {
                    return;
                }
                if (refresh) {
                    mProgressLayout.showNetError(retry());
                    mRecyclerView.refreshComplete();
                } else {
                    pageNum--;
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                    ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                }
            }
        });
    }

    /**
     * Each call returns a new listener. It shows the content and refreshes, which reloads from
     * page 1 through onRefresh.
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
