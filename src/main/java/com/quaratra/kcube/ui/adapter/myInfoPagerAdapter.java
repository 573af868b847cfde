/*
 * Provides a single-page pager whose page is the fragment_buttom_my_item layout, with its inner
 * list set to a two-column staggered grid. instantiateItem inflates that layout, adds it to the
 * container and returns the view itself as the page key, which isViewFromObject matches by
 * identity and destroyItem casts back to remove it.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.PagerAdapter;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.PayMentEntity;
import com.quaratra.kcube.utils.InnerRecyclerView1;

public class myInfoPagerAdapter extends PagerAdapter {

    private final LayoutInflater layoutInflater;
    private PayMentEntity data=null;
    private Context context ;
    private int height;
    private MyInfoItemAdapter myInfoAdapter;
    private PayMentEntity pages;

    public myInfoPagerAdapter(Context context, PayMentEntity van){
        this.context = context;
        this.data = van;
        layoutInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {


        // Inflated without attaching, so the next line adds it to the container exactly once.
        View view = layoutInflater.inflate(R.layout.fragment_buttom_my_item, container, false);
        container.addView(view);

        InnerRecyclerView1 xrecyclerView = view.findViewById(R.id.xrecyclerView);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
        };
        // GAP_HANDLING_NONE keeps the grid from moving items between the two columns to close
        // gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        xrecyclerView.setLayoutManager(staggeredGridLayoutManager);


        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
