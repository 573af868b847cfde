package com.quaratra.kcube.utils;

import android.os.SystemClock;

/**
 * 防止连续点击：距上次放行的点击超过 1 秒才放行
 */
public class SecondClickUtils {

    private static final long MIN_INTERVAL = 1000;
    private static long lastClickTime = -MIN_INTERVAL;

    /** true when the click may go on (more than a second since the last accepted one). */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
