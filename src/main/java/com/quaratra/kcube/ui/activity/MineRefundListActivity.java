/*
 * Shows a refund list with a single tab: a pager holds one MineOrderFrag, and a tab strip is tied
 * to it. initView fills the title and fragment lists in step, builds the adapter from them and
 * registers with EventBus. onDestroy unregisters. While registered, any SwitchViewPageEvent makes
 * the fragment on the current page refresh on the main thread.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.event.SwitchViewPageEvent;
import com.quaratra.kcube.ui.adapter.MineOrderTabAdapter;
import com.quaratra.kcube.ui.fragment.MineOrderFrag;
import com.quaratra.praise.common_util.tabLayoutUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的退款列表
 */
public class MineRefundListActivity extends BaseActivity {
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
    /**
     * Parallel to mFragment: the entry at index i labels the fragment at the same index, and the
     * adapter reads both lists.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    
    @Override
    protected int getContentView() {
        return R.layout.activity_my_project_refund_list_order;
    }
    
    @Override
    protected void initView() {
        setTitleText("退款");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(rlTitle);
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        mTitle.add("退款中");
        mFragment.add(MineOrderFrag.instant(5));
        MineOrderTabAdapter mineOrderAdapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, true);
        mViewpager.setAdapter(mineOrderAdapter);
        //绑定到tab
        tabLayout.setupWithViewPager(mViewpager);
        //设置tab显示tab名称
        tabLayout.setTabsFromPagerAdapter(mineOrderAdapter);
        tabLayoutUtils.setTabWidth(tabLayout, 80);
        // Registration comes last in initView and is paired with the unregister in onDestroy;
        // EventBus throws if the same object registers twice.
        EventBus.getDefault().register(this);
    }
    
    @Override
    protected void initData() {
    
    }
    
    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(SwitchViewPageEvent messageEvent) {
        // ThreadMode.MAIN delivers the event on the UI thread, so the refresh may touch views
        // whatever thread posted it.
        doFragRefresh();
    }
    
    /**
     * 刷新
     */
    public void doFragRefresh() {
        // The pager index selects from mFragment; with one page this is always index 0. The cast
        // holds because only MineOrderFrag instances are added.
        MineOrderFrag mineOrderFrag = (MineOrderFrag) mFragment.get(mViewpager.getCurrentItem());
        if (mineOrderFrag != null) {
            mineOrderFrag.doRefresh("");
        }
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching an activity that is already destroyed.
        EventBus.getDefault().unregister(this);
    }
}
