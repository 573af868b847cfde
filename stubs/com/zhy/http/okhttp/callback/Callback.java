/* Replacement of okhttputils' callback (2.x API, without `int id`): see OkHttpUtils. */
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    /** On the main thread, before the request is sent. */
    public void onBefore(Request request) {
    }

    /** On the main thread, after onResponse or onError. */
    public void onAfter() {
    }

    /** Upload progress, 0..1, on the main thread. */
    public void inProgress(float progress) {
    }

    /** On the worker thread. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(T response);
}
