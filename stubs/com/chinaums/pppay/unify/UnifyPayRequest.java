/*
 * Replacement of the ChinaUMS UnifyPay plugin (com.chinaums.pppay.unify), which no registry serves: a
 * stand-in for a vendor payment service that is not rebuilt here; it never contacts the vendor, WeChat or
 * Alipay, and a payment never succeeds.
 * The payment request: the channel ("01" WeChat, "02" Alipay, as the app sets it) and the server's payment
 * data.
 */
package com.chinaums.pppay.unify;

public class UnifyPayRequest {

    public String payChannel;
    public String payData;
}
