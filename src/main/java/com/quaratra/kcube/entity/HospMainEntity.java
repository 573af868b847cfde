/*
 * Carries a hospital's detail data as a flat set of String fields plus a list of classification
 * entries, each field behind a plain getter and setter. Unlike HospMainBean, it stores longitude
 * and latitude as String and has no doctor or goods lists, so moving data to the other type needs
 * conversion. Nothing is validated or derived: fields start null, and accessors may be called in
 * any order.
 */
package com.quaratra.kcube.entity;

import java.util.List;

/**
 * 医院详情实体类
 */

public class HospMainEntity {


    /**
     * address_detail  详细地址
     * founded_time 成立时间
     * orderNumber 订单数量
     * section_introduction 科室介绍
     * treatment_room 治疗间
     * hospital_licence 医院执照，#隔开，最多3张
     * operation_room 手术间
     * hospital_longitude 医院经度
     * goodstNumber 商品数量
     * doorway 入口图
     * hospital_id：医院id
     * score : 分数
     * hospital_introduction : 医院介绍
     * doctorsNumber 医生数量
     * hospital_phone 医院电话
     * hospital_latitude 医院纬度
     * hospital_area 医院区域
     * hospital_name 医院名称
     * indoor 室内图
     * goodsclassify : [{"update_time":"修改时间","insert_time":"创建时间","classify_id":"项目id","classify_name":"项目名称","classify_img":"项目图标","classify_level":"等级","classify_hide":"是否隐藏","classify_sort":"排序"}]
     */

    private String address_detail;
    /**
     * Founding time as raw text, not parsed.
     */
    private String founded_time;
    private String orderNumber;
    private String section_introduction;
    private String treatment_room;
    /**
     * Several images in one string per the sample note. split("#") yields the parts, while
     * "".split("#") yields one empty part.
     */
    private String hospital_licence;
    private String operation_room;
    /**
     * Text here rather than double as in HospMainBean, so null means absent. Double.parseDouble
     * throws NullPointerException for null and NumberFormatException for "".
     */
    private String hospital_longitude;
    private String goodstNumber;
    private String doorway;
    private String hospital_id;
    private String score;
    private String hospital_introduction;
    private String doctorsNumber;
    private String hospital_phone;
    private String indoor;
    /**
     * Same String form as longitude; convert both before any distance math.
     */
    private String hospital_latitude;
    private String hospital_area;
    private String hospital_name;
    /**
     * The element type is the nested GoodsclassifyBean declared below, not
     * HospMainBean.GoodsclassifyBean. The two classes share field names, but a list of one cannot
     * be assigned to a variable of the other.
     */
    private List<GoodsclassifyBean> goodsclassify;

    public String getAddress_detail() {
        return address_detail;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
    }

    public String getDoctorsNumber() {
        return doctorsNumber;
    }

    public void setDoctorsNumber(String doctorsNumber) {
        this.doctorsNumber = doctorsNumber;
    }

    public String getDoorway() {
        return doorway;
    }

    public void setDoorway(String doorway) {
        this.doorway = doorway;
    }

    public String getFounded_time() {
        return founded_time;
    }

    public void setFounded_time(String founded_time) {
        this.founded_time = founded_time;
    }

    public String getGoodstNumber() {
        return goodstNumber;
    }

    public void setGoodstNumber(String goodstNumber) {
        this.goodstNumber = goodstNumber;
    }

    public String getHospital_area() {
        return hospital_area;
    }

    public void setHospital_area(String hospital_area) {
        this.hospital_area = hospital_area;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getHospital_introduction() {
        return hospital_introduction;
    }

    public void setHospital_introduction(String hospital_introduction) {
        this.hospital_introduction = hospital_introduction;
    }

    public String getHospital_latitude() {
        return hospital_latitude;
    }

    public void setHospital_latitude(String hospital_latitude) {
        this.hospital_latitude = hospital_latitude;
    }

    public String getHospital_licence() {
        return hospital_licence;
    }

    public void setHospital_licence(String hospital_licence) {
        this.hospital_licence = hospital_licence;
    }

    /**
     * Returns the coordinate text unchanged, with no trimming or number check.
     */
    public String getHospital_longitude() {
        return hospital_longitude;
    }

    public void setHospital_longitude(String hospital_longitude) {
        this.hospital_longitude = hospital_longitude;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getHospital_phone() {
        return hospital_phone;
    }

    public void setHospital_phone(String hospital_phone) {
        this.hospital_phone = hospital_phone;
    }

    public String getIndoor() {
        return indoor;
    }

    public void setIndoor(String indoor) {
        this.indoor = indoor;
    }

    public String getOperation_room() {
        return operation_room;
    }

    public void setOperation_room(String operation_room) {
        this.operation_room = operation_room;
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

    public String getSection_introduction() {
        return section_introduction;
    }

    public void setSection_introduction(String section_introduction) {
        this.section_introduction = section_introduction;
    }

    public String getTreatment_room() {
        return treatment_room;
    }

    public void setTreatment_room(String treatment_room) {
        this.treatment_room = treatment_room;
    }

    /**
     * Returns the stored list reference, so in-place changes by a caller alter this entity.
     */
    public List<GoodsclassifyBean> getGoodsclassify() {
        return goodsclassify;
    }

    public void setGoodsclassify(List<GoodsclassifyBean> goodsclassify) {
        this.goodsclassify = goodsclassify;
    }

    /**
     * Static nested, created as new HospMainEntity.GoodsclassifyBean(). It matches the sample's
     * eight keys and lacks the defult_classify_name field of the HospMainBean version.
     */
    public static class GoodsclassifyBean {
        /**
         * update_time : 修改时间
         * insert_time : 创建时间
         * classify_id : 项目id
         * classify_name : 项目名称
         * classify_img : 项目图标
         * classify_level : 等级
         * classify_hide : 是否隐藏
         * classify_sort : 排序
         */

        private String update_time;
        private String insert_time;
        private String classify_id;
        private String classify_name;
        private String classify_img;
        private String classify_level;
        /**
         * Hide flag as text, with no mapping to a boolean.
         */
        private String classify_hide;
        /**
         * Sort key as text. Parse it before ordering, since "10" sorts before "9" as a string.
         */
        private String classify_sort;

        public String getClassify_id() {
            return classify_id;
        }

        public void setClassify_id(String classify_id) {
            this.classify_id = classify_id;
        }

        public String getClassify_name() {
            return classify_name;
        }

        public void setClassify_name(String classify_name) {
            this.classify_name = classify_name;
        }

        public String getClassify_hide() {
            return classify_hide;
        }

        public void setClassify_hide(String classify_hide) {
            this.classify_hide = classify_hide;
        }

        public String getClassify_img() {
            return classify_img;
        }

        public void setClassify_img(String classify_img) {
            this.classify_img = classify_img;
        }

        public String getClassify_level() {
            return classify_level;
        }

        public void setClassify_level(String classify_level) {
            this.classify_level = classify_level;
        }

        public String getClassify_sort() {
            return classify_sort;
        }

        public void setClassify_sort(String classify_sort) {
            this.classify_sort = classify_sort;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
