/*
 * Flat record joining a classification's fields with one goods item's fields. All 21 fields are
 * private Strings. Each has one getter returning it and one setter storing its argument unchanged,
 * with no validation, parsing or defaults. A field that was never set reads as null, and setting
 * null is allowed. Unlike GoodsBeanEntity, every accessor here reads and writes the field of its
 * own name.
 */
package com.quaratra.kcube.entity;

public class GoodsclassifyBean {
    /**
     * The classify_ fields describe a category, including its parent id, level and sort order.
     * They all stay text, so ordering by classify_sort compares strings unless parsed: for
     * example, "10" sorts before "9".
     */
    private String classify_hide;
    private String classify_id;
    private String classify_level;
    private String classify_name;
    private String classify_parentid;
    private String classify_sort;
    /**
     * doctor_id and hospital_id are both kept, and nothing here ties one to the other.
     */
    private String doctor_id;
    private String goods_details;
    /**
     * The goods_ fields from goods_details to goods_stock hold the item itself and reuse the names
     * found in GoodsBean.
     */
    private String goods_id;
    private String goods_img;
    private String goods_intro;
    /**
     * goods_listimg is a single String, whereas GoodDetailBean holds its images as a List<String>.
     * Nothing here splits it into several images.
     */
    private String goods_listimg;
    private String goods_name;
    private String goods_price;
    private String goods_sales;
    private String goods_sort;
    private String goods_state;
    private String goods_stock;
    private String hospital_id;
    /**
     * insert_time is kept as raw text; no date type is used.
     */
    private String insert_time;
    private String is_seckill;

    public String getClassify_hide() {
        return classify_hide;
    }

    public void setClassify_hide(String classify_hide) {
        this.classify_hide = classify_hide;
    }

    public String getClassify_id() {
        return classify_id;
    }

    /**
     * The id is stored as given, so an empty string and null stay distinct.
     */
    public void setClassify_id(String classify_id) {
        this.classify_id = classify_id;
    }

    public String getClassify_level() {
        return classify_level;
    }

    public void setClassify_level(String classify_level) {
        this.classify_level = classify_level;
    }

    public String getClassify_name() {
        return classify_name;
    }

    public void setClassify_name(String classify_name) {
        this.classify_name = classify_name;
    }

    public String getClassify_parentid() {
        return classify_parentid;
    }

    /**
     * There is no check that the parent id differs from classify_id, so a category can be recorded
     * as its own parent.
     */
    public void setClassify_parentid(String classify_parentid) {
        this.classify_parentid = classify_parentid;
    }

    public String getClassify_sort() {
        return classify_sort;
    }

    public void setClassify_sort(String classify_sort) {
        this.classify_sort = classify_sort;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getGoods_details() {
        return goods_details;
    }

    public void setGoods_details(String goods_details) {
        this.goods_details = goods_details;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getGoods_intro() {
        return goods_intro;
    }

    public void setGoods_intro(String goods_intro) {
        this.goods_intro = goods_intro;
    }

    public String getGoods_listimg() {
        return goods_listimg;
    }

    public void setGoods_listimg(String goods_listimg) {
        this.goods_listimg = goods_listimg;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    /**
     * The price is returned as text. Callers must parse it before arithmetic, and null means it
     * was never set.
     */
    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getGoods_sales() {
        return goods_sales;
    }

    public void setGoods_sales(String goods_sales) {
        this.goods_sales = goods_sales;
    }

    public String getGoods_sort() {
        return goods_sort;
    }

    public void setGoods_sort(String goods_sort) {
        this.goods_sort = goods_sort;
    }

    public String getGoods_state() {
        return goods_state;
    }

    /**
     * Any string is accepted; the meaning of the state values is not enforced here.
     */
    public void setGoods_state(String goods_state) {
        this.goods_state = goods_state;
    }

    public String getGoods_stock() {
        return goods_stock;
    }

    public void setGoods_stock(String goods_stock) {
        this.goods_stock = goods_stock;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public String getIs_seckill() {
        return is_seckill;
    }

    /**
     * Like the other setters, this has no effect beyond the field assignment.
     */
    public void setIs_seckill(String is_seckill) {
        this.is_seckill = is_seckill;
    }
}
