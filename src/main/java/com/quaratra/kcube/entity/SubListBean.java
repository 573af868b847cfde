/*
 * Holds one coupon or profit record: coupon id, money, name and state, an insert time, two order
 * number fields, a time and a profit amount. All fields are public, and some also have accessors
 * that read and write those same fields.
 */
package com.quaratra.kcube.entity;

public class SubListBean {

    public String cash_coupon_id;
    public String cash_coupon_money;
    public String cash_coupon_name;
    public String cash_coupon_state;
    /**
     * insertTime, orderNum and profitMoney have no accessors and are reached only as public
     * fields.
     */
    public String insertTime;

    /**
     * orderNum and order_num are separate fields; only order_num has accessors, so a value set
     * through setOrder_num is not seen in orderNum.
     */
    public String orderNum;
    public String order_num;
    public String time;
    public String profitMoney;

    public String getCash_coupon_id() {
        return cash_coupon_id;
    }

    public void setCash_coupon_id(String cash_coupon_id) {
        this.cash_coupon_id = cash_coupon_id;
    }

    public String getCash_coupon_money() {
        return cash_coupon_money;
    }

    public void setCash_coupon_money(String cash_coupon_money) {
        this.cash_coupon_money = cash_coupon_money;
    }

    public String getCash_coupon_name() {
        return cash_coupon_name;
    }

    public void setCash_coupon_name(String cash_coupon_name) {
        this.cash_coupon_name = cash_coupon_name;
    }

    public String getCash_coupon_state() {
        return cash_coupon_state;
    }

    public void setCash_coupon_state(String cash_coupon_state) {
        this.cash_coupon_state = cash_coupon_state;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
