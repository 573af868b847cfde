/*
 * Holds one home-list record as plain data: hospital, doctor and goods details as public String
 * fields, plus two nested lists, one of GoodsclassifyBean and one of GoodsBean. Each field can be
 * read or written directly or through its getter and setter, which only return or assign, so both
 * routes see the same value. HomeListBean and GoodsBean both implement ICartItem and report item
 * types 1 and 2 by default, so code holding an ICartItem can tell them apart by getItemType.
 * GoodsclassifyBean has no item type. No method here checks, parses or copies a value.
 */
package com.quaratra.kcube.entity;

import java.util.List;

/**
 * Every field starts as null, or 1 for itemType, until something assigns it; nothing here fills in
 * defaults, so readers must handle null for any field that was never set.
 */
public class HomeListBean implements ICartItem{



    /**
     * This hospital_id is separate from the hospital_id inside each nested bean, so setting one
     * never updates the others.
     */
    public String hospital_id;
    public String hospital_name;
    public String doctor_num;
    /**
     * Likewise separate from the doctor_id fields of the nested beans.
     */
    public String doctor_id;
    public String doctor_name;
    public String doctor_post;
    public String doctor_project;
    public String doctor_headimg;
    public String goods_id;
    public String goods_img;
    /**
     * Kept as a String with no allowed values defined in this class, so any comparison against a
     * flag value is left to the caller.
     */
    public String is_seckill;
    /**
     * Price is a String, not a number; arithmetic needs a parse by the caller, and a null or
     * non-numeric value fails there, not here.
     */
    public String goods_price;
    public String goods_intro;
    /**
     * Stored exactly as given, with no unit or format enforced here.
     */
    public String juli;
    /**
     * goodstNumber, commentNumber, score, orderNumber and projuctNumber are count-like values held
     * as Strings; none is kept in step with the sizes of goods or goodsclassify.
     */
    public String goodstNumber;
    public String commentNumber;
    public String score;
    /**
     * orderNumber and ordertNumber are two separate fields with their own accessors; writing one
     * leaves the other unchanged, so code must read the one that was actually filled.
     */
    public String orderNumber;
    public String projuctNumber;
    /**
     * May be null until set; once set, this field holds the caller's list itself, so later changes
     * to that list show up here.
     */
    public List<GoodsclassifyBean> goodsclassify;
    /**
     * Elements are GoodsBean, whose item type defaults to 2, unlike the 1 of this outer bean.
     */
    public List<GoodsBean> goods;
    public String goods_name;
    public String doorway;
    public String address_detail;
    public String goods_stock;
    public String goods_sales;
    public String ordertNumber;

    /**
     * The accessors below only return or assign the matching public field, with no validation,
     * trimming or null handling, so direct field access and these methods are interchangeable.
     */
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

    public String getIs_seckill() {
        return is_seckill;
    }

    public void setIs_seckill(String is_seckill) {
        this.is_seckill = is_seckill;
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

    public String getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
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

    public String getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(String commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getDoctor_headimg() {
        return doctor_headimg;
    }

    public void setDoctor_headimg(String doctor_headimg) {
        this.doctor_headimg = doctor_headimg;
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

    public String getGoodstNumber() {
        return goodstNumber;
    }

    public void setGoodstNumber(String goodstNumber) {
        this.goodstNumber = goodstNumber;
    }

    /**
     * Reads ordertNumber, not orderNumber; the two getters return different fields.
     */
    public String getOrdertNumber() {
        return ordertNumber;
    }

    public void setOrdertNumber(String ordertNumber) {
        this.ordertNumber = ordertNumber;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public String getDoorway() {
        return doorway;
    }

    public void setDoorway(String doorway) {
        this.doorway = doorway;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    /**
     * Returns orderNumber only; ordertNumber has its own getter above.
     */
    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getProjuctNumber() {
        return projuctNumber;
    }

    public void setProjuctNumber(String projuctNumber) {
        this.projuctNumber = projuctNumber;
    }

    /**
     * Returns the stored list reference, so changes a caller makes to it affect this bean.
     */
    public List<GoodsclassifyBean> getGoodsclassify() {
        return goodsclassify;
    }

    /**
     * Stores the reference given, not a copy; passing null clears the list.
     */
    public void setGoodsclassify(List<GoodsclassifyBean> goodsclassify) {
        this.goodsclassify = goodsclassify;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Same sharing rule as setGoodsclassify: the bean keeps the caller's list, and null clears it.
     */
    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }




    /**
     * Combines classify_* fields with the same goods fields as GoodsBean, but does not implement
     * ICartItem, so it has no item type. Being a static nested class, it can be created without an
     * enclosing HomeListBean.
     */
    public static class GoodsclassifyBean {
        public String hospital_id;
        public String classify_hide;
        public String classify_id;
        /**
         * classify_level and classify_parentid are Strings; nothing here links a bean to its
         * parent entry or checks the level.
         */
        public String classify_level;
        public String classify_name;
        public String classify_parentid;
        public String doctor_id;
        public String goods_details;
        public String goods_id;
        public String goods_img;
        public String goods_intro;
        public String goods_listimg;
        public String goods_name;
        public String goods_price;
        public String goods_sales;
        public String goods_sort;
        public String goods_state;
        public String goods_stock;
        /**
         * An unparsed String; its format is whatever the assigner supplied.
         */
        public String insert_time;
        public String is_seckill;

        public String getClassify_hide() {
            return classify_hide;
        }

        public void setClassify_hide(String classify_hide) {
            this.classify_hide = classify_hide;
        }

        public String getClassify_id() {
            return classify_id;
        }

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

        public void setClassify_parentid(String classify_parentid) {
            this.classify_parentid = classify_parentid;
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

        public void setIs_seckill(String is_seckill) {
            this.is_seckill = is_seckill;
        }
    }

    /**
     * Defaults to 1 for each new HomeListBean; setItemType can change it to any int, including 2,
     * after which getItemType no longer separates this bean from a GoodsBean.
     */
    public int itemType = 1;
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Assigns without checking the value against the two types used in this file.
     */
    @Override
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Holds one goods item and implements ICartItem itself, so goods entries can be handled
     * through the same interface as HomeListBean while reporting type 2.
     */
    public static  class GoodsBean implements ICartItem{



        public String classify_id;
        public String doctor_id;
        public String goods_id;
        public String goods_sort;
        public String goods_name;
        public String goods_img;
        public String goods_listimg;
        public String goods_intro;
        public String goods_details;
        public String goods_state;
        public String is_seckill;
        public String goods_price;
        public String goods_sales;
        public String goods_stock;
        public String insert_time;
        /**
         * hospital_id and doctor_id here belong to the item itself and are never filled from the
         * enclosing HomeListBean by this code.
         */
        public String hospital_id;

        public String getClassify_id() {
            return classify_id;
        }

        public void setClassify_id(String classify_id) {
            this.classify_id = classify_id;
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

        public void setIs_seckill(String is_seckill) {
            this.is_seckill = is_seckill;
        }


        /**
         * The default 2 is set per instance and is what getItemType reports to tell a GoodsBean
         * from a HomeListBean, since both can carry the same goods fields.
         */
        public int itemType = 2;
        @Override
        public int getItemType() {
            return itemType;
        }

        /**
         * Accepts any int, as the outer setter does; setting 1 makes this item report the same
         * type as a HomeListBean.
         */
        @Override
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
