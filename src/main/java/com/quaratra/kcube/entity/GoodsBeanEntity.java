/*
 * Holds goods data under two naming schemes: snake_case goods_ fields and camelCase product
 * fields. Several goods_ accessors are routed to the product fields instead of their namesakes.
 * For example, setGoods_price("9.9") leaves the goods_price field as it was, sets productPrice,
 * and makes getGoods_price() return "9.9".
 */
package com.quaratra.kcube.entity;

public class GoodsBeanEntity {
    public String goods_id;
    public String goods_name;
    public String goods_intro;
    public String goods_price;
    /**
     * isCollection is a String here, unlike the int used in GoodDetailBean.
     */
    public String isCollection;

    public String productId;
    public String productName;
    public String productIntro;
    public String productPrice;
    public String productOriginalPrice;

    public String goods_sales;
    public String goods_stock;
    public String goods_img;
    public String productImg;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_intro() {
        return goods_intro;
    }

    public void setGoods_intro(String goods_intro) {
        this.goods_intro = goods_intro;
    }

    /**
     * This reads productPrice, not the goods_price field, so a value assigned straight to
     * goods_price is not seen here.
     */
    public String getGoods_price() {
        return productPrice;
    }

    public void setGoods_price(String goods_price) {
        productPrice = goods_price;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    /**
     * This reads productId, so an object whose goods_id field alone was filled returns null.
     */
    public String getGoods_id() {
        return productId;
    }

    /**
     * This writes productId and leaves the goods_id field untouched.
     */
    public void setGoods_id(String goods_id) {
        this.productId = goods_id;
    }

    public String getGoods_sales() {
        return goods_sales;
    }

    public void setGoods_sales(String goods_sales) {
        this.goods_sales = goods_sales;
    }

    public String getGoods_stock() {
        return goods_stock;
    }

    public void setGoods_stock(String goods_stock) {
        this.goods_stock = goods_stock;
    }

    /**
     * This reads productImg, not goods_img. The matching setter writes productImg too, so the
     * goods_img field is reached only by direct access.
     */
    public String getGoods_img() {
        return productImg;
    }

    public void setGoods_img(String goods_img) {
        productImg = goods_img;
    }
}
