package com.quaratra.kcube.entity;

/** A profit row of the legacy bill list (MineBillListAdapter). */
public class myBillListBeans {
    public String orderNum;
    public String profitMoney;
    public String sendTime;
}
