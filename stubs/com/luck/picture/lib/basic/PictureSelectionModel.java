/*
 * Replacement of PictureSelector v3 (io.github.lucksiege:pictureselector, the API before 3.11), which no
 * registry serves: the gallery pick. forResult opens PictureSelectorSupporterActivity, which asks the system
 * picker for images (ACTION_GET_CONTENT image/*), keeps at most the max select number, lets the compress
 * engine compress them, and calls onResult with the LocalMedia list on the main thread (onCancel when
 * nothing was picked). The image engine is not needed by the system picker.
 */
package com.luck.picture.lib.basic;

import android.content.Context;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

public final class PictureSelectionModel {

    private final Context context;
    private CompressFileEngine compressEngine;
    private int maxSelectNum = 9;

    PictureSelectionModel(Context context) {
        this.context = context;
    }

    public PictureSelectionModel setCompressEngine(CompressFileEngine engine) {
        this.compressEngine = engine;
        return this;
    }

    /**
     * The engine is ignored in this stub, unlike PictureSelector, whose own album grid loads its
     * thumbnails through it.
     */
    public PictureSelectionModel setImageEngine(ImageEngine engine) {
        return this;
    }

    public PictureSelectionModel setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        PictureSelectorSupporterActivity.resultListener = listener;
        PictureSelectorSupporterActivity.compressEngine = compressEngine;
        PictureSelectorSupporterActivity.maxSelectNum = maxSelectNum;
        PictureSelectorSupporterActivity.start(context, PictureSelectorSupporterActivity.MODE_PICK);
    }
}
