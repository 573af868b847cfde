/*
 * Frame layout whose measured height is its content height scaled by a fraction from 0 to 1. Both
 * directions go through animateTo, which sets the fraction at once or animates it over 200 ms. It
 * calls requestLayout so that onMeasure applies the new scale. The layout starts fully expanded.
 */
package com.quaratra.praise.expansionpanel;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** 类说明：可展开/收起的容器，收起时高度为 0（子 View 被裁掉），展开时为子 View 的高度，可带动画 */
public class ExpansionLayout extends FrameLayout {

    private static final long DURATION = 200;

    /** 0 = collapsed, 1 = expanded; the measured height is the content height times this */
    private float fraction = 1f;
    private ValueAnimator animator;

    public ExpansionLayout(Context context) {
        super(context);
    }

    public ExpansionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Expands or collapses at once, without animation. */
    public void setExpanded(boolean expanded) {
        if (expanded) {
            expand(false);
        } else {
            collapse(false);
        }
    }

    public void collapse(boolean animated) {
        animateTo(0f, animated);
    }

    private void expand(boolean animated) {
        animateTo(1f, animated);
    }

    private void animateTo(float target, boolean animated) {
        if (animator != null) {
            // Cancelling the running animation first stops its updates from overwriting the new
            // fraction. An animated call then starts from wherever the old animation stopped, so
            // reversing midway stays smooth.
            animator.cancel();
            animator = null;
        }
        if (!animated) {
            fraction = target;
            requestLayout();
            return;
        }
        animator = ValueAnimator.ofFloat(fraction, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                requestLayout();
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: content measured at 300 px with a fraction of 0.5 gives 150 px, and at 0 the
        // view takes no height.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * fraction));
    }
}
