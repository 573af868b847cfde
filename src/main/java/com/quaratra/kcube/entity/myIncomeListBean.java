/*
 * The outer class has no fields and only groups ListBean. A ListBean is one income row holding a
 * product name, hospital name, time text and profit amount, each a string with a getter.
 */
package com.quaratra.kcube.entity;

/** The user's income list (MyIncomeListAdapter). */
public class myIncomeListBean {

    /** One income row. */
    public static class ListBean {
        private String goods_name;
        private String hospital_name;
        private String insertTimeTemp;
        private String profit_money;

        public String getGoods_name() {
            return goods_name;
        }

        public String getHospital_name() {
            return hospital_name;
        }

        public String getInsertTimeTemp() {
            return insertTimeTemp;
        }

        public String getProfit_money() {
            return profit_money;
        }
    }
}
