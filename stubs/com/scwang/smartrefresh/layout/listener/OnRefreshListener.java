// Replacement of SmartRefreshLayout's listener.OnRefreshListener (com.scwang.smartrefresh:SmartRefreshLayout
// 1.1.x), which no registry serves: called when the layout starts refreshing.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
