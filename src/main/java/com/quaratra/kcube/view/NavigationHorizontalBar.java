/*
 * Horizontally scrolling row of tabs built by subclasses, with one selected index. setItems
 * rebuilds the tabs in a single horizontal LinearLayout. A tap or a call to setCurrentChannelItem
 * stores the index, has the subclass restyle every tab, scrolls the chosen tab to the centre and
 * redraws the optional underline, which dispatchDraw paints over the children. Only taps notify
 * the registered listeners.
 */
package com.quaratra.kcube.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向滚动的页签栏：一排页签、选中项（可带下方分隔线）、选中回调；页签的样子由子类决定
 */
public abstract class NavigationHorizontalBar extends HorizontalScrollView {

    public interface OnHorizontalNavigationSelectListener {
        void select(int position);
    }

    /**
     * Sole direct child of the scroll view; the tabs are its children, so a tab's index equals its
     * position.
     */
    private final LinearLayout container;
    private final List<OnHorizontalNavigationSelectListener> listeners = new ArrayList<>();
    private final Paint splitPaint = new Paint();
    /**
     * Underline thickness of 2 dp, for example 6 px at density 3.
     */
    private final int splitHeight;
    private boolean channelSplit;
    /**
     * Can point past the last tab after setCurrentChannelItem; getChildAt then returns null, so
     * nothing is scrolled and no underline is drawn.
     */
    private int currentPosition;

    public NavigationHorizontalBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        splitHeight = Math.round(2 * context.getResources().getDisplayMetrics().density);
    }

    /** One page tab for the item. */
    protected abstract View createItemView(String item);

    /** Shows the tab as selected or not. */
    protected abstract void onItemSelected(View itemView, boolean selected);

    public void setItems(List<String> items) {
        container.removeAllViews();
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                final int position = i;
                View item = createItemView(items.get(i));
                // A tap selects the tab first, then notifies the listeners in the order they were
                // added.
                item.setOnClickListener(v -> {
                    setCurrentChannelItem(position);
                    for (OnHorizontalNavigationSelectListener listener : listeners) {
                        listener.select(position);
                    }
                });
                container.addView(item, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            }
        }
        // Keeps the previous selection if it is still valid, otherwise the last tab; for example,
        // index 4 with three tabs becomes 2.
        setCurrentChannelItem(Math.min(currentPosition, Math.max(0, container.getChildCount() - 1)));
    }

    /** Selects the tab and scrolls it into view, without calling the listeners. */
    public void setCurrentChannelItem(int position) {
        currentPosition = position;
        refreshItems();
        final View selected = container.getChildAt(position);
        if (selected != null) {
            // Posted so the widths come from layout; to centre the tab, a 1080 viewport with a tab
            // at left 1500 and width 200 scrolls to 1500-440=1060.
            post(() -> smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0));
        }
        invalidate();
    }

    /** Shows every tab's selection state again (after a style change). */
    protected void refreshItems() {
        for (int i = 0; i < container.getChildCount(); i++) {
            onItemSelected(container.getChildAt(i), i == currentPosition);
        }
    }

    /** Whether the selected tab is underlined in the split colour. */
    public void setChannelSplit(boolean channelSplit) {
        this.channelSplit = channelSplit;
        invalidate();
    }

    public void setSplitColor(int color) {
        splitPaint.setColor(color);
        invalidate();
    }

    public void addOnHorizontalNavigationSelectListener(OnHorizontalNavigationSelectListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the underline sits on top of the tabs, just above the
        // bottom padding.
        super.dispatchDraw(canvas);
        View selected = container.getChildAt(currentPosition);
        if (channelSplit && selected != null) {
            int bottom = getHeight() - getPaddingBottom();
            canvas.drawRect(selected.getLeft(), bottom - splitHeight, selected.getRight(), bottom, splitPaint);
        }
    }
}
