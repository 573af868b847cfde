/*
 * Loads one order's details by its id and shows its shipping information: product image, carrier,
 * tracking number, receiver, address, a delivery status and the list of tracking events. doGetData
 * fetches the order. setData chooses between a "not shipped" panel and the full view, and copies
 * the events into the traces list that TraceAdapter reads. A network failure swaps in a retry view
 * that reloads through doGetData. Tapping the receiver line opens the phone dialer with the number
 * that setData stored.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.OrderDetailEntity;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 物流详情：订单的快递公司、运单号和物流轨迹
 */
public class MineLogicalDetialActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.logical_detial_iv1)
    ImageView ivHeader;
    @BindView(R.id.logical_detial_state)
    TextView tvState;
    @BindView(R.id.logical_detial_order_num)
    TextView tvNum;
    @BindView(R.id.logical_detial_phone)
    TextView tvTel;
    @BindView(R.id.logical_detial_states)
    TextView tvStates;
    @BindView(R.id.logical_detial_tv_address)
    TextView tvAddress;
    @BindView(R.id.title_view)
    View vLine;
    @BindView(R.id.title_layout)
    LinearLayout llTop;
    @BindView(R.id.ll_no_wuliu_info)
    RelativeLayout llwuliuInfo;
    @BindView(R.id.tv_wuliu_info)
    TextView tvWuliuInfo;
    @BindView(R.id.ll_wuliu_all_info)
    LinearLayout allWuliuInfo;
    @BindView(R.id.rl_no_wuliu_info)
    RelativeLayout noWuliuInfo;
    @BindView(R.id.ll_logical_detail_)
    RelativeLayout llLogicalDetail;

    /** 快递100 的物流状态 */
    private static final String[] EXPRESS_STATES = {"运输中", "已揽收", "疑难件", "已签收", "退签", "派件中", "退回"};

    /**
     * Read from the launching intent's "orderId" extra; every load and retry uses it.
     */
    private String orderId;
    /**
     * Set by setData and read by the dial click; stays null until a load succeeds.
     */
    private String receiverTel;
    /**
     * Backing list of TraceAdapter, cleared and refilled on each setData, so the adapter must be
     * notified after any change.
     */
    private final List<OrderDetailEntity.ExpressJsonBean.DataBean> traces = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_logical_detial;
    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("orderId");
        setTitleText("物流详情");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        llTop.setBackgroundColor(getResources().getColor(R.color.white));
        vLine.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before the first load because setData calls getAdapter() to
        // notify it.
        mRecyclerView.setAdapter(new TraceAdapter());
        doGetData();
    }

    private void doGetData() {
        loadDialog.show();
        HttpUtils.getOrderDetails(orderId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // A response arriving after the screen is finishing is dropped without touching
                // views or the dialog.
                if (isFinishing()) {
                    return;
                }
                loadDialog.dismiss();
                // Any non-200 code shows the server message plus the no-info panel instead of
                // leaving the screen blank.
                if (code != 200) {
                    ToastUtils.showToast(MineLogicalDetialActivity.this, msg);
                    showNoInfo();
                    return;
                }
                BaseEntity<OrderDetailEntity> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<OrderDetailEntity>>() {
                }.getType());
                if (entity.getData() == null) {
                    showNoInfo();
                } else {
                    setData(entity.getData());
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (isFinishing()) {
                    return;
                }
                loadDialog.dismiss();
                // The retry click shows the content view again and repeats the whole request,
                // loading dialog included.
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mProgressLayout.showContent();
                        doGetData();
                    }
                });
            }
        });
    }

    private void setData(OrderDetailEntity bean) {
        // The order counts as not yet shipped only when both the carrier name and the express data
        // are missing; either one alone is enough to show the full view.
        if (TextUtils.isEmpty(bean.orderShipStyleName) && bean.expressJson == null) {
            //还没发货
            showNoInfo();
            return;
        }
        mProgressLayout.showContent();
        noWuliuInfo.setVisibility(View.GONE);
        allWuliuInfo.setVisibility(View.VISIBLE);
        llLogicalDetail.setVisibility(View.VISIBLE);
        Glide.with(this)
                .load(URLBuilder.getUrl(bean.productImg))
                .error(R.mipmap.default_goods)
                .centerCrop()
                .into(ivHeader);
        OrderDetailEntity.ExpressJsonBean express = bean.expressJson;
        // The status label falls back to the generic shipped text when the express state is
        // missing or unusable; see expressState.
        tvState.setText("物流状态：" + expressState(express));
        tvStates.setText("快递公司：" + (TextUtils.isEmpty(bean.orderShipStyleName) ? "" : bean.orderShipStyleName));
        // The tracking number line stays blank rather than showing null when there is no express
        // data or no number.
        tvNum.setText("运单号：" + (express == null || express.nu == null ? "" : express.nu));
        // Kept in a field so the dial click can use it after this method returns.
        receiverTel = bean.receiverTel;
        tvTel.setText("收货人：" + bean.receiverName + "  " + bean.receiverTel);
        tvAddress.setText("收货地址：" + bean.addressArea + bean.addressDetail);

        traces.clear();
        if (express != null && express.data != null) {
            traces.addAll(express.data);
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();
        // A shipped order with no events yet keeps its header details visible but replaces the
        // list with a placeholder message.
        if (traces.isEmpty()) {
            mRecyclerView.setVisibility(View.GONE);
            llwuliuInfo.setVisibility(View.VISIBLE);
            tvWuliuInfo.setText("暂无物流信息");
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            llwuliuInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the numeric state string to a label by indexing EXPRESS_STATES. For example, "3" gives
     * "已签收" and "0" gives "运输中". A missing value, a non-number such as "abc", or a number outside
     * 0 to 6 such as "7" or "-1" all give "已发货".
     */
    private static String expressState(OrderDetailEntity.ExpressJsonBean express) {
        if (express == null || TextUtils.isEmpty(express.state)) {
            return "已发货";
        }
        try {
            int state = Integer.parseInt(express.state);
            return state >= 0 && state < EXPRESS_STATES.length ? EXPRESS_STATES[state] : "已发货";
        } catch (NumberFormatException e) {
            return "已发货";
        }
    }

    /** 没有物流信息 */
    private void showNoInfo() {
        // The content view is shown first so this panel is visible even when it replaces the
        // loading or error state.
        mProgressLayout.showContent();
        allWuliuInfo.setVisibility(View.GONE);
        noWuliuInfo.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.logical_detial_phone)
    public void onClick(View view) {
        // Nothing happens until a receiver number has been loaded.
        if (view.getId() == R.id.logical_detial_phone && !TextUtils.isEmpty(receiverTel)) {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call, so no call permission is needed.
            Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + receiverTel));
            // Checking for a handler first avoids an ActivityNotFoundException on devices without
            // a dialer.
            if (dial.resolveActivity(getPackageManager()) != null) {
                startActivity(dial);
            }
        }
    }

    /** 一条物流轨迹：说明 + 时间 */
    private class TraceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the platform two-line item layout: text1 takes the event description, text2 its
            // time.
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The formatted time ftime is shown when present; an empty or null ftime falls back to
            // time.
            OrderDetailEntity.ExpressJsonBean.DataBean trace = traces.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(trace.context);
            ((TextView) holder.itemView.findViewById(android.R.id.text2))
                    .setText(TextUtils.isEmpty(trace.ftime) ? trace.time : trace.ftime);
        }

        @Override
        public int getItemCount() {
            return traces.size();
        }
    }
}
