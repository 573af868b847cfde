/*
 * Replacement of PictureSelector v3 (io.github.lucksiege:pictureselector, the API before 3.11), which no
 * registry serves: the image loader the app supplies (its GlideEngine); the preview loads each image
 * through it.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
