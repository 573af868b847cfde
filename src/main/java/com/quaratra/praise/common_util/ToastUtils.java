/*
 * Shows short toasts, either with a context passed in by the caller or with an application context
 * stored once by init. show and custom read that stored context, so init must run before either of
 * them is called.
 */
package com.quaratra.praise.common_util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast 工具：showToast 用调用方的 Context，其余用 init 存下的 Context
 */
public class ToastUtils {

    @SuppressLint("StaticFieldLeak")
    private static Context context;
    private static final ToastUtils INSTANCE = new ToastUtils();

    public static ToastUtils instant() {
        return INSTANCE;
    }

    public static void init(Context ctx) {
        // Keeping the application context rather than the one passed in avoids holding an activity
        // alive in a static field.
        context = ctx.getApplicationContext();
    }

    public static void showToast(Context ctx, CharSequence msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(CharSequence msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** A toast at yOffset pixels below the top of the screen. */
    public static void custom(CharSequence msg, int yOffset) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        toast.show();
    }
}
