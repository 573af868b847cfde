/*
 * A page indicator that draws one rounded dash per page in a centred row, drawing the current
 * page's dash longer and fully white. BGABanner sets the page count and the current page through
 * package-private setters, and each setter triggers a redraw. Sizes are fixed at construction in
 * dp converted to pixels.
 */
package com.quaratra.praise.bannerviewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** 类说明：轮播图的短横线指示器，当前页的横线更长更亮；页数和当前页由 BGABanner 告诉它 */
public class DashPointView extends View {

    private static final int SELECTED_COLOR = Color.WHITE;
    /**
     * Half-transparent white for the dashes that are not current.
     */
    private static final int NORMAL_COLOR = Color.parseColor("#80FFFFFF");

    private int pointCount;
    private int currentPoint;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float dashWidth;
    private final float selectedWidth;
    private final float dashHeight;
    private final float gap;

    public DashPointView(Context context) {
        this(context, null);
    }

    public DashPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Dimensions are fixed at construction: 6dp dashes, a 14dp current dash, 3dp height and
        // 4dp gaps.
        dashWidth = 6 * density;
        selectedWidth = 14 * density;
        dashHeight = 3 * density;
        gap = 4 * density;
    }

    void setPointCount(int count) {
        pointCount = count;
        // A new page count resets the highlight to the first dash; BGABanner sets the real page
        // straight afterwards.
        currentPoint = 0;
        // The width depends on the count, so a new layout pass is needed, not just a redraw.
        requestLayout();
        invalidate();
    }

    void setCurrentPoint(int position) {
        currentPoint = position;
        invalidate();
    }

    private float totalWidth() {
        // Counts n − 1 normal dashes with their gaps plus one current dash, with no gap after it.
        // At density 2 with 4 pages this is 3 × (12 + 8) + 28 = 88px.
        return pointCount == 0 ? 0 : (pointCount - 1) * (dashWidth + gap) + selectedWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly the row's size unless the parent constrains it.
        setMeasuredDimension(resolveSize((int) Math.ceil(totalWidth()), widthMeasureSpec),
                resolveSize((int) Math.ceil(dashHeight), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the row horizontally in whatever width the view was given.
        float x = (getWidth() - totalWidth()) / 2f;
        float top = (getHeight() - dashHeight) / 2f;
        for (int i = 0; i < pointCount; i++) {
            // A current index outside 0..pointCount − 1 leaves every dash short and dim.
            float width = i == currentPoint ? selectedWidth : dashWidth;
            rect.set(x, top, x + width, top + dashHeight);
            paint.setColor(i == currentPoint ? SELECTED_COLOR : NORMAL_COLOR);
            // A corner radius of half the height rounds the ends of each dash into a pill shape.
            canvas.drawRoundRect(rect, dashHeight / 2f, dashHeight / 2f, paint);
            x += width + gap;
        }
    }
}
