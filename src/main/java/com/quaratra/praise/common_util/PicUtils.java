package com.quaratra.praise.common_util;

import android.content.Context;
import android.net.Uri;

/**
 * 选图返回的 Uri 转为文件路径，解析不了时退回 Uri 自身的路径
 */
public class PicUtils {

    public static String getPicPath(Context context, Uri uri) {
        String path = ImageUtil.getImageAbsolutePath(context, uri);
        return path != null ? path : (uri == null ? null : uri.getPath());
    }
}
