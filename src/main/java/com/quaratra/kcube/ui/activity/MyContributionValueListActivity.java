/*
 * Shows a paged, pull-to-refresh list of the user's bill entries for one chosen year-month,
 * together with a total value, and lets the user pick another month from a bottom time picker.
 * initData sets the current month and starts a refresh; refresh and load-more each wait 500 ms and
 * then call getMyBill with pageNum, fixed filters and cashTime. Both request paths write into
 * mList, which the adapter shares, and pageNum is rolled back when a further page brings nothing
 * or fails. Pull refresh stays off while a load-more request is outstanding. A donate dialog posts
 * an amount and phone number through giveCoupon and refreshes the list on success.
 */
package com.quaratra.kcube.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.MineData;
import com.quaratra.kcube.entity.myBillListBean;
import com.quaratra.kcube.ui.adapter.MineConValueAdapter;
import com.quaratra.kcube.view.CommonTextView;
import com.quaratra.kcube.view.EditInputFilter;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.DonateTicketDialog;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class MyContributionValueListActivity extends BaseActivity {


    private static final String TAG = "TicketGaiActivity";
    @BindView(R.id.tv_dividend_pic)
    TextView tvDivPic;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.fl_hosp_title_content)
    RelativeLayout rlNoInfo;
    @BindView(R.id.tv_order_content)
    TextView tvNoInfo;


    /**
     * Page requested next: a refresh resets it to 1, load-more raises it before sending and lowers
     * it again if that page is empty or fails.
     */
    private int pageNum = 1;
    MineConValueAdapter mAdapter;
    /**
     * Backing list handed to the adapter by reference; every change here is followed by
     * notifyDataSetChanged.
     */
    List<myBillListBean.UserBillsBean> mList = new ArrayList<>();
    @BindView(R.id.tv_date_choose)
    TextView tvDateChoose;
    @BindView(R.id.tv_dividend_yset_pic)
    CommonTextView tvYestPic;
    @BindView(R.id.tv_grand_total_pic)
    CommonTextView tvTotalPic;

    private TimePickerView pvTime;
    /**
     * 请求接口用的年月格式
     */
    private SimpleDateFormat simpleDateFormat;
    /**
     * 界面显示用的年月格式
     */
    private SimpleDateFormat simpleDateFormats;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    DonateTicketDialog withdrawDocDialog;
    /**
     * Passed unchanged to the adapter.
     */
    int flag = 1;
    /**
     * billType, type and billState are sent unchanged with every getMyBill request, together with
     * pageNum and cashTime.
     */
    private String billType = "2";
    private String type = "";
    private String billState = "";
    /**
     * Selected month in the request format; null until initData fills it with the current month.
     */
    private String cashTime = null;
    private MineData data;

    @Override
    protected int getContentView() {
        return R.layout.activity_contribution_value_view;
    }

    @Override
    protected void initView() {
        setTitleText("");
        setTitleColor(getResources().getColor(R.color.black));
        setTablayoutColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void initData() {
        // Request form is a four-digit year, a dash and a two-digit month; the second format is
        // only for the on-screen label.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        simpleDateFormats = new SimpleDateFormat("yyyy年MM月");

        //当前系统时间
        Date date = new Date(System.currentTimeMillis());
        // The starting month is the current one, so the first load shows this month's entries.
        cashTime = simpleDateFormat.format(date);
        Log.i(TAG, "Date获取当前日期时间" + simpleDateFormat.format(date));
        tvDateChoose.setText(simpleDateFormats.format(date));

        // The picker must exist before the date chooser can be clicked, since onViewClicked shows
        // it without a null check.
        initTimePicker();

        //刷新
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // The adapter holds mList itself, so later additions reach it without passing a new list.
        mAdapter = new MineConValueAdapter(this, mList, mUtils, flag);
        mRecyclerView.setAdapter(mAdapter);

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts from the first page; doRefreshData clears mList before
                // adding.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so loadMoreData asks for the next page; its callbacks
                // lower it again on empty or failed pages.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull refresh is switched off after the request is sent and back on in
                        // both of loadMoreData's callbacks, so a pull refresh cannot start while a
                        // load-more response is pending.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Starts the refresh cycle programmatically, which runs onRefresh and so the first page
        // load.
        mRecyclerView.refresh();
    }

    @OnClick({R.id.tv_date_choose})
    public void onViewClicked(View view) {
        // Only the date chooser is routed here; any other id falls through to default and does
        // nothing.
        switch (view.getId()) {

            case R.id.tv_date_choose:
                //开始显示时间弹窗
                pvTime.show();

                break;

            default:
                break;
        }
    }


    /**
     * 时间选择器
     */

    private void initTimePicker() {
        //创建时间选择器：

        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                //返回的年月日进行数据保存，
                cashTime = simpleDateFormat.format(date);
                tvDateChoose.setText(simpleDateFormats.format(date));
                // Reloads from page 1 so the list shows the newly picked month; onRefresh resets
                // pageNum.
                mRecyclerView.refresh();
            }

        }).
                        setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})//只显示年和月
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.colorPrimary)).isDialog(true)//是否显示为对话框样式
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.i("pvTime", "onCancelClickListener");
                    }
                }).setItemVisibleCount(5) //显示的条目数
                .setLineSpacingMultiplier(2.0f)//行间距
                .isAlphaGradient(true)//是否是渐变色
                .build();

        //选择器的样式调整
        Dialog mDialog = pvTime.getDialog();
        // Styling applies only when the picker has built a dialog.
        if (mDialog != null) {

            // A full-width container anchored to the bottom makes the picker sit along the bottom
            // edge instead of centered.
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
                dialogWindow.setDimAmount(0.3f);//设置灰度
            }
        }


    }

    /**
     * 接口 分页获取我的贡献值
     */
    private void doRefreshData() {
        // Loads page pageNum, which is 1 after a refresh, for cashTime and replaces the list
        // content with it.
        HttpUtils.getMyBill(String.valueOf(pageNum), billType, type, cashTime, billState,
                new HttpBeanCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String json) {
                        // The body is parsed before the code is checked, so parsing runs on error
                        // responses too.
                        BaseEntity<myBillListBean> baseEntity = new Gson().fromJson(json, new TypeToken<BaseEntity<myBillListBean>>() {
                        }.getType());
                        if (code == 200) {
                            // The old list is dropped on every 200 response, even when data is
                            // null; in that case the progress layout is left as it was.
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                            if (baseEntity.getData() != null) {
                                // The total is updated whenever data is present, even when the
                                // month has no entries.
                                setData(baseEntity.getData().contributionValue);
                                if (baseEntity.getData().userBills.size() != 0) {
                                    mList.addAll(baseEntity.getData().userBills);//将查询到的结果追加到mList
                                    //通知结果改变
                                    mAdapter.notifyDataSetChanged();
                                    //展示内容
                                    mProgressLayout.showContent();
                                } else if (baseEntity.getData().userBills.size() == 0) {
                                    //刷新适配器
                                    mAdapter.notifyDataSetChanged();
                                    // Empty month: the placeholder's button opens MainActivity
                                    // with page "0" without finishing this screen.
                                    mProgressLayout.showSearch(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            //跳转首页
                                            Intent intent = new Intent(MyContributionValueListActivity.this, MainActivity.class);
                                            intent.putExtra("page", "0");
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }

                        } else {
                            // A non-200 code shows the server message and an error view whose
                            // retry clears mList and refreshes from page 1.
                            ToastUtils.showToast(MyContributionValueListActivity.this, msg);
                            mProgressLayout.showNetError(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    //清空列表
                                    if (mList != null && !mList.isEmpty()) {
                                        mList.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    //刷新
                                    mRecyclerView.refresh();
                                }
                            });
                        }
                        // Ends the pull-refresh animation after every success branch; the error
                        // callback does the same.
                        mRecyclerView.refreshComplete();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // A canceled call shows no error view; only the refresh animation is
                        // stopped below.
                        if (call.isCanceled()) {
                            call.cancel();
                        } else {
                            mProgressLayout.showNetError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //清空列表
                                    if (mList != null && !mList.isEmpty()) {
                                        mList.clear();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    //刷新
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
     * 账单 的总贡献值
     *
     * @param tuantotal 总贡献值
     */

    private void setData(String tuantotal) {
        /**贡献值为空或为0时，显示0.00**/
        if (!tuantotal.equals("") && !tuantotal.equals("0")) {
            // The value is shown exactly as sent, e.g. "12.50" stays "12.50"; "0.0" is not matched
            // as zero and also appears unchanged.
            tvDivPic.setText(tuantotal);

        } else {
            tvDivPic.setText("0.00");
        }

    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        // Requests the already raised pageNum and appends its entries to mList instead of
        // replacing them.
        HttpUtils.getMyBill(String.valueOf(pageNum), billType, type, cashTime, billState,
                new HttpBeanCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String json) {
                        BaseEntity<myBillListBean> baseEntity = new Gson().fromJson(json, new TypeToken<BaseEntity<myBillListBean>>() {
                        }.getType());
                        if (code == 200) {
                            if (baseEntity.getData() != null) {
                                if (baseEntity.getData().userBills.size() != 0) {
                                    mList.addAll(baseEntity.getData().userBills);//将查询到的结果追加到mList
                                    //通知结果改变
                                    mAdapter.notifyDataSetChanged();
                                    // Only a non-empty page ends the loading footer here; the
                                    // empty branch calls setNoMore instead.
                                    mRecyclerView.loadMoreComplete();
                                } else if (baseEntity.getData().userBills.size() == 0) {
                                    mRecyclerView.setNoMore(true);
                                    // Rolls back to the last page that had entries: from pageNum
                                    // 3, load-more requests 4, and an empty page 4 sets it back to
                                    // 3.
                                    pageNum--;
                                }
                            }

                            // The content view is shown for any 200 response, including an empty
                            // or null page.
                            mProgressLayout.showContent();
                        } else {
                            ToastUtils.showToast(MyContributionValueListActivity.this, msg);
                            // Rolled back so the next load-more asks for the same page again.
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                        }
                        //恢复下拉刷新
                        mRecyclerView.setPullRefreshEnabled(true);

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        //界面重置
                        mRecyclerView.loadMoreComplete();
                        // Re-enabled in both callbacks, matching onLoadMore, which disabled it.
                        mRecyclerView.setPullRefreshEnabled(true);
                        if (call.isCanceled()) {
                            LogUtils.i("我进入到加载更多cancel了");
                            call.cancel();
                        } else if (pageNum != 1) {
                            LogUtils.i("加载更多的Log");
                            ToastUtils.showToast(MyContributionValueListActivity.this, "网络故障,请稍后再试");
                            pageNum--;
                        }

                    }
                });

    }

    @OnClick(R.id.tv_my_info_friend)
    public void onViewClicked() {
        //跳转首页
        Intent intent = new Intent(this, MainActivity.class);
        // Passes "0" as the page extra and, unlike the empty-list shortcut, also finishes this
        // screen.
        intent.putExtra("page", "0");
        startActivity(intent);
        finish();
    }

    /**
     * Amount and phone captured from the dialog, read by AsyncToDonaterTicket and cleared after it
     * succeeds.
     */
    String etPic;
    String etphone;
    /**
     * 赠送代金券弹窗定义
     *
     */
    private void showDialog() {
        // The dialog is created once and reused; each call re-applies text, filters and the
        // confirm listener, replacing the earlier listener.
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new DonateTicketDialog(this);
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        withdrawDocDialog.getNickName().setVisibility(View.VISIBLE);

        // A null or empty userCoupon shows the limit as 0.00.
        if (data.userCoupon == null || data.userCoupon.equals("")) {
            withdrawDocDialog.getNickName().setText("本次最多可赠送 0.00");
        } else {
            withdrawDocDialog.getNickName().setText("本次最多可赠送" + data.userCoupon);
        }

        //控制输入框中输入的大小。
        InputFilter[] inptFilter = {new EditInputFilter()};
        // EditInputFilter goes on the same getNickName field that the confirm button later reads
        // as the amount.
        withdrawDocDialog.getNickName().setFilters(inptFilter);

        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The amount is checked first, then the phone; each missing value shows its own
                // toast and keeps the dialog open.
                if (withdrawDocDialog.getNickName().getText().toString().trim() != null && !withdrawDocDialog.getNickName().getText().toString().trim().equals("")) {
                    if (withdrawDocDialog.getPhone().getText().toString().trim() != null && !withdrawDocDialog.getPhone().getText().toString().trim().equals("")) {
                        etPic = withdrawDocDialog.getNickName().getText().toString().trim();
                        etphone = withdrawDocDialog.getPhone().getText().toString().trim();

                        // The request is sent before the dialog closes; the values travel through
                        // etPic and etphone, not as arguments.
                        AsyncToDonaterTicket();
                        withdrawDocDialog.dismiss();
                    } else {
                        ToastUtils.showToast(MyContributionValueListActivity.this, "请输入赠送人手机号");
                    }

                } else {
                    ToastUtils.showToast(MyContributionValueListActivity.this, "请输入赠送金额");

                }


            }
        });


    }

    /**
     * 赠送代金券接口
     */
    private void AsyncToDonaterTicket() {

        HttpUtils.giveCoupon(etPic, etphone, new HttpBeanCallback() {


            @Override
            public void onSuccess(int code, String msg, String json) {
                // The server message is shown and the list reloaded from page 1 without checking
                // code, so any response reaching onSuccess triggers a reload.
                ToastUtils.showToast(MyContributionValueListActivity.this, msg);
                mRecyclerView.refresh();
                etPic = null;
                etphone = null;
            }
        });
    }
}
