/*
 * Serves a fixed list of pre-built ChildRecyclerView pages to a ViewPager, with titles taken from
 * a parallel list that must be at least as long as the page list. Each page view also serves as
 * its own key object.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.quaratra.kcube.view.ChildRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager Adapter.
 */
public final class CategoryPagerAdapter extends PagerAdapter {
    private final ArrayList viewList;
    private final List<String> tabTitleList;

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ChildRecyclerView view = (ChildRecyclerView) viewList.get(position);
        // Removing the view first keeps addView from throwing if this view is still attached to
        // the container from an earlier call.
        container.removeView(view);
        container.addView(view);
        return view;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitleList.get(position);
    }

    public CategoryPagerAdapter(ArrayList<ChildRecyclerView> viewList, List<String> tabTitleList) {
        this.viewList = viewList;
        this.tabTitleList = tabTitleList;
    }

    /**
     * Pages are left in the container, and instantiateItem reattaches the same view objects.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
