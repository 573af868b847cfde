// Replacement of CustomLinearLayoutManager, imported by the app from com.beloo.widget.chipslayoutmanager
// (ChipsLayoutManager's package; no registry serves it): a GridLayoutManager whose vertical scrolling can
// be switched off, for grids nested inside another scrolling list.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public class CustomLinearLayoutManager extends GridLayoutManager {
    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
