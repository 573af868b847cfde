/*
 * Sizes the pager to one page's height. Callers register page roots with setObjectForPosition,
 * then call resetHeight with the position to follow, which stores it and requests layout.
 * onMeasure then measures that page and fixes the pager's height to the result; with no view
 * registered there, the parent's height spec is used unchanged.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** 类说明：每页高度不同的 ViewPager，高度跟随当前页（页面 View 由 setObjectForPosition 登记） */
public class CustomViewpager extends ViewPager {

    private final SparseArray<View> pageViews = new SparseArray<>();
    private int currentHeightPage;

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Registers the root view of the page at position. */
    public void setObjectForPosition(View view, int position) {
        pageViews.put(position, view);
    }

    /** Re-measures to the height of the page at position. */
    public void resetHeight(int position) {
        currentHeightPage = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View page = pageViews.get(currentHeightPage);
        if (page != null) {
            // An UNSPECIFIED height lets the page report its full content height, not one limited
            // by the pager's current size.
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
