/*
 * Cycles two item views on a timer, sliding the new one up from below while the old one leaves
 * upward. setContentLayout installs a factory that inflates both views, asks the listener to fill
 * the shown one for index 0, and schedules switchTask. Every 3 seconds, switchTask increments
 * index, lets the listener fill the hidden view, shows it and reschedules itself. Once started,
 * attaching to a window restarts the timer; detaching cancels it.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewSwitcher;

import androidx.annotation.LayoutRes;

/** 类说明：上下滚动的跑马灯，定时翻到下一个 View，并让监听者填入第 index 条内容 */
public class UpDownViewSwitcher extends ViewSwitcher {

    private static final long SWITCH_INTERVAL = 3000;
    private static final long ANIM_DURATION = 500;

    private SwitchNextViewListener switchNextViewListener;
    /**
     * Grows by one per switch and is never wrapped here; listeners receive the raw count.
     */
    private int index;
    private boolean started;

    private final Runnable switchTask = new Runnable() {
        @Override
        public void run() {
            index++;
            // The child not displayed is the one about to come in. It is filled before showNext,
            // so its content is ready as it slides in.
            View next = getChildAt(getDisplayedChild() == 0 ? 1 : 0);
            if (switchNextViewListener != null) {
                switchNextViewListener.switchTONextView(next, index);
            }
            showNext();
            postDelayed(this, SWITCH_INTERVAL);
        }
    };

    public UpDownViewSwitcher(Context context) {
        this(context, null);
    }

    public UpDownViewSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public void setSwitcheNextViewListener(SwitchNextViewListener listener) {
        this.switchNextViewListener = listener;
    }

    /** Inflates the two item views from layoutId, fills the first one and starts switching. */
    public void setContentLayout(@LayoutRes final int layoutId) {
        // Cancels any pending switch before rebuilding, so calling this again does not leave two
        // timers running.
        removeCallbacks(switchTask);
        removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(getContext());
        // setFactory creates both child views at once through makeView, so getCurrentView below
        // already has a view to fill.
        setFactory(new ViewFactory() {
            @Override
            public View makeView() {
                return inflater.inflate(layoutId, UpDownViewSwitcher.this, false);
            }
        });
        index = 0;
        if (switchNextViewListener != null) {
            switchNextViewListener.switchTONextView(getCurrentView(), index);
        }
        started = true;
        postDelayed(switchTask, SWITCH_INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            // Removing first avoids a second posted task when the view is reattached while one is
            // still queued.
            removeCallbacks(switchTask);
            postDelayed(switchTask, SWITCH_INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(switchTask);
        super.onDetachedFromWindow();
    }

    private static Animation slide(float fromY, float toY) {
        // Y values are fractions of the view's own height. Going from 1 to 0 brings the incoming
        // view up from one height below; going from 0 to -1 moves the outgoing view one height up.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public interface SwitchNextViewListener {
        void switchTONextView(View nextView, int index);
    }
}
