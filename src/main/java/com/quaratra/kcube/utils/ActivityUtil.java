/*
 * Keeps a static list of activities in the order they were added. removeOldActivity finishes the
 * earliest one and drops it from the list.
 */
package com.quaratra.kcube.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 连续打开的商品详情页登记表：打开新的推荐商品时关掉最早的一页，限制页面层数
 */
public class ActivityUtil {

    public static List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /** Finishes the oldest registered page. */
    public static void removeOldActivity() {
        if (!activityList.isEmpty()) {
            // remove(0) drops the entry and returns it, so the finished page is no longer listed;
            // on an empty list nothing happens.
            activityList.remove(0).finish();
        }
    }
}
