/*
 * Forwards both constructor arguments unchanged to SpaceItemDecoration and adds no behaviour of
 * its own.
 */
package com.quaratra.kcube.utils;

/**
 * 与 SpaceItemDecoration 相同的网格条目间距
 */
public class SpaceItemDecorations extends SpaceItemDecoration {

    public SpaceItemDecorations(int space, int spanCount) {
        super(space, spanCount);
    }
}
