// Replacement of TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout 1.0.x), which no registry serves:
// the SmartRefreshLayout replacement's pull gestures under Twinkling's names. Pulling the content down at
// its top calls RefreshListenerAdapter.onRefresh(this); pulling it up at its bottom, or scrolling it to its
// bottom, calls onLoadMore(this). The view given to setHeaderView() shows at the top while refreshing,
// until finishRefreshing().
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class TwinklingRefreshLayout extends SmartRefreshLayout {

    private View headerView;

    public TwinklingRefreshLayout(Context context) {
        super(context);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Added after the content, which stays the first child. */
    public void setHeaderView(View header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        header.setVisibility(GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setOnRefreshListener(final RefreshListenerAdapter listener) {
        setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (headerView != null) {
                    headerView.setVisibility(VISIBLE);
                }
                listener.onRefresh(TwinklingRefreshLayout.this);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                listener.onLoadMore(TwinklingRefreshLayout.this);
            }
        });
    }

    public void finishRefreshing() {
        finishRefresh();
        if (headerView != null) {
            headerView.setVisibility(GONE);
        }
    }

    public void finishLoadmore() {
        finishLoadMore();
    }
}
