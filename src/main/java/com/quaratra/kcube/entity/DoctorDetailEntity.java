/*
 * Holds one doctor's detail record, made up of profile strings, an honor list and a list of goods,
 * and moves it between Android components as a Parcelable. writeToParcel writes the eighteen
 * scalar strings in a fixed order, then the honor list, then a goods count followed by seven
 * strings per good. The Parcel constructor, which CREATOR calls, reads everything back in that
 * same order. The getters and setters only store and return field values.
 */
package com.quaratra.kcube.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The parcel layout is positional. A new field must be written in writeToParcel and read in the
 * Parcel constructor at the same position, or every value after it shifts into the wrong field.
 */
public class DoctorDetailEntity implements Parcelable {


    /**
     * commentNumber : ${commentNumber}
     * doctor_headimg : doctor_headimg
     * doctor_id : doctor_id
     * doctor_name : doctor_name
     * doctor_num : ${doctor_num}
     * doctor_post : doctor_post
     * doctor_project : doctor_project
     * goodsclassify : 女生哪里单薄了是是无法
     * goodsclassifyId : 5
     * goodstNumber : ${goodsNumber}
     * hospital_name : ${hospital_name}
     * juli : ${juli}
     * ordertNumber : ${orderNumber}
     * score : ${score}
     * goods : [{"goods_id":"adc122de-e8c5-4d7e-8a7d-15b5e91a2655","goods_img":"2323","goods_intro":"goods_intro","goods_name":"单张购买","goods_price":"19","goods_sales":"aadf","order_number":"1234"}]
     */
    private List<String> doctor_honor;
    /**
     * The key listing above names goodstNumber and ordertNumber, but the fields are goodsNumber
     * and orderNumber. The accessors named getGoodstNumber and getOrdertNumber bridge the two
     * spellings.
     */
    private String commentNumber;
    private String doctor_headimg;
    private String doctor_id;
    private String doctor_name;
    private String doctor_num;
    private String doctor_post;
    private String doctor_project;
    private String goodsclassify;
    private String goodsclassifyId;
    private String goodsNumber;
    private String hospital_name;
    private String juli;
    private String orderNumber;
    private String score;
    /**
     * May be null. The parcel encodes null as a count of -1 and an empty list as 0, so the two
     * cases stay distinct after a round trip.
     */
    private List<GoodsBean> goods;
    private String doctor_account;
    private String doctor_seniority;
    private String doctor_vocation;

    /**
     * Written and read eighteenth, just before doctor_honor, so its place in both methods must
     * match.
     */
    private String doctor_describe;

    public String getDoctor_describe() {
        return doctor_describe;
    }

    public void setDoctor_describe(String doctor_describe) {
        this.doctor_describe = doctor_describe;
    }

    public List<String> getDoctor_honor() {
        return doctor_honor;
    }

    public void setDoctor_honor(List<String> doctor_honor) {
        this.doctor_honor = doctor_honor;
    }

    /**
     * Reads the eighteen strings in exactly the order writeToParcel writes them, from
     * commentNumber through doctor_describe. It then reads the honor list and the goods block.
     */
    protected DoctorDetailEntity(Parcel in) {
        commentNumber = in.readString();
        doctor_headimg = in.readString();
        doctor_id = in.readString();
        doctor_name = in.readString();
        doctor_num = in.readString();
        doctor_post = in.readString();
        doctor_project = in.readString();
        goodsclassify = in.readString();
        goodsclassifyId = in.readString();
        goodsNumber = in.readString();
        hospital_name = in.readString();
        juli = in.readString();
        orderNumber = in.readString();
        score = in.readString();
        doctor_account = in.readString();
        doctor_seniority = in.readString();
        doctor_vocation = in.readString();
        doctor_describe = in.readString();
        // Pairs with writeStringList in writeToParcel. A null list written there comes back as
        // null here.
        doctor_honor = in.createStringArrayList();
        int goodsSize = in.readInt();
        // A count of -1 leaves goods null, and 0 yields an empty list. Example: if the writer sent
        // 2, the list is sized 2 and the loop consumes 14 strings, seven per good.
        if (goodsSize >= 0) {
            goods = new ArrayList<GoodsBean>(goodsSize);
            for (int i = 0; i < goodsSize; i++) {
                // GoodsBean's private fields are reachable here because it is nested in this
                // class. Each field is filled in the same order writeToParcel emitted it.
                GoodsBean bean = new GoodsBean();
                bean.goods_id = in.readString();
                bean.goods_img = in.readString();
                bean.goods_intro = in.readString();
                bean.goods_name = in.readString();
                bean.goods_price = in.readString();
                bean.goods_sales = in.readString();
                bean.order_number = in.readString();
                goods.add(bean);
            }
        }
    }
    /**
     * Android looks up this public static CREATOR to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray returns a typed array whose slots are all null.
     */
    public static final Creator<DoctorDetailEntity> CREATOR = new Creator<DoctorDetailEntity>() {
        @Override
        public DoctorDetailEntity createFromParcel(Parcel in) {
            return new DoctorDetailEntity(in);
        }

        @Override
        public DoctorDetailEntity[] newArray(int size) {
            return new DoctorDetailEntity[size];
        }
    };

    public String getDoctor_account() {
        return doctor_account;
    }

    public void setDoctor_account(String doctor_account) {
        this.doctor_account = doctor_account;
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

    public String getGoodsclassify() {
        return goodsclassify;
    }

    public void setGoodsclassify(String goodsclassify) {
        this.goodsclassify = goodsclassify;
    }

    public String getGoodsclassifyId() {
        return goodsclassifyId;
    }

    public void setGoodsclassifyId(String goodsclassifyId) {
        this.goodsclassifyId = goodsclassifyId;
    }

    /**
     * Returns the goodsNumber field, which is parceled tenth.
     */
    public String getGoodstNumber() {
        return goodsNumber;
    }

    public void setGoodstNumber(String goodstNumber) {
        this.goodsNumber = goodstNumber;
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

    /**
     * Returns the orderNumber field, which is parceled thirteenth.
     */
    public String getOrdertNumber() {
        return orderNumber;
    }

    public void setOrdertNumber(String ordertNumber) {
        this.orderNumber = ordertNumber;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every value is a String except the honor list and the goods block. The flags argument is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(commentNumber);
        dest.writeString(doctor_headimg);
        dest.writeString(doctor_id);
        dest.writeString(doctor_name);
        dest.writeString(doctor_num);
        dest.writeString(doctor_post);
        dest.writeString(doctor_project);
        dest.writeString(goodsclassify);
        dest.writeString(goodsclassifyId);
        dest.writeString(goodsNumber);
        dest.writeString(hospital_name);
        dest.writeString(juli);
        dest.writeString(orderNumber);
        dest.writeString(score);
        dest.writeString(doctor_account);
        dest.writeString(doctor_seniority);
        dest.writeString(doctor_vocation);
        dest.writeString(doctor_describe);
        dest.writeStringList(doctor_honor);
        // A -1 count signals a null list to the reader, which then skips building goods entirely.
        if (goods == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(goods.size());
            // Writes the seven fields per good in the order the constructor reads them. A null
            // element in the list would throw a NullPointerException when its fields are read.
            for (GoodsBean bean : goods) {
                dest.writeString(bean.goods_id);
                dest.writeString(bean.goods_img);
                dest.writeString(bean.goods_intro);
                dest.writeString(bean.goods_name);
                dest.writeString(bean.goods_price);
                dest.writeString(bean.goods_sales);
                dest.writeString(bean.order_number);
            }
        }
    }

    /**
     * Not Parcelable itself. Its seven fields are written inline by the outer class, so any field
     * added here must also be added to both parcel methods there.
     */
    public static class GoodsBean {
        /**
         * goods_id : adc122de-e8c5-4d7e-8a7d-15b5e91a2655
         * goods_img : 2323
         * goods_intro : goods_intro
         * goods_name : 单张购买
         * goods_price : 19
         * goods_sales : aadf
         * order_number : 1234
         */

        private String goods_id;
        private String goods_img;
        private String goods_intro;
        private String goods_name;
        private String goods_price;
        private String goods_sales;
        private String order_number;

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

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }
    }
}
