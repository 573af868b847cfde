/*
 * Sets up a RecyclerView for nesting inside another list: nested scrolling is switched on, so its
 * drags and flings are offered to the parent first, and the overscroll glow is removed. Both
 * constructors apply the same setup.
 */
package com.quaratra.kcube.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 嵌套滑动的内层列表：滑动经嵌套滑动先交给外层列表，外层到底后才滚自己，回到顶部后剩余的上滑交还外层
 */
public class ChildRecyclerView extends RecyclerView {

    public ChildRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(true);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public ChildRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setNestedScrollingEnabled(true);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }
}
