/*
 * Turns an image Uri into a filesystem path. Uris from the platform's external-storage, downloads
 * and media document providers are handled by provider, plain content Uris are queried for their
 * DATA column, and file Uris return their path. Any case it cannot resolve returns null, and query
 * or parse failures are logged rather than thrown.
 */
package com.quaratra.praise.common_util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * 相册返回的 Uri 转为图片文件的绝对路径（含 DocumentsProvider 的 Uri）
 */
public class ImageUtil {

    public static String getImageAbsolutePath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids have colon-separated parts; split[1] is the part after the first colon.
            String[] split = docId.split(":");
            // A null authority becomes the string "null" and falls through to the default branch.
            switch (String.valueOf(uri.getAuthority())) {
                case "com.android.externalstorage.documents":
                    // The second part is taken as a path relative to the external storage root.
                    return split.length > 1 ? Environment.getExternalStorageDirectory() + "/" + split[1] : null;
                case "com.android.providers.downloads.documents":
                    // A "raw:" id already carries the file path after the prefix.
                    if (docId.startsWith("raw:")) {
                        return docId.substring(4);
                    }
                    try {
                        // Otherwise the id must be numeric and is appended to the public downloads
                        // Uri; a non-numeric id ends up in the catch below.
                        Uri downloads = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                        return getDataColumn(context, downloads, null, null);
                    } catch (NumberFormatException e) {
                        LogUtils.i("ImageUtil: cannot resolve " + uri + ": " + e);
                        return null;
                    }
                case "com.android.providers.media.documents":
                    // The second part is the image row's _ID, looked up in the external images
                    // table.
                    return split.length > 1 ? getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            MediaStore.Images.Media._ID + "=?", new String[]{split[1]}) : null;
                default:
                    return null;
            }
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // Try-with-resources closes the cursor on every path, including a null cursor.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read; an empty result falls through to null.
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (RuntimeException e) {
            LogUtils.i("ImageUtil: cannot resolve " + uri + ": " + e);
        }
        return null;
    }
}
