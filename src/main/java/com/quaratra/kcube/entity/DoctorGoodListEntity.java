/*
 * A doctor's good with its id, name, image, price, intro, sales and hospital, each held and
 * returned as a string and read-only through getters.
 */
package com.quaratra.kcube.entity;

/** A hospital good offered by a doctor (getDoctorGoods list item). */
public class DoctorGoodListEntity {
    private String goods_id;
    private String goods_name;
    private String goods_img;
    /**
     * Price and sales are strings, so the caller must parse them for any numeric use.
     */
    private String goods_price;
    private String goods_intro;
    private String goods_sales;
    private String hospital_name;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_intro() {
        return goods_intro;
    }

    public String getGoods_sales() {
        return goods_sales;
    }

    public String getHospital_name() {
        return hospital_name;
    }
}
