package com.quaratra.kcube.entity;

/** A gifted cash coupon (getUserCashCouponList item); no member is read. */
public class myCashCouponBean {
}
