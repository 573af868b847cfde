/*
 * Adds order id, number, payment, state and product count to the fields inherited from GoodBean.
 */
package com.quaratra.kcube.entity;

public class OrderListGoodBean extends GoodBean {

    public String orderId;
    public String orderNum;
    public String orderPayment;
    public String orderShouldPay;
    public String orderState;
    public String productNum;
}
