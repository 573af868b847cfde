/*
 * Replacement of PictureSelector v3 (io.github.lucksiege:pictureselector, the API before 3.11), which no
 * registry serves: the entry point. openGallery(..)...forResult(listener) lets the person pick images with
 * the system picker and hands them to the listener as LocalMedia; openPreview()...startActivityPreview(..)
 * shows a list of LocalMedia full screen. Both run in PictureSelectorSupporterActivity.
 */
package com.luck.picture.lib.basic;

import android.content.Context;

public final class PictureSelector {

    private final Context context;

    private PictureSelector(Context context) {
        this.context = context;
    }

    public static PictureSelector create(Context context) {
        return new PictureSelector(context);
    }

    /** Only images are offered (SelectMimeType.ofImage()). */
    public PictureSelectionModel openGallery(int selectMimeType) {
        return new PictureSelectionModel(context);
    }

    public PictureSelectionPreviewModel openPreview() {
        return new PictureSelectionPreviewModel(context);
    }
}
