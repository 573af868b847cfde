/*
 * Replacement of the ChinaUMS UnifyPay plugin (com.chinaums.pppay.unify), which no registry serves: a
 * stand-in for a vendor payment service that is not rebuilt here; it never contacts the vendor, WeChat or
 * Alipay, and a payment never succeeds.
 * The payment result: resultCode "0000" would mean paid; the stand-in only ever answers "1000" (not paid).
 */
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
