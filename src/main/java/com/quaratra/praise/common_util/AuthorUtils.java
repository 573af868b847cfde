/*
 * Holds a Context in a static field, set by the constructor, for static permission checks, and
 * also converts dp to pixels. checkPermissions only collects the permissions not yet granted and,
 * when the stored Context is an Activity, asks for them with request code 0. The answer arrives in
 * that Activity's permission result callback, where verifyPermissions checks the grant results.
 */
package com.quaratra.praise.common_util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请与 dp 换算：new AuthorUtils(context) 记下 Context，checkPermissions 申请缺少的权限
 */
public class AuthorUtils {

    /**
     * The caller must match this request code in the Activity's permission result callback.
     */
    private static final int PERMISSION_REQUEST_CODE = 0;
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    public AuthorUtils(Context context) {
        AuthorUtils.context = context;
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel. For example,
        // 3dp at density 2.625 is 7.875 + 0.5, which gives 8.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** true 表示全部已授权；否则向 Activity 申请未授权的（requestCode 0）并返回 false */
    public static boolean checkPermissions(String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            return true;
        }
        // A Context that is not an Activity cannot show the system prompt, so the method just
        // returns false.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
        return false;
    }

    public static boolean verifyPermissions(int[] grantResults) {
        // An empty result array, which the platform gives when the request is interrupted, counts
        // as granted here.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
