/*
 * Gathers one user's profile, wallet, coupon, order, store and contract values, plus banner,
 * equity banner and equity copy lists. Every field is public, and a few also have accessors that
 * reach those same fields. Money amounts, counts and states are kept as text, so any sum or
 * comparison needs parsing first and must allow for null. Nested static beans describe the list
 * items.
 */
package com.quaratra.kcube.entity;

import java.util.List;

public class MineData {
    /**
     * exOrderCount is a count kept as text; it reads null when never set, so parse with a null
     * check before use.
     */
    public String exOrderCount;
    public String idCart;
    public String userHeadimg;
    public String idNumber;
    public String userPhone;
    public String qrCode;
    public String invitationQrCode;
    public String uid;
    public String salesmanName;

    public String shortUrl;
    public String salesmanProfit;
    public String userNickname;

    public String userName;
    public String contractUrl;
    public String isEquity;
    /**
     * Money values such as money, dayMoney and monthMoney are text; parse them, for example into
     * BigDecimal, before adding, since joining "5" and "3" as strings gives "53".
     */
    public String money;
    public String phone;
    public String userCoupon;
    public String userCash;
    public String userId;
    public String back;
    public String doorway;
    public String userCashTotle;
    public String userGiveCoupon;

    public String  userProfit;


    public String userCashBlockade;
    public String nickName;
    public String indoor;
    /**
     * state0 through state4 are five separate fields rather than an array, so code that handles
     * all states must name each one.
     */
    public String state0;
    public String state1;
    public String state2;
    public String state3;
    public String state4;
    public String userRole;
    public String userSex;
    public String contractSignResult;
    public String name;
    public String userIncomeCoupon;
    public String sumCoupon;
    public String sumCouponNotUsed;
    public String  vipGiftNum;
    public String dayMoney;
    public String monthMoney;

    public String addressNames;

    public String addressDetail;

    public String img;

    public String time;

    public String url;

    public String consumerMoney;

    public String levelSubsidy;


    public String moneyToday;

    public String storeName;

    public String storeState;

    public String imgs;

    public String lastMonth;
    
    public String idNumberImg;

    public String contributionValue;
    public String userCouponFrozen;



    public String aliStr;

    public String license;

    /**
     * setSumCouponNotUsed has no matching getter; reads go through the public field.
     */
    public void setSumCouponNotUsed(String sumCouponNotUsed) {
        this.sumCouponNotUsed = sumCouponNotUsed;
    }

    /**
     * These accessors return and set the public fields themselves, so a setter call and a direct
     * write are interchangeable.
     */
    public String getExOrderCount() {
        return exOrderCount;
    }

    public void setExOrderCount(String exOrderCount) {
        this.exOrderCount = exOrderCount;
    }

    public String getSumCoupon() {
        return sumCoupon;
    }

    public void setSumCoupon(String sumCoupon) {
        this.sumCoupon = sumCoupon;
    }


    /**
     * sumCash is declared among the accessors but behaves like the other public fields; its getter
     * and setter wrap it.
     */
    public String sumCash;


    public String getSumCash() {
        return sumCash;
    }

    public void setSumCash(String sumCash) {
        this.sumCash = sumCash;
    }


    /**
     * banner has accessors, while equityBanner and equityCopywritings are reached only as public
     * fields.
     */
    public List<BannerBean> banner;

    public List<EquityBannerBean> equityBanner;
    public List<EquityCopywritingsBean> equityCopywritings;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    /**
     * Same fields as MineBannerEntity.BannerBean but a separate type; converting between them
     * needs a field-by-field copy.
     */
    public static class BannerBean {
        public String banner_background;
        public String banner_id;
        public String banner_img;
        public String banner_sort;
        public String banner_type;
        public String banner_url;
        public String insert_time;
        public String to_id;
        public String to_type;

        public String getTo_type() {
            return to_type;
        }

        public void setTo_type(String to_type) {
            this.to_type = to_type;
        }

        public String getBanner_id() {
            return banner_id;
        }

        public void setBanner_id(String banner_id) {
            this.banner_id = banner_id;
        }

        public String getBanner_type() {
            return banner_type;
        }

        public void setBanner_type(String banner_type) {
            this.banner_type = banner_type;
        }

        public String getBanner_background() {
            return banner_background;
        }

        public void setBanner_background(String banner_background) {
            this.banner_background = banner_background;
        }

        public String getBanner_img() {
            return banner_img;
        }

        public void setBanner_img(String banner_img) {
            this.banner_img = banner_img;
        }

        public String getBanner_sort() {
            return banner_sort;
        }

        public void setBanner_sort(String banner_sort) {
            this.banner_sort = banner_sort;
        }

        public String getTo_id() {
            return to_id;
        }

        public void setTo_id(String to_id) {
            this.to_id = to_id;
        }

        public String getInsert_time() {
            return insert_time;
        }

        public void setInsert_time(String insert_time) {
            this.insert_time = insert_time;
        }

        public String getBanner_url() {
            return banner_url;
        }

        public void setBanner_url(String banner_url) {
            this.banner_url = banner_url;
        }
    }


    /**
     * Like BannerBean but with no to_id field and no accessors.
     */
    public static class EquityBannerBean {
        public String banner_background;
        public String banner_id;
        public String banner_img;
        public String banner_sort;
        public String banner_type;
        public String banner_url;
        public String insert_time;
        public String to_type;

    }


    /**
     * Uses camelCase names, unlike the banner beans, and carries systemKey, systemValue and
     * systemMsg text alongside paging, sort and time fields.
     */
    public static class EquityCopywritingsBean {
        public String endTime;
        public String groupBy;
        public String insertTime;
        public String orderBy;
        public String pageNum;
        public String pageSize;
        public String startTime;
        public String systemId;
        public String systemKey;
        public String systemMsg;
        public String systemValue;
        public String updateTime;
    }
}
