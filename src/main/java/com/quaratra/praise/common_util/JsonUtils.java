/*
 * Reads a whole asset file as UTF-8 text by copying the stream in 4 KB chunks into an in-memory
 * buffer and decoding once at the end. A missing or unreadable asset is logged through LogUtils
 * instead of throwing.
 */
package com.quaratra.praise.common_util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 中的 JSON 文件
 */
public class JsonUtils {

    /** 返回 assets/fileName 的文本；读不到时返回空串 */
    public static String getJson(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding only after all bytes are collected keeps a multi-byte character that is
            // split across two chunks intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtils.i("JsonUtils: cannot read " + fileName + ": " + e);
            return "";
        }
    }
}
