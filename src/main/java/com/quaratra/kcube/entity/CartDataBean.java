/*
 * Models one cart group as a selection flag plus a list of CartsBean rows, each row holding
 * product text fields, an int state and its own selection flag. The fields are public, so direct
 * access and the accessors reach the same storage.
 */
package com.quaratra.kcube.entity;

import java.util.List;

public class CartDataBean {
    /**
     * Group-level selection flag, kept apart from each row's isChoosed; nothing in this class
     * derives one from the other.
     */
    public boolean isChoosed;
    public List<CartsBean> userCarts;

    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    /**
     * Reads and writes the userCarts field even though the accessor pair is named
     * getCarts/setCarts.
     */
    public List<CartsBean> getCarts() {
        return userCarts;
    }

    public void setCarts(List<CartsBean> carts) {
        userCarts = carts;
    }
    /**
     * Public field with no accessor pair, so it can only be read or set directly.
     */
    public String cartNum;


    /**
     * One cart row. Prices, counts and ids are Strings, while productState is an int, so a missing
     * state reads as 0 rather than null.
     */
    public static class CartsBean {

        /**
         * cartId : 8
         * productId : 2
         * productName : 五官/鼻
         * productImg : productImg
         * skuStr : 小号
         * skuId : 2
         * productNum : 1
         * skuNum : 20190308102836428
         * productPrice : 12222
         * productState : 0
         */

        public String cartId;
        public String productId;
        public String productName;
        public String productImg;
        public String skuStr;
        public String skuId;
        public String productNum;
        public String skuNum;
        public String productPrice;
        public int productState;
        public boolean isChoosed;

        /**
         * The snake_case accessors here and below map onto the camelCase fields: for example,
         * setGoods_num("2") stores into productNum, and getGoods_num() returns that same value.
         */
        public String getCart_id() {
            return cartId;
        }

        public void setCart_id(String cart_id) {
            this.cartId = cart_id;
        }

        public String getGoods_id() {
            return productId;
        }

        public void setGoods_id(String goods_id) {
            this.productId = goods_id;
        }

        public String getGoods_img() {
            return productImg;
        }

        public void setGoods_img(String goods_img) {
            this.productImg = goods_img;
        }

        public String getGoods_name() {
            return productName;
        }

        public void setGoods_name(String goods_name) {
            this.productName = goods_name;
        }

        public String getGoods_num() {
            return productNum;
        }

        public void setGoods_num(String goods_num) {
            this.productNum = goods_num;
        }

        public String getGoods_price() {
            return productPrice;
        }

        public void setGoods_price(String goods_price) {
            this.productPrice = goods_price;
        }

        public int getGoods_state() {
            return productState;
        }

        public void setGoods_state(int goods_state) {
            this.productState = goods_state;
        }

        /**
         * Per-row selection flag. It defaults to false and is independent of the group flag above.
         */
        public boolean isChoosed() {
            return isChoosed;
        }

        public void setChoosed(boolean choosed) {
            isChoosed = choosed;
        }
    }
}
