/*
 * Measures every row so the grid's height fits all its content.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** 类说明：高度随内容展开的 GridView，可放进 RecyclerView / ScrollView 的条目里 */
public class WrapContentGridView extends GridView {

    public WrapContentGridView(Context context) {
        super(context);
    }

    public WrapContentGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting right by two keeps the size clear of the top two bits, where MeasureSpec stores
        // the mode.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
