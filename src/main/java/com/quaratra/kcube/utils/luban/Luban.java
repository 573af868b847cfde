/*
 * Compresses one image file on a new background thread. It reads the bounds, decodes with a
 * power-of-two sample size, scales the longest side down to the gear's limit, applies the EXIF
 * rotation and writes a quality-60 JPEG into the cache directory. Call load, putGear and
 * setCompressListener before launch, which returns at once; callbacks arrive through a main-looper
 * Handler.
 */
package com.quaratra.kcube.utils.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * 图片压缩：后台把图片按档位缩小、摆正方向、存成 JPEG 到缓存目录，结果在主线程回调
 */
public class Luban {

    private static final int QUALITY = 60;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private File file;
    private int gear = 3;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext();
    }

    public static Luban get(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    /** 1 = strongest (longest side 720 px), 3 = default (longest side 1280 px). */
    public Luban putGear(int gear) {
        // Any value other than 1 gets the 1280 px limit, including 0 or 2.
        this.gear = gear;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    public void launch() {
        // The listener is captured here, so replacing it later does not affect this run; onStart
        // is posted before the thread starts, so it runs before onSuccess or onError.
        final OnCompressListener target = listener;
        if (target != null) {
            main.post(target::onStart);
        }
        new Thread(() -> {
            try {
                File result = compress();
                if (target != null) {
                    main.post(() -> target.onSuccess(result));
                }
            } catch (Exception | OutOfMemoryError e) {
                if (target != null) {
                    main.post(() -> target.onError(e));
                }
            }
        }).start();
    }

    private File compress() throws IOException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException("no image file: " + file);
        }
        String path = file.getAbsolutePath();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only decode fills outWidth and outHeight without allocating pixels; for a
        // non-image they stay non-positive.
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int maxSide = gear == 1 ? 720 : 1280;
        int longest = Math.max(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Example: a 4000x3000 image with a 1280 limit gives 4000/2=2000, which is at least 1280,
        // then 4000/4=1000, which is below it, so inSampleSize ends at 2.
        while (longest / (options.inSampleSize * 2) >= maxSide) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + path);
        }
        // Sets the exact size: a 2000x1500 decode gets a scale of 0.64 and becomes 1280x960; the
        // cap at 1 means the image is never enlarged.
        float scale = Math.min(1f, (float) maxSide / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(rotation(path));
        Bitmap out = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // createTempFile picks a unique name, so earlier outputs are not overwritten.
        File result = File.createTempFile("luban_", ".jpg", context.getCacheDir());
        try (OutputStream stream = new FileOutputStream(result)) {
            out.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream);
        }
        return result;
    }

    private static int rotation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
