package com.quaratra.kcube.net.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.Callback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * OkGo callback that turns the response body into T with Gson (T is the type argument of the subclass).
 */
public abstract class JsonCallback<T> implements Callback<T> {

    @Override
    public T convertResponse(Response response) throws Exception {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(response.body().string(), type);
    }

    @Override
    public void onError(Exception e) {
        e.printStackTrace();
    }
}
