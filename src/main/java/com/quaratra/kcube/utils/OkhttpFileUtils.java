/*
 * Eagerly created singleton whose cancelTag forwards the tag to the shared OkHttpUtils instance,
 * which cancels requests registered under it.
 */
package com.quaratra.kcube.utils;

import com.zhy.http.okhttp.OkHttpUtils;

/**
 * 网络请求管理：按 tag 取消请求（交给 OkHttpUtils）
 */
public class OkhttpFileUtils {

    private static final OkhttpFileUtils INSTANCE = new OkhttpFileUtils();

    public static OkhttpFileUtils getInstance() {
        return INSTANCE;
    }

    public void cancelTag(Object tag) {
        OkHttpUtils.getInstance().cancelTag(tag);
    }
}
