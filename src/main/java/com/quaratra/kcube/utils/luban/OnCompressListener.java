/*
 * Receives Luban's progress on the main thread: onStart first, then onSuccess with the output file
 * or onError with the failure.
 */
package com.quaratra.kcube.utils.luban;

import java.io.File;

/**
 * Luban 压缩回调，都在主线程
 */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
