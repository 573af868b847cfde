/*
 * Same spacing and colour as its parent with headerCount 0, so every item is spaced.
 */
package com.quaratra.praise.itemDecoration;

/** 类说明：与 SpacesItemDecoration 相同的间距（没有头部），给搜索/分类列表用 */
public class SpacesItemDecorations extends SpacesItemDecoration {

    public SpacesItemDecorations(int leftRight, int topBottom, int color) {
        super(leftRight, topBottom, color);
    }
}
