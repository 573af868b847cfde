/*
 * Draws a pill-shaped toggle whose color and knob side follow one opened flag. A click flips the
 * flag in performClick and redraws. The default size is 48 by 28 dp unless the parent fixes it.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** 类说明：开关按钮，点击切换开/关，isOpened() 读当前状态 */
public class SwitchView extends View {

    private static final int ON_COLOR = Color.parseColor("#4CD864");
    private static final int OFF_COLOR = Color.parseColor("#E5E5E5");

    private boolean opened;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable, so taps reach performClick, where the state changes.
        setClickable(true);
    }

    public boolean isOpened() {
        return opened;
    }

    /** Toggles before the click listeners run, so they read the new state. */
    @Override
    public boolean performClick() {
        opened = !opened;
        invalidate();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The corner radius is half the height, which rounds the ends; the knob center sits one
        // radius in from the left or right edge.
        float w = getWidth(), h = getHeight(), r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(opened ? ON_COLOR : OFF_COLOR);
        canvas.drawRoundRect(rect, r, r, paint);
        // The knob leaves a margin of 8% of the height: at h = 56, its radius is 28 - 4.48 =
        // 23.52.
        float knob = r - h * 0.08f;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(opened ? w - r : r, r, knob, paint);
    }
}
