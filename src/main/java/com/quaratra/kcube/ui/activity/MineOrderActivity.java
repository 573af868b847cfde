/*
 * Shows the user's orders in four tabs (all, awaiting shipment, awaiting receipt, awaiting
 * review), each a MineOrderFrag paged in a ViewPager. initView builds the titles and fragments as
 * two index-aligned lists, gives both to the tab adapter and links the TabLayout to the pager.
 * initData then opens the page named by the launching intent's "page" extra. doFragRefresh always
 * refreshes the fragment at the pager's current index. It is called after a new intent, after a
 * matching activity result, or on a SwitchViewPageEvent from EventBus, which the activity receives
 * from initView until onDestroy.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.event.SwitchViewPageEvent;
import com.quaratra.kcube.ui.adapter.MineOrderTabAdapter;
import com.quaratra.kcube.ui.fragment.MineOrderFrag;
import com.quaratra.praise.common_util.LogUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 项目订单
 */
public class MineOrderActivity extends BaseActivity {
    /**
     * Tab titles. mFragment must keep the same length and order, because doFragRefresh picks a
     * fragment by the pager's current index.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.title_view)
    View vLine;
    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mine_order_vline)
    View vLine2;
    private String title;
    /**
     * Search keyword passed to every refresh; nothing in this class changes it.
     */
    private String keyWord = "";


    @Override
    protected int getContentView() {
        return R.layout.activity_my_project_order;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        setTitleText(title == null ? "我的订单" : title);
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        // This registration pairs with the unregister in onDestroy, so onFollowEvent receives
        // events only between the two.
        EventBus.getDefault().register(this);
        setTablayoutColor(getResources().getColor(R.color.white));
        vLine.setVisibility(View.GONE);
        mTitle.add("全部");
        mTitle.add("待发货");
        mTitle.add("待收货");
        mTitle.add("待评价");

        //每个标签建一个 Fragment，第一页（全部）传 -1
        for (int i = 0; i < mTitle.size(); i++) {
            // Later tabs pass their own index, so tab 2 (待收货) gets 2; only tab 0 gets an argument
            // that differs from its index.
            if (i == 0) {
                mFragment.add(MineOrderFrag.instant(i-1));
            } else {
                mFragment.add(MineOrderFrag.instant(i));
            }
        }

        MineOrderTabAdapter vpAdpter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, true);
        mViewpager.setAdapter(vpAdpter);

        //TabLayout 关联 viewPage
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(vpAdpter);

    }

    @OnClick({R.id.search_rl_back, R.id.search_modify_et, R.id.search_modify_cancel})
    public void onViewClicked(View view) {

        int id = view.getId();
        // Only two ids lead to an action: the edit field opens MineOrderSearchActivity, and the
        // back button calls onBackPressed.
        if (id != R.id.search_modify_et) {
            if (id == R.id.search_rl_back) {
                onBackPressed();
            }
        } else {
            startActivity(new Intent(this, MineOrderSearchActivity.class));

        }
    }


    /**
     * Handles an intent delivered to the existing instance by updating the title, page and data
     * from it, without rebuilding the tabs.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        title = intent.getStringExtra("title");
        setTitleText(title == null ? "我的订单" : title);
        // The page switch comes before the refresh, so doFragRefresh reaches the fragment of the
        // newly chosen page; a missing "page" extra selects tab 0.
        mViewpager.setCurrentItem(intent.getIntExtra("page", 0));
        doFragRefresh();

    }

    @Override
    protected void initData() {
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }


    private void showShadow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rlTitle.setElevation(getResources().getDimension(R.dimen.dis2));
            rlTitle.setOutlineProvider(ViewOutlineProvider.BOUNDS);
            vLine2.setVisibility(View.GONE);
        }
    }


    /**
     * 返回结果带有 refresh 时刷新当前页
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("resultCode" + resultCode);
        // Refreshes only when both codes equal 10376 and the result carries a non-empty "refresh"
        // extra; a null data intent or an empty extra leaves the list unchanged.
        if (requestCode == 10376 && resultCode == 10376) {
            LogUtils.i("我进入resultCode相等了");
            if (data != null) {
                if (!TextUtils.isEmpty(data.getStringExtra("refresh"))) {
                    LogUtils.i("我进入refresh了");
                    doFragRefresh();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. It refreshes the current page first, then after one second moves
     * the pager to the index from getIsAttention; this handler does not refresh the page it moves
     * to.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(SwitchViewPageEvent e) {
        doFragRefresh();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Guards against the field having been cleared before the delayed task runs.
                if (mViewpager != null) {
                    mViewpager.setCurrentItem(e.getIsAttention());
                }
            }
        }, 1000);
    }

    public void doFragRefresh() {

        // The cast holds because every entry added in initView is a MineOrderFrag. The pager index
        // is used directly as the list index, which relies on the adapter showing mFragment in
        // order.
        MineOrderFrag frag = (MineOrderFrag) mFragment.get(mViewpager.getCurrentItem());
        if (frag != null) {
            frag.doRefresh(keyWord);
        }

    }

    private int setDrawerGravity() {
        return  Gravity.RIGHT;
    }

}
