/*
 * One class serves two kinds of row: legacy order rows with id, state, payment, hospital and
 * goods, and extension-order rows with customer and address fields. The public fields can be read
 * and written directly. The payment, hospital, size and goods fields are private, with getters
 * only.
 */
package com.quaratra.kcube.entity;

import java.util.List;

/** A legacy order row (order search/refund lists) and a salesman's extension-order row. */
public class MineOrderData {
    public String order_id;
    public String order_state;
    public String order_arelt;
    public String is_stock_right;

    public String orderNum;
    public String address;
    public String address_detail;
    public String level;
    public String name;
    public String phone;
    public String time;
    public String typeStr;
    public String userName;
    public String userPhone;

    private String order_payment;
    private String hospital_name;
    private String goodsSize;
    /**
     * Null until it is filled; each entry holds one good's id and image.
     */
    private List<GoodsBean> goods;

    /**
     * order_id and order_state are public, so this getter and direct field access give the same
     * value.
     */
    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_state() {
        return order_state;
    }

    public String getOrder_payment() {
        return order_payment;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public String getGoodsSize() {
        return goodsSize;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /** A good of the order. */
    public static class GoodsBean {
        private String goods_id;
        private String goods_img;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_img() {
            return goods_img;
        }
    }
}
