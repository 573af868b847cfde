/*
 * Spaces staggered-grid items so outer edges get a full divider and neighbouring columns share one
 * divider split into halves.
 */
package com.quaratra.kcube.ui.adapter.mainHomeAdapter.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int divider;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // With divider 7, span 0 gets left 7 and right 3, and any other span gets left 3 and right
        // 7. Only positions below 2 get top 7.
        if (params.getSpanIndex() == 0) {
            outRect.left = divider;
            outRect.right = divider / 2;
        } else {
            outRect.right = divider;
            outRect.left = divider / 2;
        }
        outRect.bottom = divider;
        outRect.top = params.getViewAdapterPosition() < 2 ? divider : 0;
    }

    public GridItemDecoration(float divider) {
        // Truncated, so 10.8 becomes 10.
        this.divider = (int) divider;
    }
}
