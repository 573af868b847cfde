/*
 * Hosts the order list as a tabbed pager with five titled tabs, each backed by its own
 * MineOrderFrag. newInstance stores the starting tab index. initData builds the titles and pages,
 * selects that tab and links the TabLayout to the pager. The title bar gets an elevation shadow on
 * API 21 and above. DynamicReceiver switches the pager to a tab index received as a string extra.
 */
package com.quaratra.kcube.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.ui.adapter.MineOrderTabAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderFragment extends BaseFragment {


    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.mine_order_vline)
    View vLine2;
    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Starting tab index from the arguments; it stays 0 when no arguments are present.
     */
    int page;
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    public static MyOrderFragment newInstance(int page) {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_my_order_list;
    }

    @Override
    public void init() {
        super.init();
        showShadow();

    }

    /**
     * Elevation and outline shadows exist only from API 21. On those versions the divider line is
     * hidden; on older ones it stays as the separator.
     */
    private void showShadow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rlTitle.setElevation(getResources().getDimension(R.dimen.dis2));
            rlTitle.setOutlineProvider(ViewOutlineProvider.BOUNDS);
            vLine2.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            page = getArguments().getInt("page");
        }
        mTitle.add("全部");
        mTitle.add("待付款");
        mTitle.add("待发货");
        mTitle.add("待收货");
        mTitle.add("待评价");
        // Each page gets i - 1, so the first tab uses -1 and the other four use 0 to 3. Page order
        // follows the order of mTitle.
        for (int i = 0; i < mTitle.size(); i++) {
            mFragment.add(MineOrderFrag.instant(i - 1));
        }
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getChildFragmentManager(), mTitle, mFragment, true);

        mViewpager.setAdapter(adapter);
        // The item is selected before setupWithViewPager, so the tabs pick up the current page
        // when they are linked.
        mViewpager.setCurrentItem(page);
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void doFragRefresh() {
        MineOrderFrag mineOrderFrag = (MineOrderFrag) mFragment.get(mViewpager.getCurrentItem());
    }


    class DynamicReceiver extends BroadcastReceiver {
        private static final String TAG = "DynamicReceiver";
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG,"DynamicReceiver: "+intent.getStringExtra("flag") +" -------- "+ mTitle.size());
            if (intent.getStringExtra("flag") != null){
                // The extra is parsed as a tab index. A non-numeric value makes parseInt throw
                // NumberFormatException.
                int flag = Integer.parseInt(intent.getStringExtra("flag"));
                mViewpager.setCurrentItem(flag);
                doFragRefresh();
            }
        }
    }
}
