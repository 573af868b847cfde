/*
 * Serves a fixed list of prebuilt ConverChildRecyclerView pages to a ViewPager, with tab titles
 * taken from a parallel list by the same index. The page count comes from the view list alone, so
 * the title list must be at least as long.
 */
package com.quaratra.kcube.ui.adapter.videoAdaptet;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.quaratra.kcube.view.ConverChildRecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class ConverCategoryPagerAdapter extends PagerAdapter {
    private final List<String> tabTitleList;
    private final ArrayList<ConverChildRecyclerView> viewList;

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Removing first keeps addView from throwing when the page is still attached to the
        // container. removeView on a view that is not a child is ignored.
        ConverChildRecyclerView object = viewList.get(position);
        container.removeView(object);
        container.addView(object);
        return object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.tabTitleList.get(position);
    }

    public ConverCategoryPagerAdapter(ArrayList<ConverChildRecyclerView> viewList, List<String> tabTitleList) {
        this.viewList = viewList;
        this.tabTitleList = tabTitleList;
    }
}
