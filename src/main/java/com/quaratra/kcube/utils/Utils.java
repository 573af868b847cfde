/*
 * Gives network callbacks an onError that only logs the exception, so subclasses need not handle
 * failures themselves.
 */
package com.quaratra.kcube.utils;

import com.quaratra.praise.common_util.LogUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;

/**
 * 网络回调
 */
public class Utils {

    public static abstract class MyResultCallback<T> extends Callback<T> {

        @Override
        public void onError(Call call, Exception e) {
            LogUtils.i("onError " + e);
        }
    }
}
