/*
 * Replacement of BigImageViewPager (cc.shinichi.library), which no registry serves:
 * the listener given the progress layout while an image loads: progress(view, percent), then finish(view).
 */
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnOriginProgressListener {
    void progress(View progressLayoutView, int progress);

    void finish(View progressLayoutView);
}
