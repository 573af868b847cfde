/*
 * Read-only holder for a payment reply. The private fields are exposed only through getters.
 * orderPaymentAll, productRebateMoneyAll, orderId and paymentDate are public and can be read
 * directly. payChannel is an int and orderPaymentAll a double, so an unset value reads as 0 and
 * 0.0 rather than null. The nested bean groups the signing fields that are passed on together to
 * start a payment.
 */
package com.quaratra.kcube.entity;

/** Flat payment response: code/msg plus the data needed to start Alipay, WeChat or UnionPay. */
public class PayInfoBean {
    private String code;
    private String msg;
    /**
     * Primitive int, so if this is never filled it reads back as 0, not null.
     */
    private int payChannel;
    private String orderString;
    private String payCode;
    private String orderNum;
    private AppPayJsonBean appPayJson;

    /**
     * Public and primitive: it can be read straight from the field or through
     * getOrderPaymentAll(), and it is 0.0 when unset.
     */
    public double orderPaymentAll;
    public String productRebateMoneyAll;
    public String orderId;
    public PaymentDateEntity paymentDate;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public String getOrderString() {
        return orderString;
    }

    public String getPayCode() {
        return payCode;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public double getOrderPaymentAll() {
        return orderPaymentAll;
    }

    public AppPayJsonBean getAppPayJson() {
        return appPayJson;
    }

    /** WeChat Pay request parameters (PayReq). */
    public static class AppPayJsonBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
