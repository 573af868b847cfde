/*
 * Splits a list into pages of ROW_COUNT × SPAN_COUNT items and shows each page as a grid
 * RecyclerView inside a ViewPager that is swiped sideways. setPageDatas builds every page up
 * front, and the PagerAdapter only attaches and detaches those prebuilt views. Each page's adapter
 * reads its own slice of the shared list and hands holders the item's index in the whole list. The
 * pager sizes itself to its tallest page when its height is not fixed.
 */
package com.quaratra.praise.view.pageMenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.quaratra.praise.view.pageMenu.holder.AbstractHolder;
import com.quaratra.praise.view.pageMenu.holder.PageMenuViewHolderCreator;

import java.util.ArrayList;
import java.util.List;

/** 类说明：分页的图标菜单，每页 ROW_COUNT 行 × SPAN_COUNT 列的网格，左右翻页 */
public class PageMenuLayout<T> extends FrameLayout {

    private static final int ROW_COUNT = 2;
    private static final int SPAN_COUNT = 5;

    private final ViewPager viewPager;
    private int pageCount;

    public PageMenuLayout(Context context) {
        this(context, null);
    }

    public PageMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pager is added with a WRAP_CONTENT height, which WrapHeightViewPager resolves to the
        // height of its tallest page.
        viewPager = new WrapHeightViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPageDatas(List<T> datas, PageMenuViewHolderCreator creator) {
        int pageSize = ROW_COUNT * SPAN_COUNT;
        // Ceiling division: 23 items with a page size of 10 give (23 + 9) / 10 = 3 pages. A null
        // list gives 0 pages, so the loop never reaches datas.size().
        pageCount = datas == null ? 0 : (datas.size() + pageSize - 1) / pageSize;
        final List<View> pages = new ArrayList<>();
        for (int i = 0; i < pageCount; i++) {
            RecyclerView grid = new RecyclerView(getContext());
            grid.setLayoutManager(new GridLayoutManager(getContext(), SPAN_COUNT));
            grid.setOverScrollMode(OVER_SCROLL_NEVER);
            int from = i * pageSize;
            // The last page may be short: for page 2 of 23 items, from = 20 and to = min(30, 23) =
            // 23.
            grid.setAdapter(new PageAdapter<>(creator, datas, from, Math.min(from + pageSize, datas.size())));
            pages.add(grid);
        }
        // A new adapter is set even when there are no pages, so a later call replaces every
        // earlier page.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                // Pages are built once and reused. destroyItem must remove the view so that a
                // later instantiateItem can add it again while it has no parent.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setOnPageListener(ViewPager.OnPageChangeListener listener) {
        // Clears every listener on the pager, so only the latest one given here stays registered.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(listener);
    }

    /** The items from..to-1 of datas, shown on one page. */
    private static class PageAdapter<T> extends RecyclerView.Adapter<AbstractHolder<T>> {
        private final PageMenuViewHolderCreator creator;
        private final List<T> datas;
        private final int from;
        private final int to;

        PageAdapter(PageMenuViewHolderCreator creator, List<T> datas, int from, int to) {
            this.creator = creator;
            this.datas = datas;
            this.from = from;
            this.to = to;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public AbstractHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the cell itself. The parent
            // is still passed so the cell's layout params are applied.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(creator.getLayoutId(), parent, false);
            return creator.createHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull AbstractHolder<T> holder, int position) {
            // from + position turns the page-local position into the index in the full list, e.g.
            // position 3 on page 1 is item 13.
            holder.bindView(holder, datas.get(from + position), from + position);
        }

        @Override
        public int getItemCount() {
            return to - from;
        }
    }

    /** A ViewPager as tall as its tallest page when its height is not fixed. */
    private static class WrapHeightViewPager extends ViewPager {
        WrapHeightViewPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec); // adds the pages
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                int height = 0;
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Each page is measured with an unconstrained height to learn its natural
                    // height.
                    child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    height = Math.max(height, child.getMeasuredHeight());
                }
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
    }
}
