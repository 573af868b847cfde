package com.quaratra.kcube.extensions;

import android.content.Context;

import com.quaratra.praise.common_util.DensityUtil;

/**
 * Context 扩展：dp 转 px（float 结果，换算交给 DensityUtil）
 */
public class ContextExtensions {

    public static float dp2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }
}
