/*
 * Drives the order search screen's list. Each order row shows its goods grid, item count, total,
 * shop name and buttons that depend on the order state. When there are no orders, the list instead
 * shows an empty-state row, a recommendation header and a grid of recommended goods. Button taps
 * open a confirm dialog or the pay dialog, and these call POST helpers that AES-encrypt the form
 * map under AES_KEY as "data" and send that key RSA-encrypted as "key". Payment starts at
 * payAgain, whose reply chooses the Alipay SDK, WeChat, a zero-amount shortcut or the unified pay
 * plugin. Results come back through mHandler, onResult or broadcasts, and most end with the
 * hosting activity's doFragRefresh.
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
import com.quaratra.kcube.ui.activity.MineOrderSearchActivity;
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

/**
 * Implements UnifyPayListener so channel-1 payment results arrive in onResult. Implements
 * ProductDetailClickListener so taps inside the nested CommendListAdapter reach this class and are
 * forwarded to recommendItemClickListener.
 */
public class MineOrderSearchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements UnifyPayListener, CommendListAdapter.ProductDetailClickListener {
    private static final String BASE_URL = "https://www.orders.example";
    /**
     * Serves as the AES key for every request body built here, and is also sent, RSA-encrypted
     * with RSAUtils, as the "key" form parameter of the same request.
     */
    private static final String AES_KEY = "YOUR_AES_KEY";
    /**
     * Registered with the WeChat API in the constructor; payWithWechat sends its PayReq through
     * the resulting api instance.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private String TAG = "MineOrderListAdapter";
    /**
     * Order rows. The constructor replaces this default with the caller's list object, so
     * getItemCount and binding read that same list. The only change this adapter makes to it is
     * setting order_state after a confirmed receipt.
     */
    List<MineOrderData> mList = new ArrayList<>();
    private MineOrderSearchActivity mContext;
    /**
     * Supplied by the creator and never changed. It is passed to the detail screen as flag+1, sent
     * in refresh broadcasts as flag+1 or flag+2, stored unshifted for WeChat pay, and when equal
     * to 2 makes the empty-state button open the exchange list.
     */
    private final int flag;
    /**
     * Called by onItemClicks without a null check, so it must be set before any recommended good
     * can be tapped.
     */
    recommendItemClickListener recommendItemClickListener;
    /**
     * 我的订单列表
     */
    MineOrderAllClickListener mItemClickListener;
    /**
     * Last pay method index read from the pay dialog: 0 leads to the Alipay request and 1 to the
     * WeChat request in showPayDialog's switch. It is handed back to the dialog so the next
     * opening preselects the same method.
     */
    private int checkedPosition;
    /**
     * Created on first use and reused for every row; showPayDialog reloads its modes, icons and
     * amount on each call.
     */
    private MineOrderPayDialog mineOrderPayDialog;
    /**
     * Built in the constructor with the no-argument Handler, so it runs on the constructing
     * thread's looper. It receives the Alipay SDK result that alipay() posts from its background
     * thread.
     */
    private Handler mHandler;
    /**
     * The only message what that handleMessage acts on; messages with any other value are ignored.
     */
    private static final int SDK_PAY_FLAG = 1001;// 付款回调标志
    /**
     * Exchange-coupon prompt. dismissDialogs sets it to null, so the next showCallDialog builds a
     * fresh instance with default content.
     */
    CustomNormalContentDialog mDialogs;
    private IWXAPI api;//微信
    /**
     * Confirm button of the pay dialog. payWithAlipay disables it while the payAgain request runs
     * and enables it again when the request ends.
     */
    private TextView btnFinish;
    /**
     * 加载中...
     */
    CustomProgressDialog mDialog;
    /**
     * Index-aligned with payIcon: index 0 is Alipay and index 1 is WeChat, which matches the
     * checkedPosition switch in showPayDialog.
     */
    private String[] payMode = {"支付宝支付", "微信支付"};
    private Integer[] payIcon = {R.mipmap.zhifubaozhifu, R.mipmap.weixinzhifu};
    /**
     * One instance is shared by the cancel/delete prompt and the confirm-receipt prompt. Each show
     * overwrites the title, content and confirm listener, so confirming runs only the action
     * configured last.
     */
    CustomNormalContentDialog deleteDialog;//删除
    /**
     * Receives the view and position that CommendListAdapter reports for a tapped recommended
     * good.
     */
    public interface recommendItemClickListener {
        void onItemClick(View view, int postion);
    }

    /**
     * 为我的全部列表的条目设置 点击事件
     */
    public void setOnItemClickListener(MineOrderAllClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * Row-tap callback. Each ItemViewHolder captures the value at creation, so holders built
     * before setOnItemClickListener keep the earlier value, which may be null.
     */
    public interface MineOrderAllClickListener {
        void onItemClick(View view, int postion);
    }

    /**
     * Recommended goods. They are shown only in the grid row of the empty-list layout, which
     * appears when mList is null or empty.
     */
    List<RecomGoodBean> recommendData = new ArrayList<>();

    /**
     * Replaces the recommendation list and rebinds every row. The grid row then builds a new
     * CommendListAdapter over this list at its next bind.
     */
    public void setAdapter(List<RecomGoodBean> data) {
        this.recommendData = data;
        notifyDataSetChanged();
    }

    /**
     * Called by the nested CommendListAdapter; the view and position are passed through unchanged
     * to recommendItemClickListener.
     */
    @Override
    public void onItemClicks(View v, int pos) {
        recommendItemClickListener.onItemClick(v, pos);
    }

    /**
     * Callback for a tap on the whole recommendation grid row, as opposed to a single good inside
     * it.
     */
    public interface SpendDetialClickListener {
        void onItemClick(View view, int postion);
    }

    /**
     * Overload of setOnItemClickListener chosen by argument type. Like the row listener, its value
     * is captured when a GoodRecommendItemViewHolder is created.
     */
    public void setOnItemClickListener(SpendDetialClickListener mItemClickListeners) {
        this.mItemClickListeners = mItemClickListeners;
    }

    SpendDetialClickListener mItemClickListeners;

    public void setRecommendItemsClickListener(recommendItemClickListener recommendItemClickListener) {
        this.recommendItemClickListener = recommendItemClickListener;
    }

    /**
     * Besides storing its arguments, the constructor builds the WeChat API, registers this adapter
     * with UnifyPayPlugin so plugin results reach onResult, and creates the Alipay result handler.
     */
    public MineOrderSearchListAdapter(MineOrderSearchActivity context, List<MineOrderData> mList, UserUtils utils, int flag) {
        this.mContext = context;
        this.mList = mList;
        this.flag = flag;
        this.mUtils = utils;
        api = WXAPIFactory.createWXAPI(mContext, WX_APP_ID);
        UnifyPayPlugin.getInstance(context).setListener(this);
        // The message object is the Map that PayTask.payV2 returns in alipay(), and PayResult
        // reads its status from that map.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case SDK_PAY_FLAG:
                        //支付宝支付回调
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        LogUtils.i("我进入支付了==" + payResult.getResult());
                        String resultStatus = payResult.getResultStatus();
                        // Only "9000" is handled as success; every other status, including an
                        // empty one, shows the failure toast and does not refresh.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            //支付成功
                            Handler handler = new Handler();
                            // The success toast appears at once, and the list refresh runs 400 ms
                            // later through a new Handler on this same thread.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mContext.doFragRefresh();
                                }
                            }, 400);
                            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                        } else {
                            //支付失败
                            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 is an order row or the empty-state row, 1 is the
        // recommendation header, and any other value is the recommendation grid.
        if (viewType == 0) {
            //我的 全部
            ItemViewHolder myGoodsHolder =
                    new ItemViewHolder(LayoutInflater.from(mContext)
                            .inflate(R.layout.item_mine_order_frag, parent, false), mItemClickListener);
            return myGoodsHolder;
        } else if (viewType == 1) {
            //第一个
            RecommendHeadViewHolder viewHolder = new RecommendHeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_head, parent, false));
            return viewHolder;
        } else {
            //第二个
            GoodRecommendItemViewHolder spendViewHolder =
                    new GoodRecommendItemViewHolder(LayoutInflater.from(mContext)
                            .inflate(R.layout.item_cart_list_recommend_ry, parent, false), mItemClickListeners);
            return spendViewHolder;
        }
    }

    String url = null;

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int postion) {

        // Uses the holder's layout position rather than the parameter. Every click listener below
        // captures this value, so each acts on the order the row showed when it was bound.
        int position = holder.getLayoutPosition();

        if (holder instanceof ItemViewHolder) {
            // An ItemViewHolder meets an empty list only at position 0 of the three-row empty
            // layout. There it shows the no-order view and hides the order content.
            if (mList.size() == 0) {
                ((ItemViewHolder) holder).rlNoOrder.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).llOrderItem.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder).rlNoOrder.setVisibility(View.GONE);
                ((ItemViewHolder) holder).llOrderItem.setVisibility(View.VISIBLE);
                // A new goods adapter is made on every bind. Tapping any good opens the detail
                // screen for the whole order, not for that one good.
                MineOrderListGoodsAdapter mineOrderListGoodsAdapter = new MineOrderListGoodsAdapter(mContext, mList.get(position).getGoods());
                ((ItemViewHolder) holder).gridView.setAdapter(mineOrderListGoodsAdapter);
                ((ItemViewHolder) holder).gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int positions, long l) {
                        Intent intent = new Intent(mContext, MineOrderDetailActivity.class);
                        if (mList.size() > 0) {
                            intent.putExtra("orderId", mList.get(position).getOrder_id());
                            // The detail screen receives flag+1; for example, flag 0 sends 1.
                            intent.putExtra("flag", flag + 1);
                        }
                        mContext.startActivity(intent);
                    }
                });
                ((ItemViewHolder) holder).tvNum.setText("共" + mList.get(position).getGoodsSize() + "件商品");
                ((ItemViewHolder) holder).tvTotal.setText(mList.get(position).getOrder_payment());
                ((ItemViewHolder) holder).shopName.setText(mList.get(position).getHospital_name());
                //订单状态
                switch (mList.get(position).getOrder_state()) {
                    // Each case sets only the views it names. Anything a case leaves alone keeps
                    // its state from the holder's previous bind, and a state string with no case
                    // leaves the label and buttons as they were. State "0" awaits payment: the
                    // left button cancels the order and the right button opens the pay dialog.
                    case "0":
                        //待付款 立即支付
                        ((ItemViewHolder) holder).tvState.setText("待付款");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setText("取消订单");
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomRight.setText("立即支付");
                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Passing "取消" makes doDeleteOrder call the cancelOrder endpoint
                                // instead of delOrder; the type sent is "0".
                                showDeleteDialog(mList.get(position).getOrder_id(), "0", position, "取消");
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Passes the whole list and the position so the dialog can read
                                // this order's amount and id.
                                showPayDialog(mList, position, payMode, payIcon);
                            }
                        });
                        break;
                    // Awaiting shipment: the bottom bar and the convert button are both hidden in
                    // this state, yet both still get listeners. The right button would open the
                    // reservation list for the first good of the order.
                    case "1":
                        //待发货
                        ((ItemViewHolder) holder).tvState.setText("待发货");
                        ((ItemViewHolder) holder).tvBottomRight.setText("去预约");
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // doConverAcy chooses between the exchange prompt and the exchange
                                // list based on is_stock_right.
                                doConverAcy(mList.get(position).order_id, mList.get(position).is_stock_right, mList.get(position).order_arelt);
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //跳转到预约列表
                                IntentUtils.IntentToReser(mContext, mList.get(position).getGoods().get(0).getGoods_id(), mList.get(position).getOrder_id());
                            }
                        });
                        break;
                    // Awaiting receipt: only the right button is shown, and it opens the
                    // confirm-receipt dialog for this order and position.
                    case "2":
                        //待收货
                        ((ItemViewHolder) holder).tvState.setText("待收货");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomRight.setText("确认收货");
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //确认收货
                                showConfirmGetDialog(mList.get(position).order_id, position);
                            }
                        });
                        break;
                    // Awaiting review: the convert button is hidden. The review button opens the
                    // review screen for the first good of the order only.
                    case "3":
                        //待评价
                        ((ItemViewHolder) holder).tvState.setText("待评价");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                doConverAcy(mList.get(position).order_id, mList.get(position).is_stock_right, mList.get(position).order_arelt);
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setText("立即评价");
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //单个商品评价
                                doJudgeGoods(mList.get(position).getOrder_id(), mList.get(position).getGoods().get(0).getGoods_id(), mList.get(position).getGoods().get(0).getGoods_img());
                            }
                        });
                        break;
                    // Completed: the right button deletes the order through delOrder, because
                    // methods "删除" is not "取消".
                    case "4":
                        //已完成
                        ((ItemViewHolder) holder).tvState.setText("已完成");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvConvert.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setText("删除订单");
                        ((ItemViewHolder) holder).tvConvert.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                doConverAcy(mList.get(position).order_id, mList.get(position).is_stock_right, mList.get(position).order_arelt);
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //删除订单
                                showDeleteDialog(mList.get(position).getOrder_id(), "0", position, "删除");
                            }
                        });
                        break;
                    // Refunding: the left delete button gets a listener but is set to GONE. The
                    // right button opens the detail screen with flag+1.
                    case "5":
                        //退款中
                        ((ItemViewHolder) holder).tvState.setText("退款中");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setText("删除订单");
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setText("查看详情");
                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDeleteDialog(mList.get(position).getOrder_id(), "0", position, "删除");
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, MineOrderDetailActivity.class);
                                if (mList.size() > 0) {
                                    intent.putExtra("orderId", mList.get(position).getOrder_id());
                                    intent.putExtra("flag", flag + 1);
                                }
                                mContext.startActivity(intent);
                            }
                        });
                        break;
                    // Refunded: unlike state "5", the visibility of tvBottomLeft is not set here,
                    // so the delete button shows whatever visibility the recycled holder had last.
                    case "6":
                        //已退款
                        ((ItemViewHolder) holder).tvState.setText("退款成功");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setText("删除订单");
                        ((ItemViewHolder) holder).tvBottomRight.setText("查看详情");
                        ((ItemViewHolder) holder).tvBottomLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDeleteDialog(mList.get(position).getOrder_id(), "0", position, "删除");
                            }
                        });
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(mContext, MineOrderDetailActivity.class);
                                if (mList.size() > 0) {
                                    intent.putExtra("orderId", mList.get(position).getOrder_id());
                                    intent.putExtra("flag", flag + 1);
                                }
                                mContext.startActivity(intent);
                            }
                        });
                        break;
                    // Cancelled: the left button is hidden and the right button offers only
                    // deletion.
                    case "7":
                        //已取消
                        ((ItemViewHolder) holder).tvState.setText("已取消");
                        ((ItemViewHolder) holder).llBottom.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvBottomLeft.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).tvBottomRight.setText("删除订单");
                        ((ItemViewHolder) holder).tvBottomRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showDeleteDialog(mList.get(position).getOrder_id(), "0", position, "删除");
                            }
                        });
                        break;
                }
            }
        } else if (holder instanceof GoodRecommendItemViewHolder) {
            // Scrolling is turned off on the inner layout manager, so the outer list does the
            // scrolling for this grid.
            CustomLinearLayoutManager customLinearLayoutManager = new CustomLinearLayoutManager(mContext, 2);
            customLinearLayoutManager.setScrollEnabled(false);
            //商品推荐
            ((GoodRecommendItemViewHolder) holder).rmRecyclerView.setLayoutManager(customLinearLayoutManager);
            // Checking the count first stops each rebind of a recycled holder from adding another
            // spacing decoration, which would widen the gaps every time.
            if (((GoodRecommendItemViewHolder) holder).rmRecyclerView.getItemDecorationCount() == 0) {
                //通过自定义的SpacesItemDecoration累设置ItemDecoration,替代直接使用DividerItemDecoration
                SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(mContext, 10.0F),
                        AuthorUtils.dip2px(mContext, 7.0F), 0);
                decoration.setCurrentChildPosition(0);
                ((GoodRecommendItemViewHolder) holder).rmRecyclerView.addItemDecoration(decoration);
            }
            // A new adapter on each bind picks up the current recommendData. This class listens to
            // it, so taps on goods flow through onItemClicks.
            CommendListAdapter rmGoodsAdapter = new CommendListAdapter(mContext, recommendData);
            rmGoodsAdapter.setOnItemClickListener(this);
            ((GoodRecommendItemViewHolder) holder).rmRecyclerView.setAdapter(rmGoodsAdapter);
        }
    }

    /**
     * Reuses deleteDialog and replaces its confirm listener on each call, so confirming acts on
     * the order passed in last.
     */
    private void showConfirmGetDialog(String oid, int position) {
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
                // The request is sent first and the dialog is then dismissed. The dialog instance
                // is kept, not nulled, for later prompts.
                doConfirmGetGoods(oid, position);
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * Posts confirmReceipt for one order. On code 200 it sets that row's local order_state to "5"
     * and broadcasts the refresh action with flag+2; for example, flag 1 sends "3". The row is not
     * rebound here.
     */
    private void doConfirmGetGoods(String orderId, int i) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().
                    url(BASE_URL + "/app/home/confirmReceipt").
                    addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).
                    addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(this).
                    build().
                    execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // The response body is read once, trimmed and parsed with Gson; a body
                            // Gson cannot map causes the call's error path instead of onResponse.
                            String jsonCart = response.body().string().trim();
                            LogUtils.i("json的值" + jsonCart);
                            return new Gson().fromJson(jsonCart, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity normalEntity) {
                            // A null entity, or any code other than "200", shows the server
                            // message or the network toast and stops, so neither the local state
                            // change nor the broadcast happens.
                            if (normalEntity == null || !normalEntity.getCode().equals("200")) {
                                ToastUtils.showToast(mContext, normalEntity == null ? "网络故障,请稍后再试" : normalEntity.getMsg());
                                return;
                            }

                            ToastUtils.showToast(mContext, "确认收货成功");
                            mList.get(i).order_state = "5";
                            Intent intents = new Intent();
                            intents.setAction("com.yj.robust.receiver_one");
                            intents.putExtra("flag", String.valueOf(flag + 2));
                            mContext.sendBroadcast(intents);

                            Log.i(TAG, "onResponse: " + (flag + 2));
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A cancelled call fails silently; every other failure shows the
                            // network toast.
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
     * With at least one order, every position is an order row of type 0. With a null or empty
     * list, getItemCount reports 3 rows: position 0 is the empty-state order row, 1 is the
     * recommendation header and 2 is the recommendation grid.
     */
    @Override
    public int getItemViewType(int position) {
        if (mList != null && mList.size() > 0) {
            return 0;
        } else if (position == 0) {
            //无信息提示
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    /**
     * Prompts before exchanging an order's benefit for a coupon. The content is replaced only when
     * call is non-empty; otherwise the text already in the dialog stays.
     */
    private void showCallDialog(final String order_id, String call) {
        if (mDialogs == null) {
            mDialogs = new CustomNormalContentDialog(mContext);
        }
        if (!mDialogs.isShowing()) {
            mDialogs.show();
        }
        mDialogs.getTvTitle().setText("温馨提示");
        if (!TextUtils.isEmpty(call)) {
            mDialogs.getTvContent().setText(call);
        }
        mDialogs.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open while the request runs. Each response or error path in
                // doExchangeCoupon dismisses it.
                doExchangeCoupon(order_id);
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
     * Code "200" opens the exchange list, dismisses the prompt and toasts the server message. Code
     * "201" opens the exchange list and dismisses without a toast. Any other code or a null entity
     * toasts an error and dismisses. onError also dismisses before deciding on the toast.
     */
    private void doExchangeCoupon(String orderId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().
                    url(BASE_URL + "/app/order/equityExchangeCoupon").
                    addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).
                    addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(this).build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String jsonCart = response.body().string().trim();
                    LogUtils.i("json的值" + jsonCart);
                    return new Gson().fromJson(jsonCart, NormalEntity.class);
                }

                @Override
                public void onResponse(NormalEntity normalEntity) {
                    if (normalEntity != null && normalEntity.getCode().equals("200")) {
                        //请求成功
                        IntentUtils.IntentToConverList(mContext);
                        dismissDialogs();
                        ToastUtils.showToast(mContext, normalEntity.getMsg());
                        return;
                    } else {
                        if (normalEntity != null && normalEntity.getCode().equals("201")) {
                            //跳转兑换列表
                            IntentUtils.IntentToConverList(mContext);
                            dismissDialogs();
                            return;
                        }
                        ToastUtils.showToast(mContext, normalEntity == null ? "网络故障,请稍后再试" : normalEntity.getMsg());
                        dismissDialogs();
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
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
     * 有权益时弹窗提示兑换，否则跳转兑换列表
     *
     * @param is_stock_right
     * @param order_arelt
     */
    private void doConverAcy(String order_id, String is_stock_right, String order_arelt) {
        // Only is_stock_right "1" shows the prompt, using order_arelt as its text. Any other value
        // goes straight to the exchange list with no request.
        if (is_stock_right.equals("1")) {
            //弹窗提示
            showCallDialog(order_id, order_arelt);
        } else {
            IntentUtils.IntentToConverList(mContext);
        }
    }

    /**
     * 支付弹窗
     */
    private void showPayDialog(List<MineOrderData> mList, int position, String[] payMode, Integer[] payIcon) {
        // The dialog is created once. Each call reloads modes, icons and this order's payment
        // text, then rewires the confirm button to this order's id.
        if (mineOrderPayDialog == null) {
            mineOrderPayDialog = new MineOrderPayDialog(mContext);
        }
        mineOrderPayDialog.setCustomDialog(payMode, payIcon, mList.get(position).getOrder_payment());
        if (!mineOrderPayDialog.isShowing()) {
            mineOrderPayDialog.show();
        }
        btnFinish = mineOrderPayDialog.getBtnFinish();
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //支付方式
                checkedPosition = mineOrderPayDialog.getCheckedPosition();
                // The pay type "general" is saved for every choice before the request goes out.
                mUtils.savePayType("general");
                // Both branches call payWithAlipay and differ only in orderPayType: "0" for Alipay
                // and "1" for WeChat. The server's payChannel then decides the actual route. Any
                // other index sends nothing, and the dialog is still dismissed.
                switch (checkedPosition) {
                    case 0:
                        //支付宝支付
                        payWithAlipay(mList.get(position).getOrder_id(),
                                "0", btnFinish);
                        break;
                    case 1:
                        //微信支付
                        payWithAlipay(mList.get(position).getOrder_id(),
                                "1", btnFinish);
                        break;
                }
                // The dialog closes right away. btnFinish keeps its reference so payWithAlipay can
                // enable it again after the request.
                mineOrderPayDialog.dismiss();
            }
        });
        // Preselects the last choice; before any choice has been made, checkedPosition is 0.
        mineOrderPayDialog.setCheckPosition(checkedPosition);
    }

    /**
     * 跳转单个商品评价
     *
     * @param orderId
     * @param goodsId
     * @param goodsImg
     */
    private void doJudgeGoods(String orderId, String goodsId, String goodsImg) {
        Intent intent = new Intent(mContext, PostJudgeGoodsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodImg", goodsImg);
        intent.putExtra("type", "1");
        // Started for a result with request code 10376, so the search activity's onActivityResult
        // gets the review screen's outcome.
        mContext.startActivityForResult(intent, 10376);
    }

    /**
     * methods is used both in the dialog wording and as the endpoint switch: "取消" cancels, and any
     * other value deletes. Every caller passes type "0", and it is sent unchanged.
     */
    private void showDeleteDialog(String oid, String type, int position, String methods) {
        if (deleteDialog == null) {
            deleteDialog = new CustomNormalContentDialog(mContext);
        }
        if (!deleteDialog.isShowing()) {
            deleteDialog.show();
        }
        deleteDialog.getTvTitle().setText("确认" + methods + "该订单吗?");
        deleteDialog.getTvContent().setText("确定" + methods + "订单，" + methods + "后可重新下单");
        deleteDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doDeleteOrder(oid, type, position, methods);
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * Writes the shared url field just before building the request. On code 200 it toasts and
     * broadcasts flag+1 so listeners can reload. position is not used to change mList.
     */
    private void doDeleteOrder(String orderId, String type, final int position, String methods) {
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("type", type);
        if (methods.equals("取消")) {
            url = "/app/home/cancelOrder";
        } else {
            url = "/app/user/delOrder";
        }
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().
                    url(BASE_URL + url).
                    addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).
                    addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(this).build().execute(new Utils.MyResultCallback<NormalEntity>() {
                @Override
                public NormalEntity parseNetworkResponse(Response response) throws Exception {
                    String jsonCart = response.body().string().trim();
                    LogUtils.i("json的值" + jsonCart);
                    return new Gson().fromJson(jsonCart, NormalEntity.class);
                }

                @Override
                public void onResponse(NormalEntity normalEntity) {
                    if (normalEntity != null && normalEntity.getCode().equals("200")) {
                        //请求成功
                        if (methods.equals("取消")) {
                            ToastUtils.showToast(mContext, "订单取消成功");
                        } else {
                            ToastUtils.showToast(mContext, "订单删除成功");
                        }
                        Intent intents = new Intent();
                        intents.setAction("com.yj.robust.receiver_one");
                        // For example, flag 0 broadcasts "1"; confirming receipt uses flag+2
                        // instead.
                        intents.putExtra("flag", String.valueOf(flag + 1));
                        mContext.sendBroadcast(intents);
                        return;
                    }
                    ToastUtils.showToast(mContext, normalEntity == null ? "网络故障,请稍后再试" : normalEntity.getMsg());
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
     * 是否走银联支付宝支付
     */
    private boolean isAliPay;
    /**
     * Supplied by the constructor. It stores the pay type for every payment and, for WeChat, the
     * broadcast action and flag.
     */
    UserUtils mUtils;

    /**
     * Handles both methods. It asks payAgain for pay info with the chosen orderPayType, then
     * routes on payChannel. For channel 0, an orderString starts the Alipay SDK; otherwise a
     * positive orderPaymentAll with appPayJson starts WeChat, and a zero or negative amount goes
     * straight to the result screen. For channel 1, the pay code goes to the unified plugin as
     * WeChat or Alipay, based on the requested payType.
     */
    private void payWithAlipay(String orderId, String payType, TextView tvPay) {
        // Blocks repeat taps. Every onResponse path and onError enable the button again.
        tvPay.setEnabled(false);
        HashMap<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("orderPayType", payType);
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().
                    url(BASE_URL + "/app/home/payAgain").
                    addParams("data", AESUtils.encryptData(AES_KEY, URLBuilder.format(map))).
                    addParams("key", RSAUtils.encryptByPublicKey(AES_KEY)).tag(this).build().execute(new Utils.MyResultCallback<PayInfoBean>() {
                // Progress updates show the loading dialog, creating it the first time, and skip
                // showing it once the activity is finishing.
                @Override
                public void inProgress(float progress) {
                    super.inProgress(progress);
                    if (mDialog == null) {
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
                    String jsonCart = response.body().string().trim();
                    LogUtils.i("newCartsOrder json的值" + jsonCart);
                    return new Gson().fromJson(jsonCart, PayInfoBean.class);
                }

                @Override
                public void onResponse(PayInfoBean payInfoBean) {
                    if (payInfoBean != null) {
                        if (payInfoBean.getCode().equals("200")) {
                            //请求成功
                            PayInfoBean infoBean = payInfoBean;
                            // Other payChannel values match neither branch, so only the shared
                            // cleanup at the end runs.
                            if (infoBean.getPayChannel() == 0) {
                                if (infoBean.getOrderString() != null) {
                                    alipay(infoBean.getOrderString());
                                } else {
                                    try {
                                        // For example, an orderPaymentAll of 0 opens
                                        // PayResultActivity, refreshes and toasts success without
                                        // calling any SDK.
                                        if (infoBean.getOrderPaymentAll() > 0) {
                                            if (ObjectUtils.isNotNullObject(infoBean.getAppPayJson())) {
                                                payWithWechat(infoBean);
                                            } else {
                                                // This early return skips the shared cleanup below,
                                                // so it enables the button and dismisses the loading
                                                // dialog itself first.
                                                ToastUtils.showToast(mContext, "缺少参数，支付失败");
                                                tvPay.setEnabled(true);
                                                dismissDialog();
                                                return;
                                            }
                                        } else {
                                            Intent intent = new Intent(mContext, PayResultActivity.class);
                                            mContext.startActivity(intent);
                                            mContext.doFragRefresh();
                                            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (infoBean.getPayChannel() == 1) {
                                //走银联支付
                                if (payType.equals("1")) {
                                    //微信
                                    payWX(infoBean.getPayCode());
                                } else if (payType.equals("0")) {
                                    //支付宝
                                    isAliPay = true;
                                    // The activity is told that plugin-based Alipay is in use
                                    // before the request is sent.
                                    mContext.setIsAlipay(isAliPay);
                                    payAliPay(infoBean.getPayCode());
                                }
                            }
                        } else {
                            ToastUtils.showToast(mContext, payInfoBean.getMsg());
                        }
                    } else {
                        ToastUtils.showToast(mContext, "网络故障,请稍后再试");
                    }
                    // Shared cleanup runs for success, non-200 codes and null entities alike. The
                    // SDK or plugin result arrives later through its own callback.
                    tvPay.setEnabled(true);
                    dismissDialog();
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    dismissDialog();
                    tvPay.setEnabled(true);
                    // Logs the failure, then applies the same cancel rule as the other requests:
                    // no toast for a cancelled call.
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
     * Plugin callback for channel-1 payments. "0000" shows the success toast and any other code
     * shows failure; both cases refresh the activity.
     */
    @Override
    public void onResult(String resultCode, String resultInfo) {
        Log.d(TAG, "onResult resultCode=" + resultCode + ", resultInfo=" + resultInfo);
        if (resultCode.equals("0000")) {
            Toast.makeText(mContext, "支付成功", Toast.LENGTH_SHORT).show();
            mContext.doFragRefresh();
        } else {
            Toast.makeText(mContext, "支付失败", Toast.LENGTH_SHORT).show();
            mContext.doFragRefresh();
        }
    }

    //微信
    private void payWX(String payCode) {
        // WeChat requests through the plugin use payChannel "01", and payAliPay uses "02"; payData
        // is the server's payCode unchanged.
        UnifyPayRequest request = new UnifyPayRequest();
        request.payChannel = "01";
        request.payData = payCode;
        UnifyPayPlugin.getInstance(mContext).sendPayRequest(request);
    }

    //支付宝
    private void payAliPay(String payCode) {
        // Plugin-based Alipay needs the Alipay app installed. Without it, only a toast is shown
        // and no request or refresh happens.
        if (InstallApp.isAliPayInstalled(mContext)) {
            UnifyPayRequest request = new UnifyPayRequest();
            request.payChannel = "02";
            request.payData = payCode;
            UnifyPayPlugin.getInstance(mContext).sendPayRequest(request);
        } else {
            ToastUtils.showToast(mContext, "您还未安装支付宝哦~");
        }
    }

    /**
     * payV2 blocks until the user finishes, so it runs on a new thread. Its result map returns to
     * the UI thread through mHandler with what set to SDK_PAY_FLAG. The second argument asks the
     * SDK to show its own loading view.
     */
    private void alipay(String orderString) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                Map<String, String> result = alipay.payV2(orderString, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //微信支付
    private void payWithWechat(PayInfoBean payInfo) {
        // Saves the same action string used by the refresh broadcasts, together with the unshifted
        // flag, before the WeChat request is sent.
        mUtils.setAction("com.yj.robust.receiver_one");
        mUtils.setFlag(String.valueOf(flag));
        PayReq req = new PayReq();
        req.appId = payInfo.getAppPayJson().getAppid();
        req.partnerId = payInfo.getAppPayJson().getPartnerid();
        req.prepayId = payInfo.getAppPayJson().getPrepayid();
        req.nonceStr = payInfo.getAppPayJson().getNoncestr();
        req.timeStamp = payInfo.getAppPayJson().getTimestamp();
        // "Sign=WXPay" is the fixed package value the WeChat SDK uses for app payments. Every
        // other field is copied from the server's appPayJson.
        req.packageValue = "Sign=WXPay";
        req.sign = payInfo.getAppPayJson().getSign();
        req.extData = "app data";
        api.sendReq(req);

    }

    /**
     * Setting the field to null lets inProgress build a new loading dialog on the next request.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Setting the field to null makes showCallDialog create a new prompt with default content next
     * time.
     */
    private void dismissDialogs() {
        if (mDialogs != null) {
            mDialogs.dismiss();
            mDialogs = null;
        }
    }

    /**
     * Static header row of the empty-list layout; it needs no binding.
     */
    class RecommendHeadViewHolder extends RecyclerView.ViewHolder {
        public RecommendHeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Recommendation grid row. A tap on the whole row reports getPosition() to the
     * SpendDetialClickListener captured at creation.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.RecommendRecyclerview)
        RecyclerView rmRecyclerView;

        private SpendDetialClickListener mListener;

        public GoodRecommendItemViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // No listener means the tap is ignored.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Order row holder. It also holds the empty-state views that onBindViewHolder shows when the
     * list is empty.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_no_order_)
        RelativeLayout rlNoOrder;
        @BindView(R.id.ll_order_item)
        LinearLayout llOrderItem;

        @BindView(R.id.gridView)
        WrapContentGridView gridView;

        @BindView(R.id.image_store_more)
        ImageView ivMore;

        @BindView(R.id.pay_bottom_ll)
        LinearLayout llBottom;
        @BindView(R.id.pay_header_state)
        TextView tvState;
        @BindView(R.id.pay_bottom_num)
        TextView tvNum;
        @BindView(R.id.pay_bottom_total)
        TextView tvTotal;
        @BindView(R.id.pay_bottom_check)
        TextView tvBottomLeft;
        @BindView(R.id.pay_bottom_pay)
        TextView tvBottomRight;
        @BindView(R.id.order_bottom_check)
        TextView tvOrder;

        @BindView(R.id.frag_mine_shop_iv)
        RoundedImageView shopIv;
        @BindView(R.id.frag_mine_shop_name)
        TextView shopName;
        @BindView(R.id.frag_mine_shop_detail)
        RelativeLayout shopDetail;
        @BindView(R.id.tv_button)
        TextView tvButtom;
        @BindView(R.id.order_bottom_convert)
        TextView tvConvert;

        private MineOrderAllClickListener mListener;

        public ItemViewHolder(View itemView, MineOrderAllClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
            // Keeping the inner grid unfocusable stops it from taking focus away from the outer
            // row.
            gridView.setFocusable(false);
            // Empty-state button: flag 2 opens the exchange list, and any other flag opens
            // MainActivity with page "0".
            tvButtom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (flag == 2) {
                        //跳转到兑换列表
                        IntentUtils.IntentToConverList(mContext);
                    } else {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("page", "0");
                        mContext.startActivity(intent);
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Reports getPosition() to the row listener captured at creation; with no listener the
            // tap does nothing.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    /**
     * Returns 3 for a null or empty list so the empty row, recommendation header and grid appear.
     * Otherwise there is one row per order and no recommendation rows.
     */
    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 3;
    }
}
