/*
 * Replacement of OkGo (com.lzy.net:okgo), which no registry serves: only the members the app calls
 * (HttpUtils.postRequestJson), sending through the okhttputils replacement's client so that the
 * "kcube.server" setting applies here too.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public class OkGo {

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }
}
