/*
 * Adds spacing around RecyclerView items and can paint it. getItemOffsets picks the gaps by layout
 * manager type. Horizontal linear lists get gaps between items, while vertical lists, grids and
 * staggered grids split the column spacing evenly per cell. onDraw fills the same gaps behind the
 * items, and both methods skip positions below headerCount.
 */
package com.quaratra.praise.itemDecoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 类说明：列表/网格/瀑布流的间距：左右边和列间距为 leftRight，行间距为 topBottom，间隙涂成 color（透明则不画）；
 * 前 headerCount 个条目（头部）不留间距。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;
    private final Paint paint = new Paint();
    private int headerCount;

    public SpacesItemDecoration(int leftRight, int topBottom, int color) {
        this(leftRight, topBottom, color, 0);
    }

    public SpacesItemDecoration(int leftRight, int topBottom, int color, int headerCount) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.headerCount = headerCount;
        paint.setColor(color);
    }

    /** The first headerCount items (headers) get no space. */
    public void setCurrentChildPosition(int headerCount) {
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A view being removed reports NO_POSITION (-1), which is below any non-negative
        // headerCount, so it gets no offset.
        int position = parent.getChildAdapterPosition(view);
        if (position < headerCount) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so it is excluded here, and a horizontal
        // grid goes through the column arithmetic below.
        if (manager instanceof LinearLayoutManager && !(manager instanceof GridLayoutManager)
                && ((LinearLayoutManager) manager).getOrientation() == RecyclerView.HORIZONTAL) {
            // Only the first spaced item gets a left gap, while every item gets a right gap, so
            // each gap between items and each end of the row is leftRight wide.
            outRect.set(position == headerCount ? leftRight : 0, topBottom, leftRight, topBottom);
            return;
        }
        int spanCount = 1;
        int column = 0;
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // A full-span item keeps spanCount 1 and column 0, so it gets leftRight on both sides,
            // like a one-column list.
            if (lp.getSpanSize() < ((GridLayoutManager) manager).getSpanCount()) {
                spanCount = ((GridLayoutManager) manager).getSpanCount();
                column = lp.getSpanIndex();
            }
        } else if (manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            if (!lp.isFullSpan()) {
                spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
                column = lp.getSpanIndex();
            }
        }
        // Each cell gives up the same total width, so columns stay equal. Example with leftRight
        // 30 and 3 columns: column 0 gets 30 and 10, column 1 gets 20 and 20, column 2 gets 10 and
        // 30. Every inner gap and both edges are then 30, and each cell loses 40.
        outRect.left = leftRight - column * leftRight / spanCount;
        outRect.right = (column + 1) * leftRight / spanCount;
        // Only items in the first row, counted from the first spaced item, get a top gap. Every
        // item gets a bottom gap, so rows end up topBottom apart.
        outRect.top = position - headerCount < spanCount ? topBottom : 0;
        outRect.bottom = topBottom;
    }

    /** Paints the gaps around each spaced item in the colour. */
    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (paint.getAlpha() == 0 || parent.getLayoutManager() == null) {
            return;
        }
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) < headerCount) {
                continue;
            }
            // The decorated bounds include the offsets from getItemOffsets plus margins. The four
            // rectangles fill the band between those bounds and the child's own edges: full-width
            // strips above and below, and side strips in between.
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            int left = child.getLeft(), top = child.getTop(), right = child.getRight(), bottom = child.getBottom();
            c.drawRect(bounds.left, bounds.top, bounds.right, top, paint);
            c.drawRect(bounds.left, bottom, bounds.right, bounds.bottom, paint);
            c.drawRect(bounds.left, top, left, bottom, paint);
            c.drawRect(right, top, bounds.right, bottom, paint);
        }
    }
}
