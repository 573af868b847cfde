/*
 * Passes the single space value twice to SpacesItemDecoration with a transparent colour; the
 * spanCount argument is not passed on.
 */
package com.quaratra.kcube.utils;

import android.graphics.Color;

import com.quaratra.praise.itemDecoration.SpacesItemDecoration;

/**
 * 网格/瀑布流条目间距（交给 SpacesItemDecoration，列数取自 LayoutManager）
 */
public class SpaceItemDecoration extends SpacesItemDecoration {

    public SpaceItemDecoration(int space, int spanCount) {
        super(space, space, Color.TRANSPARENT);
    }
}
