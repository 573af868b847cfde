/*
 * Coordinates this outer list with an inner child list found by findChildRecyclerView. A drag that
 * starts on the child is not intercepted. As a nested scroll parent, this list takes downward
 * drags until it reaches its bottom, and upward drags once the child is at its top. A downward
 * fling is mirrored in an OverScroller, so when onScrolled sees the bottom reached, the remaining
 * velocity is handed to the child.
 */
package com.quaratra.praise.view.customrecyclerview;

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
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Method;

/**
 * 类说明：嵌套滑动的外层列表。自己没滑到底时先滑自己，滑到底后把剩余的 fling 交给当前子列表；
 * 子列表回到顶部后继续下拉由外层接着滑。子列表由 adapter 的 getCurrentChildRecyclerView() 给出，没有则在最后一个条目里找。
 */
public class ParentRecyclerView extends RecyclerView implements NestedScrollingParent2 {

    /**
     * Replays this list's fling only to read how much velocity is left at the bottom; it moves no
     * view.
     */
    private final OverScroller flingTracker;
    private boolean flingingDown;
    /**
     * Set on each ACTION_DOWN; while true, interception is skipped for the whole gesture.
     */
    private boolean touchInChild;

    public ParentRecyclerView(Context context) {
        this(context, null);
    }

    public ParentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        flingTracker = new OverScroller(context);
    }

    /** A drag that starts on the child list is left to it; this list follows through nested scrolling. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            RecyclerView child = findChildRecyclerView();
            Rect rect = new Rect();
            // The raw touch point and the visible rect are both in screen coordinates, so they
            // compare directly.
            touchInChild = child != null && child.getGlobalVisibleRect(rect) && rect.contains((int) e.getRawX(), (int) e.getRawY());
            if (touchInChild) {
                // Stops any ongoing scroll of this list so it does not fight the touch on the
                // child.
                stopScroll();
            }
        }
        return !touchInChild && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        boolean fling = super.fling(velocityX, velocityY);
        // Only successful downward flings are tracked; an upward fling clears the flag.
        flingingDown = fling && velocityY > 0;
        if (flingingDown) {
            flingTracker.fling(0, 0, 0, velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        return fling;
    }

    /** When a downward fling reaches the bottom, the child list goes on with the velocity left. */
    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // canScrollVertically(1) false means the bottom is reached. The flag is cleared first, so
        // the handoff happens once per fling.
        if (flingingDown && !canScrollVertically(1)) {
            flingingDown = false;
            // Advances the tracker to the current time so getCurrVelocity reflects the decay since
            // the fling began.
            flingTracker.computeScrollOffset();
            int velocityLeft = (int) flingTracker.getCurrVelocity();
            flingTracker.forceFinished(true);
            RecyclerView child = findChildRecyclerView();
            if (child != null && velocityLeft > 0) {
                child.fling(0, velocityLeft);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Any state other than SETTLING, such as a new drag, ends the fling, so no handoff
        // follows.
        if (state != SCROLL_STATE_SETTLING) {
            flingingDown = false;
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

    /** Scrolls this list first when going down, and when going up once the child is at its top. */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        boolean down = dy > 0 && canScrollVertically(1);
        // An upward scroll goes to this list only when the child cannot scroll further up and this
        // list can.
        boolean up = dy < 0 && !target.canScrollVertically(-1) && canScrollVertically(-1);
        if (down || up) {
            scrollBy(0, dy);
            // Claims all of dy so the child does not scroll the same distance too.
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Upward distance the child could not use scrolls this list instead.
        if (dyUnconsumed < 0) {
            scrollBy(0, dyUnconsumed);
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // While this list can still go down, it takes the fling itself and returns true, so the
        // child does not fling.
        if (velocityY > 0 && canScrollVertically(1)) {
            fling(0, (int) velocityY);
            return true;
        }
        return false;
    }

    private RecyclerView findChildRecyclerView() {
        Adapter<?> adapter = getAdapter();
        if (adapter != null) {
            try {
                // Looked up by name on the adapter's runtime class. Any reflective failure, or a
                // result that is not a RecyclerView, falls back to searching the last laid-out
                // item.
                Method method = adapter.getClass().getMethod("getCurrentChildRecyclerView");
                method.setAccessible(true);
                Object child = method.invoke(adapter);
                if (child instanceof RecyclerView) {
                    return (RecyclerView) child;
                }
            } catch (ReflectiveOperationException ignored) {
                // no such method: look into the last item
            }
        }
        return getChildCount() == 0 ? null : findIn(getChildAt(getChildCount() - 1));
    }

    private static RecyclerView findIn(View view) {
        // Depth-first search in which only a shown RecyclerView counts, and the first match in
        // child order wins.
        if (view instanceof RecyclerView && view.isShown()) {
            return (RecyclerView) view;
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
