package com.quaratra.kcube.entity;

/**
 * All values are text, including couponMoney, validTime and couponNumber, so arithmetic needs
 * parsing first.
 */
public class CouponBean {

    /**
     * couponId : 1
     * couponName : couponName
     * couponImg : couponImg
     * couponMoney : couponMoney
     * type : 0
     * hide : 0
     * insertTime : 2018-09-09 17:27:05
     * userId : 1
     * userCouponId : 1
     * validTime : 1000
     * couponNumber : 1000
     */

    public String couponId;
    public String couponName;
    public String couponImg;
    public String couponMoney;
    public String type;
    public String hide;
    public String insertTime;
    public String userId;
    public String userCouponId;
    public String validTime;
    public String couponNumber;
}
