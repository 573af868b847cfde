/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a LinearSmoothScroller that spends a
 * fixed 100 ms per inch, so programmatic smooth scrolls move more slowly. Layout and plain
 * scrolling are inherited unchanged.
 */
package com.quaratra.kcube.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 平滑滚动较慢（默认速度的四分之一）的 LinearLayoutManager
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    /**
     * Milliseconds of scroll time per inch of travel.
     */
    private static final float MILLISECONDS_PER_INCH = 100f;

    public ScrollSpeedLinearLayoutManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Converts per-inch time to per-pixel time. At 480 dpi this gives 100 / 480 ≈ 0.21
                // ms per pixel, so a 1000px scroll takes about 208 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        // A new scroller is built for each request, and startSmoothScroll replaces any scroll
        // already running.
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
