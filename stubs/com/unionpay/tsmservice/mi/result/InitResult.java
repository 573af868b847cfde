/*
 * Replacement of the UnionPay TSM service add-on (com.unionpay.tsmservice.mi), which no registry serves: a
 * stand-in for a vendor payment service that is not rebuilt here; no TSM service is ever bound, so no
 * request reaches it. Only what the app's ResultCallback.java (decompiled vendor code) uses is here.
 * The result Parcelable of one request type; it carries no data, as no TSM service answers here.
 */
package com.unionpay.tsmservice.mi.result;

import android.os.Parcel;
import android.os.Parcelable;

public class InitResult implements Parcelable {

    public static final Creator<InitResult> CREATOR = new Creator<InitResult>() {
        @Override
        public InitResult createFromParcel(Parcel in) {
            return new InitResult();
        }

        @Override
        public InitResult[] newArray(int size) {
            return new InitResult[size];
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
