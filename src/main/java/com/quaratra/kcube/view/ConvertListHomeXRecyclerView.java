/*
 * Pull-to-refresh outer list that acts as nested-scrolling parent to a vertical RecyclerView
 * inside its last items. A drag that starts on the inner list stays there and is shared through
 * the onNested callbacks: this list scrolls first when moving down and last when moving up. A
 * downward fling is mirrored in a spare OverScroller so that, when the bottom is reached, the
 * velocity left over can be passed to the inner list.
 */
package com.quaratra.kcube.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 积分商城首页的外层列表：可下拉刷新，滑到底后把拖动和剩余 fling 交给最后一个条目里的内层列表
 */
public class ConvertListHomeXRecyclerView extends XRecyclerView implements NestedScrollingParent2 {

    /**
     * Runs the same fling as this list and is used only to read the velocity left when the bottom
     * is reached.
     */
    private final OverScroller flingTracker;
    private boolean flingingDown;
    /**
     * Decided at ACTION_DOWN and kept for the whole gesture.
     */
    private boolean touchInChild;

    public ConvertListHomeXRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        flingTracker = new OverScroller(context);
    }

    /**
     * The owner must call this; it sets a vertical, non-reversed LinearLayoutManager.
     */
    public void initLayoutManager() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /** A drag that starts on the inner list is left to it; this list follows through nested scrolling. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            RecyclerView child = findChildList();
            Rect rect = new Rect();
            // Compares the raw touch point with the inner list's rectangle from
            // getGlobalVisibleRect.
            touchInChild = child != null && child.getGlobalVisibleRect(rect)
                    && rect.contains((int) e.getRawX(), (int) e.getRawY());
        }
        // When this list does not intercept, the inner list keeps receiving the drag and shares it
        // through nested scrolling.
        return !touchInChild && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        boolean fling = super.fling(velocityX, velocityY);
        flingingDown = fling && velocityY > 0;
        if (flingingDown) {
            // Starts from 0 with open bounds, so only the decay of its velocity matters.
            flingTracker.fling(0, 0, 0, velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        return fling;
    }

    /** When a downward fling reaches the bottom, the inner list goes on with the velocity left. */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (flingingDown && !canScrollVertically(1)) {
            flingingDown = false;
            // Advances the tracker to the current time before its velocity is read.
            flingTracker.computeScrollOffset();
            int velocityLeft = (int) flingTracker.getCurrVelocity();
            flingTracker.forceFinished(true);
            RecyclerView child = findChildList();
            if (child != null && velocityLeft > 0) {
                // A positive velocity flings the inner list downward and continues the motion.
                child.fling(0, velocityLeft);
            }
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
    }

    /** Scrolls this list first going down, and going up once the inner list is at its top. */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        boolean down = dy > 0 && canScrollVertically(1);
        // Example: with dy=-30, the inner list at its top and this list able to rise, this list
        // takes all 30 px.
        boolean up = dy < 0 && !target.canScrollVertically(-1) && canScrollVertically(-1);
        if (down || up) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Upward distance the inner list could not use, for example after it hits its top during
        // the gesture, scrolls this list instead.
        if (dyUnconsumed < 0) {
            scrollBy(0, dyUnconsumed);
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        if (velocityY > 0 && canScrollVertically(1)) {
            // Returns true so the inner list does not fling itself; once this list reaches its
            // bottom, onScrolled passes it the leftover velocity.
            fling(0, (int) velocityY);
            return true;
        }
        return false;
    }

    /** The inner list: the shown vertical RecyclerView inside the last item that has one. */
    private RecyclerView findChildList() {
        // Searches from the last attached child backwards, so the lowest item that holds a
        // suitable list wins.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            RecyclerView found = findIn(getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static RecyclerView findIn(View view) {
        // A RecyclerView that fails these checks ends the search in that branch; its own children
        // are not searched.
        if (view instanceof RecyclerView) {
            LayoutManager manager = ((RecyclerView) view).getLayoutManager();
            return view.isShown() && manager != null && manager.canScrollVertically() ? (RecyclerView) view : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
