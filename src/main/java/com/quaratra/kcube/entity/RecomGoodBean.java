/*
 * Holds a recommended product that may be filled under either of two field sets. Each getGoods_x
 * getter bridges the two so callers need only one name.
 */
package com.quaratra.kcube.entity;

/** A recommended product; read both as productX fields and as getGoods_x() getters. */
public class RecomGoodBean {
    public String productId;
    public String productImg;
    public String productName;
    public String productPrice;
    public String tag;

    private String goods_id;
    private String goods_img;
    private String goods_name;
    private String goods_price;

    public String getGoods_id() {
        // Returns goods_id when it is non-null, otherwise productId. For example, goods_id null
        // and productId "12" gives "12". An empty goods_id is non-null, so it is returned as is.
        return goods_id != null ? goods_id : productId;
    }

    public String getGoods_img() {
        return goods_img != null ? goods_img : productImg;
    }

    public String getGoods_name() {
        return goods_name != null ? goods_name : productName;
    }

    public String getGoods_price() {
        return goods_price != null ? goods_price : productPrice;
    }
}
