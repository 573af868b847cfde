/*
 * Lists points-exchange orders for one order state, taken from the "state" argument, where -1
 * means no state filter. The list is an XRecyclerView with pull-to-refresh and load-more.
 * doRefreshData and loadMoreData build the same parameters from params(), encrypt them with
 * AESUtils and RSAUtils, and post them tagged with this fragment. The first replaces mList; the
 * second appends, and rolls pageNum back on empty or failed pages. doRefresh lets a host reload
 * with a product-name keyword. onDestroyView cancels tagged requests and nulls mRecyclerView,
 * which every callback checks before touching views.
 */
package com.quaratra.kcube.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.OrderListGoodBean;
import com.quaratra.kcube.ui.activity.MineConvertOrderDetailActivity;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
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
 * 积分订单列表（按订单状态）：state -1 全部，0 待付款，1 待发货，2 待收货，3 待评价
 */
public class MineConvertOrderFrag extends BaseFragment {

    /**
     * Prefix for the request and response log lines.
     */
    private static final String TAG = "MineConvertOrderFrag";
    //积分（兑换）商品的订单
    private static final String CONVERT_ORDER_TYPE = "2";

    private XRecyclerView mRecyclerView;
    private ProgressLayout mProgressLayout;

    /**
     * -1 means all states; only values of 0 and up are sent as orderState.
     */
    private int state = -1;
    /**
     * Empty means no product filter, and params() then omits productName.
     */
    private String keyWord = "";
    /**
     * The page being requested: set to 1 by refresh, raised by load-more, and lowered again when
     * that page fails or is empty.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private final List<OrderListGoodBean> mList = new ArrayList<>();
    /**
     * Shares mList, so list changes only need notifyDataSetChanged.
     */
    private ConvertOrderAdapter mAdapter;

    public static MineConvertOrderFrag instant(int state) {
        MineConvertOrderFrag fragment = new MineConvertOrderFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_mine_convert_order;
    }

    @Override
    public void init() {
        super.init();
        if (getArguments() != null) {
            // A missing argument keeps -1, which gives the all-states list.
            state = getArguments().getInt("state", -1);
        }
    }

    @Override
    public void initView() {
        super.initView();
        mRecyclerView = getmView().findViewById(R.id.xrecyclerView);
        mProgressLayout = getmView().findViewById(R.id.progress_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new ConvertOrderAdapter(getContext(), mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        super.initData();
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // The request goes out 500 ms after the pull.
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
                        // The view may be destroyed during the delay; onDestroyView nulls this
                        // field.
                        if (mRecyclerView == null) {
                            return;
                        }
                        // Pull-to-refresh stays off during the load so a refresh cannot reset
                        // pageNum while the page is pending; the load-more callbacks turn it back
                        // on.
                        mRecyclerView.setPullRefreshEnabled(false);
                        loadMoreData();
                    }
                }, 500);
            }
        });
        // Fires onRefresh, which loads page 1.
        mRecyclerView.refresh();
    }

    /**
     * 按关键字（商品名称）重新加载当前列表
     */
    public void doRefresh(String keyWord) {
        // Null becomes an empty string so params() can safely call equals on it.
        this.keyWord = keyWord == null ? "" : keyWord;
        if (mRecyclerView != null) {
            // Refresh is turned back on in case a pending load-more left it off, then refresh
            // reloads page 1 with the new keyword. Before the view exists, the keyword is only
            // stored and is used by the first load in initData.
            mRecyclerView.setPullRefreshEnabled(true);
            mRecyclerView.refresh();
        }
    }

    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        // userId is sent only for a logged-in user.
        if (mUtils.isLogin()) {
            map.put("userId", mUtils.getUid());
        }
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // Every request is limited to exchange orders by this type value.
        map.put("type", CONVERT_ORDER_TYPE);
        // State 2 sends orderState "2", while state -1 sends no orderState.
        if (state >= 0) {
            map.put("orderState", String.valueOf(state));
        }
        if (!keyWord.equals("")) {
            map.put("productName", keyWord);
        }
        return map;
    }

    private void doRefreshData() {
        mProgressLayout.showContent();
        Map<String, String> map = params();
        // The plain parameters are logged before encryption.
        LogUtils.i(TAG + " 传输的值" + URLBuilder.format(map));
        // The formatted map is encrypted into "data" and a separately encrypted value goes in
        // "key". Tagging the request with this fragment lets onDestroyView cancel it.
        try {
            OkHttpUtils.post().url("https://api.shop.example/app/home/orderList")
                    .addParams("data", AESUtils.encryptData("YOUR_SECRET_KEY_", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_SECRET_KEY_"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<OrderListGoodBean>>() {
                        @Override
                        public BaseListEntity<OrderListGoodBean> parseNetworkResponse(Response response) throws Exception {
                            // parseNetworkResponse runs before onResponse; the trimmed body is
                            // logged and parsed into the list entity.
                            String json = response.body().string().trim();
                            LogUtils.i(TAG + " json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<OrderListGoodBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<OrderListGoodBean> response) {
                            if (mRecyclerView == null) {
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            // The code is compared as a string. Any other code, or a null entity,
                            // counts as failure: the server message is toasted when present and
                            // the error view is shown.
                            if (response != null && "200".equals(response.getCode())) {
                                mList.clear();
                                if (response.getData() != null) {
                                    mList.addAll(response.getData());
                                }
                                mAdapter.notifyDataSetChanged();
                                // An empty result shows the none state, whose retry reloads page
                                // 1.
                                if (mList.isEmpty()) {
                                    mProgressLayout.showNone(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mProgressLayout.showContent();
                                            mRecyclerView.refresh();
                                        }
                                    });
                                } else {
                                    mProgressLayout.showContent();
                                }
                            } else {
                                if (response != null) {
                                    ToastUtils.showToast(getContext(), response.getMsg());
                                }
                                showNetError();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (mRecyclerView == null) {
                                return;
                            }
                            // refreshComplete ends the pull animation whether or not the call was
                            // cancelled; the error view appears only for calls that were not
                            // cancelled.
                            mRecyclerView.refreshComplete();
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                showNetError();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadMoreData() {
        Map<String, String> map = params();
        LogUtils.i(TAG + " 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://api.shop.example/app/home/orderList")
                    .addParams("data", AESUtils.encryptData("YOUR_SECRET_KEY_", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_SECRET_KEY_"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<OrderListGoodBean>>() {
                        @Override
                        public BaseListEntity<OrderListGoodBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i(TAG + " json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<OrderListGoodBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<OrderListGoodBean> response) {
                            if (mRecyclerView == null) {
                                return;
                            }
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (response != null && "200".equals(response.getCode())) {
                                // An empty or missing page marks the end, and pageNum steps back,
                                // for example from 4 to 3, so it names the last page loaded.
                                if (response.getData() == null || response.getData().size() == 0) {
                                    mRecyclerView.setNoMore(true);
                                    pageNum--;
                                } else {
                                    mList.addAll(response.getData());
                                    mAdapter.notifyDataSetChanged();
                                    mRecyclerView.loadMoreComplete();
                                }
                            } else {
                                if (response != null) {
                                    ToastUtils.showToast(getContext(), response.getMsg());
                                }
                                // The failed page is given back so the next load-more asks for it
                                // again.
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (mRecyclerView == null) {
                                return;
                            }
                            // The counter is rolled back and the footer reset even for a cancelled
                            // call; only the toast is skipped then.
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Retry shows the content and refreshes from page 1.
     */
    private void showNetError() {
        mProgressLayout.showNetError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressLayout.showContent();
                mRecyclerView.refresh();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests tagged with this fragment, then nulls mRecyclerView so any callback
        // that still arrives returns early.
        OkHttpUtils.getInstance().cancelTag(this);
        mRecyclerView = null;
    }

    /**
     * Maps the server's order-state code to a label; null or any code outside 0 to 7 gives an
     * empty label.
     */
    private static String stateText(String orderState) {
        if (orderState == null) {
            return "";
        }
        switch (orderState) {
            case "0":
                return "待付款";
            case "1":
                return "待发货";
            case "2":
                return "待收货";
            case "3":
                return "待评价";
            case "4":
                return "已完成";
            case "5":
                return "退款中";
            case "6":
                return "已退款";
            case "7":
                return "已取消";
            default:
                return "";
        }
    }

    /**
     * 积分订单条目：点击进订单详情
     */
    private class ConvertOrderAdapter extends RecyclerView.Adapter<ConvertOrderAdapter.OrderViewHolder> {
        /**
         * Holds the fragment's mList, so the items it shows change as refresh and load-more modify
         * that list.
         */
        private final Context context;
        private final List<OrderListGoodBean> list;

        ConvertOrderAdapter(Context context, List<OrderListGoodBean> list) {
            this.context = context;
            this.list = list;
        }

        @NonNull
        @Override
        public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OrderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_convert_order, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
            // Missing fields fall back to defaults: no price shows ¥0.00 and no quantity shows 1,
            // so a null productNum gives "X1" and "共1件商品".
            final OrderListGoodBean bean = list.get(position);
            holder.tvNum.setText("订单号：" + (bean.orderNum == null ? "" : bean.orderNum));
            holder.tvState.setText(stateText(bean.orderState));
            holder.tvName.setText(bean.productName);
            holder.tvPrice.setText("¥" + (bean.productPrice == null ? "0.00" : bean.productPrice));
            holder.tvCount.setText("X" + (bean.productNum == null ? "1" : bean.productNum));
            holder.tvTotal.setText("共" + (bean.productNum == null ? "1" : bean.productNum) + "件商品  合计：¥"
                    + (bean.orderPayment == null ? "0.00" : bean.orderPayment));
            // If the image fails to load, the default goods picture is shown instead.
            Glide.with(context).load(URLBuilder.getUrl(bean.productImg))
                    .error(R.mipmap.default_goods)
                    .centerCrop()
                    .into(holder.ivImg);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, MineConvertOrderDetailActivity.class);
                    // The flag is state + 1, so the all-states list (-1) sends 0 and the 待收货 list
                    // (state 2) sends 3.
                    intent.putExtra("orderId", bean.orderId);
                    //页签位置，详情页操作后回到这一页
                    intent.putExtra("flag", state + 1);
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class OrderViewHolder extends RecyclerView.ViewHolder {
            /**
             * Views are looked up once per holder in the constructor and reused on every bind.
             */
            TextView tvNum;
            TextView tvState;
            ImageView ivImg;
            TextView tvName;
            TextView tvPrice;
            TextView tvCount;
            TextView tvTotal;

            OrderViewHolder(View itemView) {
                super(itemView);
                tvNum = itemView.findViewById(R.id.item_convert_order_num);
                tvState = itemView.findViewById(R.id.item_convert_order_state);
                ivImg = itemView.findViewById(R.id.item_convert_order_img);
                tvName = itemView.findViewById(R.id.item_convert_order_name);
                tvPrice = itemView.findViewById(R.id.item_convert_order_price);
                tvCount = itemView.findViewById(R.id.item_convert_order_count);
                tvTotal = itemView.findViewById(R.id.item_convert_order_total);
            }
        }
    }
}
