/*
 * Draws a rounded horizontal bar with a percentage label centered on it. setEndProgress stores the
 * clamped target and shows it at once. startProgressAnimation replays the fill from 0 up to that
 * target over one second. Both write progress, which onDraw reads for the filled width and the
 * label.
 */
package com.quaratra.praise.widget.circleProgressView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

/**
 * 横向进度条（秒杀已售百分比）：圆角底条上画进度，startProgressAnimation 从 0 动画到目标进度
 */
public class HorizontalProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float endProgress;
    private float progress;
    private ValueAnimator animator;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /** 目标进度，0–100 */
    public void setEndProgress(float endProgress) {
        // Out-of-range input is clamped, e.g. 130 becomes 100 and -5 becomes 0.
        this.endProgress = Math.max(0, Math.min(100, endProgress));
        progress = this.endProgress;
        invalidate();
    }

    public void startProgressAnimation() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0, endProgress);
        animator.setDuration(1000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height defaults to 14dp unless the parent fixes or caps it. Width always takes the
        // spec's size.
        int defaultHeight = (int) (14 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#FFD9DA"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // The same rect is narrowed to the filled part: a bar 300px wide at progress 40 fills
        // 120px.
        rect.right = getWidth() * progress / 100f;
        paint.setColor(Color.parseColor("#FF5A5F"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // From 50 on, the centered label sits over the filled part, so it turns white to stay
        // readable against the fill.
        paint.setColor(progress >= 50 ? Color.WHITE : Color.parseColor("#FF5A5F"));
        paint.setTextSize(getHeight() * 0.7f);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Subtracting half of ascent + descent from the middle puts the text's vertical center on
        // the bar's center.
        canvas.drawText(String.format(Locale.US, "%.0f%%", progress), getWidth() / 2f,
                getHeight() / 2f - (metrics.ascent + metrics.descent) / 2, paint);
    }
}
