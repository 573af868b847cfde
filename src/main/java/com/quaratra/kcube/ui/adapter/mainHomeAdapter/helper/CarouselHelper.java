/*
 * Advances a ViewPager automatically by posting a repeating Runnable on the pager's own message
 * queue.
 */
package com.quaratra.kcube.ui.adapter.mainHomeAdapter.helper;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 自动轮播：start() 后每 3 秒翻到下一页，最后一页之后回到第一页；stop() 停止
 */
public class CarouselHelper {
    private static final long INTERVAL = 3000;

    private final ViewPager viewPager;
    /**
     * Reposts itself every interval even when the adapter has one page or none, so only stop ends
     * the cycle. With 4 pages, page 3 wraps to 0.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % adapter.getCount(), true);
            }
            viewPager.postDelayed(this, INTERVAL);
        }
    };

    public CarouselHelper(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public void start() {
        // Removes any pending tick first, so repeated start calls never run two cycles.
        stop();
        viewPager.postDelayed(next, INTERVAL);
    }

    public void stop() {
        viewPager.removeCallbacks(next);
    }
}
