/*
 * Shows the signed-in user's profile in a pull-to-refresh list and lets the user transfer points
 * to another phone number through a dialog that needs an SMS code. On resume and on
 * pull-to-refresh it fetches the user's info, keeps it in mData and hands it to the adapter;
 * signed-out users get null data instead. The adapter's transfer callback opens the dialog only
 * once mData is loaded, and otherwise requests the info first. Sending a code starts a background
 * thread that, while isSend is true, posts a message about once per second to mHandler. The
 * handler counts countTime down on the dialog's title and restores the send label at zero or after
 * a network failure.
 */
package com.quaratra.kcube.ui.mainHomeFrag;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.MineData;
import com.quaratra.kcube.entity.RecomGoodBean;
import com.quaratra.kcube.ui.activity.SettingActivity;
import com.quaratra.kcube.ui.adapter.MineAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.view.EditInputFilter;
import com.quaratra.kcube.widget.controller.dialog.CustomDialog;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

/**
 * K立方 我的
 */
public class MineFrag extends BaseFragment {


    @BindView(R.id.myRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.frag_home_v_head)
    View fragHomeVHead;
    @BindView(R.id.ll_home_top_tablayout)
    RelativeLayout llHomeTopTablayout;
    @BindView(R.id.mine_iv_setting)
    ImageView mineIvSetting;
    @BindView(R.id.mine_refresh_layout)
    SmartRefreshLayout refreshLayout;
    private LinearLayoutManager layoutManager;
    MineAdapter mineAdapter = null;
    /**
     * Set once after the first layout pass to the dis150 dimension minus the header's measured
     * height; for example, 300px minus a 72px header gives 228.
     */
    private int mHeight;
    private int pageNum = 1;
    private MineData mData;
    private int tempY = 0;
    /**
     * Goods list that item clicks index into; created empty in init.
     */
    List<RecomGoodBean> data = null;
    boolean isShow = true;
    private SMSThread mThread;
    /**
     * Shared with SMSThread: while true the thread posts one tick per second, and the handler and
     * network callbacks clear it to stop the ticks.
     */
    boolean isSend = false;
    /**
     * When set, the next tick puts the send label back on the title instead of counting down.
     */
    boolean isNetError = false;
    /**
     * Seconds left on the resend countdown; reset to 60 whenever a send request begins.
     */
    int countTime = 60;
    final int TAG_SMS = 17;

    /**
     * Built without an explicit Looper, so it handles ticks on the looper of the thread that
     * constructs the fragment, and the dialog updates happen there.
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
                    // Trace: the first tick shows "60s" and leaves 59, and each later tick shows
                    // the value and decrements it down to "1s", leaving 0. The tick after that
                    // clears isSend, re-enables the title and shows the send label again.
                    if (countTime == 60) {
                        if (customDialog != null) {
                            customDialog.getTitle().setText(countTime+"s");
                        }
                        countTime--;
                    } else if (countTime < 60 & countTime > 0) {
                        if (customDialog != null) {
                            customDialog.getTitle().setText(countTime+"s");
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

    @Override
    public int initLayoutId() {
        return R.layout.fragment_my;
    }

    @OnClick({R.id.mine_iv_setting, R.id.tv_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mine_iv_setting:
            case R.id.tv_setting:
                // Settings needs a signed-in user; otherwise the login screen opens.
                if (mUtils.isLogin()) {
                    Intent intent = new Intent(getContext(), SettingActivity.class);
                    getContext().startActivity(intent);
                } else {
                    IntentUtils.IntentToLogin(getContext());
                }
                break;
        }
    }

    @Override
    public void init() {
        super.init();

        data = new ArrayList<>();
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mineAdapter = new MineAdapter(getContext(),mUtils);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mineAdapter);
        fragHomeVHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself, so the height is computed only once, after the
                // header has been measured.
                fragHomeVHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - fragHomeVHead.getHeight());
            }
        });
    }


    @Override
    public void initData() {
        super.initData();
        setRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads user data on every resume, so changes made elsewhere appear; signed-out users
        // get an empty profile.
        if (mUtils.isLogin()) {
            doAsyncGetMyInfo();
        } else {
            mineAdapter.setUserData(null);
        }
        if (isShow) {
            isShow = false;
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Only the change to visible updates the toolbar colour.
            setToolBarColor(getActivity(),!hidden);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Interrupting ends the thread's loop, and removing pending messages stops queued ticks
        // from touching the dialog after destruction.
        if (mThread != null) {
            mThread.interrupt();
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void initView() {
        super.initView();
        // Created here but started only by the first code-send request.
        mThread = new SMSThread();
        mineAdapter.setOnItemClickListener(new MineAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View v, int position) {
                // The goods index is the adapter position minus 3, so position 3 maps to the first
                // entry of data.
                IntentUtils.IntentToGoodsDetial(getContext(), data.get(position - 3).getGoods_id(), v);
            }

            @Override
            public void onTransferClick() {
                // Without loaded user data the tap only fetches it; the user has to tap again to
                // open the dialog.
                if (mData == null) {
                    doAsyncGetMyInfo();
                } else {
                    showCustomDialog();
                }

            }
        });

    }

    CustomDialog customDialog;

    private void showCustomDialog() {

        // The dialog is reused until cancel or a successful transfer sets it to null, after which
        // the next call builds a fresh one.
        if (customDialog == null) {
            customDialog = new CustomDialog(getActivity());
        }
        if (!customDialog.isShowing()) {
            customDialog.show();
        }


        // The available points line is filled only when the server sent a non-empty value.
        if (mData.userCoupon != null && !mData.userCoupon.equals("")) {
            customDialog.getCurrentIntegral().setText("当前可用积分 " + mData.userCoupon);
        }

        // Listeners are attached again on every call, so a reused dialog gets new handlers each
        // time.
        customDialog.getTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Requesting a code needs both the target phone and the amount, but the code is
                // sent to the user's own phone, mData.userPhone, not to the entered number.
                if (TextUtils.isEmpty(customDialog.getDesc().getText()) || customDialog.getDesc().getText().toString().equals("")) {
                    ToastUtils.showToast(getActivity(), "请输入转赠的手机号");
                    return;
                }

                if (TextUtils.isEmpty(customDialog.getEtInputNum().getText()) || customDialog.getEtInputNum().getText().toString().equals("")) {
                    ToastUtils.showToast(getActivity(), "请输入转赠数量");
                    return;
                }

                //发送短信
                doAsyncSendMS(mData.userPhone);

            }
        });
        customDialog.getllCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customDialog.dismiss();
                customDialog = null;
                KeyboardUtils.hideSoftInput(getActivity());
            }
        });

        // The amount field accepts only what EditInputFilter lets through.
        InputFilter[] filters = {new EditInputFilter()};
        customDialog.getEtInputNum().setFilters(filters);

        customDialog.getUpdate().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming needs the target phone, the code (entered in the getNickName field,
                // going by the toast) and the amount, checked in that order; the first one missing
                // shows its toast and stops.
                if (TextUtils.isEmpty(customDialog.getDesc().getText()) || customDialog.getDesc().getText().toString().equals("")) {
                    ToastUtils.showToast(getActivity(), "请输入转赠的手机号");
                    return;
                }

                if (TextUtils.isEmpty(customDialog.getNickName().getText()) || customDialog.getNickName().getText().toString().equals("")) {
                    ToastUtils.showToast(getActivity(), "请输入验证码");
                    return;
                }

                if (TextUtils.isEmpty(customDialog.getEtInputNum().getText()) || customDialog.getEtInputNum().getText().toString().equals("")) {
                    ToastUtils.showToast(getActivity(), "请输入转赠数量");
                    return;
                }

                // Arguments go as phone, code and amount, and AsyncCodeVerification reorders them
                // to amount, phone and code for transferPoints.
                AsyncCodeVerification(customDialog.getDesc().getText().toString(),customDialog.getNickName().getText().toString(),customDialog.getEtInputNum().getText().toString());

                KeyboardUtils.hideSoftInput(getActivity());
            }
        });
    }

    private void doAsyncSendMS(String mobile) {
        HttpUtils.getSendMS(mobile, new HttpBeanCallback() {
            @Override
            public void onBefore(Request request) {
                LogUtils.i("我onBefore了");
                super.onBefore(request);
                // The countdown state is reset before the request goes out, so the timer starts at
                // 60 even while the request is still pending.
                isSend = true;
                isNetError = false;
                countTime = 60;
                // A Thread can be started only once, so start is called only when the thread is
                // not alive and not interrupted.
                if (!mThread.isAlive() && !mThread.isInterrupted()) {
                    mThread.start();
                }
            }

            @Override
            public void onSuccess(int code, String message, String json) {
                if (code == 200) {
                    ToastUtils.showToast(getActivity(), "验证码已发送");
                    isNetError = false;
                } else {
                    ToastUtils.showToast(getActivity(), message);
                    isNetError = true;
                    isSend = false;
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call shows no toast; every other failure tells the user to retry.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                }
                isSend = false;
                isNetError = true;
            }
        });
    }

    private void AsyncCodeVerification(String userPhone, String userPwd, String transPointNum) {
        // The loading dialog is dismissed in both the success and the error callback.
        loadDialog.show();
        HttpUtils.transferPoints(transPointNum, userPhone, userPwd, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String json) {
                loadDialog.dismiss();
                if (code == 200) {
                    ToastUtils.showToast(getActivity(), message);
                    // autoRefresh runs the refresh listener, which reloads the user info and so
                    // the updated point balance.
                    refreshLayout.autoRefresh();
                    customDialog.dismiss();
                    customDialog = null;
                } else {
                    ToastUtils.showToast(getActivity(), message);
                }
                // Both flags are set whatever the reply code, which clears isSend and stops the
                // thread's ticks.
                isSend = false;
                isNetError = true;
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                loadDialog.dismiss();
                com.blankj.utilcode.util.ToastUtils.showShort(e.getMessage());
            }
        });
    }


    private void setRefresh() {
        // Every branch must end with finishRefresh, here or through doAsyncGetMyInfo, or the
        // refresh indicator keeps spinning.
        refreshLayout.setOnRefreshListener((layout) -> {
            if (mUtils.isLogin()) {
                doAsyncGetMyInfo();
            } else {
                mineAdapter.setUserData(null);
                refreshLayout.finishRefresh();
            }
        });
    }

    private void doAsyncGetMyInfo() {
        HttpUtils.doAsyncGetMyInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String json) {
                Gson gson = new Gson();
                // The body is parsed before the code is checked, so it is parsed even for error
                // replies.
                BaseEntity<MineData> bean = gson.fromJson(json, new TypeToken<BaseEntity<MineData>>() {
                }.getType());
                if (code == 200) {
                    mData = bean.getData();
                    // The phone is saved locally on each successful load.
                    mUtils.saveTel(mData.userPhone);
                    mineAdapter.setUserData(mData);
                    setUserInfo(bean.getData());
                } else {
                    refreshLayout.finishRefresh();
                    showToast(message);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                refreshLayout.finishRefresh();
            }
        });
    }

    private void setUserInfo(MineData data) {
        // Ends the refresh animation once fresh data has been applied to the adapter.
        refreshLayout.finishRefresh();
    }

    /**
     * 短信计时器,判断是否能继续发送短信
     */
    private class SMSThread extends Thread {
        /**
         * Loops until interrupted; each pass with isSend true sleeps one second and then posts a
         * TAG_SMS message, which gives one tick per second while a countdown runs.
         */
        @Override
        public void run() {
            while (!Thread.currentThread().isInterrupted()) {
                if (isSend) {
                    //睡眠1秒
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                    // obtainMessage takes a pooled Message bound to mHandler, and sendToTarget
                    // queues it for handleMessage.
                    Message msg = mHandler.obtainMessage();
                    msg.what = TAG_SMS;
                    msg.sendToTarget();
                }
            }

        }
    }
}
