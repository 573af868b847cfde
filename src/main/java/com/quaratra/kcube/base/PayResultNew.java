/*
 * The read-only result of a recharge status query: a status string and an error message.
 */
package com.quaratra.kcube.base;

/**
 * 充值结果查询 (statusInt "1" = 已支付)
 */
public class PayResultNew {

    private String statusInt;
    private String error_msg;

    public String getStatusInt() {
        return statusInt;
    }

    public String getError_msg() {
        return error_msg;
    }
}
