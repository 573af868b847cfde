/*
 * Shows a user's cash vouchers in two tabs, unused and used, each a CashVoucherListFrag that pages
 * its own list from getUserCashCouponList. The activity takes its title from the "title" extra and
 * builds the two fragments in initData. It moves the pager to the "page" extra at start and again
 * when a new intent reaches the running instance. Tapping the title's right-hand text fetches the
 * SUBSIDY system config and shows its first entry in a WithdrawDocDialog, which is reused across
 * taps and dismissed in onDestroy. Inside each fragment, pull-to-refresh and load-more share one
 * loadData path, a page counter and a list.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.http.HttpListBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.SubListBean;
import com.quaratra.kcube.entity.SystemConfigBean;
import com.quaratra.kcube.ui.adapter.MineOrderTabAdapter;
import com.quaratra.kcube.ui.adapter.MineSubListAdapter;
import com.quaratra.kcube.view.NoScrollViewPager;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.common_util.tabLayoutUtils;
import com.quaratra.praise.dialog.WithdrawDocDialog;
import com.quaratra.praise.view.ProgressLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的现金券：未使用 / 已使用 两个标签，标题由调用方传入 (extra "title")，初始标签为 extra "page"
 */
public class MineCashVoucherListActivity extends BaseActivity {

    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.title_view)
    View vLine;
    @BindView(R.id.title_tv_next)
    TextView tvNext;

    /**
     * Titles and fragments are paired by index: the loop in initData builds one fragment per
     * title, so index 0 is the unused tab and index 1 is the used tab.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    /**
     * Created on the first tap and kept, so later taps update the same dialog instead of stacking
     * new ones.
     */
    WithdrawDocDialog withdrawDocDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_cash_voucher_list;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        // Falls back to a fixed title when the caller passes no "title" extra.
        setTitleText(title != null ? title : "我的现金券");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(rlTitle);
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

        setNextText("补贴规则");
        tvNext.setTextColor(getResources().getColor(R.color.rgb666666));
    }

    @OnClick(R.id.title_tv_next)
    void onViewClicked() {
        doAsyncSystemInfo();
    }

    /**
     * 查说明
     */
    private void doAsyncSystemInfo() {
        // Only a 200 code with a non-empty data list opens the dialog. Other codes toast the
        // server message, and a 200 with an empty or missing list does nothing.
        HttpUtils.getSystemInfo("SUBSIDY", new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                if (code == 200) {
                    BaseListEntity<SystemConfigBean> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<SystemConfigBean>>() {
                    }.getType());
                    if (entity.getData() != null && !entity.getData().isEmpty()) {
                        showDialog(entity.getData());
                    }
                } else {
                    ToastUtils.showToast(MineCashVoucherListActivity.this, msg);
                }
            }
        });
    }

    /**
     * 显示说明
     */
    private void showDialog(List<SystemConfigBean> systemConfigBeans) {
        // The response can arrive after the user has left, so no dialog is shown on a finishing
        // activity.
        if (isFinishing()) {
            return;
        }
        if (withdrawDocDialog == null) {
            withdrawDocDialog = new WithdrawDocDialog(this);
        }
        // The texts are set after show, so a dialog that is already open is refreshed in place.
        if (!withdrawDocDialog.isShowing()) {
            withdrawDocDialog.show();
        }
        // Only the first config entry is used. A literal backslash-n in the stored value becomes a
        // real line break, so "a\\nb" shows as two lines.
        withdrawDocDialog.getDesc().setText(systemConfigBeans.get(0).getSystemValue().replace("\\n", "\n"));
        withdrawDocDialog.getForce().setText("我知道了");
        withdrawDocDialog.getTitle().setText(systemConfigBeans.get(0).getSystemMsg());
        withdrawDocDialog.getIvClose().setVisibility(View.GONE);
        withdrawDocDialog.getForce().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                withdrawDocDialog.dismiss();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets a caller switch the tab of an instance that is already open; without a "page" extra
        // the first tab is selected.
        mViewpager.setCurrentItem(intent.getIntExtra("page", 0));
    }

    @Override
    protected void initData() {
        mTitle.add("未使用");
        mTitle.add("已使用");
        for (int i = 0; i < mTitle.size(); i++) {
            // Each fragment gets its tab index as its state, and the list request sends that value
            // as the voucher state.
            mFragment.add(CashVoucherListFrag.instant(i));
        }
        MineOrderTabAdapter tabAdapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, false);
        mViewpager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(tabAdapter);
        tabLayoutUtils.setTabWidth(tabLayout, 100);

        // Runs after the adapter is set so the requested tab exists; without a "page" extra the
        // unused tab shows.
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog from outliving the activity's window.
        if (withdrawDocDialog != null) {
            withdrawDocDialog.dismiss();
            withdrawDocDialog = null;
        }
    }

    /**
     * 一个标签的现金券列表：state 0 未使用，1 已使用 (getUserCashCouponList, toType 0 = 自己持有的券)
     */
    public static class CashVoucherListFrag extends BaseFragment {
        private XRecyclerView mRecyclerView;
        private ProgressLayout mProgressLayout;
        private MineSubListAdapter mAdapter;
        private List<SubListBean> mList = new ArrayList<>();
        /**
         * 0 for unused, 1 for used. It is read back from the arguments in initView, so an instance
         * the framework recreates without calling instant still gets it.
         */
        private int state;
        /**
         * The page being requested, starting at 1. It is raised before each load-more request and
         * lowered again when that page fails or comes back empty, so it tracks the last page
         * actually shown.
         */
        private int pageNum = 1;

        public static CashVoucherListFrag instant(int state) {
            CashVoucherListFrag fragment = new CashVoucherListFrag();
            // Stored both in the field and in the arguments: the field serves this fresh instance,
            // and the arguments serve one the framework rebuilds.
            fragment.state = state;
            Bundle args = new Bundle();
            args.putInt("state", state);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public int initLayoutId() {
            return R.layout.fragment_my_sub_list;
        }

        @Override
        public void initView() {
            if (getArguments() != null) {
                state = getArguments().getInt("state", state);
            }
            mRecyclerView = getmView().findViewById(R.id.xrecyclerView);
            mProgressLayout = getmView().findViewById(R.id.progress_layout);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            mRecyclerView.setRefreshProgressStyle(22);
            mRecyclerView.setLoadingMoreProgressStyle(2);
            // The adapter shares mList, so list changes only need notifyDataSetChanged.
            mAdapter = new MineSubListAdapter(getContext(), mList, 1);
            mRecyclerView.setAdapter(mAdapter);
        }

        @Override
        public void initData() {
            mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
                @Override
                public void onRefresh() {
                    // Reset before the delayed load so that the request asks for page 1.
                    pageNum = 1;
                    // Loads run 500 ms after the gesture, through a Handler on the current
                    // thread's looper.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadData(true);
                        }
                    }, 500);
                }

                @Override
                public void onLoadMore() {
                    pageNum++;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadData(false);
                            // Pull-to-refresh is switched off after the load-more request is sent,
                            // so a refresh cannot reset pageNum while that page is pending.
                            // loadData turns it back on when the page returns or fails.
                            mRecyclerView.setPullRefreshEnabled(false);
                        }
                    }, 500);
                }
            });
            // Triggers onRefresh above, which makes the first page request.
            mRecyclerView.refresh();
        }

        private void loadData(final boolean refresh) {
            // Returns early when the view is gone, because both callbacks below touch views.
            if (getView() == null) {
                return;
            }
            HttpUtils.getUserCashCouponList(String.valueOf(pageNum), state, 0, new HttpListBeanCallback() {
                @Override
                public void onSuccess(int code, String msg, String json) {
                    if (getView() == null) {
                        return;
                    }
                    BaseListEntity<SubListBean> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<SubListBean>>() {
                    }.getType());
                    // data is null for a non-200 code or a missing list, and both branches below
                    // treat that as a failure; an empty list with code 200 is a valid result.
                    List<SubListBean> data = code == 200 && entity.getData() != null ? entity.getData() : null;
                    // A refresh replaces the list. An empty result shows the none state, and a
                    // failure toasts and shows the network error state. refreshComplete then ends
                    // the pull animation in every case.
                    if (refresh) {
                        if (data != null) {
                            mList.clear();
                            mList.addAll(data);
                            mAdapter.notifyDataSetChanged();
                            if (mList.isEmpty()) {
                                mProgressLayout.showNone(retry());
                            } else {
                                mProgressLayout.showContent();
                            }
                        } else {
                            ToastUtils.showToast(getContext(), msg);
                            mProgressLayout.showNetError(retry());
                        }
                        mRecyclerView.refreshComplete();
                    } else {
                        if (data == null) {
                            ToastUtils.showToast(getContext(), msg);
                            // The failed page is given back so the next load-more asks for it
                            // again: pageNum 3 fails and drops to 2, and the next scroll requests
                            // 3 again.
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                        } else if (data.isEmpty()) {
                            // An empty page marks the end of the list; the counter steps back so
                            // it names the last page that held data.
                            pageNum--;
                            mRecyclerView.setNoMore(true);
                        } else {
                            mList.addAll(data);
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();
                        }
                        // Turns back on what the load-more runnable switched off.
                        mRecyclerView.setPullRefreshEnabled(true);
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    LogUtils.i("现金券列表 故障" + e);
                    if (getView() == null) {
                        return;
                    }
                    if (refresh) {
                        mProgressLayout.showNetError(retry());
                        mRecyclerView.refreshComplete();
                    } else {
                        pageNum--;
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setPullRefreshEnabled(true);
                        ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                    }
                }
            });
        }

        /**
         * Retry shows the content and calls refresh, which runs onRefresh and reloads from page 1.
         */
        private View.OnClickListener retry() {
            return new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mProgressLayout.showContent();
                    mRecyclerView.refresh();
                }
            };
        }
    }
}
