/*
 * A vertical StaggeredGridLayoutManager whose window-detach hook does nothing, so none of the
 * superclass's detach handling runs when the RecyclerView leaves the window.
 */
package com.quaratra.kcube.ui.adapter.mainHomeAdapter.widget;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 重写 StaggeredGridLayoutManager 的 onDetachedFromWindow 方法
 */
public class PersistentStaggeredGridLayoutManager extends StaggeredGridLayoutManager {

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        // 不调用父类实现，分离时保留布局状态
    }

    public PersistentStaggeredGridLayoutManager(int spanCount) {
        super(spanCount, StaggeredGridLayoutManager.VERTICAL);
    }
}
