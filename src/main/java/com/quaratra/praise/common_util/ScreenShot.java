/*
 * Renders the activity's whole window into a bitmap and writes it as a PNG to a fixed file in the
 * app's external files directory, falling back to the internal one. The file's path is kept in
 * static state for getPath, so shoot must succeed before getPath returns anything.
 */
package com.quaratra.praise.common_util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截取当前页面（DecorView）存为 PNG，并记下文件路径供分享使用
 */
public class ScreenShot {

    private static String path;

    public static void shoot(Activity activity) {
        View view = activity.getWindow().getDecorView();
        // Before the first layout the view has no size, and createBitmap rejects a zero dimension.
        // In that case nothing is captured and the previous path stays.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = activity.getExternalFilesDir(null);
        // The file name is fixed, so each shot overwrites the previous one.
        File file = new File(dir != null ? dir : activity.getFilesDir(), "screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The path is set only when writing throws no IOException, so a failed save leaves the
            // earlier path in place.
            path = file.getAbsolutePath();
        } catch (IOException e) {
            LogUtils.i("ScreenShot: cannot save " + file + ": " + e);
        } finally {
            // Recycling in finally frees the pixel memory whether or not saving succeeded.
            bitmap.recycle();
        }
    }

    /** 最近一次截图的文件路径，未截过图时为 null */
    public static String getPath() {
        return path;
    }
}
