/*
 * Glide target that shows the loaded bitmap, then sets the ImageView's height so the bitmap keeps
 * its aspect ratio at the view's width.
 */
package com.quaratra.kcube.utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * Glide 目标：图片铺满 ImageView 宽度，高度按图片宽高比调整
 */
public class TransformationUtils extends ImageViewTarget<Bitmap> {

    public TransformationUtils(ImageView target) {
        super(target);
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        if (resource == null || resource.getWidth() == 0) {
            return;
        }
        // Before layout the view width is 0, so the bitmap's own width is used; for example, a
        // 1080-wide view and a 500x1000 bitmap give a height of 2160.
        int width = view.getWidth() > 0 ? view.getWidth() : resource.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = width * resource.getHeight() / resource.getWidth();
            view.setLayoutParams(params);
        }
    }
}
