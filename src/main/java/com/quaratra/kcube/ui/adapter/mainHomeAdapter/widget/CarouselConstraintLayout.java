/*
 * A ConstraintLayout that drives a CarouselHelper built for a ViewPager. startCarousel creates and
 * starts the helper, a touch anywhere in the layout stops it until the finger lifts, and window
 * attach and detach start and stop it again. Until startCarousel is called the helper is null and
 * every hook does nothing.
 */
package com.quaratra.kcube.ui.adapter.mainHomeAdapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.quaratra.kcube.ui.adapter.mainHomeAdapter.helper.CarouselHelper;

/**
 * 控制 ViewPager 自动轮播的布局，触摸时暂停，松开后继续
 */
public class CarouselConstraintLayout extends ConstraintLayout {

    private CarouselHelper carouselHelper;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Handled here rather than in onTouchEvent so the layout sees the gesture before any
        // child, including the ViewPager, consumes it. MOVE and other actions pass through
        // untouched.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (carouselHelper != null) carouselHelper.stop();
        } else {
            if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
                if (carouselHelper != null) carouselHelper.start();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (carouselHelper != null) carouselHelper.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (carouselHelper != null) carouselHelper.stop();
    }

    public void startCarousel(ViewPager viewPager) {
        // Each call builds a new helper and replaces the one the other hooks use.
        carouselHelper = new CarouselHelper(viewPager);
        if (carouselHelper != null) carouselHelper.start();
    }

    public CarouselConstraintLayout(Context context) {
        this(context, null);
    }

    public CarouselConstraintLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarouselConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CarouselConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        this(context, attrs, defStyleAttr);
    }
}
