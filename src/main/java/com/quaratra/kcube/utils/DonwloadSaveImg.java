/*
 * Downloads an image on a new background thread through Glide, inserts it into the device gallery,
 * and then shows a success or failure toast on the main thread.
 */
package com.quaratra.kcube.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.bumptech.glide.Glide;
import com.quaratra.praise.common_util.ToastUtils;

/**
 * 下载网络图片（如二维码）并存入相册，完成后提示
 */
public class DonwloadSaveImg {

    public static void donwloadImg(Context context, final String url, final String nameSuffix) {
        // The application context is used, so the background thread does not keep an Activity
        // alive.
        final Context app = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean saved = false;
            try {
                // submit().get() blocks until the bitmap is ready, and Glide does not allow that
                // on the main thread, which is why this work runs on its own thread.
                Bitmap bitmap = Glide.with(app).asBitmap().load(url).submit().get();
                // insertImage returns null when the insert fails, which counts as not saved.
                saved = MediaStore.Images.Media.insertImage(app.getContentResolver(), bitmap,
                        "qrcode_" + nameSuffix, null) != null;
            } catch (InterruptedException e) {
                // Restores the interrupt flag, which the exception cleared.
                Thread.currentThread().interrupt();
            } catch (Exception e) {
                // not downloaded or not saved: reported below
            }
            final boolean ok = saved;
            // Toasts have to be shown on the main thread, so the result is posted to a Handler
            // bound to the main looper.
            main.post(() -> ToastUtils.showToast(app, ok ? "图片已保存到相册" : "图片保存失败"));
        }).start();
    }
}
