/*
 * Shows a user's orders as RecyclerView rows, each with a status label and action buttons chosen
 * by the row's orderState. When the list is empty, it shows three rows instead: a placeholder, a
 * header and a nested grid of recommended goods. Each action button opens a confirmation or
 * payment dialog, and then posts a request through HttpUtils. A successful request posts a
 * SwitchViewPageEvent on EventBus. Payment goes from the pay dialog to payWithAlipay, which posts
 * to payAgain and then either runs Alipay's PayTask on a worker thread, with the result coming
 * back through mHandler, or sends a WeChat PayReq through api. The field flag, the last checked
 * pay option and the lazily created dialogs are shared by all rows and reused across clicks.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.beloo.widget.chipslayoutmanager.CustomLinearLayoutManager;
import com.bumptech.glide.Glide;
import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.PayResult;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.entity.OrderListGoodBean;
import com.quaratra.kcube.entity.PayInfoBean;
import com.quaratra.kcube.entity.RecomGoodBean;
import com.quaratra.kcube.event.SwitchViewPageEvent;
import com.quaratra.kcube.ui.activity.MineLogicalDetialActivity;
import com.quaratra.kcube.ui.activity.MineOrderDetailActivity;
import com.quaratra.kcube.ui.activity.PayResultActivity;
import com.quaratra.kcube.ui.activity.PostJudgeGoodsActivity;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.MineOrderPayDialog;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.view.WrapContentGridView;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves three view types chosen by getItemViewType. It also acts as the click listener for the
 * nested CommendListAdapter, which reports recommendation clicks back through onItemClicks.
 */
public class MineOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CommendListAdapter.ProductDetailClickListener {
    /**
     * The caller's list is stored by reference in the constructor, so every bind and every click
     * reads its current contents. When it holds no rows, the adapter switches to the three-row
     * empty layout.
     */
    List<OrderListGoodBean> mList;
    private String TAG = "MineOrderListAdapter";
    /**
     * Page index supplied by the caller. Delete and cancel post it as flag + 1, the refund detail
     * screens receive it as flag + 1, and payWithWechat stores it in mUtils. After an Alipay
     * success, mHandler rewrites it to 2 when it was 0 or 1.
     */
    private int flag;
    private BaseActivity mContext;
    /**
     * Progress dialog for the payAgain request. inProgress creates it on demand, and dismissDialog
     * sets it back to null, so the next request builds a new one.
     */
    CustomProgressDialog mDialog;

    /**
     * One dialog is shared by the cancel, delete and confirm-receipt prompts. Each prompt replaces
     * the confirm listener, so the prompt opened last decides what the confirm button does.
     */
    CustomNormalContentDialog deleteDialog;
    /**
     * Receives the pay type, action and flag values written before a payment starts.
     */
    UserUtils mUtils;
    /**
     * Created once in the constructor and used only by payWithWechat to send the PayReq.
     */
    private IWXAPI api;
    /**
     * Labels in the same order as payIcon: index 0 is Alipay and index 1 is WeChat. These indexes
     * are the values matched by the switch on checkedPosition in showPayDialog.
     */
    private String[] payMode = {"支付宝支付", "微信支付"};
    private Integer[] payIcon = {R.mipmap.zhifubaozhifu, R.mipmap.weixinzhifu};
    /**
     * Confirm button of the pay dialog. payWithAlipay disables it while its request is in flight
     * and enables it again when the request ends.
     */
    private TextView btnFinish;
    /**
     * Last pay option the user confirmed. It outlives each dialog and is passed back through
     * setCheckPosition, so the pay dialog reopens with the previous choice selected.
     */
    private int checkedPosition;
    private MineOrderPayDialog mineOrderPayDialog;
    /**
     * Value of Message.what that marks Alipay results posted from the worker thread to mHandler.
     * handleMessage ignores any other value.
     */
    private static final int SDK_PAY_FLAG = 1001;

    /**
     * flag is stored for the event and intent values described on its field. The WeChat API object
     * is created here, once per adapter.
     */
    public MineOrderListAdapter(BaseActivity context, List<OrderListGoodBean> list, UserUtils mUtils,int flag) {
        mContext = context;
        mList = list;
        this.flag = flag;
        this.mUtils = mUtils;
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    }

    /**
     * Set before the order rows are created, because onCreateViewHolder passes this listener into
     * each ItemViewHolder only once.
     */
    MineOrderAllClickListener mItemClickListener;

    public void setOnItemClickListener(MineOrderAllClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Starts as an empty list, so a recommendation row bound before setAdapter shows an empty grid
     * rather than failing on null.
     */
    private List<RecomGoodBean> recommendData = new ArrayList<>();

    /**
     * Replaces the recommendation list by reference and rebinds every row. The nested adapter is
     * rebuilt from it on the next bind.
     */
    public void setAdapter(List<RecomGoodBean> recommendData) {
        this.recommendData = recommendData;
        notifyDataSetChanged();
    }

    /**
     * Forwards clicks from the nested recommendation adapter. recommendItemClickListener is called
     * without a null check, so setRecommendItemsClickListener must be called before the first
     * click.
     */
    @Override
    public void onItemClicks(View view, int position) {
        recommendItemClickListener.onItemClick(view, position);
    }

    /**
     * Type 0 inflates an order row, type 1 the recommendation header, and any other type the
     * recommendation grid. Listeners are handed to holders only here, so a listener set after the
     * holders exist does not reach them.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int i) {
        if (i == 0) {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_order_frag, viewGroup, false), mItemClickListener);
        } else if (i == 1) {
            return new RecommendHeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_head, viewGroup, false));
        } else {
            // Receives mItemClickListeners, the listener set through the SpendDetialClickListener
            // overload of setOnItemClickListener.
            return new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_ry, viewGroup, false), mItemClickListeners);//推荐
        }
    }

    /**
     * Order rows are filled from mList.get(i). The recommendation row rebuilds its nested list on
     * every bind, and the header row needs no data.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof ItemViewHolder) {
            // In empty mode, position 0 is still an ItemViewHolder. It shows the no-order
            // placeholder instead of order data.
            if (mList.size() == 0) {
                ((ItemViewHolder) viewHolder).rlNoOrder.setVisibility(View.VISIBLE);
                ((ItemViewHolder) viewHolder).llOrderItem.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) viewHolder).rlNoOrder.setVisibility(View.GONE);
                ((ItemViewHolder) viewHolder).llOrderItem.setVisibility(View.VISIBLE);
                ((ItemViewHolder) viewHolder).tvPrice.setText(mList.get(i).productPrice);
                ((ItemViewHolder) viewHolder).tvTitle.setText(mList.get(i).productName);
                if (!TextUtils.isEmpty(mList.get(i).productNum)) {
                    ((ItemViewHolder) viewHolder).tvStyle.setText(mList.get(i).productNum);
                } else {
                    ((ItemViewHolder) viewHolder).tvStyle.setText("");
                }
                ((ItemViewHolder) viewHolder).tvNums.setText("X" + mList.get(i).productNum);
                ((ItemViewHolder) viewHolder).tvStyle.setText("¥" + mList.get(i).orderPayment);
                // The image path goes through URLBuilder.getUrl before Glide loads it.
                // default_goods is shown if loading fails.
                Glide.with(mContext).load(URLBuilder.getUrl(mList.get(i).productImg))
                        .error(R.mipmap.default_goods)
                        .centerCrop().into(((ItemViewHolder) viewHolder).ivGoods);
                ((ItemViewHolder) viewHolder).tvNum.setText("共" + mList.get(i).productNum + "件商品");
                ((ItemViewHolder) viewHolder).tvTotal.setText(mList.get(i).orderPayment);
                ((ItemViewHolder) viewHolder).shopName.setText("订单号：" + mList.get(i).orderNum);
                // Every case sets the visibility of the bottom controls and reassigns their
                // listeners, because a recycled holder still carries what the previous row set. An
                // orderState other than "0" to "7" matches no case, so the status label and
                // buttons keep the recycled values.
                switch (mList.get(i).orderState) {
                    // Unpaid: the left button cancels the order and the right button opens the pay
                    // dialog.
                    case "0": //待付款
                        ((ItemViewHolder) viewHolder).tvState.setText("待付款");
                        ((ItemViewHolder) viewHolder).tvBottomLeft.setText("取消订单");
                        ((ItemViewHolder) viewHolder).tvBottomRight.setText("立即支付");
                        ((ItemViewHolder) viewHolder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) viewHolder).tvBottomLeft.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) viewHolder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) viewHolder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) viewHolder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passing str "取消" ("cancel") makes doDeleteOrder call the cancel
                                // endpoint rather than the delete endpoint. The listener captures
                                // the bind-time position i.
                                showDeleteDialog(mList.get(i).orderId, "0", i, "取消");
                            }
                        });
                        ((ItemViewHolder) viewHolder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the whole list and the index, so the dialog can read this
                                // row's orderPayment and the finish button can read its orderId.
                                showPayDialog(mList, i, payMode, payIcon);
                            }
                        });
                        break;
                    // Awaiting shipment: only the status label is shown. The empty listeners
                    // replace any handlers left on these views by a previously bound state.
                    case "1": //待发货
                        ((ItemViewHolder) viewHolder).tvState.setText("待发货");
                        ((ItemViewHolder) viewHolder).tvBottomRight.setText("去预约");
                        ((ItemViewHolder) viewHolder).llBottom.setVisibility(View.GONE);
                        ((ItemViewHolder) viewHolder).tvBottomRight.setVisibility(View.GONE);
                        ((ItemViewHolder) viewHolder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) viewHolder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) viewHolder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        ((ItemViewHolder) viewHolder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        break;
                    // Shipped: the left button opens the logistics screen and the right button
                    // asks for confirmation of receipt.
                    case "2": //待收货
                        ((ItemViewHolder) viewHolder).tvState.setText("待收货");
                        ((ItemViewHolder) viewHolder).tvBottomLeft.setText("查看物流");
                        ((ItemViewHolder) viewHolder).tvBottomRight.setText("确认收货");
                        ((ItemViewHolder) viewHolder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) viewHolder).tvBottomLeft.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) viewHolder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) viewHolder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) viewHolder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toLogicalDetial(mList.get(i).orderId);
                            }
                        });
                        ((ItemViewHolder) viewHolder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                        ((ItemViewHolder) viewHolder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes this row's order id. A confirmed receipt posts
                                // SwitchViewPageEvent(3) in doConfirmGetGoods.
                                showConfirmGetDialog(mList.get(i).orderId,i);
                            }
                        });
                        break;
                    // Awaiting review: logistics on the left, review on the right. tvConvert gets
                    // a listener here but stays hidden.
                    case "3": //待评价
                        ((ItemViewHolder) viewHolder).tvState.setText("待评价");
                        ((ItemViewHolder) viewHolder).tvBottomRight.setText("立即评价");
                        ((ItemViewHolder) viewHolder).tvBottomLeft.setText("查看物流");
                        ((ItemViewHolder) viewHolder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) viewHolder).tvBottomLeft.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) viewHolder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) viewHolder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) viewHolder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                toLogicalDetial(mList.get(i).orderId);
                            }
                        });
                        ((ItemViewHolder) viewHolder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doConverAcy(mList.get(i).orderId);
                            }
                        });
                        ((ItemViewHolder) viewHolder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The review screen needs the order, the product id and the
                                // product image path, all taken from this row.
                                doJudgeGoods(mList.get(i).orderId, mList.get(i).productId, mList.get(i).productImg);
                            }
                        });
                        break;
                    // Completed: the whole bottom bar is hidden, so the delete listener set on the
                    // right button cannot be reached while the bar stays hidden.
                    case "4": //已完成
                        ((ItemViewHolder) viewHolder).tvState.setText("已完成");
                        ((ItemViewHolder) viewHolder).tvBottomRight.setText("删除订单");
                        ((ItemViewHolder) viewHolder).llBottom.setVisibility(View.GONE);
                        ((ItemViewHolder) viewHolder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) viewHolder).tvBottomRight.setVisibility(View.GONE);
                        ((ItemViewHolder) viewHolder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) viewHolder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doConverAcy(mList.get(i).orderId);
                            }
                        });
                        ((ItemViewHolder) viewHolder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDeleteDialog(mList.get(i).orderId, "0", i, "删除");
                            }
                        });
                        break;
                    // Refunding: only the right button, for details, is visible. The delete
                    // listener on the left button is attached, but that button is hidden.
                    case "5": //退款中
                        ((ItemViewHolder) viewHolder).tvState.setText("退款中");
                        ((ItemViewHolder) viewHolder).tvBottomRight.setText("查看详情");
                        ((ItemViewHolder) viewHolder).tvBottomLeft.setText("删除订单");
                        ((ItemViewHolder) viewHolder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) viewHolder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) viewHolder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) viewHolder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) viewHolder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDeleteDialog(mList.get(i).orderId, "0", i, "删除");
                            }
                        });
                        ((ItemViewHolder) viewHolder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, MineOrderDetailActivity.class);
                                // Adds the order id and flag + 1 only when the list has rows. With
                                // flag 0, for example, the detail screen receives 1.
                                if (mList.size() > 0) {
                                    intent.putExtra("orderId", mList.get(i).orderId);
                                    intent.putExtra("flag", flag + 1);
                                }
                                mContext.startActivity(intent);
                            }
                        });
                        break;
                    // Refunded: the same layout and actions as the refunding state, with a
                    // different status label.
                    case "6": //退款成功
                        ((ItemViewHolder) viewHolder).tvState.setText("退款成功");
                        ((ItemViewHolder) viewHolder).tvBottomLeft.setText("删除订单");
                        ((ItemViewHolder) viewHolder).tvBottomRight.setText("查看详情");
                        ((ItemViewHolder) viewHolder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) viewHolder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) viewHolder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) viewHolder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) viewHolder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDeleteDialog(mList.get(i).orderId, "0", i, "删除");
                            }
                        });
                        ((ItemViewHolder) viewHolder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(mContext, MineOrderDetailActivity.class);
                                if (mList.size() > 0) {
                                    intent.putExtra("orderId", mList.get(i).orderId);
                                    intent.putExtra("flag", flag + 1);
                                }
                                mContext.startActivity(intent);
                            }
                        });
                        break;
                    // Cancelled: the bottom bar is hidden, just as in the completed state.
                    case "7": //已取消
                        ((ItemViewHolder) viewHolder).tvState.setText("已取消");
                        ((ItemViewHolder) viewHolder).tvBottomRight.setText("删除订单");
                        ((ItemViewHolder) viewHolder).llBottom.setVisibility(View.GONE);
                        ((ItemViewHolder) viewHolder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) viewHolder).tvBottomRight.setVisibility(View.GONE);
                        ((ItemViewHolder) viewHolder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) viewHolder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDeleteDialog(mList.get(i).orderId, "0", i, "删除");
                            }
                        });
                        break;
                }
            }

        } else if (viewHolder instanceof GoodRecommendItemViewHolder) {
            // A new layout manager is built on every bind, and scrolling is turned off on the
            // nested list.
            final CustomLinearLayoutManager manager = new CustomLinearLayoutManager(mContext, 2);
            manager.setScrollEnabled(false);
            GoodRecommendItemViewHolder holder = (GoodRecommendItemViewHolder) viewHolder;
            holder.rmRecyclerView.setLayoutManager(manager);
            // The decoration is added only when the list has none. Without this check, each rebind
            // would add another spacing decoration and the gaps would grow. The spacing values are
            // 10 dp and 7 dp, converted to pixels.
            if (holder.rmRecyclerView.getItemDecorationCount() == 0) {
                SpacesItemDecoration itemDecoration = new SpacesItemDecoration(AuthorUtils.dip2px(mContext, 10), AuthorUtils.dip2px(mContext, 7), 0);
                itemDecoration.setCurrentChildPosition(0);
                holder.rmRecyclerView.addItemDecoration(itemDecoration);
            }
            // A new nested adapter wraps the current recommendData on each bind. Its clicks come
            // back to this adapter's onItemClicks.
            CommendListAdapter adapter = new CommendListAdapter(mContext, recommendData);
            adapter.setOnItemClickListener(this);
            holder.rmRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * 物流明细
     * @param orderId
     */
    public void toLogicalDetial(String orderId) {
        // Opens the logistics screen, passing only the order id.
        Intent intent = new Intent(mContext, MineLogicalDetialActivity.class);
        intent.putExtra("orderId",orderId);
        mContext.startActivity(intent);
    }

    /**
     * 确认收货
     * @param oid
     * @param i
     */
    private void showConfirmGetDialog(String oid,int i) {
        // The shared dialog is created on first use, shown if hidden, and then its texts and
        // confirm listener are overwritten for the receipt prompt.
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(mContext);
        }

        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }

        deleteDialog.getTvTitle().setText("确认收货吗?");
        deleteDialog.getTvContent().setText("请确保您已签收");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request starts and the dialog closes right away. The outcome is reported
                // later by toast.
                doConfirmGetGoods(oid,i);
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * 确认收货
     * @param orderId
     * @param position
     */
    private void doConfirmGetGoods(String orderId, int position) {
        // Posts only orderId to the receipt endpoint. Both the result and any failure are reported
        // asynchronously through the callback.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        try {
            HttpUtils.commonPost("/app/home/confirmReceipt", map, new Utils.MyResultCallback<NormalEntity>() {

                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    // Reads the whole body as a string, trims it, logs it and maps it to
                    // NormalEntity with Gson. If parsing throws, the callback's error handling
                    // takes over.
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    return new Gson().fromJson(json, NormalEntity.class);
                }

                @Override
                public void onResponse(NormalEntity response) {
                    // On code "200", shows a toast and posts SwitchViewPageEvent(3), whatever flag
                    // is. Any other code shows the server's message, and a null response shows
                    // nothing.
                    if (response != null && response.getCode().equals("200")) {
                        ToastUtils.showToast(mContext, "确认收货成功");
                        EventBus.getDefault().post(new SwitchViewPageEvent(3));
                    } else if (response != null) {
                        ToastUtils.showToast(mContext, response.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    // A call that was cancelled gets no toast. Every other failure shows a generic
                    // network error.
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 根据列表是否为0高度
    @Override
    public int getItemCount() {
        // With rows present, one row per order. With an empty or null list, it returns 3: the
        // placeholder, the header and the recommendation grid.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 3;
        }
    }

    /**
     * When orders exist, every position is type 0. In empty mode, position 0 is type 0
     * (placeholder), 1 is type 1 (header) and 2 is type 2. The three positions match the count of
     * 3 returned by getItemCount.
     */
    @Override
    public int getItemViewType(int position) {
        if (mList != null && mList.size() > 0) {
            return 0;//接口请求数据
        } else {
            if (position == 0) {                    //第一个位置
                return 0;//第一个位置显示为接口请求数据类型
            } else if (position == 1) {             //第二个位置
                return 1;//第二个位置显示为推荐列表头部header
            } else {                                //其他底部的recyclerview
                return 2;//其他底部的recyclerview
            }
        }
    }

    /**
     * Written by doDeleteOrder just before each request. Because it is a field rather than a
     * local, every call overwrites the previous value.
     */
    String url = null;

    /**
     * 温馨提示弹框
     *
     * @param content
     */
    CustomNormalContentDialog mDialogs;
    /**
     * Reuses mDialogs while it exists. Confirm runs the coupon exchange and cancel closes and
     * discards the dialog. dismissDialogs sets mDialogs to null, so the next call builds a new
     * dialog.
     */
    private void showCallDialog(String orderId, String content) {
        if (mDialogs == null) {
            mDialogs = new CustomNormalContentDialog(mContext);
        }

        if (!mDialogs.isShowing()) {
            mDialogs.show();
        }

        mDialogs.getTvTitle().setText("温馨提示");
        // An empty content string leaves whatever text the dialog already had.
        if (!TextUtils.isEmpty(content)) {
            mDialogs.getTvContent().setText(content);
        }
        mDialogs.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doExchangeCoupon(orderId);
            }
        });

        mDialogs.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialogs();
            }
        });
    }

    /**
     * 我的订单兑换卡提取码
     * @param orderId
     */
    private void doExchangeCoupon(String orderId) {
        // Posts orderId to the coupon-exchange endpoint. Every outcome except a thrown exception
        // closes the prompt dialog.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        LogUtils.i("传输的值" + URLBuilder.format(map));

        try {
            HttpUtils.commonPost("/app/order/equityExchangeCoupon", map, new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    return new Gson().fromJson(json, NormalEntity.class);
                }

                @Override
                public void onResponse(NormalEntity response) {
                    // Codes "200" and "201" both open the exchange list. Only "200" also shows the
                    // server's message. Any other code, or a null response, shows the message or a
                    // generic network error.
                    if (response != null && response.getCode().equals("200")) {
                        IntentUtils.IntentToConverList(mContext);
                        dismissDialogs();
                        ToastUtils.showToast(mContext, response.getMsg());
                    } else if (response != null && response.getCode().equals("201")) {
                        IntentUtils.IntentToConverList(mContext);
                        dismissDialogs();
                    } else {
                        ToastUtils.showToast(mContext, response != null ? response.getMsg() : "网络故障,请稍后再试");
                        dismissDialogs();
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // Closes the prompt before deciding whether to show a toast, so a cancelled
                    // call also closes it.
                    dismissDialogs();
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the exchange list through IntentUtils. The order id is not passed on.
     */
    private void doConverAcy(String orderId) {
        IntentUtils.IntentToConverList(mContext);
    }

    /**
     * The pay dialog is created once and reused. It is refilled each time with the labels, icons
     * and this row's orderPayment, and the finish listener is replaced so it acts on the current
     * row.
     */
    private void showPayDialog(List<OrderListGoodBean> mList, int position, String[] payMode, Integer[] payIcon) {
        if (mineOrderPayDialog == null) {
            mineOrderPayDialog = new MineOrderPayDialog(mContext);
        }
        mineOrderPayDialog.setCustomDialog(payMode, payIcon, mList.get(position).orderPayment);

        if (!mineOrderPayDialog.isShowing()) {
            mineOrderPayDialog.show();
        }

        btnFinish = mineOrderPayDialog.getBtnFinish();
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the option selected in the dialog, records "general" as the pay type, and
                // sends "0" for index 0 or "1" for index 1 as the pay type. An index outside 0 and
                // 1 sends no request.
                checkedPosition = mineOrderPayDialog.getCheckedPosition();
                mUtils.savePayType("general");
                switch (checkedPosition) {
                    case 0: //支付宝
                        payWithAlipay(mList.get(position).orderId, "0",btnFinish);
                        break;
                    case 1://微信
                        payWithAlipay(mList.get(position).orderId, "1",btnFinish);
                        break;
                }
                // The dialog closes as soon as the request starts. payWithAlipay re-enables the
                // button when it finishes.
                mineOrderPayDialog.dismiss();
            }
        });
        // Restores the last confirmed choice when the dialog opens; the first time, the field's
        // default value 0 is used.
        mineOrderPayDialog.setCheckPosition(checkedPosition);
    }

    /**
     * 商品评价
     * @param orderId
     */
    private void doJudgeGoods(String orderId, String goodsId, String goodsImg) {
        // Opens the review screen with type "1" and request code 10376. Its result arrives in
        // mContext's onActivityResult under that code.
        Intent intent = new Intent(mContext, PostJudgeGoodsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodImg", goodsImg);
        intent.putExtra("type", "1");
        mContext.startActivityForResult(intent, 10376);
    }

    /**
     * 删除，订单的弹框
     *
     * @param oid
     * @param type
     * @param str
     */
    private void showDeleteDialog(String oid, String type, int position, String str) {
        // The same shared dialog as the receipt prompt. str supplies the verb shown in the texts
        // and also chooses the endpoint in doDeleteOrder.
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(mContext);
        }

        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }

        // With str "删除" ("delete"), the title reads 确认删除该订单吗? ("Delete this order?") and the
        // content repeats the verb twice.
        deleteDialog.getTvTitle().setText("确认" + str + "该订单吗?");
        deleteDialog.getTvContent().setText("确定" + str + "订单，" + str + "后可重新下单");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDeleteOrder(oid, type, position, str);
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * 取消或删除订单的接口
     *
     * @param orderId
     * @param type
     * @param position
     * @param str
     */
    private void doDeleteOrder(String orderId, String type, int position, String str) {
        // str "取消" selects the cancel endpoint, and any other value selects the delete endpoint.
        // type and position are not sent; only orderId is.
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        if (str.equals("取消")) {
            url = "/app/home/cancelOrder";
        } else {
            url = "/app/user/delOrder";
        }
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            HttpUtils.commonPost(url, map, new Utils.MyResultCallback<NormalEntity>() {

                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("json的值" + json);
                    return new Gson().fromJson(json, NormalEntity.class);
                }

                @Override
                public void onResponse(NormalEntity response) {
                    if (response != null && response.getCode().equals("200")) {
                        // The success toast uses the same str that chose the endpoint, so a cancel
                        // reports a cancel and a delete reports a delete.
                        if (str.equals("取消")) {
                            ToastUtils.showToast(mContext, "订单取消成功");
                        } else {
                            ToastUtils.showToast(mContext, "订单删除成功");
                        }

                        // Posts flag + 1. For example, flag 0 posts SwitchViewPageEvent(1).
                        EventBus.getDefault().post(new SwitchViewPageEvent(flag + 1));
                    } else if (response != null) {
                        ToastUtils.showToast(mContext, response.getMsg());
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的订单 再次支付
     *
     * @param payType
     */
    private void payWithAlipay(String orderId, String payType,TextView tvPay) {
        // The button is disabled first, so repeated taps cannot start a second payAgain request.
        // Every path through onResponse and onError enables it again.
        tvPay.setEnabled(false);
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);        //订单ID
        // payType is "0" or "1", taken from the index of the option selected in the pay dialog.
        map.put("orderPayType", payType);   //0支付宝支付，1微信支付
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            HttpUtils.commonPost("/app/home/payAgain", map, new Utils.MyResultCallback<PayInfoBean>() {
                @Override
                public void inProgress(float progress) {
                    super.inProgress(progress);
                    if (mDialog == null) {
                        mDialog = new CustomProgressDialog(mContext);
                        // Showing a dialog on a finishing activity would fail, so the dialog is
                        // only shown while mContext is alive.
                        if (!mContext.isFinishing()) {
                            mDialog.show();
                        }
                    } else {
                        if (!mContext.isFinishing()) {
                            mDialog.show();
                        }
                    }
                }

                @Override
                public PayInfoBean parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("newCartsOrder json的值" + json);
                    return new Gson().fromJson(json, PayInfoBean.class);
                }

                @Override
                public void onResponse(PayInfoBean response) {
                    // Only payChannel 0 is handled. A present orderString goes to Alipay;
                    // otherwise the total decides between WeChat and a zero-amount success. A
                    // response with a non-"200" code shows its message, and a null response shows
                    // nothing.
                    if (response != null && response.getCode().equals("200")) {
                        if (response.getPayChannel() == 0) {
                            if (response.getOrderString() != null) {
                                alipay(response.getOrderString());
                            } else {
                                try {
                                    // Total still to pay, as reported by the server. The catch
                                    // below is for IllegalAccessException thrown inside this
                                    // block.
                                    double alpayNum = response.getOrderPaymentAll();

                                    if (alpayNum > 0.0) { //微信支付
                                        if (ObjectUtils.isNotNullObject(response.getAppPayJson())) {
                                            // Replaces the earlier "general" pay type with the
                                            // rebate and payment totals joined by a comma. If the
                                            // WeChat pay data is missing, the button is re-enabled
                                            // and the method returns early.
                                            mUtils.savePayType(response.productRebateMoneyAll + "," + response.orderPaymentAll);
                                            payWithWechat(response);
                                        } else {
                                            ToastUtils.showToast(mContext, "缺少参数，支付失败");
                                            tvPay.setEnabled(true);
                                            dismissDialog();
                                            return;
                                        }
                                    } else {
                                        // A total of 0 or less means nothing is left to charge.
                                        // The result screen opens and SwitchViewPageEvent(flag) is
                                        // posted without any SDK call.
                                        Intent intent = new Intent(mContext, PayResultActivity.class);
                                        mContext.startActivity(intent);
                                        EventBus.getDefault().post(new SwitchViewPageEvent(flag));
                                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (IllegalAccessException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else if (response != null) {
                        ToastUtils.showToast(mContext, response.getMsg());
                    }

                    // Runs after every branch except the early return for missing WeChat data,
                    // which does the same two steps itself.
                    tvPay.setEnabled(true);
                    dismissDialog();
                }

                @Override
                public void onError(Call call, Exception e) {
                    // Closes the progress dialog and re-enables the button before checking whether
                    // the call was cancelled. Only a call that was not cancelled shows a toast.
                    super.onError(call, e);
                    dismissDialog();
                    tvPay.setEnabled(true);
                    LogUtils.i("网络请求失败 获取轮播图错误" + e);
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 支付宝支付流程
     *
     * @param orderString 服务器返回的支付参数
     */
    private void alipay(final String orderString) {
        //异步处理
        Runnable payRunnable = new Runnable() {

            // payV2 blocks until the user finishes in Alipay, so it runs on its own thread. The
            // result map is then posted to mHandler on the adapter's creating thread.
            @Override
            public void run() {
                //构造PayTask 对象
                PayTask alipay = new PayTask(mContext);
                //调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderString, true);

                // SDK_PAY_FLAG marks the message, so that handleMessage can recognise it and cast
                // obj back to the result map.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 开启线程支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付流程
     *
     * @param bean
     */
    private void payWithWechat(PayInfoBean bean) {
        // Stores an action string and the current flag in mUtils before the request is sent. The
        // PayReq fields come from the server's appPayJson, except packageValue and extData.
        mUtils.setAction("com.yj.robust.receiver_one");
        mUtils.setFlag(String.valueOf(flag));
        PayReq request = new PayReq();
        request.appId = bean.getAppPayJson().getAppid();           //应用id
        request.partnerId = bean.getAppPayJson().getPartnerid();       //商家号
        request.prepayId = bean.getAppPayJson().getPrepayid();                       //预支付交易会话ID
        request.nonceStr = bean.getAppPayJson().getNoncestr();                           //随机数串
        request.timeStamp = bean.getAppPayJson().getTimestamp();    //时间戳
        request.packageValue = "Sign=WXPay";                    //固定值
        request.sign = bean.getAppPayJson().getSign();      //签名
        request.extData = "app data"; // optional
        //通过api发送请求到微信，由微信来唤起微信支付
        api.sendReq(request);
    }

    /**
     * Closing the dialog and setting it to null makes inProgress build a fresh dialog for the next
     * request.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Setting mDialogs to null makes showCallDialog create a new dialog next time.
     */
    private void dismissDialogs() {
        if (mDialogs != null) {
            mDialogs.dismiss();
            mDialogs = null;
        }
    }

    /**
     * 支付宝支付结果
     */
    private Handler mHandler = new Handler() {
        // Built with no Looper argument, so it runs on the thread that created the adapter. It
        // wraps the result map in PayResult and decides success from resultStatus.
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtils.i("我进入支付了==" + payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The page-switch event is posted 400 ms after the success toast.
                        new Handler().postDelayed(new Runnable(){

                            @Override
                            public void run() {
                                // flag 0 or 1 becomes 2, and any other value is kept. The field
                                // itself changes, so later events and intents built from flag use
                                // the new value.
                                if (flag == 0) {
                                    flag = 2;
                                } else if (flag == 1) {
                                    flag = 2;
                                }
                                EventBus.getDefault().post(new SwitchViewPageEvent(flag));
                            }

                        }, 400);
                        Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Holds both the order layout and the empty placeholder. Binding switches between them with
     * rlNoOrder and llOrderItem.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_settle_iv1)
        ImageView ivGoods;
        @BindView(R.id.item_settle_title)
        TextView tvTitle;
        @BindView(R.id.item_settle_style)
        TextView tvStyle;
        @BindView(R.id.item_settle_price)
        TextView tvPrice;
        @BindView(R.id.item_settle_num)
        TextView tvNums;
        @BindView(R.id.rl_order_item)
        RelativeLayout rlOrderItem;
        @BindView(R.id.ll_order_item)
        LinearLayout llOrderItem;
        @BindView(R.id.rl_no_order_)
        RelativeLayout rlNoOrder;
        @BindView(R.id.tv_button)
        TextView tvButtom;
        @BindView(R.id.frag_mine_shop_iv)
        RoundedImageView shopIv;
        @BindView(R.id.frag_mine_shop_name)
        TextView shopName;
        @BindView(R.id.frag_mine_shop_detail)
        RelativeLayout shopDetail;
        @BindView(R.id.image_store_more)
        ImageView ivMore;
        @BindView(R.id.order_bottom_check)
        TextView tvOrder;
        @BindView(R.id.pay_bottom_check)
        TextView tvBottomLeft;
        @BindView(R.id.pay_bottom_pay)
        TextView tvBottomRight;
        @BindView(R.id.order_bottom_convert)
        TextView tvConvert;
        @BindView(R.id.pay_bottom_total)
        TextView tvTotal;
        @BindView(R.id.pay_bottom_num)
        TextView tvNum;
        @BindView(R.id.pay_header_state)
        TextView tvState;
        @BindView(R.id.pay_bottom_ll)
        LinearLayout llBottom;
        @BindView(R.id.gridView)
        WrapContentGridView gridView;
        private MineOrderAllClickListener mListener;

        public ItemViewHolder(View itemView, MineOrderAllClickListener mListener) {
            super(itemView);
            // ButterKnife fills the @BindView fields from itemView. It must run before the
            // listeners below use those fields.
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
            rlOrderItem.setOnClickListener(this);
            // The grid is made non-focusable, so it does not take focus inside the row.
            gridView.setFocusable(false);
            // The button on the empty placeholder opens MainActivity with page "0".
            tvButtom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("page", "0");
                    mContext.startActivity(intent);
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Clicking rlOrderItem reports the holder's position through getPosition. Nothing is
            // reported if no listener was set before the holder was created.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Click callback for an order row. It receives the clicked view and the adapter position.
     */
    public interface MineOrderAllClickListener {
        void onItemClick(View v, int position);
    }

    // 头部视图holder
    class RecommendHeadViewHolder extends RecyclerView.ViewHolder {
        /**
         * The header needs no binding, because its layout is static.
         */
        public RecommendHeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    //推荐holder  嵌套recyclerview的holder
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * The nested list that onBindViewHolder fills with a new CommendListAdapter on each bind.
         */
        @BindView(R.id.RecommendRecyclerview)
        RecyclerView rmRecyclerView;    //RecyclerView
        private SpendDetialClickListener mListener;

        public GoodRecommendItemViewHolder(View view, SpendDetialClickListener listener) {
            // Binds the nested list and makes the whole row clickable, so clicks outside the
            // nested items reach this holder's onClick.
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the row's position to the SpendDetialClickListener given at creation, if one
            // was given.
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    /**
     * Receives clicks on single recommended goods, forwarded from onItemClicks.
     */
    recommendItemClickListener recommendItemClickListener;

    public void setRecommendItemsClickListener(recommendItemClickListener recommendItemClickListener) {
        this.recommendItemClickListener = recommendItemClickListener;
    }

    public interface recommendItemClickListener {
        void onItemClick(View v, int position);
    }

    SpendDetialClickListener mItemClickListeners;

    /**
     * Overload of the order-row setter. This one sets the listener for the recommendation row, and
     * it must be called before that row's holder is created.
     */
    public void setOnItemClickListener(SpendDetialClickListener mItemClickListeners) {
        this.mItemClickListeners = mItemClickListeners;
    }

    /**
     * Row-level click callback for the recommendation grid holder.
     */
    public interface SpendDetialClickListener {
        void onItemClick(View v, int position);
    }
}
