/*
 * Backs a two-row RecyclerView for the account page: row 0 is a profile header and row 1 is a
 * panel of balances, order shortcuts and service entries, because getItemViewType returns the
 * position itself and getItemCount is fixed at 2. Callers push state in through setUserData,
 * setRecomData and setbannerData, each storing its value and calling notifyDataSetChanged so both
 * rows rebind. onBindViewHolder reads the shared MineData field and falls back to a logged-out
 * look with placeholder text when it is null. Taps in the holders lead to activities, web pages or
 * a cached hotline dialog, and many paths check UserUtils login state first, sending logged-out
 * users to the login screen.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.MineBannerEntity;
import com.quaratra.kcube.entity.MineData;
import com.quaratra.kcube.entity.RecomGoodBean;
import com.quaratra.kcube.ui.activity.CheckWaitActivity;
import com.quaratra.kcube.ui.activity.GoodsAddrsActivity;
import com.quaratra.kcube.ui.activity.MineBrowseActivity;
import com.quaratra.kcube.ui.activity.MineCardPacketActivity;
import com.quaratra.kcube.ui.activity.MineOrderActivity;
import com.quaratra.kcube.ui.activity.MineRefundListActivity;
import com.quaratra.kcube.ui.activity.MineTeamActivity;
import com.quaratra.kcube.ui.activity.MyBillListActivity;
import com.quaratra.kcube.ui.activity.MyCashCouponListActivity;
import com.quaratra.kcube.ui.activity.TicketGainActivity;
import com.quaratra.kcube.ui.activity.myWithdraws2Activity;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 我的页面适配器对象
 */
public class MineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = MineAdapter.class.getSimpleName();

    /**
     * 用户数据信息
     */
    private MineData data = null;

    /**
     * Shared Intent reused by toOtherActivity and the withdraw tap; each use assigns a fresh
     * Intent to it before starting the activity.
     */
    private Intent intent;

    /**
     * Value source for toOtherActivity: it walks the keys of the map it is given but reads each
     * value from this field, then clears this field after the launch.
     */
    private Map<String, String> map = new HashMap<>();

    private Context mContext;

    /**
     * Supplies login state and the user id; consulted on every header bind and before many of the
     * navigations below.
     */
    private UserUtils mUtils;
    /**
     * Replaced by setRecomData, which triggers a full rebind; the constructor sets it to an empty
     * list, so it is non-null until that setter is first called.
     */
    private List<RecomGoodBean> recomData;
    private MineBannerEntity bannerData;


    /**
     * The context serves for inflating rows, Glide loads, dialogs and every startActivity call in
     * this adapter.
     */
    public MineAdapter(Context context, UserUtils utils) {
        mContext = context;
        mUtils = utils;
        recomData = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The view type equals the position, so type 0 inflates the header and any other type,
        // which with a count of 2 can only be 1, inflates the center panel.
        if (i == 0) {
            return new MyInfoHeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_my_info_head, viewGroup, false));
        } else {
            return new MyInfoCenterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_my_info_center, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof MyInfoHeadViewHolder) {
            final MyInfoHeadViewHolder holder = (MyInfoHeadViewHolder) viewHolder;
            // The level badge is shown only for a logged-in user; visibility is set again after
            // the role switch below.
            holder.ivLevel.setVisibility(mUtils.isLogin() ? View.VISIBLE : View.GONE);
            if (data != null) {
                holder.tvTotalUse.setVisibility(View.VISIBLE);

                // A null avatar URL loads the bundled default directly, while a non-null URL that
                // fails to load falls back to the same drawable through error().
                if (data.userHeadimg != null) {
                    Glide.with(mContext).load(data.userHeadimg)
                            .error(R.mipmap.default_avatar).centerCrop().into(holder.ivHeadImg);
                } else {
                    Glide.with(mContext).load(R.mipmap.default_avatar)
                            .error(R.mipmap.default_avatar).centerCrop().into(holder.ivHeadImg);
                }

                // Without a nickname the phone number is shown, masked when longer than 8
                // characters: for 13800001234, substring(4, 8) is 0000, and replacing it with ****
                // gives 1380****1234. Numbers of 8 characters or fewer are shown unmasked.
                if (data.userNickname == null || data.userNickname.equals("")) {
                    if (data.userPhone.length() > 8) {
                        String replace = data.userPhone.substring(4, 8);
                        String userName = data.userPhone.replace(replace, "****");
                        holder.tvNickname.setText(userName);
                    } else {
                        holder.tvNickname.setText(data.userPhone);
                    }
                } else {
                    holder.tvNickname.setText(data.userNickname);
                }
                // levelSubsidy is concatenated as-is after the label, so its text appears exactly
                // as the server sends it.
                holder.tvTotalUse.setText("当前星级：" + data.levelSubsidy);
                // A null role is mapped to the empty string because a switch on a null String
                // throws; roles 0 through 8 pick the matching badge and any other value leaves
                // whatever image the view already had.
                switch (data.userRole == null ? "" : data.userRole) {
                    case "0":
                        holder.ivLevel.setImageResource(R.mipmap.vip_level_0);
                        break;
                    case "1":
                        holder.ivLevel.setImageResource(R.mipmap.vip_level_1);
                        break;

                    case "2":
                        holder.ivLevel.setImageResource(R.mipmap.vip_level_2);
                        break;

                    case "3":
                        holder.ivLevel.setImageResource(R.mipmap.vip_level_3);
                        break;
                    case "4":
                        holder.ivLevel.setImageResource(R.mipmap.vip_level_4);
                        break;
                    case "5":
                        holder.ivLevel.setImageResource(R.mipmap.vip_level_5);
                        break;
                    case "6":
                        holder.ivLevel.setImageResource(R.mipmap.vip_level_6);
                        break;
                    case "7":
                        holder.ivLevel.setImageResource(R.mipmap.vip_level_7);
                        break;
                    case "8":
                        holder.ivLevel.setImageResource(R.mipmap.vip_level_8);
                        break;

                    default:
                        break;
                }
                holder.ivLevel.setVisibility(mUtils.isLogin() ? View.VISIBLE : View.GONE);

                // The crown is hidden with INVISIBLE, which keeps its space in the layout, only
                // when isEquity is exactly "0"; a null or any other value shows it.
                if(data!=null&&data.isEquity!=null&&data.isEquity.equals("0")){
                    holder.ivMineCrown.setVisibility(View.INVISIBLE);
                }else holder.ivMineCrown.setVisibility(View.VISIBLE);
            } else {
                // Logged-out state: the subsidy line is removed, the crown hidden, and the name
                // replaced with a login prompt.
                holder.tvTotalUse.setVisibility(View.GONE);
                holder.ivMineCrown.setVisibility(View.INVISIBLE);
                holder.tvNickname.setText("点击登录");
                Glide.with(mContext).load(R.mipmap.default_avatar).error(R.mipmap.default_avatar).centerCrop().into(holder.ivHeadImg);

                // In this branch the header row becomes a login shortcut; the listener checks
                // login again at tap time, so once the user is logged in a tap does nothing.
                holder.rlMy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!mUtils.isLogin()) {
                            IntentUtils.IntentToLogin(mContext);
                        }
                    }
                });
            }
        } else if (viewHolder instanceof MyInfoCenterViewHolder) {
            // The center panel shows amounts and the store-entry row based on the same data field
            // as the header.
            MyInfoCenterViewHolder holder = (MyInfoCenterViewHolder) viewHolder;

            if (data != null) {
                // The amounts are shown exactly as the server strings carry them; the logged-out
                // branch below supplies ￥0 and 0 placeholders.
                holder.tvTotalIncome.setText(data.money);//累计奖励
                holder.tvTodayIncome.setText(data.moneyToday);//今日奖励
                holder.tvPointsBalance.setText(data.userCoupon);//优惠券
                holder.tvMoneyBalance.setText(data.userCash);//现金

                // The store-entry row and its divider appear only for role "3"; a null role hides
                // them like any other role.
                if (data.userRole != null) {
                    if (data.userRole.equals("3")) {
                        holder.rlStoreInfo.setVisibility(View.VISIBLE);
                        holder.ViewLine3.setVisibility(View.VISIBLE);
                    } else {
                        holder.rlStoreInfo.setVisibility(View.GONE);
                        holder.ViewLine3.setVisibility(View.GONE);
                    }
                } else {
                    holder.rlStoreInfo.setVisibility(View.GONE);
                    holder.ViewLine3.setVisibility(View.GONE);
                }
            } else {
                holder.tvTotalIncome.setText("￥0");
                holder.tvTodayIncome.setText("￥0");
                holder.tvPointsBalance.setText("0");
                holder.tvMoneyBalance.setText("￥0");
                holder.rlStoreInfo.setVisibility(View.GONE);
                holder.ViewLine3.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Starts clazz when logged in, otherwise opens login. For each key of the given map, the
     * extra's value is read from the adapter's own map field, and that field is cleared once the
     * activity starts; passing null adds no extras.
     */
    public void toOtherActivity(Class clazz, Map<String, String> map) {
        if (mUtils.isLogin()) {
            intent = new Intent(mContext, clazz);
            if (map != null) {
                Set<String> strings = map.keySet();
                for (String s : strings) {
                    intent.putExtra(s, this.map.get(s));
                }
            }

            mContext.startActivity(intent);
            this.map.clear();
        } else {
            IntentUtils.IntentToLogin(mContext);
        }
    }

    /**
     * Hotline dialog, created lazily by showCallDialog and set back to null by dismissDialog, so
     * the next hotline tap builds a new one.
     */
    CustomNormalContentDialog mDialog;

    /**
     * Notice dialog cached by showDialog; unlike mDialog it is dismissed but kept, so later calls
     * reuse the same instance.
     */
    WithdrawDocDialog withdrawDocDialog;

    @Override
    public int getItemCount() {
        // Always two rows: the header and the center panel.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // The position doubles as the view type that onCreateViewHolder switches on.
        return position;
    }

    /**
     * 我的信息管理
     */
    class MyInfoHeadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_myinfo_head_img)
        RoundedImageView ivHeadImg;
        @BindView(R.id.tv_my_info_nickname)
        TextView tvNickname;
        @BindView(R.id.iv_level)
        ImageView ivLevel;
        @BindView(R.id.tv_total_use)
        TextView tvTotalUse;
        @BindView(R.id.icon_mine_crown)
        ImageView ivMineCrown;
        @BindView(R.id.rl_my)
        RelativeLayout rlMy;

        public MyInfoHeadViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Dispatches on view id; only tv_my_info_friend has a case, and for a logged-in user it
         * opens the share page with the user id in the query.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_my_info_friend:
                    if (mUtils.isLogin()) {
                        IntentUtils.IntentToCommonWebView(mContext, true, false, 3, true, "/h5/share.html?userId=" + mUtils.getUid());
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;
            }
        }
    }


    class MyInfoCenterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.rl_my_yaoqing)
        RelativeLayout rlMyYQ;
        @BindView(R.id.rl_my_card_packet)
        RelativeLayout rlMyCardPacket;
        @BindView(R.id.rl_my_team)
        RelativeLayout rlMyTeam;

        @BindView(R.id.view_line_4)
        View ViewLine4;
        @BindView(R.id.view_null)
        View ViewNull;

        @BindView(R.id.tv_content_all)
        TextView tvContentAll;
        @BindView(R.id.frag_mine_order_all)
        RelativeLayout fragMineOrderAll;
        @BindView(R.id.frag_mine_order_send)
        RelativeLayout fragMineOrderSend;
        @BindView(R.id.frag_mine_order_get)
        RelativeLayout fragMineOrderGet;
        @BindView(R.id.frag_mine_order_judge)
        RelativeLayout fragMineOrderJudge;
        @BindView(R.id.frag_mine_order_finish)
        RelativeLayout fragMineOrderFinish;
        @BindView(R.id.frag_mine_order_refund)
        RelativeLayout fragMineOrderRefund;

        @BindView(R.id.ll_profit)
        LinearLayout llProfit;
        @BindView(R.id.tv_content_sy)
        TextView tvContentSY;
        @BindView(R.id.tv_content_zd)
        TextView tvContentZD;
        @BindView(R.id.tv_content_rz)
        TextView tvContentRZ;
        @BindView(R.id.tv_content_xjq)
        TextView tvContentXJQ;
        @BindView(R.id.tv_content_sc1)
        TextView tvContentSC1;
        @BindView(R.id.tv_content_sc2)
        TextView tvContentSC2;
        @BindView(R.id.tv_content_dz)
        TextView tvContentDZ;
        @BindView(R.id.tv_content_about)
        TextView tvContentAbout;
        @BindView(R.id.tv_content_services)
        TextView tvServices;


        @BindView(R.id.rl_my_collet)
        RelativeLayout rlCollet;
        @BindView(R.id.rl_my_liulan)
        RelativeLayout rlMyLiulan;
        @BindView(R.id.rl_my_store_info)
        RelativeLayout rlStoreInfo;
        @BindView(R.id.rl_my_addres_list)
        RelativeLayout rlAddress;
        @BindView(R.id.rl_my_about)
        RelativeLayout rlMyAbout;

        @BindView(R.id.tv_total_income)
        TextView tvTotalIncome;
        @BindView(R.id.tv_today_income)
        TextView tvTodayIncome;
        @BindView(R.id.tv_points_balance)
        TextView tvPointsBalance;
        @BindView(R.id.tv_money_balance)
        TextView tvMoneyBalance;
        @BindView(R.id.tv_use)
        TextView tvUse;
        @BindView(R.id.tv_transfer)
        TextView tvTransfer;
        @BindView(R.id.tv_cash)
        TextView tvCash;
        @BindView(R.id.view_line_3)
        View ViewLine3;

        /**
         * Registers this holder as the one click listener for all its tappable views, so onClick
         * below dispatches purely on view id; ids with no case in the switch do nothing when
         * tapped.
         */
        public MyInfoCenterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlMyYQ.setOnClickListener(this);
            rlMyCardPacket.setOnClickListener(this);
            rlMyTeam.setOnClickListener(this);

            tvUse.setOnClickListener(this);
            tvTransfer.setOnClickListener(this);
            tvCash.setOnClickListener(this);
            tvPointsBalance.setOnClickListener(this);
            tvMoneyBalance.setOnClickListener(this);

            tvContentAll.setOnClickListener(this);
            fragMineOrderAll.setOnClickListener(this);
            fragMineOrderSend.setOnClickListener(this);
            fragMineOrderGet.setOnClickListener(this);
            fragMineOrderJudge.setOnClickListener(this);
            fragMineOrderFinish.setOnClickListener(this);
            fragMineOrderRefund.setOnClickListener(this);

            llProfit.setOnClickListener(this);
            tvContentSY.setOnClickListener(this);
            tvContentZD.setOnClickListener(this);
            tvContentRZ.setOnClickListener(this);
            tvContentXJQ.setOnClickListener(this);
            tvContentSC1.setOnClickListener(this);
            tvContentSC2.setOnClickListener(this);
            tvContentDZ.setOnClickListener(this);
            tvContentAbout.setOnClickListener(this);

            tvServices.setOnClickListener(this);

            rlCollet.setOnClickListener(this);
            rlMyLiulan.setOnClickListener(this);
            rlStoreInfo.setOnClickListener(this);
            rlAddress.setOnClickListener(this);
            rlMyAbout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                // Both the about row and its text entry open the same web page, but only for a
                // logged-in user.
                case R.id.rl_my_about://关于我们
                case R.id.tv_content_about://关于我们
                    if (mUtils.isLogin()) {
                        String url = "https://www.company.example/about.html";
                        IntentUtils.IntentToCommonWebView(mContext, true, false, R.color.colorPrimary, true, url);
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;
                // The address row and its text entry both open the address list through the
                // login-checked helper.
                case R.id.rl_my_addres_list://地址
                case R.id.tv_content_dz://地址
                    toOtherActivity(GoodsAddrsActivity.class, null);
                    break;

                // This row is visible only for role "3" (see onBindViewHolder), which limits who
                // can reach this branch.
                case R.id.rl_my_store_info://入驻申请
                    toOtherActivity(CheckWaitActivity.class, null);
                    break;
                //余额
                case R.id.ll_profit:
                // Passes the adapter's own map, so the extras are whatever keys it holds at tap
                // time; toOtherActivity clears it after each launch.
                case R.id.tv_money_balance:
                    toOtherActivity(TicketGainActivity.class, map);
                    break;
                case R.id.tv_use: {
                    // Goes back to MainActivity with the page extra as the String "1", not an int,
                    // so the receiver has to read it as a String.
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("page", "1");
                    mContext.startActivity(intent);
                    break;
                }
                case R.id.tv_transfer:
                    // Delegated to the host registered through setOnItemClickListener; with no
                    // listener set, the tap is ignored.
                    if (mItemClickListener != null) {
                        mItemClickListener.onTransferClick();
                    }
                    break;
                //卡包
                case R.id.rl_my_card_packet:
                    toOtherActivity(MineCardPacketActivity.class,null);
                    break;

                //我的团队
                case R.id.rl_my_team:
                    toOtherActivity(MineTeamActivity.class, null);
                    break;
                // The invite row and its text entry open the share page carrying the user id, for
                // logged-in users only.
                case R.id.rl_my_yaoqing://邀请下载 赚零花钱
                case R.id.tv_content_rz://邀请下载 赚零花钱
                    if (mUtils.isLogin()) {
                        String url = "/h5/share.html?userId=" + mUtils.getUid();
                        IntentUtils.IntentToCommonWebView(mContext, true, false, R.color.white, true, url);
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;
                //提现
                case R.id.tv_cash:
                    if (mUtils.isLogin()) {
                        // Reuses the shared intent field; type is passed as the String "0".
                        intent = new Intent(mContext, myWithdraws2Activity.class);
                        intent.putExtra("type", "0");
                        mContext.startActivity(intent);
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;
                case R.id.tv_content_services://服务热线
                    // The hotline number comes from the loaded user data; with no data the user is
                    // sent to login instead of seeing the dialog.
                    if (data != null) {
                        showCallDialog(data.phone);
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }

                    break;
                case R.id.tv_content_sy://收益
                    if (mUtils.isLogin()) {
                        String url = "/app/goods/getMyEarnings?userId=" + mUtils.getUid();
                        IntentUtils.IntentToCommonWebView(mContext, true, false,1, true,url);
                    }else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;
                case R.id.tv_content_zd://账单
                    toOtherActivity(MyBillListActivity.class, null);
                    break;
                // Order entries map to toMineOrder page indexes: all is 0, awaiting receipt 1,
                // awaiting review 2 and finished 3.
                case R.id.frag_mine_order_all://全部订单
                case R.id.tv_content_all://全部订单
                    toMineOrder(0);
                    break;
                case R.id.frag_mine_order_get://待收货
                    toMineOrder(1);
                    break;
                case R.id.frag_mine_order_judge://待评价
                    toMineOrder(2);
                    break;
                case R.id.frag_mine_order_finish://完成
                    toMineOrder(3);
                    break;
                case R.id.tv_points_balance:// 我的优惠券
                    // Opens the coupon list directly, without the login check most other entries
                    // make.
                    mContext.startActivity(new Intent(mContext, MyCashCouponListActivity.class));
                    break;
                //退款列表
                case R.id.frag_mine_order_refund:
                    // The refund list is opened with a local Intent, leaving the shared intent
                    // field untouched.
                    if (mUtils.isLogin()) {
                        Intent intent = new Intent(mContext, MineRefundListActivity.class);
                        mContext.startActivity(intent);
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;
                case R.id.rl_my_collet:  // 我的收藏
                case R.id.tv_content_sc1:  // 我的收藏
                case R.id.tv_content_sc2:  // 我的收藏
                    toOtherActivity(MineBrowseActivity.class, null);
                    break;
            }
        }
    }

    /**
     * An empty or null number shows a toast and returns. Otherwise the cached dialog is shown
     * first and its title, text and buttons are filled afterwards, so the texts update on a dialog
     * that is already visible. The click listeners are replaced on each call, so they always use
     * the latest number.
     */
    private void showCallDialog(final String contactTel) {
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(mContext, "无法获取联系电话，请检查网络稍后再试");
            return;
        }

        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(mContext);
        }

        if (!mDialog.isShowing()){
            mDialog.show();
        }

        mDialog.getTvTitle().setText("客服热线");
        if (!TextUtils.isEmpty(contactTel)) {
            mDialog.getTvContent().setText("拨打" + contactTel + "热线，联系官方客服");
        }

        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // ACTION_DIAL opens the dialer with tel:number filled in and does not place the
                // call itself.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + contactTel));
                mContext.startActivity(intent);
                dismissDialog();
            }
        });

        mDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
    }

    /**
     * Clearing mDialog after dismiss makes the next showCallDialog build a fresh dialog, and the
     * null check makes a repeat call harmless.
     */
    private void dismissDialog(){
        if (mDialog != null){
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * 跳转到我的订单
     *
     * @param page
     */
    private void toMineOrder(int page) {
        // page goes in as an int extra, unlike the String page extra sent to MainActivity.
        if (mUtils.isLogin()) {
            Intent intent1 = new Intent(mContext, MineOrderActivity.class);
            intent1.putExtra("page", page);
            mContext.startActivity(intent1);

        } else {
            IntentUtils.IntentToLogin(mContext);
        }
    }


    /**
     * 设置用户数据信息
     *
     * @param data
     */
    public void setUserData(MineData data) {
        // Null is allowed and switches both rows to the logged-out placeholders;
        // notifyDataSetChanged rebinds both rows.
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Stores the list and rebinds all rows; a null argument replaces the empty list set by the
     * constructor.
     */
    public void setRecomData(List<RecomGoodBean> recomData) {
        this.recomData = recomData;
        notifyDataSetChanged();
    }

    public void setbannerData(MineBannerEntity bannerData) {
        // Stores the entity and triggers a full rebind like the other setters.
        this.bannerData = bannerData;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(setItemClicksListener itemClickListener) {
        // Only onTransferClick is called by the center panel; onItemClicks is called by
        // MyInfoItemViewHolder through its own listener reference.
        this.mItemClickListener = itemClickListener;
    }


    setItemClicksListener mItemClickListener;


    /**
     * Host callbacks: one for item taps with an adapter position, one for the transfer button.
     */
    public interface setItemClicksListener {
        void onItemClicks(View itemView, int adapterPosition);

        void onTransferClick();

    }


    /**
     * 我的信息管理
     */
    class MyInfoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_item_info_title)
        TextView tvTitle;
        @BindView(R.id.tv_item_info_heading)
        TextView tvHeading;
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.tv_item_recommend_outmoded_pic)
        TextView tvPic2;
        @BindView(R.id.tv_item_buy)
        TextView tvItemBuy;
        @BindView(R.id.item_partake_shop_img)
        RoundedImageView itemPartakeShopImg;

        private setItemClicksListener listeners;

        /**
         * Keeps its own listener, passed in by whoever builds the holder, separate from
         * mItemClickListener; the whole item view is the click target.
         */
        public MyInfoItemViewHolder(View itemView, setItemClicksListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            listeners = listener;
            mContext.getResources().getColor(R.color.FF552E);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listeners != null) {
                // getPosition gives the holder's position, which can be RecyclerView.NO_POSITION
                // (-1) while a layout change is pending, so listeners should allow for that value.
                listeners.onItemClicks(view, getPosition());
            }
        }
    }

    /**
     * Shows the cached notice dialog with the given string as its description, hides the close
     * icon and makes the confirm button dismiss it; as in showCallDialog, the dialog is shown
     * before its texts are set.
     */
    private void showDialog(String context) {
        if (withdrawDocDialog == null)
            withdrawDocDialog = new WithdrawDocDialog(mContext);
        if (!withdrawDocDialog.isShowing())
            withdrawDocDialog.show();
        withdrawDocDialog.getDesc().setText(context);
        withdrawDocDialog.getIvClose().setVisibility(View.GONE);
        withdrawDocDialog.getForce().setText("确定");
        withdrawDocDialog.getTitle().setText("温馨提示");
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                withdrawDocDialog.dismiss();
            }
        });
    }
}
