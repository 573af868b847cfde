package com.quaratra.kcube.entity;

/** A gifted cash coupon (getUserCashCouponList item), shown by MineCashCouponAdapter as a bill row. */
public class myCashCouponBean extends myBillListBean.UserBillsBean {
}
