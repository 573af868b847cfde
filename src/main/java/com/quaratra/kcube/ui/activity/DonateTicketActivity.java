/*
 * Shows the user's coupon-giving record in two parts: two balance labels filled from the profile
 * request, and a paged, pull-to-refresh list of myCashCouponBean entries. initData starts the
 * profile request, wires the list and triggers a refresh. The refresh listener resets or advances
 * pageNum and fetches that page after a 500 ms delay. A refresh replaces the list, while load-more
 * appends to it and rolls pageNum back when a page is empty or fails. Tapping the bound button
 * opens a dialog whose amount is sent to the server, and a successful reply opens a share dialog
 * built from the returned content.
 */
package com.quaratra.kcube.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpListBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.MineData;
import com.quaratra.kcube.entity.NewShareBean;
import com.quaratra.kcube.entity.myCashCouponBean;
import com.quaratra.kcube.shre.ShareUtils;
import com.quaratra.kcube.ui.adapter.MineCashCouponAdapter;
import com.quaratra.kcube.view.EditInputFilter;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.DonateTicketDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DonateTicketActivity extends BaseActivity{

    @BindView(R.id.tv_dividend_pic)
    TextView tvDivPic;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.fl_hosp_title_content)
    RelativeLayout rlNoInfo;
    @BindView(R.id.tv_order_content)
    TextView tvNoInfo;
    @BindView(R.id.tv_dividend_yset_pic)
    TextView tvDividendPic;
    @BindView(R.id.no_info_iv)
    ImageView ivNo;

    /**
     * A 1-based page counter shared by refresh and load-more. Load-more increments it before
     * requesting and decrements it again when that page comes back empty or fails, so the counter
     * goes back to the last page that loaded.
     */
    private int pageNum = 1;
    MineCashCouponAdapter mAdapter;
    /**
     * The backing list is handed to the adapter and changed in place, so the adapter sees each
     * change once notifyDataSetChanged runs.
     */
    List<myCashCouponBean> mList = new ArrayList<>();

    DonateTicketDialog withdrawDocDialog;
    /**
     * The profile from getMyInfo stays null until that request succeeds, which showDialog checks
     * before using it.
     */
    private MineData data;
    private NewShareBean datas;
    /**
     * Holds the trimmed amount typed in the dialog, which AsyncToDonaterTicket sends.
     */
    String etPic;

    @Override
    protected int getContentView() {
        return R.layout.popup_dialog_vip_list3;
    }

    @Override
    protected void initView() {

        setTitleText("赠送记录");
        setTitleColor(this.getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(this.getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        getMyInfo();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new MineCashCouponAdapter(this, (List) mList, mUtils,1);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Every refresh restarts at page 1.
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
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh is turned off while a page is being appended, and every
                        // callback of loadMoreData turns it back on. This keeps a refresh from
                        // clearing the list in the middle of an append.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Fires the refresh listener, so the first page is loaded through doRefreshData.
        mRecyclerView.refresh();

    }
    public void getMyInfo() {
        HttpUtils.doAsyncGetMyInfo(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                BaseEntity<MineData> entity = new Gson().fromJson(response, new TypeToken<BaseEntity<MineData>>() {
                }.getType());
                // Only a 200 code stores the profile and fills the labels; otherwise data keeps
                // its previous value.
                if (code == 200) {
                    data = entity.getData();
                    setUserInfo(entity.getData());
                }

            }
        });
    }


    /**
     * 下拉刷新数据
     */
    private void doRefreshData() {
        HttpUtils.getUserCashCouponList(String.valueOf(pageNum),1,1,new HttpListBeanCallback() {

            @Override
            public void onSuccess(int code, String msg, String response) {
                BaseListEntity<myCashCouponBean> entity = new Gson().fromJson(response, new TypeToken<BaseListEntity<myCashCouponBean>>() {
                }.getType());
                if (code == 200) {
                    // The list is cleared before the payload is checked, so a 200 reply with a
                    // null list leaves the list empty and the empty-state panel as it was.
                    mList.clear();
                    mAdapter.notifyDataSetChanged();
                    if (entity.getData() != null) {
                        if (entity.getData().size() != 0) {
                            mList.addAll(entity.getData());
                            mAdapter.notifyDataSetChanged();
                            rlNoInfo.setVisibility(View.GONE);
                        } else if (entity.getData().size() == 0) {
                            rlNoInfo.setVisibility(View.VISIBLE);
                            // An empty result shows the empty-state panel with its "no records"
                            // text and image.
                            setTextViewInfo("暂无赠送记录哦", getDrawable(R.mipmap.bg_order_no));
                        }
                    }
                } else {
                    ToastUtils.showToast(DonateTicketActivity.this, msg);
                    // A non-200 code shows the server message and the panel, which keeps whatever
                    // text and image it last had.
                    rlNoInfo.setVisibility(View.VISIBLE);
                }
                // refreshComplete runs on every success path, so the list always leaves its
                // refreshing state.
                mRecyclerView.refreshComplete();

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A canceled call leaves the panel untouched; any other failure shows the
                // network-error text and image.
                if (!call.isCanceled()) {
                    rlNoInfo.setVisibility(View.VISIBLE);
                    setTextViewInfo("网络开小差", getDrawable(R.mipmap.bg_error_img));
                } else {
                    call.cancel();
                }
                mRecyclerView.refreshComplete();
                LogUtils.i("故障" + e);
            }
        });

    }

    /**
     * Sets only the text and image of the empty-state panel; the caller controls its visibility.
     */
    public void setTextViewInfo(String ss, Drawable drawable) {
        tvNoInfo.setText(ss);
        ivNo.setImageDrawable(drawable);
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        HttpUtils.getUserCashCouponList(String.valueOf(pageNum),1,1, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                BaseListEntity<myCashCouponBean> entity = new Gson().fromJson(response, new TypeToken<BaseListEntity<myCashCouponBean>>() {
                }.getType());
                if (code == 200) {
                    if (entity.getData() != null) {
                        if (entity.getData().size() != 0) {
                            mList.addAll(entity.getData());
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                        } else if (entity.getData().size() == 0) {
                            // An empty page marks the end of the list and undoes the increment.
                            // For example, an empty page 3 sets pageNum back to 2.
                            mRecyclerView.setNoMore(true);
                            pageNum--;
                        }
                    }
                } else {
                    ToastUtils.showToast(DonateTicketActivity.this, msg);
                    // On a server error the increment is undone, so the next load-more asks for
                    // the same page again.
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
                    // Load-more has already raised pageNum to at least 2, so this check lets a
                    // failure show a toast and step back one page without ever going below 1.
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(DonateTicketActivity.this, "网络故障,请稍后再试");
                        pageNum--;
                    }
                }
            }
        });
    }

    private void setUserInfo(MineData data) {
        // A missing or empty value shows 0.00 instead of a blank label; the second balance follows
        // the same rule.
        if (data.userCouponFrozen != null && !data.userCouponFrozen.equals("")) {
            tvDivPic.setText(data.userCouponFrozen);
        }else {
            tvDivPic.setText("0.00");
        }
        if (data.userGiveCoupon != null && !data.userGiveCoupon.equals("")) {
            tvDividendPic.setText(data.userGiveCoupon);
        }else {
            tvDividendPic.setText("0.00");
        }
    }

    @OnClick(R.id.tv_my_info_friend)
    public void onViewClicked() {
        showDialog();
    }

    private void showDialog() {
        // The dialog is built once and reused until a give request succeeds. The success callback
        // sets it back to null, so the next tap builds a fresh one.
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new DonateTicketDialog(this);
        }
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        withdrawDocDialog.getNickName().setVisibility(View.VISIBLE);
        // The hint shows the available balance and falls back to 0.00 when the profile has not
        // loaded or the value is empty.
        if (data != null && data.userCouponFrozen != null && !data.userCouponFrozen.equals("")) {
            withdrawDocDialog.getNickName().setHint("本次最多可赠送" + data.userCouponFrozen);
        }else {
            withdrawDocDialog.getNickName().setHint("本次最多可赠送 0.00" );
        }
        InputFilter[] filters = { new EditInputFilter()};
        withdrawDocDialog.getNickName().setFilters(filters);
        // setOnClickListener replaces any earlier listener, so reopening the dialog never stacks
        // handlers.
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-blank amount is sent; blank or whitespace-only input keeps the dialog
                // open and shows a toast.
                if (withdrawDocDialog.getNickName().getText().toString().trim() != null
                        && !withdrawDocDialog.getNickName().getText().toString().trim().equals("")){

                    etPic = withdrawDocDialog.getNickName().getText().toString().trim();
                    AsyncToDonaterTicket();
                    // The dialog closes straight away, without waiting for the server reply.
                    withdrawDocDialog.dismiss();
                }else {
                    ToastUtils.showToast(DonateTicketActivity.this, "请输入赠送金额");
                }

            }
        });
    }
    private void AsyncToDonaterTicket() {

        HttpUtils.putCouponPic(etPic, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                BaseEntity<NewShareBean> entity = new Gson().fromJson(response, new TypeToken<BaseEntity<NewShareBean>>() {
                }.getType());
                if (code == 200) {
                    datas = entity.getData();

                    // The share dialog is filled from the returned image, title and subtitle, plus
                    // the url passed through URLBuilder.getUrl.
                    ShareUtils.getInstance()
                            .setContext(DonateTicketActivity.this)
                            .setContent(datas.img, datas.title, datas.subTitle, URLBuilder.getUrl(datas.url))
                            .getSherDialog();
                }else {
                    ToastUtils.showToast(DonateTicketActivity.this, msg);
                }
                // Runs for any reply code in onSuccess, so the next tap creates a new dialog;
                // onError leaves the reference set.
                withdrawDocDialog = null;
            }

            @Override
            public void onError() {
                super.onError();
            }
        });
    }
}
