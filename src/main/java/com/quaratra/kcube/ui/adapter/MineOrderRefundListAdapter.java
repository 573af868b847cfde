/*
 * Drives a RecyclerView of a user's orders on the refund list screen. When the order list is
 * empty, it shows a placeholder row followed by a recommended-goods header and grid. Each order
 * row is set up from its order_state string, which decides the status label, which bottom buttons
 * show, and what they do: open the detail page, confirm receipt, review, cancel, delete or pay
 * again. Actions pass through shared confirmation dialogs into encrypted OkHttpUtils POST
 * requests, and success is reported by broadcasting a refresh intent or by calling back into
 * MineRefundListActivity. Paying again asks the server for a channel, then hands off to the Alipay
 * SDK on a worker thread, the WeChat SDK, or the UnifyPay plugin, whose result comes back through
 * onResult.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.chinaums.pppay.unify.UnifyPayListener;
import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.PayResult;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.MineOrderData;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.entity.PayInfoBean;
import com.quaratra.kcube.entity.RecomGoodBean;
import com.quaratra.kcube.ui.activity.MineOrderDetailActivity;
import com.quaratra.kcube.ui.activity.MineRefundListActivity;
import com.quaratra.kcube.ui.activity.PayResultActivity;
import com.quaratra.kcube.ui.activity.PostJudgeGoodsActivity;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.MineOrderPayDialog;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.InstallApp;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ObjectUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.WrapContentGridView;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

//我的模块的订单管理列表的页面
public class MineOrderRefundListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements UnifyPayListener, CommendListAdapter.ProductDetailClickListener {
    /**
     * Tag used by Log.i in doConfirmGetGoods and by Log.d in onResult.
     */
    private String TAG = "MineOrderListAdapter";
    /**
     * Held as the concrete activity type rather than a plain Context because the adapter calls
     * doFragRefresh, startActivityForResult and isFinishing on it.
     */
    private MineRefundListActivity mContext;
    /**
     * The instance created here is replaced by the constructor argument, so the adapter reads the
     * caller's own list and sees changes the caller makes to it before the next notify.
     */
    List<MineOrderData> mList = new ArrayList<>();
    /**
     * Handed to each ItemViewHolder when the holder is created, so it must be set before holders
     * are built to reach them.
     */
    MineOrderAllClickListener mItemClickListener;

    /**
     * Overloaded with the SpendDetialClickListener setter below, and both interfaces have the same
     * onItemClick(View, int) shape. A bare lambda is therefore ambiguous between the two and needs
     * a cast to pick one.
     */
    public void setOnItemClickListener(MineOrderAllClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    //    订单全部的条目点击回调
    public interface MineOrderAllClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Per-user store, used here only to record the pay type and, for WeChat payments, the refresh
     * action and flag.
     */
    UserUtils mUtils;
    /**
     * List identity supplied by the activity. It is sent as flag + 1 to the detail page and in the
     * delete refresh broadcast, and as flag + 2 after confirming receipt. It is stored as-is for
     * WeChat, and flag == 2 changes where the empty-state button leads.
     */
    private final int flag;

    /**
     * Keeps the activity, list and user store, and creates the WeChat API handle later used by
     * payWithWechat. It also registers this adapter with UnifyPayPlugin so that onResult receives
     * the outcome of payWX and payAliPay.
     */
    public MineOrderRefundListAdapter(MineRefundListActivity context, List<MineOrderData> mList, UserUtils userUtils, int flag) {
        this.mContext = context;
        this.mList = mList;
        this.flag = flag;
        this.mUtils = userUtils;
        //初始化微信
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        UnifyPayPlugin.getInstance(context).setListener(this);
    }

    /**
     * Data for the recommended-goods grid, bound only in the type 2 row that appears when the
     * order list is empty.
     */
    List<RecomGoodBean> recommendData = new ArrayList<>();

    /**
     * Replaces the recommended goods and redraws every row; the grid adapter is rebuilt from this
     * list on the next bind of the recommendation row.
     */
    public void setAdapter(List<RecomGoodBean> mReommedList) {
        this.recommendData = mReommedList;
        notifyDataSetChanged();
    }

    //    推荐好物中的点击条目
    @Override
    public void onItemClicks(View v, int pos) {
        // Forwards clicks from the inner CommendListAdapter to the recommendation listener.
        // setRecommendItemsClickListener must have been called first, or this dereferences a null
        // field.
        recommendItemClickListener.onItemClick(v, pos);
    }

    /**
     * Reuses the shared deleteDialog for the receipt prompt. Its title, body and confirm handler
     * are overwritten on each call, so the handler captures the current order id and position.
     */
    private void showConfirmGetDialog(String order_id, int pos) {
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(mContext);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("确认收货吗?");
        deleteDialog.getTvContent().setText("请确保您已签收");
        deleteDialog.getTvConfirm().setOnClickListener(v -> {
            // Starts the request and then closes the dialog without waiting; success or failure is
            // reported later by a toast.
            doConfirmGetGoods(order_id, pos);

            deleteDialog.dismiss();
        });
    }

    CustomProgressDialog mDialog;
    CustomNormalContentDialog deleteDialog;
    /**
     * Receives the Alipay result map posted from the worker thread in alipay(). A Handler built
     * with no arguments binds to the looper of the thread that constructs the adapter, so the
     * toasts and the refresh run on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by PayTask.payV2; PayResult wraps it so the
                    // status and result strings can be read.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    LogUtils.i("我进入支付了==" + payResult.getResult());
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The list refresh is deferred by 400 ms through a new Handler, while the
                        // success toast shows at once.
                        new Handler().postDelayed(() -> mContext.doFragRefresh(), 400);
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
     * The what-code that ties messages sent by alipay() to the matching case in mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;
    /**
     * Created in the constructor from the activity context and used only by payWithWechat to send
     * a PayReq.
     */
    private IWXAPI api;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 is an order row (also used for the empty
        // placeholder), 1 is the recommendation header, and any other value is the recommendation
        // grid.
        if (viewType == 0) {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_order_frag, parent, false), mItemClickListener);
        } else if (viewType == 1) {
            return new RecommendHeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_head, parent, false));
        } else {
            // The grid holder captures mItemClickListeners when it is created, so a listener set
            // afterwards does not reach holders already built.
            return new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_ry, parent, false), mItemClickListeners);
        }
    }

    //    条目点击回调
    SpendDetialClickListener mItemClickListeners;

    /**
     * A second row-click contract, used for the recommendation grid row rather than for order
     * rows.
     */
    public interface SpendDetialClickListener {
        void onItemClick(View v, int position);
    }

    public void setOnItemClickListener(SpendDetialClickListener mListener) {
        this.mItemClickListeners = mListener;
    }

    //支付方式的弹框
    private MineOrderPayDialog mineOrderPayDialog;
    /**
     * The most recent finish button taken from the pay dialog. payWithAlipay disables it while its
     * request runs and re-enables it on response and on error.
     */
    private TextView btnFinish;
    /**
     * The last payment method picked in the pay dialog. It is kept across dialog openings and fed
     * back through setCheckPosition so the previous choice stays selected. Index 0 becomes type
     * "0" and index 1 becomes type "1" in showPayDialog.
     */
    private int checkedPosition;
    /**
     * payMode and payIcon are parallel arrays: entry i of one goes with entry i of the other, and
     * that index is the checkedPosition the dialog returns.
     */
    private String[] payMode = {"支付宝支付", "微信支付"};
    private Integer[] payIcon = {R.mipmap.zhifubaozhifu, R.mipmap.weixinzhifu};

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        // Uses the holder's layout position rather than the pos argument. The click listeners
        // below capture this value, so they act on the order that sat at this row when it was
        // bound.
        int position = holder.getLayoutPosition();
        if (holder instanceof ItemViewHolder) {
            //判断当前的是没有订单
            if (mList.size() == 0) {
                ((ItemViewHolder) holder).rlNoOrder.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).llOrderItem.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder).rlNoOrder.setVisibility(View.GONE);
                ((ItemViewHolder) holder).llOrderItem.setVisibility(View.VISIBLE);
                // A new goods adapter is built on every bind. Tapping any goods cell opens the
                // detail page for the whole order, whichever cell was tapped.
                MineOrderListGoodsAdapter mGoodData = new MineOrderListGoodsAdapter(mContext, mList.get(position).getGoods());
                ((ItemViewHolder) holder).gridView.setAdapter(mGoodData);
                ((ItemViewHolder) holder).gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                        Intent mAllIntent = new Intent(mContext, MineOrderDetailActivity.class);
                        if (mList.size() > 0) {
                            // The extras tell the detail page which order to load and, through
                            // flag + 1, which list it was opened from.
                            mAllIntent.putExtra("orderId", mList.get(position).getOrder_id());
                            mAllIntent.putExtra("flag", flag + 1);
                        }
                        mContext.startActivity(mAllIntent);
                    }
                });

                ((ItemViewHolder) holder).tvNum.setText("共" + mList.get(position).getGoodsSize() + "件商品");
                ((ItemViewHolder) holder).tvTotal.setText(mList.get(position).getOrder_payment());
                ((ItemViewHolder) holder).shopName.setText(mList.get(position).getHospital_name());
                // order_state must be non-null, because switching on a null String throws
                // NullPointerException. Values outside "0" to "7" match no case, so the row keeps
                // the labels and listeners a recycled holder had from its previous order.
                String order_state = mList.get(position).getOrder_state();
                switch (order_state) {
                    case "7":
                        //已取消:有删除订单按钮
                        ((ItemViewHolder) holder).tvState.setText("已取消");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setText("删除订单");
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // type "0" is passed for every cancel and delete in this adapter.
                                // The last argument picks both the dialog wording and, in
                                // doDeleteOrder, the endpoint.
                                showDeleteDialog(mList.get(position).getOrder_id(), "0", position, "删除");
                            }
                        });
                        break;

                    case "1":
                        //待发货:去预约
                        ((ItemViewHolder) holder).tvState.setText("待发货");
                        ((ItemViewHolder) holder).tvBottomRight.setText("去预约");
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The convert button reads these order fields at click time;
                                // doConverAcy then chooses between the coupon dialog and the
                                // conversion list.
                                String order_id = mList.get(position).order_id;
                                String is_stock_right = mList.get(position).is_stock_right;
                                String order_arelt = mList.get(position).order_arelt;

                                doConverAcy(order_id, is_stock_right, order_arelt);
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reservation uses the first goods entry, so getGoods() must hold
                                // at least one item or get(0) throws IndexOutOfBoundsException.
                                IntentUtils.IntentToReser(mContext, mList.get(position).getGoods().get(0).getGoods_id(), mList.get(position).getOrder_id());
                            }
                        });
                        break;

                    case "2":
                        //待收货:确认收货
                        ((ItemViewHolder) holder).tvState.setText("待收货");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomRight.setText("确认收货");
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Goes through the shared deleteDialog. On success,
                                // doConfirmGetGoods updates this row's cached state and broadcasts
                                // a refresh.
                                showConfirmGetDialog(mList.get(position).order_id, position);

                            }
                        });
                        break;

                    case "3":
                        //待评价:出现评价按钮
                        ((ItemViewHolder) holder).tvState.setText("待评价");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String order_id = mList.get(position).order_id;
                                String is_stock_right = mList.get(position).is_stock_right;
                                String order_arelt = mList.get(position).order_arelt;
                                doConverAcy(order_id, is_stock_right, order_arelt);
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setText("立即评价");
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Review always uses the first goods entry's id and image, so an
                                // order with several goods is reviewed through its first item.
                                doJudgeGoods(mList.get(position).getOrder_id(), mList.get(position).getGoods().get(0).getGoods_id(), mList.get(position).getGoods().get(0).getGoods_img());
                            }
                        });
                        break;

                    case "4":
                        //已完成:出现删除订单按钮
                        ((ItemViewHolder) holder).tvState.setText("已完成");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setText("删除订单");
                        ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String order_id = mList.get(position).order_id;
                                String is_stock_right = mList.get(position).is_stock_right;
                                String order_arelt = mList.get(position).order_arelt;
                                doConverAcy(order_id, is_stock_right, order_arelt);
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDeleteDialog(mList.get(position).getOrder_id(), "0", position, "删除");
                            }
                        });
                        break;

                    case "0":
                        //待付款:有立即支付按钮和取消订单
                        ((ItemViewHolder) holder).tvState.setText("待付款");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setText("取消订单");
                        ((ItemViewHolder) holder).tvBottomRight.setText("立即支付");
                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDeleteDialog(mList.get(position).getOrder_id(), "0", position, "取消");
                            }
                        });

                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Passes the whole list and the position rather than the order
                                // itself. The amount is read when the dialog opens, and the order
                                // id is read when the finish button is tapped.
                                showPayDialog(mList, position, payMode, payIcon);
                            }
                        });
                        break;

                    // Refund states show only the right-hand detail button; the left button is
                    // given a delete label and handler but stays hidden.
                    case "5":
                        //退款中:查看退款的信息
                        ((ItemViewHolder) holder).tvState.setText("退款中");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setText("删除订单");
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setText("查看详情");
                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDeleteDialog(mList.get(position).getOrder_id(), "0", position, "删除");

                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent mAllIntent = new Intent(mContext, MineOrderDetailActivity.class);
                                if (mList.size() > 0) {
                                    mAllIntent.putExtra("orderId", mList.get(position).getOrder_id());
                                    mAllIntent.putExtra("flag", flag + 1);
                                }
                                mContext.startActivity(mAllIntent);
                            }
                        });

                        break;
                    case "6":
                        //退款成功:查看退款的详情
                        ((ItemViewHolder) holder).tvState.setText("退款成功");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomLeft.setText("删除订单");
                        ((ItemViewHolder) holder).tvBottomRight.setText("查看详情");
                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showDeleteDialog(mList.get(position).getOrder_id(), "0", position, "删除");

                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent mAllIntent = new Intent(mContext, MineOrderDetailActivity.class);
                                if (mList.size() > 0) {
                                    mAllIntent.putExtra("orderId", mList.get(position).getOrder_id());
                                    mAllIntent.putExtra("flag", flag + 1);
                                }
                                mContext.startActivity(mAllIntent);
                            }
                        });

                        break;
                }
            }


        } else if (holder instanceof GoodRecommendItemViewHolder) {
            // Scrolling is turned off on the nested grid's layout manager, so the outer list does
            // the scrolling.
            CustomLinearLayoutManager mGoodManager = new CustomLinearLayoutManager(mContext, 2);
            mGoodManager.setScrollEnabled(false);
            ((GoodRecommendItemViewHolder) holder).rmRecyclerView.setLayoutManager(mGoodManager);
            // The decoration is added only when none exists, because holders are rebound and each
            // addItemDecoration call would stack more spacing. The spacing values are 10 dp and 7
            // dp, converted to pixels through dip2px.
            if (((GoodRecommendItemViewHolder) holder).rmRecyclerView.getItemDecorationCount() == 0) {
                SpacesItemDecoration mGoodDecoration = new SpacesItemDecoration(AuthorUtils.dip2px(mContext, 10.0F), AuthorUtils.dip2px(mContext, 7.0F), 0);
                mGoodDecoration.setCurrentChildPosition(0);
                ((GoodRecommendItemViewHolder) holder).rmRecyclerView.addItemDecoration(mGoodDecoration);
            }
            // A new CommendListAdapter is built on each bind from the current recommendData. This
            // adapter is its click listener, so taps flow to onItemClicks.
            CommendListAdapter mGoodsAdapter = new CommendListAdapter(mContext, recommendData);
            mGoodsAdapter.setOnItemClickListener(this);
            ((GoodRecommendItemViewHolder) holder).rmRecyclerView.setAdapter(mGoodsAdapter);
        }
    }

    /**
     * Must be called before any recommendation item is tapped, since onItemClicks uses the field
     * without a null check.
     */
    public void setRecommendItemsClickListener(recommendItemClickListener mClickListener) {
        this.recommendItemClickListener = mClickListener;
    }

    @Override
    public int getItemCount() {

        // A null or empty order list gives three rows: the placeholder order row, the
        // recommendation header and the recommendation grid. With 4 orders the count is 4 and no
        // recommendations appear, because getItemViewType then returns 0 for every row.
        return mList!=null&&mList.size()>0?mList.size():3;
    }

    /**
     * Prompts for an order that can be exchanged for a coupon. Confirming runs doExchangeCoupon,
     * and the dialog stays open until that request finishes; cancelling dismisses the dialog and
     * drops it.
     */
    private void showCallDialog(String order_id, String msg) {
        if (mDialogs == null) {
            mDialogs = new CustomNormalContentDialog(mContext);
        }
        if (!mDialogs.isShowing()) {
            mDialogs.show();
        }
        mDialogs.getTvTitle().setText("温馨提示");
        // The content text is set only when msg is non-empty. Since dismissDialogs nulls mDialogs,
        // a new dialog is normally built, and in that case it keeps its default content.
        if (!TextUtils.isEmpty(msg)) {
            mDialogs.getTvContent().setText(msg);
        }
        mDialogs.getTvConfirm().setOnClickListener(v -> {
            doExchangeCoupon(order_id);

        });
        mDialogs.getTvCancel().setOnClickListener(v -> {
            dismissDialogs();

        });
    }

    /**
     * Posts the order id to the coupon exchange endpoint. As with the other requests here,
     * URLBuilder formats the parameter map, which is AES-encrypted into the data field while the
     * AES key is RSA-encrypted into the key field; tag(this) groups the request under this
     * adapter.
     */
    private void doExchangeCoupon(String order_id) {
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", order_id);
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/order/equityExchangeCoupon")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {

                            // The body is read once as a trimmed string and parsed with Gson. In
                            // OkHttpUtils, an exception thrown while parsing is delivered to the
                            // callback's onError.
                            String json = response.body().string().trim();

                            LogUtils.i("json的值" + json);

                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {

                            // Codes "200" and "201" both open the conversion list and close the
                            // dialog, but only "200" shows the server message. getCode() must be
                            // non-null, because equals is called on it.
                            if (response != null && response.getCode().equals("200")) {

                                IntentUtils.IntentToConverList(mContext);
                                dismissDialogs();

                                ToastUtils.showToast(mContext, response.getMsg());


                            } else if (response != null && response.getCode().equals("201")) {
                                IntentUtils.IntentToConverList(mContext);
                                dismissDialogs();

                            } else {
                                // A null response means parsing produced nothing, so a generic
                                // network message is shown instead of the server's.
                                ToastUtils.showToast(mContext, response != null ? response.getMsg() : "网络故障,请稍后再试");

                                dismissDialogs();

                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);

                            dismissDialogs();

                            // A call that was already cancelled is cancelled again with no toast;
                            // any other failure shows the network message.
                            if (call.isCanceled()) {
                                call.cancel();

                            } else
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * is_stock_right must be non-null. The value "1" shows the exchange prompt with order_arelt as
     * its text; any other value goes straight to the conversion list.
     */
    private void doConverAcy(String order_id, String is_stock_right, String order_arelt) {
        if (is_stock_right.equals("1")) {
            showCallDialog(order_id, order_arelt);

        } else {
            IntentUtils.IntentToConverList(mContext);
        }

    }

    /**
     * Reuses one MineOrderPayDialog and refreshes its methods, icons and amount for the order at
     * pos. The finish handler is replaced on each call: it reads the chosen index, records the pay
     * type as general, starts the payment request, and dismisses the dialog without waiting.
     */
    private void showPayDialog(List<MineOrderData> mList, int pos, String[] payMode, Integer[] payIcon) {
        if (mineOrderPayDialog == null) {
            mineOrderPayDialog = new MineOrderPayDialog(mContext);
        }
        mineOrderPayDialog.setCustomDialog(payMode, payIcon, mList.get(pos).getOrder_payment());
        if (!mineOrderPayDialog.isShowing()) {
            mineOrderPayDialog.show();
        }
        btnFinish = mineOrderPayDialog.getBtnFinish();
        btnFinish.setOnClickListener(v -> {
            checkedPosition = mineOrderPayDialog.getCheckedPosition();
            mUtils.savePayType("general");
            switch (checkedPosition) {
                case 0:
                    //支付宝支付
                    payWithAlipay(mList.get(pos).getOrder_id(), "0", btnFinish);
                    break;
                case 1:
                    //微信支付
                    payWithAlipay(mList.get(pos).getOrder_id(), "1", btnFinish);
                    break;
                default:
                    break;
            }
            mineOrderPayDialog.dismiss();
        });
        // Runs after show and restores the previously chosen method. On the first opening
        // checkedPosition is 0, so the first method is preselected.
        mineOrderPayDialog.setCheckPosition(checkedPosition);
    }

    //    去商品评价页面
    private void doJudgeGoods(String order_id, String goods_id, String goodImg) {
        // Opens the review page for one goods item of the order with type "1". It is started for a
        // result, so the activity receives the outcome under request code 10376.
        Intent goodPost = new Intent(mContext, PostJudgeGoodsActivity.class);
        goodPost.putExtra("orderId", order_id);
        goodPost.putExtra("goodsId", goods_id);
        goodPost.putExtra("goodImg", goodImg);
        goodPost.putExtra("type", "1");
        mContext.startActivityForResult(goodPost, 10376);
    }

    //   获取条目类型
    @Override
    public int getItemViewType(int position) {
        // When orders exist, every row is type 0. When there are none, position 0 is the
        // placeholder, position 1 the header and position 2 or more the grid; for example, an
        // empty list gives types 0, 1 and 2 for the three rows getItemCount reports.
        if (mList != null && mList.size() > 0) {
            return 0;
        } else {
            if (position == 0) {
                //订单列表
                return 0;
            } else if (position == 1) {
                //推荐好物的head
                return 1;
            } else {
                //推荐好物item
                return 2;
            }
        }


    }


    CustomNormalContentDialog mDialogs;
    /**
     * Endpoint path that doDeleteOrder sets just before building its request. Because it is a
     * shared field, it holds the path from the latest call.
     */
    String url;

    /**
     * 删除对话框
     */
    private void showDeleteDialog(String oid, String type, int pos, String delete) {
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(mContext);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("确认" + delete + "该订单吗?");
        deleteDialog.getTvContent().setText("确定" + delete + "订单，" + delete + "后可重新下单");
        deleteDialog.getTvConfirm().setOnClickListener(v -> {
            // The confirm handler is reassigned on every call, so it carries this order's id, type
            // and position.
            doDeleteOrder(oid, type, pos, delete);

            deleteDialog.dismiss();
        });
    }

    /**
     * 删除订单、取消订单
     */
    private void doDeleteOrder(String order_id, String type, int pos, String delete) {

        Map<String, Object> params = new HashMap<>();
        params.put("orderId", order_id);
        params.put("type", type);
        // Cancel goes to the home cancelOrder path; any other word goes to the user delOrder path.
        if (delete.equals("取消")) {
            url = "/app/home/cancelOrder";

        } else {
            url = "/app/user/delOrder";
        }

        LogUtils.i("传输的值" + URLBuilder.format(params));

        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example" + url)
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {

                            String json = response.body().string().trim();

                            LogUtils.i("json的值" + json);

                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (response != null && response.getCode().equals("200")) {
                                if (delete.equals("取消")) {
                                    ToastUtils.showToast(mContext, "订单取消成功");

                                } else {
                                    ToastUtils.showToast(mContext, "订单删除成功");

                                }
                                //通知刷新订单列表
                                Intent intent = new Intent();
                                // On success the list is not changed locally. Instead, a broadcast
                                // with this action and flag + 1 as a string asks the listening
                                // screen to reload; with flag 0 it sends "1".
                                intent.setAction("com.yj.robust.receiver_one");
                                intent.putExtra("flag", String.valueOf(flag + 1));
                                mContext.sendBroadcast(intent);

                            } else {
                                ToastUtils.showToast(mContext, response != null ? response.getMsg() : "网络故障,请稍后再试");

                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();

                            } else
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 确认收货
     */
    private void doConfirmGetGoods(String order_id, int pos) {
        // On code "200", this sets the cached order's state to "5" and broadcasts a refresh. The
        // adapter itself is not notified, so the row only redraws when it is rebound or the list
        // reloads.
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", order_id);
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/home/confirmReceipt")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {

                            String json = response.body().string().trim();

                            LogUtils.i("json的值" + json);

                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (response != null && response.getCode().equals("200")) {

                                ToastUtils.showToast(mContext, "确认收货成功");
                                mList.get(pos).order_state = "5";
                                Intent intent = new Intent();
                                intent.setAction("com.yj.robust.receiver_one");
                                // The refresh flag here is flag + 2, unlike delete; with flag 0
                                // the broadcast carries "2" and the log line prints 2.
                                intent.putExtra("flag", String.valueOf(flag + 2));
                                mContext.sendBroadcast(intent);
                                Log.i(TAG, "onResponse: " + (flag + 2));

                            } else {
                                ToastUtils.showToast(mContext, response != null ? response.getMsg() : "网络故障,请稍后再试");

                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (call.isCanceled()) {
                                call.cancel();

                            } else
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Set to true just before the hand-off to the UnifyPay Alipay channel.
     */
    private boolean isAliPay = false;

    /**
     * Asks the server to pay an existing order again, with orderPayType "0" or "1" as mapped by
     * showPayDialog. The given button is disabled for the whole request and re-enabled on response
     * or error; the progress dialog from inProgress is dismissed on the same paths.
     */
    private void payWithAlipay(String orderId, String type, TextView txtMoreLeft) {
        txtMoreLeft.setEnabled(false);
        Map<String, Object> params = new HashMap<>();
        params.put("orderId", orderId);
        params.put("orderPayType", type);
        LogUtils.i("传输的值" + URLBuilder.format(params));
        try {
            OkHttpUtils.post()
                    .url("https://www.shop.example/app/home/payAgain")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<PayInfoBean>() {
                        @Override
                        public void inProgress(float progress) {
                            super.inProgress(progress);
                            // Shows a progress dialog while the request runs, reusing mDialog if
                            // present. It skips show when the activity is finishing, because
                            // showing a dialog on a finishing activity can throw.
                            if (mDialog == null) {
                                //自定义一个加载对话框
                                mDialog = new CustomProgressDialog(mContext);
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
                            // The server reply chooses the route. With payChannel 0, the Alipay
                            // orderString is used, or the WeChat appPayJson when there is no
                            // orderString. With payChannel 1, payCode goes through UnifyPay on the
                            // channel matching type; for example, type "1" with payChannel 1 calls
                            // payWX.
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getPayChannel() == 0) {
                                    if (response.getOrderString() != null) {
                                        alipay(response.getOrderString());
                                    } else {
                                        try {
                                            // A total of zero or less counts as already paid: the
                                            // result page opens, the list refreshes, and a success
                                            // toast shows without any SDK call.
                                            if (response.getOrderPaymentAll() > 0) {
                                                if (ObjectUtils.isNotNullObject(response.getAppPayJson())) {
                                                    payWithWechat(response);
                                                } else {
                                                    ToastUtils.showToast(mContext, "缺少参数，支付失败");
                                                    txtMoreLeft.setEnabled(true);
                                                    dismissDialog();
                                                    // Returns early after re-enabling the button and
                                                    // closing the progress dialog here, because the
                                                    // shared cleanup at the end of onResponse is
                                                    // skipped.
                                                    return;
                                                }
                                            } else {
                                                Intent mPayResult = new Intent(mContext, PayResultActivity.class);
                                                mContext.startActivity(mPayResult);
                                                mContext.doFragRefresh();
                                                Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                                            }
                                        } catch (IllegalAccessException e) {
                                            // An IllegalAccessException from this block is only
                                            // printed; the cleanup below still runs.
                                            e.printStackTrace();
                                        }
                                    }
                                } else if (response.getPayChannel() == 1) {
                                    if (type.equals("1")) {
                                        //微信支付
                                        payWX(response.getPayCode());
                                    } else if (type.equals("0")) {
                                        //支付宝支付
                                        isAliPay = true;
                                        payAliPay(response.getPayCode());
                                    }
                                }
                            } else {
                                ToastUtils.showToast(mContext, response != null ? response.getMsg() : "网络故障,请稍后再试");
                            }
                            // The button is re-enabled as soon as the hand-off starts. SDK results
                            // arrive later through mHandler, onResult, or the WeChat app's own
                            // callback.
                            txtMoreLeft.setEnabled(true);
                            dismissDialog();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog();
                            txtMoreLeft.setEnabled(true);
                            LogUtils.i("网络请求失败 获取轮播图错误" + e);
                            if (call.isCanceled()) {
                                call.cancel();

                            } else
                                ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 支付宝支付
     */
    private void alipay(String OrderString) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result
        // map is posted to mHandler as SDK_PAY_FLAG and handled on the handler's thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(OrderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);

            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }


    private void payWithWechat(PayInfoBean response) {
        // Records the refresh broadcast action and flag in UserUtils before sending, then fills
        // PayReq from the server's appPayJson. The payment outcome is not delivered to this
        // adapter.
        mUtils.setAction("com.yj.robust.receiver_one");
        //flag用于区分需要刷新的订单列表
        mUtils.setFlag(String.valueOf(flag));
        //发送微信支付请求
        PayReq payReq = new PayReq();
        payReq.appId = response.getAppPayJson().getAppid();
        payReq.partnerId = response.getAppPayJson().getPartnerid();
        payReq.prepayId = response.getAppPayJson().getPrepayid();
        payReq.nonceStr = response.getAppPayJson().getNoncestr();
        payReq.timeStamp = response.getAppPayJson().getTimestamp();
        // The fixed package value the WeChat app-pay request expects; the other fields come from
        // the server.
        payReq.packageValue = "Sign=WXPay";
        payReq.sign = response.getAppPayJson().getSign();
        payReq.extData = "app data";
        api.sendReq(payReq);
    }

    /**
     * 关闭进度条
     */

    private void dismissDialog() {
        // Dismisses and drops the progress dialog so the next inProgress builds a new one.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    private void dismissDialogs() {
        // Nulls the field after dismissing, so showCallDialog creates a new dialog next time.
        if (mDialogs != null) {
            mDialogs.dismiss();
            mDialogs = null;
        }
    }

    /**
     * Set through setRecommendItemsClickListener; the field shares its name with its interface
     * type.
     */
    recommendItemClickListener recommendItemClickListener;

    public interface recommendItemClickListener {
        void onItemClick(View v, int pos);

    }

    /**
     * Order row holder. As an inner class, its button handler reads the adapter's flag and
     * mContext. Whole-row clicks go to the listener captured at construction, together with the
     * holder's position.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        @BindView(R.id.pay_header_state)
        TextView tvState;
        @BindView(R.id.frag_mine_shop_detail)
        RelativeLayout shopDetail;
        @BindView(R.id.frag_mine_shop_iv)
        RoundedImageView shopIv;
        @BindView(R.id.frag_mine_shop_name)
        TextView shopName;
        @BindView(R.id.order_bottom_check)
        TextView tvOrder;
        @BindView(R.id.pay_bottom_num)
        TextView tvNum;
        @BindView(R.id.pay_bottom_total)
        TextView tvTotal;
        @BindView(R.id.pay_bottom_ll)
        LinearLayout llBottom;
        @BindView(R.id.pay_bottom_check)
        TextView tvBottomLeft;
        @BindView(R.id.pay_bottom_pay)
        TextView tvBottomRight;
        @BindView(R.id.tv_button)
        TextView tvButtom;
        @BindView(R.id.image_store_more)
        ImageView ivMore;
        @BindView(R.id.order_bottom_convert)
        TextView tvConvert;
        private MineOrderAllClickListener mListener;
        //商品列表
        @BindView(R.id.gridView)
        WrapContentGridView gridView;
        @BindView(R.id.rl_no_order_)
        RelativeLayout rlNoOrder;
        @BindView(R.id.ll_order_item)
        LinearLayout llOrderItem;

        public ItemViewHolder(View view, MineOrderAllClickListener mListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = mListener;
            view.setOnClickListener(this);
            gridView.setFocusable(false);
            // Empty-state button: with flag 2 it opens the conversion list; otherwise it returns
            // to MainActivity with page "0".
            tvButtom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (flag == 2) {
                        IntentUtils.IntentToConverList(mContext);

                    } else {
                        Intent mIntent = new Intent(mContext, MainActivity.class);
                        mIntent.putExtra("page", "0");
                        mContext.startActivity(mIntent);
                    }
                }
            });


        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }

    }

    /**
     * Holder for the recommendation grid row. Clicks on the row view itself go to
     * SpendDetialClickListener, while clicks on items inside the grid go through
     * CommendListAdapter to onItemClicks.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        @BindView(R.id.RecommendRecyclerview)
        RecyclerView rmRecyclerView;
        private SpendDetialClickListener mListener;

        public GoodRecommendItemViewHolder(View view, SpendDetialClickListener mListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = mListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * The header row binds no views, since its layout is static.
     */
    class RecommendHeadViewHolder extends RecyclerView.ViewHolder {

        public RecommendHeadViewHolder(View view) {
            super(view);
        }

    }

    /**
     * 统一支付结果回调
     */

    @Override
    public void onResult(String resultCode, String resultInfo) {

        // Called by the UnifyPay plugin after payWX or payAliPay, and resultCode must be non-null.
        // Only "0000" counts as success, but the list is refreshed in both outcomes so the order's
        // server state is reloaded either way.
        Log.d(TAG, "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);
        if (resultCode.equals("0000")) {
            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            mContext.doFragRefresh();

        } else {
            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
            mContext.doFragRefresh();

        }

    }
    //微信支付
    private void payWX(String payCode) {
        //构建支付参数
        UnifyPayRequest payRequest = new UnifyPayRequest();
//        支付渠道:微信传01
        payRequest.payChannel = "01";
        //从服务端获取的交易报文或控件参数
        payRequest.payData = payCode;
        //发起支付
        UnifyPayPlugin.getInstance(mContext).sendPayRequest(payRequest);


    }

    private void payAliPay(String payCode) {
        // Checks that the Alipay app is installed first; without it no request is sent and only a
        // toast is shown.
        if (InstallApp.isAliPayInstalled(mContext)) {
            //构建支付参数
            UnifyPayRequest payRequest = new UnifyPayRequest();
            //       支付渠道:支付宝传02
            payRequest.payChannel = "02";
            //从服务端获取的交易报文或控件参数
            payRequest.payData = payCode;
            //发起支付
            UnifyPayPlugin.getInstance(mContext).sendPayRequest(payRequest);
        } else {
            ToastUtils.showToast(mContext, "您还未安装支付宝哦~");
        }
    }
}
