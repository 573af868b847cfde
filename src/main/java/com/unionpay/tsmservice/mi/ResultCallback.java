/*
 * Receives the outcome of one pending request from the TSM service and passes it to the callback
 * registered for that request. Each instance is bound to one request type and one request id. Both
 * onError and onResult build a Bundle and look up the callback stored under the id in the table
 * that UPTsmAddon.access$6900 returns for the type. They pass that callback and the bundle to
 * access$7200, then drop the entry. When a type's table becomes empty, that type's slot in
 * addon.callbackFlags is reset to 0.
 */
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;

import com.unionpay.tsmservice.mi.result.AcquireSeAppListResult;
import com.unionpay.tsmservice.mi.result.EncryptDataResult;
import com.unionpay.tsmservice.mi.result.GetEncryptDataResult;
import com.unionpay.tsmservice.mi.result.InitResult;
import com.unionpay.tsmservice.mi.result.OnlinePaymentVerifyResult;
import com.unionpay.tsmservice.mi.result.PayResultNotifyResult;
import com.unionpay.tsmservice.mi.result.PinRequestResult;
import com.unionpay.tsmservice.mi.result.VendorPayStatusResult;

final class ResultCallback extends ITsmCallback.Stub
{

    ResultCallback(UPTsmAddon addon, int type, int requestId)
    {
        this.addon = addon;
        this.type = type;
        this.requestId = requestId;
    }

    @Override
    public final void onError(String errorCode, String errorDesc)
    {
        // Errors carry only "errorCode" and "errorDesc"; no "result" entry is added.
        Bundle result = new Bundle();
        result.putString("errorCode", errorCode);
        result.putString("errorDesc", errorDesc);
        // Delivery must come before removal, because the lookup needs the entry still present.
        // Removal must come before the emptiness check, so that the last finished request of a
        // type clears its flag.
        UPTsmAddon.access$7200((ITsmCallback)UPTsmAddon.access$6900(addon, type).get(String.valueOf(requestId)), result);
        UPTsmAddon.access$6900(addon, type).remove(String.valueOf(requestId));
        if(UPTsmAddon.access$6900(addon, type).isEmpty())
            addon.callbackFlags[type] = 0;
    }

    @Override
    public final void onResult(Bundle result1)
    {
        new Bundle();
        // types without a known result class pass the incoming bundle through unchanged
        Bundle result = result1;
        boolean noData = false;
        Bundle result2 = new Bundle();
        Parcel parcel = Parcel.obtain();
        // Missing keys come back as null. A null errorCode is still copied into the outgoing
        // bundle.
        String errorCode = result1.getString("errorCode");
        String encodedResult = result1.getString("result");
        result2.putString("errorCode", errorCode);
        // If "result" is null or empty, nothing is decoded and noData stays false. The switch
        // below then still runs, on an empty parcel.
        if(!TextUtils.isEmpty(encodedResult))
        {
            // The string goes through UPTsmAddon.decodeResultString, then a Base64 decode with
            // default flags, yielding raw parcel bytes.
            byte data[] = Base64.decode(UPTsmAddon.decodeResultString(encodedResult), 0);
            if(data != null && data.length != 0)
            {
                parcel.unmarshall(data, 0, data.length);
                // unmarshall leaves the read position at the end of the data. Without this rewind,
                // readParcelable would start past the bytes.
                parcel.setDataPosition(0);
            }
            // If the decoded bytes are empty, the caller gets a bundle holding only the error code
            // "010035", and no typed result is read.
            if(parcel.dataSize() == 0)
            {
                result2.putString("errorCode", "010035");
                result = result2;
                noData = true;
            }
        }
        if(!noData)
        {
            // The type picks the result class. For example, types 8 and 9 both decode a
            // VendorPayStatusResult. Any type not listed keeps result pointing at the incoming
            // bundle.
            switch(type)
            {
            case 0:
                InitResult initResult = (InitResult)parcel.readParcelable(InitResult.class.getClassLoader());
                result2.putParcelable("result", initResult);
                result = result2;
                break;

            case 1:
                EncryptDataResult encryptDataResult = (EncryptDataResult)parcel.readParcelable(EncryptDataResult.class.getClassLoader());
                result2.putParcelable("result", encryptDataResult);
                result = result2;
                break;

            case 2:
                GetEncryptDataResult getEncryptDataResult = (GetEncryptDataResult)parcel.readParcelable(GetEncryptDataResult.class.getClassLoader());
                result2.putParcelable("result", getEncryptDataResult);
                result = result2;
                break;

            case 6:
                AcquireSeAppListResult acquireSeAppListResult = (AcquireSeAppListResult)parcel.readParcelable(AcquireSeAppListResult.class.getClassLoader());
                result2.putParcelable("result", acquireSeAppListResult);
                result = result2;
                break;

            case 8:
            case 9:
                VendorPayStatusResult vendorPayStatusResult = (VendorPayStatusResult)parcel.readParcelable(VendorPayStatusResult.class.getClassLoader());
                result2.putParcelable("result", vendorPayStatusResult);
                result = result2;
                break;

            case 10:
                OnlinePaymentVerifyResult onlinePaymentVerifyResult = (OnlinePaymentVerifyResult)parcel.readParcelable(OnlinePaymentVerifyResult.class.getClassLoader());
                result2.putParcelable("result", onlinePaymentVerifyResult);
                result = result2;
                break;

            case 11:
                PinRequestResult pinRequestResult = (PinRequestResult)parcel.readParcelable(PinRequestResult.class.getClassLoader());
                result2.putParcelable("result", pinRequestResult);
                result = result2;
                break;

            case 12:
                PayResultNotifyResult payResultNotifyResult = (PayResultNotifyResult)parcel.readParcelable(PinRequestResult.class.getClassLoader());
                result2.putParcelable("result", payResultNotifyResult);
                result = result2;
                break;

            default:
                break;
            }
        }
        // Recycling happens after all reads, on every path, so the parcel is not used again here.
        parcel.recycle();
        UPTsmAddon.access$7200((ITsmCallback)UPTsmAddon.access$6900(addon, type).get(String.valueOf(requestId)), result);
        UPTsmAddon.access$6900(addon, type).remove(String.valueOf(requestId));
        if(UPTsmAddon.access$6900(addon, type).isEmpty())
            addon.callbackFlags[type] = 0;
    }

    /**
     * requestId is turned into its decimal string to key the callback table. type selects that
     * table and indexes callbackFlags.
     */
    private int requestId;
    private int type;
    final UPTsmAddon addon;
}
