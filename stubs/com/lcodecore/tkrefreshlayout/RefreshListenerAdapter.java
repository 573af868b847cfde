// Replacement of TwinklingRefreshLayout's RefreshListenerAdapter (com.lcodecore:tkrefreshlayout), which no
// registry serves: the refresh and load-more callbacks, each empty unless overridden.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
