/*
 * Replacement of BigImageViewPager (cc.shinichi.library), which no registry serves: the ImagePreview
 * builder. start() opens ImagePreviewActivity, a full-screen pager of the image URLs (loaded with Glide) at
 * the given index, which calls the click, long-click, page-change and progress listeners.
 * The load strategy, zoom duration, drag-to-close and close icon are accepted but have no effect here:
 * every image is loaded from its URL as given, and shown fitted to the screen without zooming.
 */
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import java.util.ArrayList;
import java.util.List;

public class ImagePreview {

    /** The built-in progress layout: a spinner with a percentage text, built by the preview itself. */
    public static final int PROGRESS_THEME_CIRCLE_TEXT = 1;

    public enum LoadStrategy {
        Default, AlwaysThumb, NetworkAuto
    }

    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    List<String> imageList = new ArrayList<>();
    int index;
    boolean enableClickClose = true;
    boolean showDownButton = true;
    int downIconResId;
    boolean showIndicator = true;
    int errorPlaceHolder;
    int progressLayoutId;
    OnBigImageClickListener clickListener;
    OnBigImageLongClickListener longClickListener;
    OnBigImagePageChangeListener pageChangeListener;
    OnOriginProgressListener progressListener;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        this.imageList = new ArrayList<>(imageList);
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy loadStrategy) {
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int duration) {
        return this;
    }

    public ImagePreview setEnableClickClose(boolean enableClickClose) {
        this.enableClickClose = enableClickClose;
        return this;
    }

    public ImagePreview setEnableDragClose(boolean enableDragClose) {
        return this;
    }

    public ImagePreview setCloseIconResId(int closeIconResId) {
        return this;
    }

    public ImagePreview setShowDownButton(boolean showDownButton) {
        this.showDownButton = showDownButton;
        return this;
    }

    public ImagePreview setDownIconResId(int downIconResId) {
        this.downIconResId = downIconResId;
        return this;
    }

    public ImagePreview setShowIndicator(boolean showIndicator) {
        this.showIndicator = showIndicator;
        return this;
    }

    public ImagePreview setErrorPlaceHolder(int errorPlaceHolder) {
        this.errorPlaceHolder = errorPlaceHolder;
        return this;
    }

    public ImagePreview setBigImageClickListener(OnBigImageClickListener listener) {
        this.clickListener = listener;
        return this;
    }

    public ImagePreview setBigImageLongClickListener(OnBigImageLongClickListener listener) {
        this.longClickListener = listener;
        return this;
    }

    public ImagePreview setBigImagePageChangeListener(OnBigImagePageChangeListener listener) {
        this.pageChangeListener = listener;
        return this;
    }

    public ImagePreview setProgressLayoutId(int progressLayoutId, OnOriginProgressListener listener) {
        this.progressLayoutId = progressLayoutId;
        this.progressListener = listener;
        return this;
    }

    /** Opens the preview; nothing happens without a context or images. */
    public void start() {
        Context from = context;
        context = null;
        if (from == null || imageList.isEmpty()) {
            return;
        }
        index = Math.max(0, Math.min(index, imageList.size() - 1));
        Intent intent = new Intent(from, ImagePreviewActivity.class);
        if (!(from instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
    }
}
