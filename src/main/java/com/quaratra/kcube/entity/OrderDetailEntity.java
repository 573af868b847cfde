/*
 * Holds one order's address, payment, product, receiver, time and amount values as public text
 * fields, plus a nested express record with its own list of entries. Amounts such as orderPayment,
 * postage and productPrice stay as Strings, so totals must be parsed before any arithmetic.
 */
package com.quaratra.kcube.entity;

import java.util.List;

/**
 * 订单相关
 */
public class OrderDetailEntity {
    
    public String addressArea;
    public String addressDetail;
    public String contributionValue;
    public String insertTime;
    public String orderId;
    public String orderNum;
    public String orderPayNum;
    public String orderPayType;
    public String orderPayment;
    public String orderShouldPay;
    public String orderState;
    public String payTime;
    public String postage;
    public String receivingTime;
    public String productId;
    public String productImg;
    public String productName;
    public String productNum;
    public String productPrice;
    public String receiverName;
    public String receiverTel;
    public String orderShipStyleName;
    public String sendTime;
    public String sku;
    public String userCash;
    public String userCoupon;
    public String refundInsertTime;
    /**
     * Reads null when no express data was filled in, so check it before reading its fields.
     */
    public ExpressJsonBean expressJson;
    
    public static class ExpressJsonBean {
        
        public String com;
        public String nu;
        public String status;
        public String message;
        public String state;
        public String condition;
        public String ischeck;
        public List<DataBean> data;
        
        /**
         * Each entry holds context text and two time strings; the list keeps entries in the order
         * they were added.
         */
        public static class DataBean {
            public String context;
            public String time;
            public String ftime;
        }
    }
}
