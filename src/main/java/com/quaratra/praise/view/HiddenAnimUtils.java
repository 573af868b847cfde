package com.quaratra.praise.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** 类说明：展开/收起动画工具，hideView 的高度在 0 和给定高度之间动画切换，开关 View 随之旋转 */
public class HiddenAnimUtils {

    private static final long DURATION = 300;

    private final View hideView;
    private final View downView;
    private final int height;

    /**
     * @param hideView the view to expand or collapse
     * @param downView the switch view, turned half a round on each toggle (skipped when it is hideView itself)
     * @param height   the expanded height in pixels
     */
    public static HiddenAnimUtils newInstance(Context context, View hideView, View downView, int height) {
        return new HiddenAnimUtils(hideView, downView, height);
    }

    private HiddenAnimUtils(View hideView, View downView, int height) {
        this.hideView = hideView;
        this.downView = downView;
        this.height = height;
    }

    /** Collapses hideView when it is shown, expands it otherwise. */
    public void toggle() {
        if (downView != null && downView != hideView) {
            downView.animate().rotationBy(180).setDuration(DURATION).start();
        }
        if (hideView.getVisibility() == View.VISIBLE) {
            animateHeight(hideView.getHeight(), 0, true);
        } else {
            hideView.setVisibility(View.VISIBLE);
            animateHeight(0, height, false);
        }
    }

    private void animateHeight(int from, int to, final boolean hideAtEnd) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = hideView.getLayoutParams();
                params.height = (int) animation.getAnimatedValue();
                hideView.setLayoutParams(params);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (hideAtEnd) {
                    hideView.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }
}
