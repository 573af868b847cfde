/*
 * Replacement of the UnionPay TSM service add-on (com.unionpay.tsmservice.mi), which no registry serves: a
 * stand-in for a vendor payment service that is not rebuilt here; no TSM service is ever bound, so no
 * request reaches it. Only what the app's ResultCallback.java (decompiled vendor code) uses is here.
 * The result Parcelable of one request type; it carries no data, as no TSM service answers here.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;
import android.os.Parcelable;

public class EncryptDataResult implements Parcelable {

    public static final Creator<EncryptDataResult> CREATOR = new Creator<EncryptDataResult>() {
        @Override
        public EncryptDataResult createFromParcel(Parcel in) {
            return new EncryptDataResult();
        }

        @Override
        public EncryptDataResult[] newArray(int size) {
            return new EncryptDataResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
