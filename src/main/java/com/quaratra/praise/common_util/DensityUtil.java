/*
 * Converts dp to pixels by multiplying by the screen density and rounding half up, for example
 * 10dp at density 1.5 becomes 15px.
 */
package com.quaratra.praise.common_util;

import android.content.Context;

/**
 * dp 转 px
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
