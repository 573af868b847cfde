/*
 * Pages a fixed list of ready-made Views: instantiateItem adds the view at a position to the
 * container and returns that same view as the page key, which isViewFromObject compares by
 * identity and destroyItem removes again.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
    private List<View> mViewList;

    public ViewPagerAdapter(List<View> mViewList) {
        this.mViewList = mViewList;
    }

    // 当前view是否可用
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getCount() {
        if (mViewList == null){
            return 0;
        }
        return mViewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A view still attached to another parent cannot be added here, since ViewGroup.addView
        // throws for such a child.
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }
}
