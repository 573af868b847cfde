/*
 * Holds one search-result row that mixes doctor profile fields, a single goods item and
 * hospital-level counts in one flat object, plus a goodsclassify list of category entries. Each
 * getter and setter touches only its own field, with no validation, conversion or shared state.
 * Every scalar value, counts and distance included, is a String, so callers parse before
 * arithmetic.
 */
package com.quaratra.kcube.entity;

import java.util.List;

/**
 * Only the implicit constructor exists, so all fields start null.
 */
public class HospSearchListBean {

    /**
     * commentNumber : 评论数量
     * doctor_account : 手机号码
     * doctor_headimg : 图片地址
     * doctor_honor : 荣誉
     * doctor_id : 医生id
     * doctor_name : 医生名称
     * doctor_num : uiukiui
     * doctor_post : 韩医生
     * doctor_project : sdfdfsdfsaf
     * doctor_seniority : asdfas
     * doctor_vocation : 执业证书
     * goods_id : 服务id
     * goods_img : 图标
     * goods_intro : 医院简介
     * goods_name : 商品名称V3C
     * goods_price : 商品价格
     * goods_sales : 销量
     * goodstNumber : 商品数量
     * hospital_name : 医院名称
     * juli : 公里
     * orderNumber : 订单数量
     * score : 评分
     * goodsclassify : [{"classify_img":"图标","classify_name":"APp部分","classify_id":"分类id"}]
     */

    private String commentNumber;
    private String doctor_account;
    private String doctor_headimg;
    private String doctor_honor;
    private String doctor_id;
    private String doctor_name;
    private String doctor_num;
    private String doctor_post;
    private String doctor_project;
    private String doctor_seniority;
    private String doctor_vocation;
    private String goods_id;
    private String goods_img;
    private String goods_intro;
    private String goods_name;
    /**
     * Price kept as text exactly as received.
     */
    private String goods_price;
    private String goods_sales;
    /**
     * A separate field from orderNumber below. Setting one leaves the other untouched, and each
     * matches its own key spelling.
     */
    private String order_number;
    private String goodstNumber;
    private String hospital_name;
    /**
     * Distance as text; parse it only after removing any unit suffix.
     */
    private String juli;
    private String orderNumber;
    private String score;
    /**
     * Sample elements carry only classify_img, classify_name and classify_id.
     */
    private List<GoodsclassifyBean> goodsclassify;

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

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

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

    /**
     * Reads order_number only, while getOrderNumber reads the other field, so pick the one whose
     * key the source fills.
     */
    public String getOrder_number() {
        return order_number;
    }

    public void setOrder_number(String order_number) {
        this.order_number = order_number;
    }

    public String getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getDoctor_account() {
        return doctor_account;
    }

    public void setDoctor_account(String doctor_account) {
        this.doctor_account = doctor_account;
    }

    public String getDoctor_headimg() {
        return doctor_headimg;
    }

    public void setDoctor_headimg(String doctor_headimg) {
        this.doctor_headimg = doctor_headimg;
    }

    public String getDoctor_honor() {
        return doctor_honor;
    }

    public void setDoctor_honor(String doctor_honor) {
        this.doctor_honor = doctor_honor;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getDoctor_num() {
        return doctor_num;
    }

    public void setDoctor_num(String doctor_num) {
        this.doctor_num = doctor_num;
    }

    public String getDoctor_post() {
        return doctor_post;
    }

    public void setDoctor_post(String doctor_post) {
        this.doctor_post = doctor_post;
    }

    public String getDoctor_project() {
        return doctor_project;
    }

    public void setDoctor_project(String doctor_project) {
        this.doctor_project = doctor_project;
    }

    public String getDoctor_seniority() {
        return doctor_seniority;
    }

    public void setDoctor_seniority(String doctor_seniority) {
        this.doctor_seniority = doctor_seniority;
    }

    public String getDoctor_vocation() {
        return doctor_vocation;
    }

    public void setDoctor_vocation(String doctor_vocation) {
        this.doctor_vocation = doctor_vocation;
    }

    /**
     * Uses the same goodstNumber spelling as HospMainBean and HospMainEntity.
     */
    public String getGoodstNumber() {
        return goodstNumber;
    }

    public void setGoodstNumber(String goodstNumber) {
        this.goodstNumber = goodstNumber;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Returns the stored list reference or null.
     */
    public List<GoodsclassifyBean> getGoodsclassify() {
        return goodsclassify;
    }

    public void setGoodsclassify(List<GoodsclassifyBean> goodsclassify) {
        this.goodsclassify = goodsclassify;
    }

}
