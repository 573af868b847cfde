/*
 * Searches the user's orders by product name and pages the results into a list, with refresh and
 * load-more driven by a SmartRefreshLayout. A search stores the trimmed text as keyWord, resets
 * pageNum to 1 and calls doGetOrders; refresh and load-more do nothing until a keyword exists.
 * Each response either replaces the list (page 1), appends to it, or rolls pageNum back. An empty
 * first page shows recommended products fetched separately. doFragRefresh re-runs page 1 after
 * order actions, triggered on resume when setIsAlipay(true) was called or by a matching activity
 * result.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.http.HttpListBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.MineOrderData;
import com.quaratra.kcube.entity.RecomGoodBean;
import com.quaratra.kcube.ui.adapter.MineOrderSearchListAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 订单搜索：按商品名搜索我的订单
 */
public class MineOrderSearchActivity extends BaseActivity {

    private EditText etSearch;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView mRecyclerView;
    private MineOrderSearchListAdapter mAdapter;
    /**
     * Shared with the adapter, which is built once in showList; later changes only notify it.
     */
    private final List<MineOrderData> mList = new ArrayList<>();
    private final List<RecomGoodBean> recommendData = new ArrayList<>();
    /**
     * Set by setIsAlipay, then read and cleared in onResume, so the refresh happens once on
     * return.
     */
    private boolean isAliPay = false;
    /**
     * Stays empty until the first valid search. The refresh handlers and doFragRefresh check it,
     * so no request is sent without a keyword.
     */
    private String keyWord = "";
    private int pageNum = 1;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_order_search;
    }

    @Override
    protected void initView() {
        setTitleText("订单搜索");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        etSearch = findViewById(R.id.order_search_et);
        refreshLayout = findViewById(R.id.order_search_refresh);
        mRecyclerView = findViewById(R.id.order_search_recyclerview);
        findViewById(R.id.order_search_tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout layout) {
                // Without a keyword the gesture is ended at once, so the header does not stay
                // spinning.
                if (TextUtils.isEmpty(keyWord)) {
                    layout.finishRefresh();
                    return;
                }
                pageNum = 1;
                doGetOrders();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout layout) {
                if (TextUtils.isEmpty(keyWord)) {
                    layout.finishLoadMore();
                    return;
                }
                pageNum++;
                doGetOrders();
            }
        });
    }

    private void doSearch() {
        String text = etSearch.getText().toString().trim();
        // The input is trimmed first, so text made only of spaces counts as empty and shows a
        // prompt instead of searching.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showToast(this, "请输入商品名称");
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
        keyWord = text;
        pageNum = 1;
        // loadDialog is dismissed in both callbacks of doGetOrders.
        loadDialog.show();
        doGetOrders();
    }

    public void setIsAlipay(boolean isAlipay) {
        this.isAliPay = isAlipay;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isAliPay) {
            doFragRefresh();
            isAliPay = false;
        }
    }

    /**
     * 重新搜索第一页（支付、收货、删除等操作之后）
     */
    public void doFragRefresh() {
        if (!TextUtils.isEmpty(keyWord)) {
            pageNum = 1;
            doGetOrders();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only when both codes are 10376 and the result carries a non-empty "refresh"
        // extra.
        if (requestCode == 10376 && resultCode == 10376 && data != null
                && !TextUtils.isEmpty(data.getStringExtra("refresh"))) {
            doFragRefresh();
        }
    }

    private void doGetOrders() {
        // page captures the number that is sent, so the callbacks act on the page this request
        // asked for even if pageNum changes before they run.
        final int page = pageNum;
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("productName", keyWord);
        map.put("pageNum", String.valueOf(page));
        map.put("pageSize", "10");
        HttpUtils.commonPost("/app/home/searchOrder", map, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                if (isFinishing()) {
                    return;
                }
                loadDialog.dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // On a non-200 code a later page is rolled back so load-more asks for it again;
                // page 1 stays at 1.
                if (code != 200) {
                    ToastUtils.showToast(MineOrderSearchActivity.this, msg);
                    if (page > 1) {
                        pageNum--;
                    }
                    return;
                }
                BaseListEntity<MineOrderData> entity = new Gson().fromJson(json,
                        new TypeToken<BaseListEntity<MineOrderData>>() {
                        }.getType());
                // A missing list is treated as empty, so a first page then takes the empty branch
                // below.
                List<MineOrderData> data = entity.getData() == null ? new ArrayList<MineOrderData>() : entity.getData();
                if (page == 1) {
                    // Clears any no-more flag left from the previous keyword before the new first
                    // page is shown.
                    refreshLayout.setNoMoreData(false);
                    mList.clear();
                    mList.addAll(data);
                    // showList must run before doGetRecommend, because its callback calls
                    // mAdapter.setAdapter and needs the adapter built.
                    showList();
                    if (mList.isEmpty()) {
                        //没有搜到：显示空页面和推荐商品
                        refreshLayout.setNoMoreData(true);
                        doGetRecommend();
                    }
                } else if (data.isEmpty()) {
                    // An empty later page ends paging: with pages 1 and 2 full and page 3 empty,
                    // pageNum goes back to 2 and load-more is marked as having no more data.
                    pageNum--;
                    refreshLayout.setNoMoreData(true);
                } else {
                    mList.addAll(data);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (isFinishing()) {
                    return;
                }
                loadDialog.dismiss();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // The same rollback as for a failed code, so page 1 is never lowered below 1.
                if (page > 1) {
                    pageNum--;
                }
                ToastUtils.showToast(MineOrderSearchActivity.this, "网络故障,请稍后再试");
            }
        });
    }

    private void showList() {
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mAdapter = new MineOrderSearchListAdapter(this, mList, mUtils, 0);
        mAdapter.setOnItemClickListener(new MineOrderSearchListAdapter.MineOrderAllClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Ignores positions outside the current list, for example after mList was
                // replaced.
                if (position < 0 || position >= mList.size()) {
                    return;
                }
                Intent intent = new Intent(MineOrderSearchActivity.this, MineOrderDetailActivity.class);
                intent.putExtra("orderId", mList.get(position).getOrder_id());
                intent.putExtra("flag", 1);
                startActivity(intent);
            }
        });
        mAdapter.setRecommendItemsClickListener(new MineOrderSearchListAdapter.recommendItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Here position indexes recommendData, not mList.
                IntentUtils.IntentToGoodsDetial(MineOrderSearchActivity.this, recommendData.get(position).productId, view);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 推荐商品（没有搜到订单时显示在空页面下方）
     */
    private void doGetRecommend() {
        HttpUtils.getRecommendProductList("1", new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // A non-200 response leaves any earlier recommendations in place.
                if (isFinishing() || code != 200) {
                    return;
                }
                BaseListEntity<RecomGoodBean> entity = new Gson().fromJson(json,
                        new TypeToken<BaseListEntity<RecomGoodBean>>() {
                        }.getType());
                recommendData.clear();
                if (entity.getData() != null) {
                    recommendData.addAll(entity.getData());
                }
                mAdapter.setAdapter(recommendData);
            }
        });
    }
}
