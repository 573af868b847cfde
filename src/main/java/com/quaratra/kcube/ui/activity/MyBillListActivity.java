/*
 * Shows the user's bills for one month as a paged list, with income and expense totals and a month
 * picker and a filter pop-up above it. The filter is held in the string fields billType, type,
 * billState and cashTime, and the page number in pageNum; doRefreshData and loadMoreData both send
 * these to HttpUtils.getUserBill. Every filter change ends in mRecyclerView.refresh(), which runs
 * the onRefresh listener: pageNum goes back to 1 and doRefreshData runs 500 ms later to replace
 * the list. Scrolling to the end runs onLoadMore, which moves to the next page and appends it. The
 * first load is started at the end of initData and uses the cashTime and tag-based filters that
 * initView sets.
 */
package com.quaratra.kcube.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.quaratra.kcube.entity.myBillListBean;
import com.quaratra.kcube.ui.adapter.MineBillListAdapter;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.popwindow.PopWindow;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

public class MyBillListActivity extends BaseActivity {

    @BindView(R.id.tv_income)
    TextView tvIncome;
    @BindView(R.id.tv_expenses)
    TextView tvExpenses;
    @BindView(R.id.tv_date_choose)
    TextView tvDateChoose;
    @BindView(R.id.iv_)
    ImageView   mArrowIv;
    @BindView(R.id.tv_filter)
    TextView    tvFilter;
    @BindView(R.id.rl_filter_title)
    RelativeLayout rlFilterTitle;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    /**
     * Pop-up selection flags: true means the button is shown unselected (grey) and false means
     * selected (highlighted); the confirm button turns them into type and billType.
     */
    boolean isIncomes;
    boolean isExpense;
    boolean isCash;
    boolean isCoupons;
    /**
     * Buttons of the filter pop-up; they are looked up again each time showPopView inflates a new
     * pop-up view.
     */
    TextView tvIncomes;
    TextView tvExpense;
    TextView tvCash;
    TextView tvCoupons;
    TextView tvReset;
    TextView tvMine;
    MineBillListAdapter mAdapter;
    /**
     * Backing list shared with mAdapter, so adapter notifications show changes made here;
     * doRefreshData clears it and loadMoreData appends to it.
     */
    List<myBillListBean.UserBillsBean> mList = new ArrayList<>();
    private static final String TAG = "MyBillListActivity";
    /**
     * Query filters: billType is "" (no filter), "0" (cash) or "1" (coupons); type is "" (no
     * filter), "0" (income) or "1" (expense).
     */
    private String billType = "";
    private String type = "";
    /**
     * Set to "0" only when the activity starts with tag "0"; showPopView clears it.
     */
    private String billState="";
    /**
     * Intent extra read in initView; a click on cash, coupons or reset sets it to null, so a later
     * pop-up does not preset its buttons again.
     */
    private String tag;
    /**
     * Month sent with each request, in the "yyyy-MM" form of simpleDateFormat; the picker replaces
     * it.
     */
    private String cashTime = null;
    private TimePickerView pvTime;
    /**
     * simpleDateFormat makes the request value; simpleDateFormats makes the year-month label shown
     * in tvDateChoose.
     */
    private SimpleDateFormat simpleDateFormat;
    private SimpleDateFormat simpleDateFormats;

    /**
     * Page index sent as a string, starting at 1; onRefresh resets it and onLoadMore raises it.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int getContentView () {
        return R.layout.activity_bill_list;
    }

    @Override
    protected void initView () {
        setTitleText("我的账单");
        Intent intent = getIntent();
        tag = intent.getStringExtra("tag");
        if (tag != null && tag.equals("1")){
            billType="0";
            type="0";
        }else if (tag != null && tag.equals("0")){
            billType="0";
            type="";
            billState = "0";
        }
        simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        simpleDateFormats = new SimpleDateFormat("yyyy年MM月");
        // The current time gives both strings, so the first request and the label always name the
        // same month.
        Date date = new Date(System.currentTimeMillis());
        cashTime = simpleDateFormat.format(date);
        Log.i(TAG, "Date获取当前日期时间"+simpleDateFormat.format(date));
        tvDateChoose.setText(simpleDateFormats.format(date));
        // The picker is built here so that pvTime is ready before the date text can be clicked.
        initTimePicker();
    }

    /**
     * ButterKnife click binding: the date text opens the month picker and the filter header opens
     * the filter pop-up.
     */
    @OnClick({R.id.tv_date_choose, R.id.rl_filter_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_date_choose:
                pvTime.show();
                break;
            case R.id.rl_filter_title:

                showPopView();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the picker once, as a dialog. The type array turns on only the year and month wheels,
     * so just a month can be chosen.
     */
    private void initTimePicker(){
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // On confirm, the chosen month becomes the request value and the label, and
                // refresh() reloads page 1 with it.
                cashTime = simpleDateFormat.format(date);
                tvDateChoose.setText(getTime(date));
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
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.colorPrimary))//取消按钮文字颜色
                .isDialog(true)//是否显示为对话框样式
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

        // Only restyled when a dialog exists: the container is stretched to full width with no
        // side margins and anchored at the bottom. The window then slides up with a light dim
        // behind it.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);//设置dialog的背景的暗度
            }
        }

    }
    /**
     * Label text for a picked month, in the same format initView uses for the start label.
     */
    private String getTime(Date date) {
        return simpleDateFormats.format(date);
    }

    /**
     * Opens a new filter pop-up on each call, with all four flags reset to true (unselected).
     * billState is cleared as soon as the pop-up opens, so it stays empty for later requests
     * whether or not the user confirms. The query filters themselves change only when the confirm
     * button is pressed.
     */
    private void showPopView() {
        isIncomes = true;
        isExpense = true;
        isCash = true;
        isCoupons = true;
        View view = View.inflate(this, R.layout.popup_list, null);
        // Drops down under the filter header and rotates mArrowIv with the two animations as the
        // pop-up opens and closes.
        PopWindow show = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(view)
                       .setControlViewAnim(mArrowIv, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true)

                       .show(rlFilterTitle);
        tvIncomes = view.findViewById(R.id.tv_income_btn);
        tvExpense = view.findViewById(R.id.tv_expenses_btn);
        tvCash = view.findViewById(R.id.tv_cash_btn);
        tvCoupons = view.findViewById(R.id.tv_cash_coupons_btns);
        tvReset =view.findViewById(R.id.tv_reset_btn);
        tvMine = view.findViewById(R.id.tv_determine_btn);
        billState="";
        // For tag "1" the pop-up opens with income and cash selected and the income and expense
        // buttons not clickable. Their flags are set to match, so confirming right away gives type
        // "0" and billType "0" again.
        if (tag != null && tag.equals("1")){
            tvIncomes.setClickable(false);
            tvExpense.setClickable(false);
            billType="0";
            type="0";
            tvIncomes.setBackgroundColor(getResources().getColor(R.color.rgbFA597E));
            tvIncomes.setTextColor(getResources().getColor(R.color.white));
            tvExpense.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
            tvExpense.setTextColor(getResources().getColor(R.color.black));
            tvCash.setBackgroundColor(getResources().getColor(R.color.rgbFA597E));
            tvCash.setTextColor(getResources().getColor(R.color.white));
            tvCoupons.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
            tvCoupons.setTextColor(getResources().getColor(R.color.black));
            isCash=false;
            isIncomes=false;
            isExpense=true;
            isCoupons=true;
        }else if (tag != null && tag .equals("0")){

        }


        // Income and expense exclude each other. Selecting income sets isIncomes false and sets
        // isExpense back to true, greying expense. A second tap unselects income, so both flags
        // can be true again, which means no type filter.
        tvIncomes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isIncomes) {
                    tvIncomes.setBackgroundColor(getResources().getColor(R.color.rgbFA597E));
                    tvIncomes.setTextColor(getResources().getColor(R.color.white));
                    tvExpense.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvExpense.setTextColor(getResources().getColor(R.color.black));
                    isIncomes=false;
                    isExpense=true;
                }else {
                    tvIncomes.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvIncomes.setTextColor(getResources().getColor(R.color.black));
                    isIncomes = true;
                }

            }
        });

        // Same toggle as income, mirrored: selecting expense unselects income.
        tvExpense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isExpense) {
                    tvExpense.setBackgroundColor(getResources().getColor(R.color.rgbFA597E));
                    tvExpense.setTextColor(getResources().getColor(R.color.white));
                    tvIncomes.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvIncomes.setTextColor(getResources().getColor(R.color.black));
                    isExpense=false;
                    isIncomes=true;
                }else {
                    tvExpense.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvExpense.setTextColor(getResources().getColor(R.color.black));
                    isExpense=true;
                }

            }
        });
        // Cash and coupons exclude each other in the same way. Touching either one drops the tag
        // and unlocks the income and expense buttons, so the tag "1" preset no longer limits the
        // choice.
        tvCoupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tag=null;
                tvIncomes.setClickable(true);
                tvExpense.setClickable(true);
                if (isCoupons) {
                    tvCoupons.setBackgroundColor(getResources().getColor(R.color.rgbFA597E));
                    tvCoupons.setTextColor(getResources().getColor(R.color.white));
                    tvCash.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvCash.setTextColor(getResources().getColor(R.color.black));
                    isCoupons=false;
                    isCash=true;
                }else {
                    tvCoupons.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvCoupons.setTextColor(getResources().getColor(R.color.black));
                    isCoupons=true;
                }

            }
        });
        // Mirror of the coupons toggle: selecting cash unselects coupons.
        tvCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tag=null;
                tvIncomes.setClickable(true);
                tvExpense.setClickable(true);
                if (isCash) {
                    tvCash.setBackgroundColor(getResources().getColor(R.color.rgbFA597E));
                    tvCash.setTextColor(getResources().getColor(R.color.white));
                    tvCoupons.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvCoupons.setTextColor(getResources().getColor(R.color.black));
                    isCash=false;
                    isCoupons=true;
                }else {
                    tvCash.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                    tvCash.setTextColor(getResources().getColor(R.color.black));
                    isCash=true;
                }

            }
        });

        // Returns every button to unselected and unlocked and drops the tag. The query filters
        // still change only on confirm, where all-true flags give empty type and billType.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isIncomes = true;
                isExpense = true;
                isCoupons = true;
                isCash = true;
                tag=null;
                tvIncomes.setClickable(true);
                tvExpense.setClickable(true);
                tvIncomes.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                tvIncomes.setTextColor(getResources().getColor(R.color.black));
                tvExpense.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                tvExpense.setTextColor(getResources().getColor(R.color.black));
                tvCash.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                tvCash.setTextColor(getResources().getColor(R.color.black));
                tvCoupons.setBackgroundColor(getResources().getColor(R.color.CFF_F7_F7_F7));
                tvCoupons.setTextColor(getResources().getColor(R.color.black));

            }
        });

        // Closes the pop-up and turns the flags into query values. Each selection sets the other
        // flag of its pair back to true, so at most one flag of a pair is false. Example: income
        // selected (isIncomes false) and cash selected (isCash false) give type "0" and billType
        // "0"; nothing selected gives "" for both.
        tvMine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                show.dismiss();

                if (isIncomes && isExpense) {
                    type = "";
                }else if (!isIncomes) {
                    type = "0";
                }else if (!isExpense) {
                    type = "1";
                }

                if (isCoupons && isCash) {
                    billType = "";
                } else if (!isCash) {
                    billType = "0";
                } else if (!isCoupons) {
                    billType = "1";
                }

                // refresh() goes through onRefresh, so the new filters are requested from page 1.
                mRecyclerView.refresh();
                Log.i(TAG, "billType: " + billType + " ===== type: " + type);
            }
        });
    }

    @Override
    protected void initData () {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // The adapter gets mList itself, so every change made by the request callbacks must be
        // followed by a notify call for the list to redraw.
        mAdapter = new MineBillListAdapter(this, (List) mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MineBillListAdapter.OnItemsClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the delayed call, so doRefreshData always asks for the first page.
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
                // Raised before the request; loadMoreData lowers it again when the page comes back
                // empty or fails, so the same page is asked for next time.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh stays off while a load-more request is pending; both
                        // loadMoreData callbacks turn it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);

            }
        });
        mRecyclerView.refresh();
    }

    /**
     * Loads page pageNum (1 after onRefresh) with the current filters and replaces the list and
     * totals with the result. It shows the rows, an empty view or an error view, and always ends
     * the refresh spinner.
     */
    private void doRefreshData() {
        mProgressLayout.showContent();
        HttpUtils.getUserBill(String.valueOf(pageNum),
                billType,
                type,
                cashTime,
                billState,
                new HttpBeanCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String bean) {
                        // The body is parsed before the code is checked, as a BaseEntity wrapping
                        // myBillListBean.
                        BaseEntity<myBillListBean>  baseEntity =
                                new Gson().fromJson(bean, new TypeToken<BaseEntity<myBillListBean>>() {}.getType());

                        if (code == 200) {
                            // Cleared first, so rows from the old filter or month never stay on
                            // screen when the new result is empty.
                            mList.clear();
                            mAdapter.notifyDataSetChanged();
                            if (baseEntity.getData() != null) {
                                setData( baseEntity.getData().getIncomeTotal() , baseEntity.getData().getExpenditureTotal());
                                if (baseEntity.getData().userBills.size() != 0) {
                                    mList.addAll(baseEntity.getData().userBills);
                                    mAdapter.notifyDataSetChanged();
                                    mProgressLayout.showContent();
                                } else if (baseEntity.getData().userBills.size() ==0) {
                                    mAdapter.notifyDataSetChanged();
                                    // For an empty result, the empty view's button opens
                                    // MainActivity with the extra "page" set to "0".
                                    mProgressLayout.showSearch(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(MyBillListActivity.this, MainActivity.class);

                                            intent.putExtra("page", "0");
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }
                        } else {
                            // For a code other than 200 the server message is shown, and the error
                            // view's retry empties the list and runs refresh() again.
                            ToastUtils.showToast(MyBillListActivity.this, msg);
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
                        // Reached in every branch, so the pull-refresh indicator always stops
                        // after a response.
                        mRecyclerView.refreshComplete();
                    }

                    @Override
                    public void onError (Call call, Exception e) {
                        super.onError(call, e);
                        // A cancelled call only gets cancel(); any other failure shows the error
                        // view with the same retry as a non-200 response.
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
     * Fills the two totals labels from the server strings. An empty string or "0" shows "0.00";
     * any other value is shown as given, so "12.5" gives "收入：12.5".
     */
    private void setData(String income,String expenditure){

        if (!income.equals("") && !income.equals("0")){
            tvIncome.setText("收入："+income);
        }else {
            tvIncome.setText("收入：0.00");
        }
        if (!expenditure.equals("") && !expenditure.equals("0")){

            tvExpenses.setText("支出："+expenditure);
        }else {
            tvExpenses.setText("支出：0.00");
        }
    }

    /**
     * Fetches the next page with the same filters and appends it to mList. It undoes the pageNum
     * increment when no page is added, and always turns pull-to-refresh back on.
     */
    private void loadMoreData () {
        HttpUtils.getUserBill(String.valueOf(pageNum),
                billType,
                type,
                cashTime,
                billState,
                new HttpBeanCallback() {
                    @Override
                    public void onSuccess(int code, String msg, String bean) {
                        BaseEntity<myBillListBean>  baseEntity =
                                new Gson().fromJson(bean, new TypeToken<BaseEntity<myBillListBean>>() {}.getType());
                        if (code == 200) {
                            if (baseEntity.getData() != null) {
                                // When the page has rows they are appended and the footer is
                                // released. An empty page ends paging with setNoMore and steps
                                // pageNum back: if page 3 is empty, pageNum returns to 2.
                                if (baseEntity.getData().userBills.size() != 0) {
                                    mList.addAll(baseEntity.getData().userBills);
                                    mAdapter.notifyDataSetChanged();
                                    mRecyclerView.loadMoreComplete();
                                } else if (baseEntity.getData().userBills.size() ==0) {
                                    mRecyclerView.setNoMore(true);
                                    pageNum--;
                                }
                            }

                            mProgressLayout.showContent();
                        } else {
                            // For a code other than 200 the message is shown and the page number
                            // is rolled back, so the next scroll asks for the same page again.
                            ToastUtils.showToast(MyBillListActivity.this, msg);
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                        }
                        mRecyclerView.setPullRefreshEnabled(true);
                    }
                    @Override
                    public void onError (Call call, Exception e) {
                        super.onError(call, e);
                        // The footer is released and pull-to-refresh is turned back on before the
                        // cancel check, so neither stays stuck after a failed request.
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setPullRefreshEnabled(true);
                        if (call.isCanceled()) {
                            LogUtils.i("我进入到加载更多cancel了");
                            call.cancel();
                        } else {
                            // After onLoadMore, pageNum is at least 2 here, so a failure that was
                            // not a cancel shows a toast and rolls the page number back.
                            if (pageNum != 1) {
                                LogUtils.i("加载更多的Log");
                                ToastUtils.showToast(MyBillListActivity.this, "网络故障,请稍后再试");
                                pageNum--;
                            }
                        }

                    }
                });
    }

    /**
     * Reloads the list from page 1 with the current filters. Nothing happens while mRecyclerView
     * is still null.
     */
    public void doRefresh(){
        if (mRecyclerView !=null ) {
            mRecyclerView.refresh();
        }

    }
}
