/*
 * Links the home screen's header to its list and its pull-to-refresh. The constructor finds the
 * toolbar, the search background and two background images under a root view. initLayout pads the
 * toolbar below the status bar and hides the search background. The two sync methods then attach
 * listeners that move and fade these views. Both listeners measure distance against the toolbar's
 * height through fraction, so no fade happens until the toolbar has been laid out.
 */
package com.quaratra.kcube.ui.adapter.mainHomeAdapter.helper;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.customrecyclerview.ParentRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * MainHomeFrags 顶部与列表的联动：initLayout() 让标题栏让出状态栏；列表上滑时背景图跟着上移、搜索栏背景渐显；
 * 下拉刷新时标题栏随下拉渐隐
 */
public class SyncScrollHelpers {
    private final Activity activity;
    private final View toolbar;
    private final View searchBack;
    private final View backImg1;
    private final View backImg2;
    /**
     * Running total of every dy the scroll listener has received; nothing here resets it.
     */
    private int scrollY;

    public SyncScrollHelpers(Activity activity, View root) {
        this.activity = activity;
        toolbar = root.findViewById(R.id.main_toolbar);
        searchBack = root.findViewById(R.id.main_search_back);
        backImg1 = root.findViewById(R.id.main_back_img1);
        backImg2 = root.findViewById(R.id.main_back_img2);
    }

    public void initLayout() {
        // Looks up the platform's status bar height resource by name; a lookup result of 0 means
        // no resource, and then the top padding becomes 0.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        toolbar.setPadding(toolbar.getPaddingLeft(), statusBarHeight, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
        searchBack.setAlpha(0f);
    }

    public void syncRecyclerViewScroll(ParentRecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                scrollY += dy;
                // For example, dy 30 and then dy 20 make scrollY 50, so both images sit 50px
                // higher, and a 100px toolbar gives the search background alpha 0.5.
                backImg1.setTranslationY(-scrollY);
                backImg2.setTranslationY(-scrollY);
                searchBack.setAlpha(fraction(scrollY));
            }
        });
    }

    public void syncRefreshPullDown(SmartRefreshLayout refreshLayout) {
        // Runs before every draw of the refresh layout; returning true lets the draw go ahead.
        refreshLayout.getViewTreeObserver().addOnPreDrawListener(() -> {
            View content = refreshLayout.getChildAt(0);
            // A pull of half the toolbar's height gives fraction 0.5 and toolbar alpha 0.5; a pull
            // of the full height or more hides the toolbar.
            toolbar.setAlpha(1f - fraction(content == null ? 0 : content.getTranslationY()));
            return true;
        });
    }

    /** 0..1: how far a distance goes through the toolbar's height */
    private float fraction(float distance) {
        int height = toolbar.getHeight();
        return height == 0 ? 0f : Math.max(0f, Math.min(1f, distance / height));
    }
}
