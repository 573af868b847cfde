/*
 * Shows orders split into five status tabs, each a MineConvertOrderFrag in a ViewPager, and opens
 * the tab whose index was passed to newInstance. init gives the title bar a shadow. initData then
 * reads the page argument, builds the titles and child fragments in matching order, attaches the
 * adapter and links the TabLayout. The inner receiver switches tabs from a numeric "flag" extra.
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

public class ConverOrderFragment extends BaseFragment {

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.mine_order_vline)
    View vLine2;
    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    int page;

    /**
     * The index goes into the arguments Bundle, so it is still there when the system recreates the
     * fragment.
     */
    public static ConverOrderFragment newInstance(int page) {
        ConverOrderFragment fragment = new ConverOrderFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void init() {
        super.init();
        showShadow();
    }

    @Override
    public void initData() {
        super.initData();
        // With no arguments, page stays 0, the first tab.
        if (getArguments() != null) {
            page = getArguments().getInt("page");
        }
        // Titles and fragments are paired by position in the adapter, so both lists must keep the
        // same length and order.
        mTitle.add("全部");
        mTitle.add("待付款");
        mTitle.add("待发货");
        mTitle.add("待收货");
        mTitle.add("待评价");
        for (int i = 0; i < mTitle.size(); i++) {
            // Child i gets i - 1, so the tabs map to -1 through 3: tab 0 gets -1 and tab 4 gets 3.
            mFragment.add(MineConvertOrderFrag.instant(i - 1));
        }
        MineOrderTabAdapter fraMAdapter = new MineOrderTabAdapter(getChildFragmentManager(), mTitle, mFragment, true);
        mViewpager.setAdapter(fraMAdapter);
        // ViewPager clamps an out-of-range index to the nearest tab, so 7 opens tab 4.
        mViewpager.setCurrentItem(page);
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(fraMAdapter);
    }

    private void showShadow() {
        // Elevation and outline providers need API 21 or later; on older versions the divider line
        // vLine2 stays visible instead.
        if (Build.VERSION.SDK_INT >= 21) {
            rlTitle.setElevation(getResources().getDimension(R.dimen.dis2));
            rlTitle.setOutlineProvider(ViewOutlineProvider.BOUNDS);
            vLine2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    public void doFragRefresh() {
        // Because the two lists line up, the current page index picks the matching child fragment.
        MineConvertOrderFrag fragment = (MineConvertOrderFrag) mFragment.get(mViewpager.getCurrentItem());

    }


    class DynamicReceiver extends BroadcastReceiver {
        private static final String TAG = "DynamicReceiver";

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i("DynamicReceiver", "DynamicReceiver: " + intent.getStringExtra("flag") + " -------- " + mTitle.size());
            if (intent.getStringExtra("flag") != null) {
                // Integer.parseInt throws NumberFormatException for a non-numeric flag; a numeric
                // value becomes a tab index, which ViewPager clamps.
                int flag = Integer.parseInt(intent.getStringExtra("flag"));
                mViewpager.setCurrentItem(flag);
                doFragRefresh();
            }
        }
    }


    @Override
    public int initLayoutId() {
        return R.layout.fragment_my_convert_order_list;
    }

}
