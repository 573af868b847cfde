/*
 * Shows the user's earnings screen: three balance totals, a paged list of bills for one month, a
 * month picker, a recharge button and a points-transfer dialog. The flow starts in initData, which
 * sets cashTime to the current month and fetches the recharge switch. It then configures the
 * XRecyclerView and triggers a refresh, so doRefreshData loads page 1, replaces mList, keeps the
 * response in mData and fills the totals through setData. Load-more bumps pageNum and appends to
 * the shared mList, rolling the number back on an empty or failed page. The transfer dialog sends
 * an SMS code through doAsyncSendMS, which starts SMSThread; the thread posts a tick each second
 * to mHandler, which draws a 60-second countdown on the send button. Confirming the dialog submits
 * phone, code and amount through AsyncCodeVerification, and onDestroy stops the thread and drops
 * pending ticks.
 */
package com.quaratra.kcube.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.MineData;
import com.quaratra.kcube.entity.RechargeSwitchBean;
import com.quaratra.kcube.entity.myBillListBean;
import com.quaratra.kcube.ui.adapter.MineCashCouponAdapter;
import com.quaratra.kcube.view.CommonTextView;
import com.quaratra.kcube.view.EditInputFilter;
import com.quaratra.kcube.widget.controller.dialog.CustomDialog;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Fields used here but not declared in this class, such as mContext, mUtils and loadDialog, come
 * from BaseActivity, which also declares the getContentView, initView and initData hooks
 * overridden below.
 */
public class TicketGainActivity extends BaseActivity{
    private static final String TAG = "TicketGaiActivity";



    /**
     * One-based page number sent to getMyBill. onRefresh resets it to 1 and onLoadMore
     * pre-increments it. loadMoreData undoes that increment when the page is empty or fails, so
     * the next load-more asks for the same page again. Example: after page 3 has loaded, load-more
     * sets 4; an empty answer calls setNoMore and puts it back to 3.
     */
    private int pageNum =1;
    /**
     * Built lazily by showCustomDialog and set back to null after cancel or a successful transfer,
     * so the next opening builds a fresh dialog; mHandler checks it for null before touching the
     * button label.
     */
    CustomDialog customDialog;
    /**
     * The same list instance is handed to the adapter, so every clear or addAll here must be
     * followed by notifyDataSetChanged for the rows to update.
     */
    List<myBillListBean.UserBillsBean> mList = new ArrayList<>();
    MineCashCouponAdapter mAdapter;

    int flag = 0;
    int page =0;

    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.fl_hosp_title_content)
    RelativeLayout rlNoInfo;
    @BindView(R.id.tv_order_content)
    TextView tvNoInfo;

    @BindView(R.id.tv_date_choose)
    TextView tvDateChoose;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R.id.tv_transfer)
    TextView tvTransfer;

    @BindView(R.id.tv_dividend_pic)
    TextView tvDivPic;
    @BindView(R.id.tv_dividend_yset_pic)
    CommonTextView tvYestPic;
    @BindView(R.id.tv_grand_total_pic)
    CommonTextView tvTotalPic;

    private TimePickerView pvTime;
    /**
     * Both formats are applied to the same Date, keeping the server filter and the visible label
     * on the same month: this one gives the yyyy-MM query string, the next one the displayed text.
     */
    private SimpleDateFormat simpleDateFormat;
    private SimpleDateFormat simpleDateFormats;

    /**
     * Filter arguments passed unchanged to every getMyBill call; only cashTime changes, in
     * initData and when a month is picked.
     */
    private String billType = "0";
    private String type = "";
    private String billState = "";
    private String cashTime = null;

    private MineData data;
    /**
     * Body of the last successful refresh. The transfer button refuses to open the dialog while it
     * is null, and the dialog reads its userCash for the balance line.
     */
    private myBillListBean mData;


    @Override
    protected int getContentView() {
        return R.layout.activity_ticket_gain;
    }

    @Override
    protected void initView() {
        setTitleText("我的收益");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

        // Created once here but started only by the first send-code request, in onBefore of
        // doAsyncSendMS.
        mThread = new SMSThread();
    }

    @Override
    protected void initData() {

        simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        simpleDateFormats = new SimpleDateFormat("yyyy年MM月");

        //获取当前日期
        Date date = new Date(System.currentTimeMillis());
        // Set before the refresh at the end of this method, so the very first list request is
        // already filtered to the current month.
        cashTime = simpleDateFormat.format(date);
        Log.i(TAG, "Date获取当前日期时间" + simpleDateFormat.format(date));
        tvDateChoose.setText(simpleDateFormats.format(date));
        //时间选择器
        initTimePicker();

        // Runs independently of the list load; only decides whether the recharge button is
        // visible.
        getMyInfo();                            //获取充值开关

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // mList is passed by reference, so later changes to it reach the adapter after a notify.
        mAdapter = new MineCashCouponAdapter(this, mList,mUtils,flag);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the delayed fetch so a pull-down always asks for page 1, whatever
                // page load-more had reached.
                pageNum = 1;
                // The fetch is posted to run half a second after the gesture, on a Handler created
                // on the calling UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // The page to fetch is chosen here, before the request; loadMoreData decides
                // whether to keep or undo this increment.
                ++pageNum;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-down is blocked while a load-more is in flight; both callbacks of
                        // loadMoreData turn it back on. This keeps a refresh from resetting
                        // pageNum and clearing mList in the middle of an append.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }

        });
        // Starts the first load through the same listener path as a pull-down, so pageNum is reset
        // and doRefreshData runs after the delay.
        mRecyclerView.refresh();
    }
    /**
     * Reads the channel entry from the application's manifest meta-data and sends it with the
     * recharge-switch request. Any exception, including a missing meta-data bundle, yields ""; a
     * bundle without the key makes Bundle.getString return null, which is passed on.
     */
    private String getChannel() {
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            String channel = appInfo.metaData.getString("UMENG_CHANNEL");
            return channel;
        } catch (Exception e) {
        }
        return "";
    }

    @OnClick({R.id.tv_recharge, R.id.tv_transfer, R.id.tv_date_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_recharge:                         //充值
                Intent intent = new Intent(mContext, RechargeActivity.class);
                startActivity(intent);
                // This screen is closed after recharge opens, so its balances are fetched again
                // the next time it is opened.
                finish();
                break;
            case R.id.tv_transfer:                          //转赠
                // A null mData means no refresh has succeeded yet, so a refresh is started instead
                // of opening a dialog with no balance to show.
                if (mData == null) {
                    mRecyclerView.refresh();
                    return;
                }
                showCustomDialog();
                break;
            case R.id.tv_date_choose:                        //时间选择
                pvTime.show();
                break;
            default:
                break;
        }
    }

    /**
     * Reuses or builds the dialog and shows it, fills the current balance, then binds all three
     * button listeners again on every call, replacing any set before.
     */
    private void showCustomDialog() {
        if (customDialog == null) {
            customDialog = new CustomDialog(mContext);
        }
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
        if (mData.userCoupon != null && !mData.equals("")) {
            customDialog.getCurrentIntegral().setText("当前奖励积分:" + mData.userCash);
            customDialog.getIvTopBg().setBackgroundResource(R.mipmap.icon_transfer_reward_point);
        }
        //验证码
        customDialog.getTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(customDialog.getDesc().getText()) && !customDialog.getDesc().getText().toString().equals("")) {
                    if (!TextUtils.isEmpty(customDialog.getEtInputNum().getText()) && !customDialog.getEtInputNum().getText().toString().equals("")) {
                        doAsyncSendMS(mUtils.getTel());
                    } else {
                        ToastUtils.showShort("请输入转赠数量");
                    }
                } else {
                    ToastUtils.showShort("请输入转赠的手机号");
                }
            }
        });
        //取消按钮的点击事件
        customDialog.getllCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dropping the reference makes the next showCustomDialog build a new dialog; a
                // countdown tick still running skips the label update while it is null.
                customDialog.dismiss();
                customDialog = null;
                KeyboardUtils.hideSoftInput(TicketGainActivity.this);
            }
        });

        //限制转换数量
        InputFilter[] filters = {new EditInputFilter()};
        customDialog.getEtInputNum().setFilters(filters);
        //确定按钮的点击事件
        customDialog.getUpdate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(customDialog.getDesc().getText()) && !customDialog.getDesc().getText().toString().equals("")) {
                    if (!TextUtils.isEmpty(customDialog.getNickName().getText()) && !customDialog.getNickName().getText().toString().equals("")) {
                        if (!TextUtils.isEmpty(customDialog.getEtInputNum().getText()) && !customDialog.getEtInputNum().getText().toString().equals("")) {
                            AsyncCodeVerification(customDialog.getDesc().getText().toString(), customDialog.getNickName().getText().toString(), customDialog.getEtInputNum().getText().toString());
                            KeyboardUtils.hideSoftInput(TicketGainActivity.this);
                        } else {
                            ToastUtils.showShort("请输入转赠数量");
                        }
                    } else {
                        ToastUtils.showShort("请输入验证码");
                    }
                } else {
                    ToastUtils.showShort("请输入转赠的手机号");
                }
            }
        });
    }

    /**
     * State shared by the UI callbacks and SMSThread: isSend lets the thread tick, isNetError
     * makes the next tick reset the button, and countTime is the seconds left, counted down by
     * mHandler.
     */
    final int TAG_SMS = 17;
    boolean isSend = false;
    boolean isNetError = false;
    int countTime = 60;

    //////////////////////////////////////////发送验证码处理start
    //发送验证码
    private void doAsyncSendMS(String tel) {
        // The response only decides between a confirmation toast and flagging isNetError; the
        // countdown itself is armed in onBefore.
        HttpUtils.getSendMS(tel, new HttpBeanCallback() {
            @Override
            public void onBefore(Request request) {
                LogUtils.i("我onBefore了");
                super.onBefore(request);
                // Armed before the response arrives, so the countdown starts at once; a failure
                // reported later flips isNetError and the next tick restores the button text.
                isSend = true;
                isNetError = false;
                countTime = 60;
                // The thread is started only if it is not alive. After the first start it loops
                // until interrupted and stays alive, so later sends just reset countTime and
                // isSend.
                if (!mThread.isAlive() && !mThread.isInterrupted()) {
                    mThread.start();
                }

            }

            @Override
            public void onSuccess(int code, String msg, String body) {
                if (code == 200) {
                    ToastUtils.showShort("验证码已发送");
                    isNetError = false;
                } else {
                    ToastUtils.showShort(msg);
                    // With isNetError set, the next tick clears isSend and puts back the send-code
                    // text instead of counting down.
                    isNetError = true;
                    isSend = false;
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call gets no toast; either way isSend and isNetError below stop the
                // countdown on the next tick.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showShort("网络故障,请稍后再试");
                }
                isSend = false;
                isNetError = true;
            }
        });
    }

    //校验验证码
    private void AsyncCodeVerification(String tel, String code, String num) {
        // loadDialog stays up until one of the two callbacks dismisses it.
        loadDialog.show();
        HttpUtils.transferPointsReward(num, tel, code, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                loadDialog.dismiss();
                if (code == 200) {
                    ToastUtils.showShort(msg);
                    // On success the list is refreshed so the balance totals show the transfer,
                    // and the dialog is discarded.
                    mRecyclerView.refresh();
                    customDialog.dismiss();
                    customDialog = null;
                } else {
                    ToastUtils.showShort(msg);
                }
                // Any answer, success or not, stops further countdown ticks for this dialog.
                isSend = false;
                isNetError = true;
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                loadDialog.dismiss();
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * Created on the thread that builds the activity, the UI thread, so handleMessage may change
     * views. Trace of a send: the first tick shows "60s" and sets countTime to 59. Later ticks
     * show 59s down to 1s, each lowering it. The tick after "1s" finds countTime 0, clears isSend,
     * re-enables the button and restores its text, about 61 seconds after the send.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == TAG_SMS) {
                if (isNetError) {
                    isSend = false;
                    if (customDialog != null) {
                        customDialog.getTitle().setText("发送验证码");
                    }
                } else {
                    //倒计时60秒
                    if (countTime == 60) {
                        if (customDialog != null) {
                            customDialog.getTitle().setText(String.valueOf(countTime) + "s");
                        }
                        countTime--;
                    } else if (countTime < 60 & countTime > 0) {
                        if (customDialog != null) {
                            customDialog.getTitle().setText(String.valueOf(countTime) + "s");
                        }
                        countTime--;
                    } else if (countTime == 0) {
                        isSend = false;
                        if (customDialog != null) {
                            customDialog.getTitle().setEnabled(true);
                            customDialog.getTitle().setText("发送验证码");
                        }
                    }
                }

            }
        }
    };

    private SMSThread mThread;

    /**
     * Background ticker: while isSend is true it sleeps one second and then posts a TAG_SMS
     * message to mHandler; it never touches views itself.
     */
    private class SMSThread extends Thread {

        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                if (isSend) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored and the thread ends; an interrupt from
                        // onDestroy therefore stops it either during the sleep or at the loop
                        // check.
                        Thread.currentThread().interrupt();
                        return;
                    }
                    Message m = mHandler.obtainMessage();                        //来自Handler的消息
                    m.what = TAG_SMS;                                               //此消息的标记
                    m.sendToTarget();

                }
            }

        }

    }

    @Override
    protected void onDestroy() {
        if (mThread != null) {
            mThread.interrupt();
        }
        // Removes ticks already queued, so none reaches handleMessage after the activity is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    //////////////////////////////////////////发送验证码处理end

    private void initTimePicker() {
        // Picking a month updates both the query string and the label from the same Date, then
        // reloads from page 1.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                cashTime = simpleDateFormat.format(date);
                tvDateChoose.setText(simpleDateFormats.format(date));
                mRecyclerView.refresh();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)//若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();

        // In dialog mode the picker's container is stretched full width at the bottom, and its
        // window slides in from the bottom with a light dim.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * function:获取充值开关状态
     */

    public void getMyInfo() {
        // The recharge button is shown only when rechargeSwitch equals "0" and hidden for any
        // other value. A non-200 code or null data leaves its visibility as the layout set it, and
        // no onError is overridden here.
        HttpUtils.androidRechargeSwitch(getChannel(), new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                Gson gson = new Gson();
                // The body is parsed before the code is checked, so it is parsed even when the
                // call reports failure.
                BaseEntity<RechargeSwitchBean> result = gson.fromJson(body, new TypeToken<BaseEntity<RechargeSwitchBean>>() {
                }.getType());
                if (code == 200) {
                    RechargeSwitchBean element = result.getData();
                    if (element != null) {
                        tvRecharge.setVisibility(TextUtils.equals("0", element.rechargeSwitch) ? View.VISIBLE : View.GONE);
                    }
                }
            }
        });

    }

    /**
     * 下拉刷新
     */
    private void doRefreshData() {
        // Loads page pageNum, which onRefresh has just set to 1. A 200 replaces the list and the
        // totals; any other code shows an error view whose retry clears the list and refreshes.
        // refreshComplete is reached on every success and error path to stop the pull-down header.
        HttpUtils.getMyBill(String.valueOf(pageNum), billType, type, cashTime, billState, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                Gson gson = new Gson();
                BaseEntity<myBillListBean> result = gson.fromJson(body, new TypeToken<BaseEntity<myBillListBean>>() {
                }.getType());
                if (code == 200) {
                    //把之前的数据全部清空
                    mList.clear();
                    if (result.getData() != null) {
                        mData = result.getData();
                        // mData is replaced only when the response carries data, so the transfer
                        // dialog keeps the last known balance otherwise.
                        setData(mData.userCash, result.getData().lastMonthMoney,result.getData().getExpenditureTotal());
                        if (result.getData().userBills.size() != 0) {
                            mList.addAll(result.getData().userBills);
                            mAdapter.notifyDataSetChanged();
                            mProgressLayout.showContent();
                        } else if (result.getData().userBills.size() == 0) {
                            mAdapter.notifyDataSetChanged();
                            // Empty result: the empty view's action opens MainActivity with page
                            // extra "0".
                            mProgressLayout.showSearch(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(TicketGainActivity.this, MainActivity.class);
                                    intent.putExtra("page","0");
                                    startActivity(intent);
                                }
                            });
                        }
                    }
                } else {
                    com.quaratra.praise.common_util.ToastUtils.showToast(TicketGainActivity.this, msg);
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mList != null && !mList.isEmpty()) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }

                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call shows no error view but still ends the refresh below.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mList != null && !mList.isEmpty()) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
                mRecyclerView.refreshComplete();
                LogUtils.i("故障" + e);
            }
        });
    }

    /**
     * Each value is shown unchanged unless it is "" or "0", which both become "0.00". Example:
     * cash "0" shows 0.00, cash "12.5" shows 12.5. cash goes to tvDivPic, money (last month) to
     * tvYestPic, total to tvTotalPic.
     */
    private void setData(String cash, String money, String total) {
        //当前代金券
        if (cash.equals("") || cash.equals("0")) {
            tvDivPic.setText("0.00");
        } else {
            tvDivPic.setText(cash);
        }
        if (money.equals("") || money.equals("0")) {
            tvYestPic.setText("0.00");
        } else {
            tvYestPic.setText(money);
        }
        //代金券总收益
        if (total.equals("") || total.equals("0")) {
            tvTotalPic.setText("0.00");
        } else {
            tvTotalPic.setText(total);
        }

    }

    /**
     * 加载更多数据
     */
    private void loadMoreData() {
        // Appends page pageNum to mList without clearing. An empty page marks the end and undoes
        // the increment; a non-200 code toasts and undoes it too. Pull-down is re-enabled in both
        // callbacks.
        HttpUtils.getMyBill(String.valueOf(pageNum), billType, type, cashTime, billState, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                Gson gson = new Gson();
                BaseEntity<myBillListBean> result = gson.fromJson(body, new TypeToken<BaseEntity<myBillListBean>>() {
                }.getType());
                if (code == 200) {
                    if (result.getData() != null) {
                        if (result.getData().userBills.size() != 0) {
                            mList.addAll(result.getData().userBills);
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                        } else if (result.getData().userBills.size() == 0) {
                            //设置不能再加载更多，已经到达底部
                            mRecyclerView.setNoMore(true);
                            pageNum--;
                        }
                    }
                    mProgressLayout.showContent();
                } else {
                    com.quaratra.praise.common_util.ToastUtils.showToast(TicketGainActivity.this, msg);
                    pageNum--;
                    mRecyclerView.loadMoreComplete();
                }
                mRecyclerView.setPullRefreshEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    // pageNum is above 1 whenever a load-more was started, so this branch undoes
                    // its increment and warns the user.
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        com.quaratra.praise.common_util.ToastUtils.showToast(TicketGainActivity.this, "网络故障,请稍后再试");
                        pageNum--;
                    }
                }
            }
        });
    }

    /**
     * ButterKnife routes only tv_dividend_pic here, separate from the three-view handler above. It
     * opens the withdrawals screen with type "0" and closes this one.
     */
    @OnClick(R.id.tv_dividend_pic)
    public void onViewClicked() {
        //我的提现
        Intent intent = new Intent(this, myWithdraws2Activity.class);
        intent.putExtra("type","0");
        startActivity(intent);
        finish();
    }
}
