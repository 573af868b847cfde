/*
 * Adds one settable ScrollChangeListener to RollPagerView. At construction it registers a single
 * page-change listener on the inner ViewPager and passes every page event on to it.
 */
package com.quaratra.kcube.view.CustomBanner;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.RollPagerView;

/**
 * 轮播图：RollPagerView 加上翻页回调 ScrollChangeListener（如显示"当前页/总页数"）
 */
public class CustomRollPagerView extends RollPagerView {

    /**
     * Mirrors the three ViewPager.OnPageChangeListener callbacks with the same arguments.
     */
    public interface ScrollChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private ScrollChangeListener scrollChangeListener;

    public CustomRollPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registered once here; the field is read on each event, so the listener can be set or
        // replaced at any time, and events that arrive while none is set are dropped.
        getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (scrollChangeListener != null) {
                    scrollChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (scrollChangeListener != null) {
                    scrollChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (scrollChangeListener != null) {
                    scrollChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    /**
     * Replaces any previous listener; passing null stops the events from being passed on.
     */
    public void setScrollChangeListener(ScrollChangeListener listener) {
        scrollChangeListener = listener;
    }
}
