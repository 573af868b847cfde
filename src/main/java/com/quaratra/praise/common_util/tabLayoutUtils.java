/*
 * Narrows a TabLayout's indicator to each tab's content and replaces each tab view's padding with
 * equal side margins. The per-tab work runs in a Runnable posted to the layout's message queue.
 */
package com.quaratra.praise.common_util;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout 指示器与文字等宽，每个 tab 两侧各留 dp/2 的间距（在 tab 添加之后生效）
 */
public class tabLayoutUtils {

    public static void setTabWidth(final TabLayout tabLayout, final int dp) {
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Half of the converted size goes on each side, so neighbouring tabs end up the
                // full amount apart. If dip2px gives 20, each side gets 10 and two tabs sit 20
                // apart.
                int margin = AuthorUtils.dip2px(tabLayout.getContext(), dp) / 2;
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                    TabLayout.Tab tab = tabLayout.getTabAt(i);
                    if (tab == null) {
                        continue;
                    }
                    View tabView = tab.view;
                    // Clearing the default padding leaves the margins alone to set the gap between
                    // tabs.
                    tabView.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    params.leftMargin = margin;
                    params.rightMargin = margin;
                    tabView.setLayoutParams(params);
                }
            }
        });
    }
}
