/*
 * Replacement of the UnionPay TSM service add-on (com.unionpay.tsmservice.mi), which no registry serves: a
 * stand-in for a vendor payment service that is not rebuilt here; no TSM service is ever bound, so no
 * request reaches it. Only what the app's ResultCallback.java (decompiled vendor code) uses is here.
 * The callback interface of the TSM service, with its Binder Stub that ResultCallback extends.
 */
package com.unionpay.tsmservice.mi;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITsmCallback extends IInterface {

    void onResult(Bundle result) throws RemoteException;

    void onError(String errorCode, String errorDesc) throws RemoteException;

    abstract class Stub extends Binder implements ITsmCallback {

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
