/*
 * Converts pixels to dp, rounding to nearest: 50 px at density 3 gives 17.
 */
package com.quaratra.praise.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class AppUtils {

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
