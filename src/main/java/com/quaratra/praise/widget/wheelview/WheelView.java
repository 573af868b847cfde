/*
 * Draws a vertical list of strings shifted by scrollOffset and treats the row in the center band
 * as the selection. Dragging moves scrollOffset within the list's bounds, and on release an
 * animator snaps it to the nearest whole row. selectedIndex derives the choice from scrollOffset
 * by rounding, so drawing, getSelectedItem and the snap all agree on one value.
 */
package com.quaratra.praise.widget.wheelview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖向滚轮选择器：上下拖动，松手后停在最近的一项，中间一行为选中项
 */
public class WheelView extends View {

    private final List<String> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    /** 选中项上下各显示几行 */
    private int offset = 1;
    /** 内容滚动的距离，停下时为 选中下标 × itemHeight */
    private float scrollOffset;
    private float lastY;
    private ValueAnimator snapAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = (int) (44 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * density);
    }

    /** 设置选项，offset 为选中行上下各显示的行数；选中第一项 */
    public void setItems(List<String> list, int offset) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        this.offset = Math.max(0, offset);
        // Resetting scrollOffset selects the first item again whenever the list changes.
        scrollOffset = 0;
        requestLayout();
        invalidate();
    }

    /** 当前选中的选项，没有选项时为 null */
    public String getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex());
    }

    private int selectedIndex() {
        // Rounds to the nearest row: with itemHeight 132px, scrollOffset 200 gives 1.52, so index
        // 2. The clamp keeps the result in range. An empty list would give 0, which
        // getSelectedItem guards against.
        return Math.max(0, Math.min(items.size() - 1, Math.round(scrollOffset / itemHeight)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is always 2 × offset + 1 rows regardless of the height spec, e.g. offset 1 shows
        // three rows.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), itemHeight * (2 * offset + 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // top is where the selected band starts, and the two lines frame that band.
        float top = offset * itemHeight;
        paint.setColor(Color.parseColor("#EEEEEE"));
        canvas.drawLine(0, top, getWidth(), top, paint);
        canvas.drawLine(0, top + itemHeight, getWidth(), top + itemHeight, paint);
        int selected = selectedIndex();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        for (int i = 0; i < items.size(); i++) {
            float y = top + i * itemHeight - scrollOffset;
            // Rows wholly above or below the view are skipped.
            if (y + itemHeight < 0 || y > getHeight()) {
                continue;
            }
            paint.setColor(i == selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            canvas.drawText(items.get(i), getWidth() / 2f, y + itemHeight / 2f - (metrics.ascent + metrics.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (snapAnimator != null) {
                    snapAnimator.cancel();
                }
                // Stops an enclosing scroll container from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float max = Math.max(0, items.size() - 1) * itemHeight;
                // Moving the finger up raises scrollOffset and brings later items into the band.
                // The value is clamped to 0..(n − 1) × itemHeight, which is 0 for an empty list.
                scrollOffset = Math.max(0, Math.min(max, scrollOffset + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Snaps to the row selectedIndex picks now. A new ACTION_DOWN cancels the snap
                // midway.
                snapAnimator = ValueAnimator.ofFloat(scrollOffset, selectedIndex() * itemHeight);
                snapAnimator.setDuration(150);
                snapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        scrollOffset = (float) animation.getAnimatedValue();
                        invalidate();
                    }
                });
                snapAnimator.start();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
