/*
 * Shows the user's orders as four titled tabs, each a MineOrderFrag page, in a ViewPager linked to
 * a TabLayout. init builds the titles and pages, links the pager and tabs, and registers with
 * EventBus, and onDestroy unregisters. Only the visible page is refreshed, at three points: on
 * return from an activity with request and result code 10376 and a non-empty "refresh" extra, when
 * a SwitchViewPageEvent arrives, and when the fragment is shown again. Tapping the search field
 * opens MineOrderSearchActivity.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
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

public class MineOrderFragment extends BaseFragment {

    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.title_view)
    View vLine;
    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;
    @BindView(R.id.search_rl_back)
    RelativeLayout searchRlBack;
    @BindView(R.id.mine_order_vline)
    View vLine2;


    /**
     * mTitle and mFragment are parallel lists, so index i in each belongs to the same tab.
     */
    private List<String> mTitle = new ArrayList<String>();
    private List<Fragment> mFragment = new ArrayList<Fragment>();
    /**
     * keyWord is assigned only here, so every refresh passes an empty string.
     */
    private String keyWord="";
    @Override
    public int initLayoutId() {
        return R.layout.activity_my_project_order;
    }

    @Override
    public void init() {
        super.init();

        searchRlBack.setVisibility(View.GONE);
        // This registration is paired with the unregister in onDestroy, and it must happen before
        // any SwitchViewPageEvent can be delivered.
        EventBus.getDefault().register(this);
        vLine.setVisibility(View.GONE);

        mTitle.add("全部");
        mTitle.add("待发货");
        mTitle.add("待收货");
        mTitle.add("待评价");
        for (int i = 0; i < mTitle.size(); i++) {
            // Tab 0 gets -1 and every other tab gets its own index, so the pages are built with
            // -1, 1, 2 and 3.
            mFragment.add(MineOrderFrag.instant(i == 0 ? -1 : i));
        }


        // The adapter uses the child fragment manager, so the page fragments are nested inside
        // this fragment.
        MineOrderTabAdapter adapterPagerDetailTab = new MineOrderTabAdapter(getChildFragmentManager(), mTitle, mFragment, true);
        mViewpager.setAdapter(adapterPagerDetailTab);
        tabLayout.setupWithViewPager(mViewpager);//将TabLayout和ViewPager关联起来。
        tabLayout.setTabsFromPagerAdapter(adapterPagerDetailTab);//给Tabs设置适配器

    }

    /**
     * Both views are bound here, but only a tap on search_modify_et does anything. A tap on cancel
     * reaches this method and has no effect.
     */
    @OnClick({R.id.search_modify_cancel, R.id.search_modify_et})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.search_modify_et) {
            startActivity(new Intent(mContext, MineOrderSearchActivity.class));
        }
    }

    @Override
    public void initData() {
        mViewpager.setCurrentItem(0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("resultCode" + resultCode);
        // Both codes must equal 10376, and data must carry a non-empty "refresh" extra, before the
        // current page is refreshed.
        if (requestCode == 10376 && resultCode == 10376) {
            LogUtils.i("我进入resultCode相等了");
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("refresh"))) {
                //刷新
                LogUtils.i("我进入refresh了");
                doFragRefresh();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(SwitchViewPageEvent event) {
        doFragRefresh();

        // The event is delivered on the main thread, so this Handler posts to the main looper. The
        // page being left is refreshed first, and after 1000 ms the pager moves to the index from
        // the event. The null check covers views that were unbound during the delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mViewpager != null) {
                    mViewpager.setCurrentItem(event.getIsAttention());
                }
            }
        }, 1000);

    }

    /**
     * 当前fragment刷新处理
     */
    public void doFragRefresh() {
        // The current item is always a valid index into mFragment, because the adapter shows
        // exactly these four fragments.
        MineOrderFrag chatSingleFrag = (MineOrderFrag) mFragment.get(mViewpager.getCurrentItem());
        if (chatSingleFrag != null) chatSingleFrag.doRefresh(keyWord);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            doFragRefresh();
        }
    }


}
