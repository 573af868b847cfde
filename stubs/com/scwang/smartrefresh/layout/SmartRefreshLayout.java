// Replacement of SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout 1.1.x), which no registry
// serves: a layout around one content child. Pulling the content down at its top (or autoRefresh())
// enters the refreshing state and calls onRefresh(this); pulling it up at its bottom, or scrolling it to
// its bottom, enters the loading state and calls onLoadMore(this) unless setNoMoreData(true).
// finishRefresh()/finishLoadMore() end those states. No header/footer views are drawn.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int NONE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;
    private static final float DRAG_RATE = 2f;

    private final int touchSlop;
    private final int triggerDistance;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = NONE;
    private boolean noMoreData;
    private float downY;
    private int dragDirection; // 1 = pulling down (refresh), -1 = pulling up (load more), 0 = none

    private final ViewTreeObserver.OnScrollChangedListener scrollListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    View content = getContent();
                    // auto load-more once the (scrolled) content reaches its bottom
                    if (content != null && canScroll(content, -1) && !canScroll(content, 1)) {
                        startLoadMore();
                    }
                }
            };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = Math.round(60 * context.getResources().getDisplayMetrics().density);
    }

    // ---- RefreshLayout ----------------------------------------------------------------------

    @Override
    public boolean autoRefresh() {
        if (state != NONE) {
            return false;
        }
        // onRefresh runs synchronously inside this call, with no header animation first. The
        // library opens its header with an animation before it calls the refresh listener.
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = NONE;
            noMoreData = false;
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            state = NONE;
        }
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Sets both listeners; load-more is only triggered once a load-more listener is set. */
    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    private void startRefresh() {
        state = REFRESHING;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (state == NONE && loadMoreListener != null && !noMoreData) {
            state = LOADING;
            loadMoreListener.onLoadMore(this);
        }
    }

    // ---- gestures ---------------------------------------------------------------------------

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragDirection = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && detectDrag(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getContent();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: // nothing below took the gesture: follow it here
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection != 0 || detectDrag(ev)) {
                    float offset = (ev.getY() - downY) / DRAG_RATE;
                    content.setTranslationY(dragDirection > 0 ? Math.max(0, offset) : Math.min(0, offset));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    content.setTranslationY(0);
                    float offset = (ev.getY() - downY) / DRAG_RATE;
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(offset) >= triggerDistance) {
                        if (dragDirection > 0) {
                            autoRefresh();
                        } else {
                            startLoadMore();
                        }
                    }
                    dragDirection = 0;
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts a pull when the finger moved past the slop towards an edge the content cannot scroll past. */
    private boolean detectDrag(MotionEvent ev) {
        View content = getContent();
        float dy = ev.getY() - downY;
        if (state != NONE || content == null) {
            return false;
        }
        if (dy > touchSlop && !canScroll(content, -1)) {
            dragDirection = 1;
        } else if (dy < -touchSlop && loadMoreListener != null && !noMoreData && !canScroll(content, 1)) {
            dragDirection = -1;
        } else {
            return false;
        }
        downY = ev.getY();
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /** Whether the view, or any visible view inside it, can still scroll in the direction (-1 up, 1 down). */
    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
