package com.quaratra.kcube.entity;

/** Payment data of a recharge: holds the Alipay QR code link. */
public class PaymentDateEntity {
    private ExpendBean expend;

    public ExpendBean getExpend() {
        return expend;
    }

    /** Extra payment data. */
    public static class ExpendBean {
        private String qrcode_url;

        public String getQrcode_url() {
            return qrcode_url;
        }
    }
}
