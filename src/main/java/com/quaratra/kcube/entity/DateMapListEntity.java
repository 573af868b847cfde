/*
 * Wraps a list of date entries, each a DateMapListBean, which is a DateMapListBeanEntity with
 * nothing added.
 */
package com.quaratra.kcube.entity;

import java.util.List;

public class DateMapListEntity {

    private List<DateMapListBean> dateMapList ;

    public List<DateMapListBean> getDateMapList() {
        return dateMapList;
    }

    public void setDateMapList(List<DateMapListBean> dateMapList) {
        this.dateMapList = dateMapList;
    }

    /**
     * A non-static inner class, so any instance outside this class needs an enclosing
     * DateMapListEntity instance to be created.
     */
    public class DateMapListBean extends DateMapListBeanEntity{

    }
}
