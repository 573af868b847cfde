/* Replacement of okhttputils' request call: runs the request on OkHttp's threads and hands the
 * callback's results to the main thread (see OkHttpUtils). */
package com.zhy.http.okhttp.request;

import android.os.Handler;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {

    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public void execute(final Callback callback) {
        final Handler main = OkHttpUtils.getInstance().getDelivery();
        final Call call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        if (callback != null) {
            callback.onBefore(request);
        }
        // Nothing here ever calls inProgress, unlike okhttputils, which counts the uploaded bytes
        // of a form and reports them on the main thread.
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(main, callback, c, e);
            }

            @Override
            public void onResponse(Call c, Response response) {
                try {
                    if (c.isCanceled()) {
                        deliverError(main, callback, c, new IOException("Canceled"));
                    } else if (!response.isSuccessful()) {
                        deliverError(main, callback, c, new IOException("request failed, response's code is : " + response.code()));
                    } else if (callback != null) {
                        final Object result = callback.parseNetworkResponse(response);
                        main.post(() -> {
                            callback.onResponse(result);
                            callback.onAfter();
                        });
                    }
                } catch (Exception e) {
                    deliverError(main, callback, c, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliverError(Handler main, final Callback callback, final Call call, final Exception e) {
        if (callback == null) {
            return;
        }
        main.post(() -> {
            callback.onError(call, e);
            callback.onAfter();
        });
    }
}
