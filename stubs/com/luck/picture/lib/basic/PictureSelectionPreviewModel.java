/*
 * Replacement of PictureSelector v3 (io.github.lucksiege:pictureselector, the API before 3.11), which no
 * registry serves: the external preview. startActivityPreview(position, displayDelete, list) opens
 * PictureSelectorSupporterActivity on a full-screen pager of the list (images loaded through the image
 * engine); its delete button calls onPreviewDelete(position) and a long press calls onLongPressDownload.
 */
package com.luck.picture.lib.basic;

import android.content.Context;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;

import java.util.ArrayList;

public final class PictureSelectionPreviewModel {

    private final Context context;
    private ImageEngine imageEngine;
    private OnExternalPreviewEventListener listener;

    PictureSelectionPreviewModel(Context context) {
        this.context = context;
    }

    public PictureSelectionPreviewModel setImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    public PictureSelectionPreviewModel setExternalPreviewEventListener(OnExternalPreviewEventListener listener) {
        this.listener = listener;
        return this;
    }

    public void startActivityPreview(int position, boolean isDisplayDelete, ArrayList<LocalMedia> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        PictureSelectorSupporterActivity.imageEngine = imageEngine;
        PictureSelectorSupporterActivity.previewListener = listener;
        PictureSelectorSupporterActivity.previewList = new ArrayList<>(list);
        PictureSelectorSupporterActivity.previewPosition = Math.max(0, Math.min(position, list.size() - 1));
        PictureSelectorSupporterActivity.previewDelete = isDisplayDelete;
        PictureSelectorSupporterActivity.start(context, PictureSelectorSupporterActivity.MODE_PREVIEW);
    }
}
