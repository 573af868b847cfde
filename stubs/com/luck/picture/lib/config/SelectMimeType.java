/*
 * Replacement of PictureSelector v3 (io.github.lucksiege:pictureselector, the API before 3.11), which no
 * registry serves: the media kind to pick; only images are offered.
 */
package com.luck.picture.lib.config;

public final class SelectMimeType {

    public static final int TYPE_IMAGE = 1;

    private SelectMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
