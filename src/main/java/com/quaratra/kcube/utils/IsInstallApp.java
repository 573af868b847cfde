/*
 * Static pass-through to InstallApp.isAliPayInstalled that adds no logic and returns its result
 * unchanged.
 */
package com.quaratra.kcube.utils;

import android.content.Context;

import com.quaratra.praise.common_util.InstallApp;

/**
 * 检查支付宝是否已安装（交给 InstallApp）
 */
public class IsInstallApp {

    public static boolean checkAliPayInstalled(Context context) {
        return InstallApp.isAliPayInstalled(context);
    }
}
