/*
 * Draws, on top of the list, a copy of the nearest pinned-type item at or above the first visible
 * position, using a view holder that this decoration creates and binds itself. When the next
 * pinned item scrolls up into that copy's height, the copy shifts up by the overlap, so the new
 * header seems to push it away.
 */
package com.quaratra.praise.pinnedheader;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 类说明：吸顶效果。adapter 实现 PinnedHeaderAdapter 时，最近滑过顶部的那个吸顶类型条目画在列表顶部，
 * 被下一个吸顶条目顶上去；adapter 没实现时什么也不画。
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private RecyclerView.ViewHolder pinnedHolder;
    private int pinnedPosition = RecyclerView.NO_POSITION;

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (!(adapter instanceof PinnedHeaderAdapter) || parent.getChildCount() == 0) {
            return;
        }
        PinnedHeaderAdapter pinned = (PinnedHeaderAdapter) adapter;
        // If the first child reports NO_POSITION (-1), the search below never starts and nothing
        // is drawn.
        int first = parent.getChildAdapterPosition(parent.getChildAt(0));
        int header = first;
        // Walking back from the first visible position finds the pinned item the top row falls
        // under, even after that item has scrolled away.
        while (header >= 0 && !pinned.isPinnedViewType(adapter.getItemViewType(header))) {
            header--;
        }
        if (header < 0) {
            return;
        }
        View headerView = headerView(parent, adapter, header);
        int offset = 0;
        // Starts at 1 because child 0 is the row under the pinned copy, and only the first
        // pinned-type child below it matters.
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && pinned.isPinnedViewType(adapter.getItemViewType(position))) {
                // Example: a header 120 px tall with the next pinned item's top at 80 gives an
                // offset of -40, so the header is drawn 40 px higher; with that top at 200, min
                // gives 0.
                offset = Math.min(0, child.getTop() - headerView.getHeight());
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), parent.getPaddingTop() + offset);
        headerView.draw(c);
        c.restore();
    }

    /** A view holder of its own, bound to the item at position and laid out at the list width. */
    @SuppressWarnings("unchecked")
    private View headerView(RecyclerView parent, RecyclerView.Adapter adapter, int position) {
        int viewType = adapter.getItemViewType(position);
        // The holder is recreated only when the view type to pin changes. Resetting pinnedPosition
        // forces the fresh holder to be bound.
        if (pinnedHolder == null || pinnedHolder.getItemViewType() != viewType) {
            pinnedHolder = adapter.createViewHolder(parent, viewType);
            pinnedPosition = RecyclerView.NO_POSITION;
        }
        View view = pinnedHolder.itemView;
        // Binding, measuring and layout run only when the pinned position changes, so an unchanged
        // header is redrawn each frame without rebinding.
        if (pinnedPosition != position) {
            adapter.bindViewHolder(pinnedHolder, position);
            pinnedPosition = position;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // A fixed positive height in the layout params is used exactly; otherwise the view is
            // measured unconstrained and takes its natural height.
            int heightSpec = lp != null && lp.height > 0
                    ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                    : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return view;
    }

    /** Implemented by an adapter whose items of some view types stick to the top. */
    public interface PinnedHeaderAdapter {
        boolean isPinnedViewType(int viewType);
    }
}
