/*
 * Builds request bodies as JSON text and turns paths into absolute request URLs.
 */
package com.quaratra.kcube.base;

import com.google.gson.Gson;

import java.util.Map;

/**
 * 请求参数与地址
 */
public class URLBuilder {

    public static final String BASE_URL = "https://api.shop.example";

    /** 参数的 JSON 文本 */
    public static String format(Map<String, ?> map) {
        return new Gson().toJson(map);
    }

    /** 相对路径加上服务器地址 */
    public static String getUrl(String path) {
        // Null and absolute addresses, including https ones, pass through unchanged.
        if (path == null || path.startsWith("http")) {
            return path;
        }
        String server = System.getProperty("kcube.server");
        // A non-empty kcube.server system property overrides BASE_URL. A slash is added only when
        // missing, so "user/info" and "/user/info" both give BASE_URL + "/user/info".
        return (server == null || server.isEmpty() ? BASE_URL : server) + (path.startsWith("/") ? "" : "/") + path;
    }
}
