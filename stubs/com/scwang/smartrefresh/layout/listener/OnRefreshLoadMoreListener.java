// Replacement of SmartRefreshLayout's listener.OnRefreshLoadMoreListener (com.scwang.smartrefresh:
// SmartRefreshLayout 1.1.x), which no registry serves: one listener for both refresh and load-more.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
