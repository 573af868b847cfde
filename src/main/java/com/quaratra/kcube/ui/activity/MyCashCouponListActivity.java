/*
 * Shows a month-filtered, paged list of point bill records with three summary totals, plus a
 * dialog for transferring points after SMS verification. initData fills cashTime with the current
 * month, builds the month picker, and wires XRecyclerView so that pull-to-refresh runs
 * doRefreshData (page 1, replaces the list) and load-more runs loadMoreData (next page, appends).
 * It then starts the first refresh. Both requests send pageNum, billType, type, cashTime and
 * billState to HttpUtils.getMyBill, and mData keeps the last refresh result, which gates the
 * transfer dialog. The SMS countdown state is shared: SMSThread posts a TAG_SMS message each
 * second while isSend is true, and mHandler updates the dialog's send button on the main thread
 * from countTime and isNetError.
 */
package com.quaratra.kcube.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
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
import androidx.recyclerview.widget.OrientationHelper;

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

public class MyCashCouponListActivity extends BaseActivity {
    private static final String TAG = "TicketGaiActivity";
    CustomDialog customDialog;
    private MineData data;
    MineCashCouponAdapter mAdapter;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.tv_date_choose)
    TextView tvDateChoose;
    @BindView(R.id.tv_dividend_pic)
    TextView tvDivPic;
    @BindView(R.id.tv_dividend_yset_pic)
    CommonTextView tvYestPic;
    @BindView(R.id.tv_grand_total_pic)
    CommonTextView tvTotalPic;
    @BindView(R.id.fl_hosp_title_content)
    RelativeLayout rlNoInfo;
    @BindView(R.id.tv_order_content)
    TextView tvNoInfo;
    /**
     * One-based page index. onLoadMore increments it before the request, and loadMoreData
     * decrements it again when that page is empty or fails, so the next load-more asks for the
     * same page.
     */
    private int pageNum = 1;
    List<myBillListBean.UserBillsBean> mList = new ArrayList<>();

    /**
     * Passed to the adapter once at construction and not changed afterwards.
     */
    int flag = 1;
    private String billType = "1";
    private String type = "";
    private String billState = "";
    /**
     * Month filter sent with every bill request, formatted by simpleDateFormat as year, hyphen,
     * two-digit month. It starts at the current month and is replaced when a month is picked.
     */
    private String cashTime = null;//查询月份
    private myBillListBean mData;
    /**
     * simpleDateFormat builds the query value and simpleDateFormats builds the label shown in
     * tvDateChoose. Both format the same Date, so the label and the query always name the same
     * month.
     */
    private SimpleDateFormat simpleDateFormat, simpleDateFormats;
    private TimePickerView pvTime;
    /**
     * Created once in initView, started on the first SMS request and interrupted in onDestroy.
     */
    private SMSThread mThread;
    /**
     * isSend keeps SMSThread ticking, isNetError makes the next tick restore the send button, and
     * countTime counts down the seconds shown on it. All three are written from network callbacks
     * and read by the handler.
     */
    boolean isSend = false;
    boolean isNetError = false;
    int countTime = 60;

    @Override
    protected void initView() {
        setTitleText("我的积分");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        // Only constructed here; starting it is deferred to doAsyncSendMS because a Thread can be
        // started at most once.
        mThread = new SMSThread();
    }

    @Override
    protected void initData() {

        simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        simpleDateFormats = new SimpleDateFormat("yyyy年MM月");
        Date date = new Date(System.currentTimeMillis());
        // Set before the refresh at the end of initData, so the first request already filters by
        // the current month.
        cashTime = simpleDateFormat.format(date);
        Log.i(TAG, "Date获取当前日期时间" + simpleDateFormat.format(date));
        tvDateChoose.setText((simpleDateFormats.format(date)));
        // Must run after both formatters are created, because the picker's select callback uses
        // them.
        initTimePicker();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new MineCashCouponAdapter(this, mList, mUtils, flag);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the delayed request so a refresh always reloads from the first
                // page.
                pageNum = 1;
                // The request is posted 500 ms later on the main looper rather than sent
                // immediately.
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
                        loadMoreData();

                        // Pull-to-refresh stays off while the page request is pending, and every
                        // callback path in loadMoreData turns it back on. This keeps a refresh
                        // from clearing mList and resetting pageNum in the middle of an append.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });

        // Triggers the onRefresh path above, which loads page 1 for cashTime.
        mRecyclerView.refresh();
    }

    @OnClick({R.id.tv_date_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date_choose:
                pvTime.show();
                break;
        }
    }

    //时间选择器
    private void initTimePicker() {
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A picked month updates both the query value and the label, then the refresh
                // reloads page 1 for that month.
                cashTime = simpleDateFormat.format(date);
                tvDateChoose.setText(simpleDateFormats.format(date));
                mRecyclerView.refresh();
            }

        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})// 只显示年、月
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary))
                .isDialog(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                })
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(2.0f)
                .isAlphaGradient(true)
                .build();
        // isDialog(true) makes the picker use a dialog. Its container is stretched to full width
        // with no side margins and anchored to the bottom.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            // The window may still be null, so animation, gravity and dim amount are applied only
            // when it exists.
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置灰色背景的透明度
            }
        }
    }

    //数据刷新操作
    private void doRefreshData() {

        // Requests the page in pageNum (1 after onRefresh) for the current filters.
        HttpUtils.getMyBill(String.valueOf(pageNum), billType, type, cashTime, billState, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                // The body is parsed before the code check, because both branches of a 200 reply
                // read the parsed data.
                BaseEntity<myBillListBean> baseEntity = new Gson().fromJson(body,
                        new TypeToken<BaseEntity<myBillListBean>>() {
                        }.getType());
                if (code == 200) {
                    // Cleared before adding, so a refresh replaces the list instead of appending
                    // to it.
                    mList.clear();
                    if (baseEntity.getData() != null) {
                        mData = baseEntity.getData();
                        // The three summary totals come from the same response as the first page.
                        setData(mData.userCoupon, baseEntity.getData().lastMonthMoney, baseEntity.getData().getExpenditureTotal());
                        if (baseEntity.getData().userBills.size() != 0) {
                            mList.addAll(baseEntity.getData().userBills);
                            mAdapter.notifyDataSetChanged();
                            mProgressLayout.showContent();
                        } else if (baseEntity.getData().userBills.size() == 0) {
                            mAdapter.notifyDataSetChanged();
                            mProgressLayout.showSearch(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(MyCashCouponListActivity.this, MainActivity.class);
                                    intent.putExtra("page", "0");
                                    startActivity(intent);
                                }
                            });
                        }
                    }

                } else {
                    // A non-200 reply shows the server message and an error view. Its retry clears
                    // any rows still shown and runs a fresh refresh.
                    ToastUtils.showShort(msg);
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
                // Called on every success path so the refresh header stops spinning.
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call shows no error view; only the refresh header is closed.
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
     * Each value is shown as received unless it is "" or "0", which are both shown as "0.00". For
     * example, "12.5" stays "12.5" and "0" becomes "0.00". The values must not be null, since
     * equals is called on them.
     */
    private void setData(String userCoupon, String lastMonthMoney, String expenditureTotal) {
        if (!userCoupon.equals("") && !userCoupon.equals("0")) {
            tvDivPic.setText(userCoupon);
        } else {
            tvDivPic.setText("0.00");
        }
        if (!lastMonthMoney.equals("") && !lastMonthMoney.equals("0")) {
            tvYestPic.setText(lastMonthMoney);
        } else {
            tvYestPic.setText("0.00");
        }
        if (!expenditureTotal.equals("") && !expenditureTotal.equals("0")) {
            tvTotalPic.setText(expenditureTotal);
        } else {
            tvTotalPic.setText("0.00");
        }
    }

    /**
     * Replaces the empty-state message text in tvNoInfo.
     */
    public void setTextViewInfo() {
        tvNoInfo.setText("暂无赠送记录");
    }

    //分页
    private void loadMoreData() {

        // Same request as doRefreshData, but with the already-incremented pageNum. Results are
        // appended to mList and nothing is cleared.
        HttpUtils.getMyBill(String.valueOf(pageNum), billType, type, cashTime, billState, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                BaseEntity<myBillListBean> baseEntity = new Gson().fromJson(body,
                        new TypeToken<BaseEntity<myBillListBean>>() {
                        }.getType());
                if (code == 200) {

                    if (baseEntity.getData() != null) {
                        // A non-empty page is appended, and loadMoreComplete hides the loading
                        // footer.
                        if (baseEntity.getData().userBills.size() != 0) {
                            mList.addAll(baseEntity.getData().userBills);
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                        } else if (baseEntity.getData().userBills.size() == 0) {
                            // An empty page marks the end of the list and rolls pageNum back. For
                            // example, if page 3 comes back empty, pageNum returns to 2.
                            mRecyclerView.setNoMore(true);
                            pageNum = pageNum - 1;
                        }
                    }
                    // The content view is shown for any 200 reply, whether the page was empty or
                    // not.
                    mProgressLayout.showContent();
                } else {
                    ToastUtils.showShort(msg);
                    // Rolling back on a server error means the next load-more retries the same
                    // page.
                    pageNum = pageNum - 1;
                    mRecyclerView.loadMoreComplete();
                }
                // Re-enables the pull-to-refresh that onLoadMore turned off.
                mRecyclerView.setPullRefreshEnabled(true);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);

                // The footer and refresh gesture are restored before the error is examined, so
                // every failure leaves the list usable.
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();

                } else if (pageNum != 1) {
                    LogUtils.i("加载更多的Log");
                    ToastUtils.showShort("网络故障,请稍后再试");
                    pageNum--;
                }

            }
        });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cash_coupon_view;
    }

    @Override
    protected void onDestroy() {
        // Interrupting ends SMSThread's loop. Removing queued TAG_SMS messages stops the handler
        // from touching the dialog after the activity is gone.
        if (mThread != null) {
            mThread.interrupt();
        }
        mHandler.removeMessages(TAG_SMS);
        super.onDestroy();
    }

    /**
     * Until a refresh has filled mData, the click retries the refresh instead of opening the
     * dialog, because the dialog reads mData.userCoupon.
     */
    @OnClick(R.id.iv_dialog_popu)
    public void onViewClicked() {
        if (mData == null) {
            mRecyclerView.refresh();
        } else {
            showCustomDialog();
        }

    }

    private void showCustomDialog() {
        // The same dialog is reused across clicks until cancel or a successful transfer sets the
        // field to null.
        if (customDialog == null) {
            customDialog = new CustomDialog(mContext);
        }
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
        // The available-points line is set only when userCoupon is non-empty. Otherwise the dialog
        // keeps its existing text.
        if (mData.userCoupon != null && !mData.userCoupon.equals("")) {
            customDialog.getCurrentIntegral().setText("当前可用积分 " + mData.userCoupon);
        }
        // The title view acts as the send-code button. It needs a phone number in desc and an
        // amount before sending, and the code request is sent for mUtils.getTel().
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
        // Cancelling drops the reference so the next open builds a new dialog, and it also hides
        // the soft keyboard.
        customDialog.getllCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                customDialog = null;
                KeyboardUtils.hideSoftInput(MyCashCouponListActivity.this);
            }
        });
        //限制输入
        EditInputFilter editInputFilter = new EditInputFilter();
        InputFilter[] filters = {editInputFilter};
        // Filters and click listeners are set again on every showCustomDialog call.
        // setOnClickListener replaces the previous listener, so handlers do not pile up.
        customDialog.getEtInputNum().setFilters(filters);
        // The confirm button checks phone, then verification code (the nickName field), then
        // amount. The first one that is missing produces its own toast.
        customDialog.getUpdate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(customDialog.getDesc().getText()) && !customDialog.getDesc().getText().toString().equals("")) {
                    if (!TextUtils.isEmpty(customDialog.getNickName().getText()) && !customDialog.getNickName().getText().toString().equals("")) {
                        if (!TextUtils.isEmpty(customDialog.getEtInputNum().getText()) && !customDialog.getEtInputNum().getText().toString().equals("")) {
                            // The arguments are passed as phone, code, amount;
                            // AsyncCodeVerification reorders them into transferPoints as amount,
                            // phone, code.
                            AsyncCodeVerification(customDialog.getDesc().getText().toString(), customDialog.getNickName().getText().toString(), customDialog.getEtInputNum().getText().toString());
                            KeyboardUtils.hideSoftInput(MyCashCouponListActivity.this);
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
     * onBefore arms the countdown before the request goes out, and the success and error callbacks
     * can cancel it by setting isNetError.
     */
    private void doAsyncSendMS(String s) {
        HttpUtils.getSendMS(s, new HttpBeanCallback() {
            @Override
            public void onBefore(Request request) {
                LogUtils.i("我onBefore了");
                super.onBefore(request);
                isSend = true;
                isNetError = false;
                // Every new send request restarts the countdown from 60 seconds.
                countTime = 60;
                // Thread.start may only be called once, so the thread is started on the first send
                // only. Later sends just set isSend again for the already-running loop.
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
                    // A failed reply stops the ticks, and if one tick is already queued, the
                    // handler puts the send label back.
                    isNetError = true;
                    isSend = false;
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showShort("网络故障,请稍后再试");
                }
                // Any network failure ends the countdown the same way as a server error.
                isSend = false;
                isNetError = true;
            }
        });
    }

    /**
     * loadDialog is shown for the whole request and dismissed in both callbacks.
     */
    private void AsyncCodeVerification(String s, String verificationCode, String amount) {
        loadDialog.show();
        HttpUtils.transferPoints(amount, s, verificationCode, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                loadDialog.dismiss();
                if (code == 200) {

                    ToastUtils.showShort(msg);
                    // A successful transfer reloads page 1, so the summary totals and bill list
                    // reflect the new balance, and the dialog is closed for good.
                    mRecyclerView.refresh();
                    customDialog.dismiss();
                    customDialog = null;
                } else {
                    ToastUtils.showShort(msg);
                }
                // After any server reply, the SMS countdown is stopped. If a tick is still queued,
                // it resets the send label.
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

    //验证码倒计时
    final int TAG_SMS = 0x11;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TAG_SMS:
                    // When the send failed, the tick only clears isSend and restores the label,
                    // without touching countTime.
                    if (isNetError) {//网络异常，重新发送验证码
                        isSend = false;
                        if (customDialog != null) {
                            customDialog.getTitle().setText("发送验证码");
                        }
                    } else {
                        // Walking through the ticks: at 60 the label shows "60s" and the count
                        // becomes 59. Each later tick shows the count and decrements it, so at 1
                        // it shows "1s" and becomes 0. The next tick at 0 clears isSend,
                        // re-enables the title and restores "发送验证码".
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
                    break;
                default:
                    break;
            }
        }
    };

    //验证码发送
    private class SMSThread extends Thread {
        @Override
        public void run() {

            // The loop runs until interrupted. It sleeps one second and posts a message only while
            // isSend is true.
            while (!Thread.currentThread().isInterrupted()) {
                // 当处于发送验证码状态时
                if (isSend) {

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag and returns, so an interrupt during the
                        // sleep ends the thread for good.
                        Thread.currentThread().interrupt();
                        return;
                    }
                    // obtainMessage targets mHandler, so sendToTarget delivers the tick to the
                    // main thread, where the dialog is updated.
                    Message msg = mHandler.obtainMessage();
                    msg.what = TAG_SMS;
                    msg.sendToTarget();
                }
            }
        }
    }
}
