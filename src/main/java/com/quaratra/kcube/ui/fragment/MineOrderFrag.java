/*
 * Shows one order-status tab as a paged list with pull-to-refresh and load-more, and shows
 * recommended goods when the first page is empty. instant stores state both in a field and in the
 * arguments, and initView restores it from the arguments when the field still holds NO_STATE.
 * initListener attaches the click and loading listeners and then starts the first refresh. Refresh
 * and load-more both go through doGetOrders, which sends pageNum and keyWord and undoes its page
 * increment when the request fails or the page is empty. doRefresh changes the keyword and reloads
 * from page 1.
 */
package com.quaratra.kcube.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.http.HttpListBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.OrderListGoodBean;
import com.quaratra.kcube.entity.RecomGoodBean;
import com.quaratra.kcube.ui.activity.MineOrderDetailActivity;
import com.quaratra.kcube.ui.adapter.MineOrderListAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 商品订单列表（我的订单的一个页签）：state -1 全部，0 待付款，1 待发货，2 待收货，3 待评价，5 退款
 */
public class MineOrderFrag extends BaseFragment {

    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * A marker value no real state uses; it tells initView that instant never set the field.
     */
    private static final int NO_STATE = Integer.MIN_VALUE;
    /** 订单状态，由 instant(state) 给出 */
    private int state = NO_STATE;
    private int pageNum = 1;
    /**
     * Sent with every order request; it stays empty until doRefresh sets it.
     */
    private String keyWord = "";
    private final List<OrderListGoodBean> mList = new ArrayList<>();
    private final List<RecomGoodBean> recommendData = new ArrayList<>();
    private MineOrderListAdapter mAdapter;

    /**
     * state 也放进参数 "state"（系统重建时只剩参数）；带参数的页签 MineOrderTabAdapter 不再改写成 页签下标 - 1
     */
    public static MineOrderFrag instant(int state) {
        MineOrderFrag frag = new MineOrderFrag();
        frag.state = state;
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_mine_order_frag;
    }

    @Override
    public void initView() {
        if (state == NO_STATE) {
            //由系统重建时只剩参数
            state = getArguments() == null ? -1 : getArguments().getInt("state", -1);
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // The adapter receives state only once, here, so state must already be settled at this
        // point.
        mAdapter = new MineOrderListAdapter((BaseActivity) getActivity(), mList, mUtils, state);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initListener() {
        mAdapter.setOnItemClickListener(new MineOrderListAdapter.MineOrderAllClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // position is offset by one because of the refresh header
                if (position < 1 || position > mList.size()) {
                    return;
                }
                Intent intent = new Intent(mContext, MineOrderDetailActivity.class);
                intent.putExtra("orderId", mList.get(position - 1).orderId);
                // The detail screen receives state + 1, so the all-orders state -1 arrives as 0.
                intent.putExtra("flag", state + 1);
                startActivity(intent);
            }
        });
        mAdapter.setRecommendItemsClickListener(new MineOrderListAdapter.recommendItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                IntentUtils.IntentToGoodsDetial(mContext, recommendData.get(position).productId, v);
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                doGetOrders();
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                doGetOrders();
            }
        });
        // Fires onRefresh, which loads page 1 with the current keyword.
        mRecyclerView.refresh();
    }

    /**
     * 按关键字刷新第一页
     */
    public void doRefresh(String keyWord) {
        // A null keyword is stored as an empty string, so the request never receives null.
        this.keyWord = keyWord == null ? "" : keyWord;
        // Before initView there is no list view; the keyword is kept and the first refresh uses
        // it.
        if (mRecyclerView != null) {
            mRecyclerView.refresh();
        }
    }

    private void doGetOrders() {
        // Captured so the reply is handled for the page that was requested, even if pageNum
        // changes while the request is pending.
        final int page = pageNum;
        HttpUtils.getUserOrderList(String.valueOf(page), state, keyWord, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // The reply is dropped when the list view is not available.
                if (mRecyclerView == null) {
                    return;
                }
                if (code != 200) {
                    ToastUtils.showToast(mContext, msg);
                    finishLoading(page);
                    // Only a load-more rolls the page back; page 1 stays at 1.
                    if (page > 1) {
                        pageNum--;
                    }
                    return;
                }
                BaseListEntity<OrderListGoodBean> entity = new Gson().fromJson(json,
                        new TypeToken<BaseListEntity<OrderListGoodBean>>() {
                        }.getType());
                // A missing data array counts as an empty page.
                List<OrderListGoodBean> data = entity.getData() == null ? new ArrayList<OrderListGoodBean>() : entity.getData();
                mProgressLayout.showContent();
                if (page == 1) {
                    mList.clear();
                    mList.addAll(data);
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.refreshComplete();
                    if (mList.isEmpty()) {
                        //没有订单：显示空页面和推荐商品
                        mRecyclerView.setNoMore(true);
                        doGetRecommend();
                    }
                } else if (data.isEmpty()) {
                    // An empty later page undoes the increment and marks the end of the list.
                    pageNum--;
                    mRecyclerView.setNoMore(true);
                } else {
                    mList.addAll(data);
                    mAdapter.notifyDataSetChanged();
                    mRecyclerView.loadMoreComplete();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (mRecyclerView == null) {
                    return;
                }
                finishLoading(page);
                if (page > 1) {
                    pageNum--;
                    ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                } else {
                    // A failed first page shows an error view; its retry starts the refresh again.
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mProgressLayout.showContent();
                            mRecyclerView.refresh();
                        }
                    });
                }
            }
        });
    }

    private void finishLoading(int page) {
        // Ends the indicator the request started: the refresh indicator for page 1, the load-more
        // indicator for any later page.
        if (page == 1) {
            mRecyclerView.refreshComplete();
        } else {
            mRecyclerView.loadMoreComplete();
        }
    }

    /**
     * 推荐商品（订单为空时显示在空页面下方）
     */
    private void doGetRecommend() {
        // Requests page 1 of the recommendations. A reply other than 200 leaves the empty page
        // without them.
        HttpUtils.getRecommendProductList("1", new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                if (mRecyclerView == null || code != 200) {
                    return;
                }
                BaseListEntity<RecomGoodBean> entity = new Gson().fromJson(json,
                        new TypeToken<BaseListEntity<RecomGoodBean>>() {
                        }.getType());
                recommendData.clear();
                if (entity.getData() != null) {
                    recommendData.addAll(entity.getData());
                }
                // Passes the filled list to the adapter, which shows it below the empty state.
                mAdapter.setAdapter(recommendData);
            }
        });
    }
}
