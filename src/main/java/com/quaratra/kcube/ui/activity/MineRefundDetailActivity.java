/*
 * Shows one order's product and payment summary with its refund state, and lets the user apply for
 * a refund with a written reason. doGetDetail loads the order into RefundDetail. setData fills the
 * product views and chooses a mode from orderState: refund in review, refund complete, refundable,
 * or any other state, which shows a refusal message. In the refundable mode the reason field and
 * submit button are enabled. The two refund states also fill the progress list that
 * ProgressAdapter reads. Submitting posts the reason, posts a SwitchViewPageEvent on the default
 * EventBus, and re-renders with any order data the response returns.
 */
package com.quaratra.kcube.ui.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.quaratra.kcube.event.SwitchViewPageEvent;
import com.quaratra.praise.common_util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 申请退款 / 退款详情
 */
public class MineRefundDetailActivity extends BaseActivity {

    @BindView(R.id.refund_list_recyclerview)
    RecyclerView mRefundListRecyclerview;
    @BindView(R.id.item_order_goods_iv)
    ImageView ivGoods;
    @BindView(R.id.item_order_goods_tv_title)
    TextView tvTitle;
    @BindView(R.id.item_order_goods_tv_number)
    TextView tvSku;
    @BindView(R.id.item_order_goods_tv_style)
    TextView tvPic;
    @BindView(R.id.pay_bottom_drawback)
    TextView tvNum;
    @BindView(R.id.et_remarks)
    EditText etRemarks;
    @BindView(R.id.refund_tv_good_status_title3)
    TextView refundTvGoodStatusTitle3;
    @BindView(R.id.item_order_goods_tv_price)
    TextView tvProductPrice;
    @BindView(R.id.tv_buttom)
    TextView tvButtom;

    /**
     * Read from the launching intent's "orderId" extra; used both for loading and for the refund
     * request.
     */
    private String orderId;
    /**
     * Last order rendered by setData; taps on the submit button are ignored until it is set.
     */
    private RefundDetail data;
    /** 退款进度：{时间, 说明} */
    private final List<String[]> progress = new ArrayList<>();

    /** 订单详情，加上退款说明 */
    static class RefundDetail extends OrderDetailEntity {
        /**
         * Gson fills this from the same order-detail response because the response is parsed into
         * this subclass of OrderDetailEntity.
         */
        String refundRemarks;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_refund_detail;
    }

    @Override
    protected void initView() {
        orderId = getIntent().getStringExtra("orderId");
        setTitleText("申请退款");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        // The submit button starts hidden; setData shows it only for states where a refund can be
        // requested.
        tvButtom.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        mRefundListRecyclerview.setNestedScrollingEnabled(false);
        mRefundListRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRefundListRecyclerview.setAdapter(new ProgressAdapter());
        doGetDetail();
    }

    private void doGetDetail() {
        loadDialog.show();
        HttpUtils.getOrderDetails(orderId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // Responses arriving after the screen is finishing are dropped without touching
                // views.
                if (isFinishing()) {
                    return;
                }
                loadDialog.dismiss();
                // A failure code only shows the server message; the product views stay empty.
                if (code != 200) {
                    ToastUtils.showToast(MineRefundDetailActivity.this, msg);
                    return;
                }
                BaseEntity<RefundDetail> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<RefundDetail>>() {
                }.getType());
                if (entity.getData() != null) {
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
                ToastUtils.showToast(MineRefundDetailActivity.this, "网络故障,请稍后再试");
            }
        });
    }

    private void setData(RefundDetail bean) {
        data = bean;
        tvTitle.setText(bean.productName);
        tvSku.setText(bean.sku == null ? "" : bean.sku);
        tvProductPrice.setText("¥" + bean.productPrice);
        tvPic.setText("X" + bean.productNum);
        tvNum.setText("¥" + bean.orderPayment);
        Glide.with(this)
                .load(URLBuilder.getUrl(bean.productImg))
                .error(R.mipmap.default_goods)
                .centerCrop()
                .into(ivGoods);

        // Cleared before the switch so rows from an earlier render never stack with new ones.
        progress.clear();
        // Worked cases: "5" gives one progress row with the application time, and "6" gives two
        // rows, the second with an empty time. "1" to "4" open the reason field and show the
        // submit button, with no rows. Any other value locks the field and hides the button.
        switch (bean.orderState) {
            case "5":
                setTitleText("退款详情");
                refundTvGoodStatusTitle3.setText("退款中，等待商家审核");
                progress.add(new String[]{bean.refundInsertTime, "已提交退款申请，等待商家审核"});
                showRemarks(bean.refundRemarks);
                break;
            case "6":
                setTitleText("退款详情");
                refundTvGoodStatusTitle3.setText("退款成功");
                progress.add(new String[]{bean.refundInsertTime, "已提交退款申请"});
                progress.add(new String[]{"", "退款成功，款项已原路退回"});
                showRemarks(bean.refundRemarks);
                break;
            case "1":
            case "2":
            case "3":
            case "4":
                refundTvGoodStatusTitle3.setText("请填写退款原因，提交后等待商家审核");
                etRemarks.setEnabled(true);
                tvButtom.setVisibility(View.VISIBLE);
                break;
            default:
                refundTvGoodStatusTitle3.setText("该订单当前不能申请退款");
                etRemarks.setEnabled(false);
                tvButtom.setVisibility(View.GONE);
                break;
        }
        mRefundListRecyclerview.getAdapter().notifyDataSetChanged();
        // With no progress rows, as in the refundable and other states, the list is hidden
        // entirely.
        mRefundListRecyclerview.setVisibility(progress.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** 已申请：显示提交的退款说明，不能再改 */
    private void showRemarks(String remarks) {
        // A null reason is shown as empty text; hiding the button here also overrides a visible
        // state left by an earlier refundable render.
        etRemarks.setText(remarks == null ? "" : remarks);
        etRemarks.setEnabled(false);
        tvButtom.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_buttom)
    public void onViewClicked() {
        if (data == null) {
            return;
        }
        // The reason is trimmed, so one made only of spaces is rejected like an empty one.
        String remarks = etRemarks.getText().toString().trim();
        if (TextUtils.isEmpty(remarks)) {
            ToastUtils.showToast(this, "请填写退款原因");
            return;
        }
        // Form fields for the refund request: the user id from mUtils, this order's id and the
        // reason.
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("orderId", orderId);
        map.put("refundRemarks", remarks);
        // Disabled for the duration of the request and re-enabled on both success and error,
        // unless the screen is finishing.
        tvButtom.setEnabled(false);
        loadDialog.show();
        HttpUtils.commonPost("/app/home/refundOrder", map, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                if (isFinishing()) {
                    return;
                }
                loadDialog.dismiss();
                tvButtom.setEnabled(true);
                // The server message is shown for every code, success or failure.
                ToastUtils.showToast(MineRefundDetailActivity.this, msg);
                if (code == 200) {
                    //订单列表刷新
                    EventBus.getDefault().post(new SwitchViewPageEvent(0));
                    // If the response also carries order data, setData redraws the screen from its
                    // orderState; without data the screen stays as it was.
                    BaseEntity<RefundDetail> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<RefundDetail>>() {
                    }.getType());
                    if (entity.getData() != null) {
                        setData(entity.getData());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (isFinishing()) {
                    return;
                }
                loadDialog.dismiss();
                tvButtom.setEnabled(true);
                ToastUtils.showToast(MineRefundDetailActivity.this, "网络故障,请稍后再试");
            }
        });
    }

    /** 退款进度的一行：说明 + 时间 */
    private class ProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each row is {time, text}: text1 shows the description in row[1], and text2 shows the
            // time in row[0], with null shown as empty.
            String[] row = progress.get(position);
            ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(row[1]);
            ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(row[0] == null ? "" : row[0]);
        }

        @Override
        public int getItemCount() {
            return progress.size();
        }
    }
}
