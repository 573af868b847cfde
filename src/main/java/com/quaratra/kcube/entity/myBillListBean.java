package com.quaratra.kcube.entity;

import java.util.List;

/** A page of the user's bills with the balances and totals shown above it. */
public class myBillListBean {
    public List<UserBillsBean> userBills;
    public String userCash;
    public String userCoupon;
    public String lastMonthMoney;
    public String contributionValue;

    private String incomeTotal;
    private String expenditureTotal;

    public String getIncomeTotal() {
        return incomeTotal;
    }

    public String getExpenditureTotal() {
        return expenditureTotal;
    }

    /** One bill row; type "0" is income, anything else an expense; a commission row (MineBillListAdapter) also has the myBillListBeans fields. */
    public static class UserBillsBean extends myBillListBeans {
        public String billDesc;
        public String money;
        public String time;
        public String type;
    }
}
