/*
 * A Glide transformation that center-crops the image to the requested size, then paints it through
 * a shader into a rounded rectangle. Each corner flagged by setExceptCorner is painted over as a
 * square. Its cache key, equals and hashCode are all built from the radius and the four flags, so
 * Glide caches and reuses results separately for each configuration.
 */
package com.quaratra.kcube.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * Glide 圆角变换：先居中裁剪，再按半径（px）切圆角，setExceptCorner 指定的角保持直角
 */
public class CornerTransform extends BitmapTransformation {

    private static final String ID = "com.quaratra.kcube.utils.CornerTransform";
    private final float radius;
    private boolean exceptLeftTop;
    private boolean exceptRightTop;
    private boolean exceptLeftBottom;
    private boolean exceptRightBottom;

    public CornerTransform(Context context, float radius) {
        this.radius = radius;
    }

    /** true keeps that corner square. */
    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        exceptLeftTop = leftTop;
        exceptRightTop = rightTop;
        exceptLeftBottom = leftBottom;
        exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // The crop comes first, so the corners are cut at the final output size and not at the
        // source size.
        Bitmap source = com.bumptech.glide.load.resource.bitmap.TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // The output is taken from Glide's pool for reuse and given an alpha channel, so the
        // pixels outside the rounded corners stay transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP tiling with a shader at the bitmap's own size maps each drawn point straight to
        // the matching source pixel, so any shape drawn with this paint shows the image.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // An excepted corner is repainted as a radius-by-radius square of the image. Example: with
        // radius 20 and width 200, the top-right square spans x 180 to 200 and y 0 to 20.
        if (exceptLeftTop) {
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (exceptRightTop) {
            canvas.drawRect(width - radius, 0, width, radius, paint);
        }
        if (exceptLeftBottom) {
            canvas.drawRect(0, height - radius, radius, height, paint);
        }
        if (exceptRightBottom) {
            canvas.drawRect(width - radius, height - radius, width, height, paint);
        }
        // Detaches the result from the canvas before it is returned.
        canvas.setBitmap(null);
        return result;
    }

    private String key() {
        // Example: radius 12 with only the top-left corner excepted appends
        // "12.0truefalsefalsefalse" to ID. Each distinct configuration gives a distinct key.
        return ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        // Built from the same values as key(), so two instances that are equal also share a hash
        // code.
        return Arrays.hashCode(new Object[]{ID, radius, exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom});
    }
}
