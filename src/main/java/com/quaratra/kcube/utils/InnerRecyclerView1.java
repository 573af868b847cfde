/*
 * A RecyclerView that, during each touch gesture, tells its parent whether it may take over the
 * touch events: a vertical drag that this list can still follow stays with the list, and any other
 * gesture may go to the parent.
 */
package com.quaratra.kcube.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 放在 ViewPager 页里的内层列表：竖向拖动且自己还能滚时，不让外层拦截触摸
 */
public class InnerRecyclerView1 extends RecyclerView {

    private float downX;
    private float downY;

    public InnerRecyclerView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        if (parent != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = ev.getX();
                    downY = ev.getY();
                    // Each gesture starts with the parent barred from intercepting, until the
                    // first move shows the direction.
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = ev.getX() - downX;
                    float dy = ev.getY() - downY;
                    // A drag counts as vertical when it has moved further in y than in x since the
                    // down event.
                    boolean vertical = Math.abs(dy) > Math.abs(dx);
                    // A downward finger motion (dy > 0) scrolls the content toward the top, hence
                    // direction -1. Example: dy 30 and dx 10 with the list already at its top
                    // gives false, so the parent may take the gesture.
                    parent.requestDisallowInterceptTouchEvent(vertical && canScrollVertically(dy > 0 ? -1 : 1));
                    break;
                default:
                    // Up, cancel and any other action release the parent again.
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
