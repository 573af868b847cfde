/*
 * Callback for the okhttputils library. It reads the body as text, takes code and msg from the
 * top-level JSON object, and passes them with the raw text to onSuccess. Every failure is logged
 * and then ends in the no-argument onError.
 */
package com.quaratra.kcube.base.http;

import com.quaratra.praise.common_util.LogUtils;
import com.zhy.http.okhttp.callback.Callback;

import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 回调整个响应体：onSuccess(code, msg, json)，json 由调用方自行解析
 */
public abstract class HttpBeanCallback extends Callback<String> {

    public abstract void onSuccess(int code, String msg, String json);

    /** 网络或解析失败 */
    public void onError() {
    }

    @Override
    public String parseNetworkResponse(Response response) throws Exception {
        // string() reads the whole body and consumes it, so the body can be read only once.
        return response.body().string();
    }

    @Override
    public void onResponse(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // optInt gives 0 and optString gives "" when a key is missing. An exception thrown
            // inside onSuccess is also caught below and reported as an error.
            onSuccess(object.optInt("code"), object.optString("msg"), json);
        } catch (Exception e) {
            onError(null, e);
        }
    }

    @Override
    public void onError(Call call, Exception e) {
        LogUtils.i("onError " + e);
        onError();
    }
}
