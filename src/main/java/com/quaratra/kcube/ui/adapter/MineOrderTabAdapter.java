/*
 * Serves a fixed list of fragments and their tab titles to a pager. The page count comes from the
 * fragment list, so the title list must hold at least as many entries.
 */
package com.quaratra.kcube.ui.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 名称:MineOrderTabAdapter </br>
 * 描述:订单 </br>
 */
public class MineOrderTabAdapter extends FragmentPagerAdapter {
    private List<String> title;
    private List<Fragment> views;
    /**
     * When true, getItem hands each argument-less fragment a state value derived from its page
     * position.
     */
    private boolean isPvalue;

    public MineOrderTabAdapter(FragmentManager fm, List<String> title,
                               List<Fragment> views, boolean isPvalue) {
        super(fm);
        this.title = title;
        this.views = views;
        this.isPvalue = isPvalue;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment baseFragment = views.get(position);
        // A state is added only to a fragment without arguments, so a fragment that already has
        // arguments keeps them unchanged.
        if (isPvalue && baseFragment.getArguments() == null) {
            Bundle bundle = new Bundle();
            // State is position minus one: page 0 gets -1, page 1 gets 0, page 2 gets 1.
            bundle.putInt("state", position - 1);
            baseFragment.setArguments(bundle);
        }
        return baseFragment;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position);
    }
}
