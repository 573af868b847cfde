// Replacement of SmartRefreshLayout's api.RefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout 1.1.x),
// which no registry serves: the refresh-layout interface handed to the listeners and implemented by
// SmartRefreshLayout, with the calls the app makes.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {
    /** Enters the refreshing state and calls onRefresh; false when already refreshing or loading. */
    boolean autoRefresh();

    /** Ends the refreshing state and clears "no more data". */
    RefreshLayout finishRefresh();

    /** Ends the loading-more state. */
    RefreshLayout finishLoadMore();

    /** true stops load-more from being triggered until finishRefresh() or setNoMoreData(false). */
    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);
}
