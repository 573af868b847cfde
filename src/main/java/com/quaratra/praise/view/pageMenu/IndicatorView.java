/*
 * Draws count dots of 3dp radius with 6dp gaps, centered in the view, and colors the dot at
 * current differently. setIndicatorCount resets current to 0 and requests layout, since the width
 * depends on count. setCurrentIndicator only redraws.
 */
package com.quaratra.praise.view.pageMenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** 类说明：页码指示器，一页一个圆点，当前页的点高亮 */
public class IndicatorView extends View {

    private static final int SELECTED_COLOR = Color.parseColor("#FF5C5C");
    private static final int NORMAL_COLOR = Color.parseColor("#DDDDDD");

    private int count;
    private int current;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
    }

    public void setIndicatorCount(int count) {
        this.count = count;
        current = 0;
        requestLayout();
        invalidate();
    }

    public void setCurrentIndicator(int position) {
        current = position;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width example: at density 2, 4 dots give 4*12 + 3*12 = 84 px, plus padding.
        int width = (int) (count * 2 * radius + Math.max(count - 1, 0) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * 2 * radius + Math.max(count - 1, 0) * gap;
        // Centers the row horizontally: x starts at half the spare width plus one radius, which is
        // the first dot's center.
        float x = (getWidth() - total) / 2f + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            // A current outside 0..count-1 highlights no dot.
            paint.setColor(i == current ? SELECTED_COLOR : NORMAL_COLOR);
            canvas.drawCircle(x, y, radius, paint);
            x += 2 * radius + gap;
        }
    }
}
