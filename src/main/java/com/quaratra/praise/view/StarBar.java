/*
 * Draws a row of stars whose fill follows a mark between 0 and the star count, with the last star
 * partly filled by clipping. setStarMark clamps the mark and, in integer mode, rounds it up. While
 * touchable, touches set the mark from the touch x, so dragging fills stars live. onMeasure
 * derives the star size from an exact height or a 14dp default, and onDraw reads it back from the
 * laid-out height.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** 类说明：星级评分控件，画 starCount 颗星，按 starMark 填色（可有半颗），可设为不能触摸 */
public class StarBar extends View {

    private static final int FILL_COLOR = Color.parseColor("#FFB400");
    private static final int EMPTY_COLOR = Color.parseColor("#E0E0E0");

    private int starCount = 5;
    private float starMark;
    private boolean integerMark;
    private boolean touchable = true;
    /**
     * Gap in pixels between neighbouring stars, fixed at 3dp when the view is built.
     */
    private final int starDistance;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starDistance = dp(3);
    }

    public void setStarCount(int starCount) {
        this.starCount = Math.max(starCount, 0);
        requestLayout();
        invalidate();
    }

    public void setStarMark(float mark) {
        // Clamps to 0..starCount: with 5 stars, 7.2 becomes 5 and -1 becomes 0. Integer mode then
        // rounds up, so 2.1 shows 3 full stars.
        mark = Math.max(0, Math.min(mark, starCount));
        starMark = integerMark ? (float) Math.ceil(mark) : mark;
        invalidate();
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
        // Reapplies the current mark so switching to integer mode rounds it at once; switching
        // back cannot bring back a fraction already rounded away.
        setStarMark(starMark);
    }

    public void setStartTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The star size equals the inner height only for an EXACTLY height spec; otherwise it is
        // 14dp.
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom() : dp(14);
        // Width example: at density 2, 5 stars of 40px with 6px gaps give 5*40 + 4*6 = 224, plus
        // horizontal padding.
        int width = starCount * size + Math.max(starCount - 1, 0) * starDistance + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    private int starSize() {
        return Math.max(getHeight() - getPaddingTop() - getPaddingBottom(), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = starSize();
        if (size == 0) {
            return;
        }
        for (int i = 0; i < starCount; i++) {
            // Each star's square starts one star size plus one gap after the previous one.
            float left = getPaddingLeft() + i * (size + starDistance);
            buildStar(left, getPaddingTop(), size);
            paint.setColor(EMPTY_COLOR);
            canvas.drawPath(starPath, paint);
            // Fill fraction of star i: a mark of 2.5 gives 1 for stars 0 and 1 and 0.5 for star 2.
            // The rest get zero or less and stay empty.
            float fill = Math.min(starMark - i, 1f);
            if (fill > 0) {
                canvas.save();
                // Clipping to the left part of the square paints the fill color over only that
                // fraction of the empty star.
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                paint.setColor(FILL_COLOR);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    /** A five-pointed star inside the square (left, top, size). */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        // The inner radius is 40% of the outer; alternating outer and inner points form the ten
        // vertices.
        float cx = left + size / 2f, cy = top + size / 2f, outer = size / 2f, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Starting at -90 degrees puts the first point straight up, and each step adds 36
            // degrees.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchable || starCount == 0) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // One star plus one gap per step: with 40px stars and a 6px gap, a touch 115px past
            // the padding gives 115/46 = 2.5.
            float step = starSize() + starDistance;
            setStarMark(step > 0 ? (event.getX() - getPaddingLeft()) / step : 0);
        }
        // Returns true for every action, so the view keeps receiving the gesture after
        // ACTION_DOWN.
        return true;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
