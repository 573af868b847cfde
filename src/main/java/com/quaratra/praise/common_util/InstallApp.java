/*
 * Reports whether the package named by ALIPAY_PACKAGE is installed, by asking the PackageManager
 * for it.
 */
package com.quaratra.praise.common_util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 检查第三方应用是否已安装
 */
public class InstallApp {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    public static boolean isAliPayInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(ALIPAY_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
