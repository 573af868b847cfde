/*
 * Pages message fragments by position, pairing each fragment with the title at the same index.
 */
package com.quaratra.kcube.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 名称:MineMsgAdapter </br>
 * 描述:消息 (私信/通知) 的分页 </br>
 */
public class MineMsgAdapter extends FragmentPagerAdapter {
    private List<String> title;
    private List<Fragment> views;

    public MineMsgAdapter(FragmentManager fm, List<String> title, List<Fragment> views) {
        super(fm);
        this.title = title;
        this.views = views;
    }

    @Override
    public Fragment getItem(int position) {
        return views.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, so the title list needs at least as
        // many entries or getPageTitle fails with an index error.
        return views.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.get(position);
    }
}
