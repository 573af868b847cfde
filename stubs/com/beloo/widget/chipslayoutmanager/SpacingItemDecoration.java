// Replacement of ChipsLayoutManager's SpacingItemDecoration (com.beloo.widget:ChipsLayoutManager), which
// no registry serves: an ItemDecoration that puts the given horizontal and vertical gap (px) between
// items, half of it on each side of every item.
package com.beloo.widget.chipslayoutmanager;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(horizontalSpacing / 2, verticalSpacing / 2,
                horizontalSpacing - horizontalSpacing / 2, verticalSpacing - verticalSpacing / 2);
    }
}
