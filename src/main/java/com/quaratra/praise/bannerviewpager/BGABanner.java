/*
 * An endless image carousel built on an inner ViewPager. setData installs a pager adapter that
 * inflates itemLayoutId once per visible page and lets the Adapter fill it, with the Delegate
 * handling clicks. With more than one model, the pager reports Integer.MAX_VALUE pages and maps
 * each position to a model with position % size. It starts on a page near the middle whose index
 * is a multiple of size, so both directions seem unlimited. A self-reposting Runnable advances one
 * page every three seconds; setData, touch, and window attach or detach start or stop it. Page
 * changes are turned into model indexes before they reach the indicator and the outer listener.
 */
package com.quaratra.praise.bannerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：轮播图。按 itemLayout 给每个数据生成一页，由 Adapter 填内容、Delegate 接点击；
 * 多于一页时可无限左右滑动并自动轮播，setIndicator 放入的指示器跟着当前页走。
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BGABanner extends RelativeLayout {

    // Delay in milliseconds between automatic page advances.
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager viewPager;
    private View indicator;
    private Adapter adapter;
    private Delegate delegate;
    private ViewPager.OnPageChangeListener onPageChangeListener;
    private int itemLayoutId;
    private List<?> models = new ArrayList<>();
    private boolean autoPlayAble = true;

    // Each run moves to the next pager position and schedules itself again. Because of the modulo
    // mapping, going past the last model wraps around to the first.
    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            postDelayed(this, AUTO_PLAY_INTERVAL);
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Forwarded positions are always model indexes, and the isEmpty check prevents a
                // division by zero.
                if (onPageChangeListener != null && !models.isEmpty()) {
                    onPageChangeListener.onPageScrolled(position % models.size(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (models.isEmpty()) {
                    return;
                }
                // Only a DashPointView indicator is moved along; any other indicator view is just
                // placed on the banner.
                if (indicator instanceof DashPointView) {
                    ((DashPointView) indicator).setCurrentPoint(position % models.size());
                }
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(position % models.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** Set before or after setData: the pages are (re)filled by it. */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // The pager adapter exists only after setData. In that case the notify, together with
        // getItemPosition returning POSITION_NONE, rebuilds the current pages so the new Adapter
        // fills them.
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * @param itemLayoutId layout of one page
     * @param models       one page per model
     * @param tips         page titles; not shown by this banner
     */
    public void setData(@LayoutRes int itemLayoutId, List<?> models, List<String> tips) {
        this.itemLayoutId = itemLayoutId;
        // A null list is treated as empty, which gives zero pages, hides the indicator and stops
        // auto-play.
        this.models = models == null ? new ArrayList<>() : models;
        // A fresh pager adapter is set every time so the page count matches the new models.
        viewPager.setAdapter(new BannerPagerAdapter());
        if (this.models.size() > 1) {
            int middle = Integer.MAX_VALUE / 2;
            // Integer.MAX_VALUE / 2 is 1073741823. With 4 models, 1073741823 % 4 is 3, so the
            // start is 1073741820, which maps to model 0.
            viewPager.setCurrentItem(middle - middle % this.models.size(), false);
        }
        updateIndicator();
        restartAutoPlay();
    }

    public void setIndicator(View indicator) {
        // Only one indicator is kept; the previous one is removed before the new one is added.
        if (this.indicator != null) {
            removeView(this.indicator);
        }
        this.indicator = indicator;
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        // The indicator is placed bottom-centre, 8dp above the bottom edge.
        params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(indicator, params);
        updateIndicator();
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        restartAutoPlay();
    }

    /** @param position index in the models */
    public void setCurrentItem(int position) {
        if (models.isEmpty()) {
            return;
        }
        int current = viewPager.getCurrentItem();
        // Stays within the current cycle: with 4 models at position 1073741822 (model 2), asking
        // for model 0 jumps to 1073741820.
        viewPager.setCurrentItem(current + position - current % models.size(), false);
    }

    /** @return index in the models */
    public int getCurrentItem() {
        // Converts the pager position to a model index; it returns 0 when there are no models.
        return models.isEmpty() ? 0 : viewPager.getCurrentItem() % models.size();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    private void updateIndicator() {
        if (indicator instanceof DashPointView) {
            ((DashPointView) indicator).setPointCount(models.size());
            ((DashPointView) indicator).setCurrentPoint(getCurrentItem());
        }
        if (indicator != null) {
            // A single page or no pages hides the indicator.
            indicator.setVisibility(models.size() > 1 ? VISIBLE : GONE);
        }
    }

    private void restartAutoPlay() {
        // The pending task is always removed first, so there is never more than one scheduled
        // advance.
        removeCallbacks(autoPlayTask);
        if (autoPlayAble && models.size() > 1) {
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    /** No auto-play while a finger is on the banner. */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Pressing pauses auto-play, and lifting or cancelling restarts the full three-second
        // delay.
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(autoPlayTask);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restartAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Auto-play resumes when the banner is attached again.
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the self-reposting task so it does not keep running after the banner leaves the
        // window.
        removeCallbacks(autoPlayTask);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // One model gives a single, non-looping page, and zero models give no pages.
            return models.size() > 1 ? Integer.MAX_VALUE : models.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Maps the virtual position to a model; this is only reached when getCount is above
            // zero.
            final int realPosition = position % models.size();
            final Object model = models.get(realPosition);
            // The page is inflated into the container but attached manually below, so layout
            // parameters come from the container without adding it twice.
            final View itemView = LayoutInflater.from(getContext()).inflate(itemLayoutId, container, false);
            if (adapter != null) {
                adapter.fillBannerItem(BGABanner.this, itemView, model, realPosition);
            }
            // The click reports the model and index captured when the page was built.
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (delegate != null) {
                        delegate.onBannerItemClick(BGABanner.this, itemView, model, realPosition);
                    }
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are never recycled; each position is inflated again when needed.
            container.removeView((View) object);
        }

        /** Pages are rebuilt on notifyDataSetChanged (e.g. when the adapter comes after the data). */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }

    /** Click on a page. */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    /** Fills a page with its model. */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }
}
