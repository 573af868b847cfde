/*
 * Row for a goods list. Ten private String fields sit behind getter/setter pairs, and two public
 * price fields, productPrice and productOriginalPrice, have no accessors. goods_price and
 * productPrice are independent, so setGoods_price leaves productPrice as it was, and code reading
 * one never sees the other.
 */
package com.quaratra.kcube.entity;

public class GoodsListEntity {
    /**
     * juli is private, so getJuli and setJuli are its only access.
     */
    private String juli;
    private String goods_id;
    private String goods_sales;
    private String goods_img;
    private String hospital_name;
    private String is_seckill;
    private String orderNumber;
    private String goods_price;
    /**
     * These two are public and have no accessors, unlike the private fields around them. Code that
     * relies on getters and setters will neither read nor fill them.
     */
    public String productPrice;
    public String productOriginalPrice;
    private String goods_name;
    private String goods_intro;

    public String getGoods_intro() {
        return goods_intro;
    }

    public void setGoods_intro(String goods_intro) {
        this.goods_intro = goods_intro;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    /**
     * is_seckill is kept as text, and nothing here turns it into a boolean.
     */
    public String getIs_seckill() {
        return is_seckill;
    }

    public void setIs_seckill(String is_seckill) {
        this.is_seckill = is_seckill;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getGoods_price() {
        return goods_price;
    }

    /**
     * The price is stored unchanged with no parsing, so a non-numeric value is kept as it is.
     */
    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_sales() {
        return goods_sales;
    }

    public void setGoods_sales(String goods_sales) {
        this.goods_sales = goods_sales;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    /**
     * The hospital name is stored as given; null is accepted and returned until replaced.
     */
    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }
}
