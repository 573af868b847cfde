/*
 * Replacement of the ChinaUMS UnifyPay plugin (com.chinaums.pppay.unify), which no registry serves: a
 * stand-in for a vendor payment service that is not rebuilt here; it never contacts the vendor, WeChat or
 * Alipay, and a payment never succeeds.
 * sendPayRequest answers the listener, on the main thread, with resultCode "1000" (not paid: cancelled)
 * and a resultInfo saying that payment is not available here. The app treats only "0000" as paid.
 */
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class UnifyPayPlugin {

    private static final String CODE_NOT_PAID = "1000";

    private static final UnifyPayPlugin INSTANCE = new UnifyPayPlugin();

    private UnifyPayListener listener;

    public static UnifyPayPlugin getInstance(Context context) {
        return INSTANCE;
    }

    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    public void sendPayRequest(UnifyPayRequest request) {
        UnifyPayListener target = listener;
        if (target == null) {
            return;
        }
        String channel = request == null ? null : request.payChannel;
        new Handler(Looper.getMainLooper()).post(() -> target.onResult(CODE_NOT_PAID,
                "支付未完成：统一支付在此不可用 (payment is not available here; channel " + channel + ")"));
    }
}
