/* Replacement of OkGo's callback: see com.lzy.okgo.OkGo. Results come on the main thread. */
package com.lzy.okgo.callback;

import okhttp3.Response;

public interface Callback<T> {

    /** On the worker thread. */
    T convertResponse(Response response) throws Exception;

    void onSuccess(T body);

    void onError(Exception e);
}
