/*
 * Drives a fixed five-item outer list. Positions 0 to 3 are the carousel, menu, image and seckill
 * sections, and position 4 is either a loading spinner or the feeds tabs. While tabsLoaded is
 * false, binding the spinner invokes LoadingTabsListener. Once the page calls onTabsLoaded, item 4
 * is rebound as the feeds holder. The sections take their data from the top-data bean given at
 * construction.
 */
package com.quaratra.kcube.ui.adapter.mainHomeAdapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.MainHomeTopDataBean;
import com.quaratra.kcube.ui.adapter.mainHomeAdapter.viewHolder.CarouselViewHolder;
import com.quaratra.kcube.ui.adapter.mainHomeAdapter.viewHolder.FeedsViewHolder;
import com.quaratra.kcube.ui.adapter.mainHomeAdapter.viewHolder.ImageViewHolder;
import com.quaratra.kcube.ui.adapter.mainHomeAdapter.viewHolder.KillViewHolder;
import com.quaratra.kcube.ui.adapter.mainHomeAdapter.viewHolder.LoadingViewHolder;
import com.quaratra.kcube.ui.adapter.mainHomeAdapter.viewHolder.MenuViewHolder;
import com.quaratra.kcube.ui.mainHomeFrag.MainHomeFrags;

/**
 * MainHomeFrags 的外层列表：轮播、入口菜单、三张活动图、秒杀，最后一项是 feeds 页签。
 * 页签加载好 (onTabsLoaded) 之前最后一项显示加载中，并通过 LoadingTabsListener 让页面去加载
 */
public class MainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types 0 to 3 equal their positions, so getItemViewType can return the position
     * directly.
     */
    private static final int TYPE_CAROUSEL = 0;
    private static final int TYPE_MENU = 1;
    private static final int TYPE_IMAGE = 2;
    private static final int TYPE_KILL = 3;
    private static final int TYPE_LOADING = 4;
    private static final int TYPE_FEEDS = 5;
    /**
     * Index of the last item, which holds either the loading view or the feeds view.
     */
    private static final int TABS_POSITION = 4;

    public interface LoadingTabsListener {
        void invoke();
    }

    private final MainHomeFrags mContext;
    private final MainHomeTopDataBean.DataBean data;
    private LoadingTabsListener loadingTabsListener;
    /**
     * Decides which type position 4 uses; false until the tabs are loaded.
     */
    private boolean tabsLoaded;

    public MainListAdapter(MainHomeFrags context, MainHomeTopDataBean topData) {
        this.mContext = context;
        // A missing bean or missing data falls back to an empty DataBean, so the section holders
        // can read its fields without checking data for null.
        this.data = topData == null || topData.data == null ? new MainHomeTopDataBean.DataBean() : topData.data;
    }

    public void setLoadingTabsListener(LoadingTabsListener listener) {
        this.loadingTabsListener = listener;
    }

    /** false puts the loading item back in place of the tabs (after a refresh) */
    public void setTabsLoaded(boolean loaded) {
        tabsLoaded = loaded;
        // Only position 4 is rebound, so its type is read again and the holder switches between
        // loading and feeds.
        notifyItemChanged(TABS_POSITION);
    }

    public void onTabsLoaded() {
        setTabsLoaded(true);
    }

    @Override
    public int getItemCount() {
        // Always five items.
        return TABS_POSITION + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, position 2 gives TYPE_IMAGE, and position 4 gives TYPE_FEEDS if the tabs
        // are loaded or TYPE_LOADING if not.
        return position < TABS_POSITION ? position : tabsLoaded ? TYPE_FEEDS : TYPE_LOADING;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_CAROUSEL:
                return new CarouselViewHolder(inflater.inflate(R.layout.item_main_home_carousel, parent, false), parent.getContext(), data.banner);
            case TYPE_MENU:
                return new MenuViewHolder(inflater.inflate(R.layout.convert_recycler_item_gridview, parent, false), parent.getContext());
            case TYPE_IMAGE:
                return new ImageViewHolder(inflater.inflate(R.layout.item_home_item_img, parent, false), mContext, data.niceclassify);
            case TYPE_KILL:
                return new KillViewHolder(inflater.inflate(R.layout.item_main_home_seckill, parent, false), mContext, data.goods);
            case TYPE_LOADING:
                // A bare ProgressBar serves as the item view.
                return new LoadingViewHolder(new ProgressBar(parent.getContext()));
            default:
                // The default case covers TYPE_FEEDS.
                return new FeedsViewHolder(inflater.inflate(R.layout.item_main_home_feeds, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The listener fires on every bind of the loading item, so the page can be asked to load
        // again each time that item is rebound. Sections 0 to 3 get their data in their
        // constructors, so binding does nothing for them.
        if (holder instanceof LoadingViewHolder && loadingTabsListener != null) {
            loadingTabsListener.invoke();
        } else if (holder instanceof FeedsViewHolder) {
            ((FeedsViewHolder) holder).initAdapter(mContext);
        }
    }
}
