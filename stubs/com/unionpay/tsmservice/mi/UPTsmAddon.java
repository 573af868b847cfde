/*
 * Replacement of the UnionPay TSM service add-on (com.unionpay.tsmservice.mi), which no registry serves: a
 * stand-in for a vendor payment service that is not rebuilt here; no TSM service is ever bound, so no
 * request reaches it. Only what the app's ResultCallback.java (decompiled vendor code) uses is here.
 * The add-on's bookkeeping that ResultCallback reads: per request type, the app callbacks waiting for an
 * answer (empty, as nothing is ever sent), the busy flag of each type, the hand-over of a result Bundle
 * (errors included, as its errorCode) to an app callback's onResult, and decodeResultString, which returns
 * the result text unchanged (the vendor's decoding is not rebuilt).
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public class UPTsmAddon {

    private static final int REQUEST_TYPES = 32;

    int[] callbackFlags = new int[REQUEST_TYPES];
    private final Map<Integer, Map<String, ITsmCallback>> callbacks = new HashMap<>();

    /** The app callbacks of one request type, by request id. */
    static Map<String, ITsmCallback> access$6900(UPTsmAddon addon, int type) {
        Map<String, ITsmCallback> byId = addon.callbacks.get(type);
        if (byId == null) {
            byId = new HashMap<>();
            addon.callbacks.put(type, byId);
        }
        return byId;
    }

    /** Hands the result Bundle (which carries any errorCode / errorDesc) to the app callback. */
    static void access$7200(ITsmCallback callback, Bundle result) {
        if (callback == null) {
            return;
        }
        try {
            callback.onResult(result);
        } catch (RemoteException e) {
            // the app's callback is gone
        }
    }

    public static String decodeResultString(String result) {
        return result;
    }
}
