// Replacement of RollPagerView (com.jude:rollviewpager), which no registry serves: a banner holding a
// ViewPager that advances one page every play delay while attached (setPlayDelay; pause() stops it),
// starts a LoopPagerAdapter in the middle of its loop, reports taps to an OnItemClickListener and keeps
// an optional HintView (page indicator) in step. getViewPager() exposes the pager for subclasses.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.lang.reflect.Field;

public class RollPagerView extends RelativeLayout {

    private final ViewPager viewPager;
    private final GestureDetector gestureDetector;
    private PagerAdapter adapter;
    private OnItemClickListener onItemClickListener;
    private HintView hintView;
    private int playDelay;
    private boolean paused;

    private final Runnable playTask = new Runnable() {
        @Override
        public void run() {
            if (adapter != null && adapter.getCount() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                viewPager.setCurrentItem(next >= adapter.getCount() ? 0 : next, true);
            }
            schedulePlay();
        }
    };

    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onDataChanged();
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        // The attribute set is only passed on to the superclass. The library reads its own XML
        // attributes, such as the play delay and hint settings, but this stub reads none of them.
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int real = getRealCount();
                if (hintView != null && real > 0) {
                    hintView.setCurrent(position % real);
                }
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int real = getRealCount();
                if (onItemClickListener != null && real > 0) {
                    onItemClickListener.onItemClick(viewPager.getCurrentItem() % real);
                }
                return false;
            }
        });
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        onDataChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Shows the given indicator (when it is a View) at the bottom; null removes it. */
    public void setHintView(HintView hint) {
        if (hintView instanceof View) {
            removeView((View) hintView);
        }
        hintView = hint;
        if (hint instanceof View) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView((View) hint, lp);
            initHint();
        }
    }

    /** Duration, in ms, of every page-change animation. */
    public void setAnimationDurtion(final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new Scroller(getContext(), new AccelerateDecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }

                @Override
                public void startScroll(int startX, int startY, int dx, int dy) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException | RuntimeException e) {
            // the pager keeps its default animation
        }
    }

    /** Plays automatically, one page every {@code delay} ms (0 stops); also ends a pause(). */
    public void setPlayDelay(int delay) {
        playDelay = delay;
        paused = false;
        schedulePlay();
    }

    /** Stops automatic playing until the next setPlayDelay(). */
    public void pause() {
        paused = true;
        removeCallbacks(playTask);
    }

    private int getRealCount() {
        if (adapter instanceof LoopPagerAdapter) {
            return ((LoopPagerAdapter) adapter).getRealCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    private void onDataChanged() {
        if (adapter instanceof LoopPagerAdapter) {
            int real = getRealCount();
            int current = viewPager.getCurrentItem();
            int start = ((LoopPagerAdapter) adapter).getStartPosition();
            if (real > 1 && (current < real || current >= adapter.getCount() - real)) {
                viewPager.setCurrentItem(start, false); // keep room to loop both ways
            }
        }
        initHint();
        schedulePlay();
    }

    private void initHint() {
        if (hintView != null) {
            hintView.initView(getRealCount(), Gravity.CENTER);
            int real = getRealCount();
            if (real > 0) {
                hintView.setCurrent(viewPager.getCurrentItem() % real);
            }
        }
    }

    private void schedulePlay() {
        removeCallbacks(playTask);
        if (!paused && playDelay > 0 && isAttachedToWindow() && adapter != null && adapter.getCount() > 1) {
            postDelayed(playTask, playDelay);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(playTask); // hold still while touched
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedulePlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedulePlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(playTask);
        super.onDetachedFromWindow();
    }
}
