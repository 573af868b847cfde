/*
 * Empties the app's internal and external cache directories by deleting their contents
 * depth-first; the directories themselves remain.
 */
package com.quaratra.praise.utils;

import android.content.Context;

import java.io.File;

/**
 * 缓存清理
 */
public class CacheUtils {

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Each child is emptied before child.delete, since File.delete fails on a
                // non-empty directory.
                delete(child);
                child.delete();
            }
        }
    }
}
