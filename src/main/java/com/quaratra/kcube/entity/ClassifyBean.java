/*
 * Flat category record whose values are all Strings, from ids and levels to paging and time-range
 * values, plus an isClicked flag. That flag starts false and is reachable both directly and
 * through isClicked/setClicked.
 */
package com.quaratra.kcube.entity;

public class ClassifyBean {
    public String classifyId;
    public String classifyName;
    public String classifyParid;
    public String classifyLevel;
    public String classifySort;
    public String classifyBanner;
    public String bannerUrl;
    public String hide;
    public String insertTime;
    public String updateTime;
    public String parClassifyName;
    public String pageNum;
    public String pageSize;
    public String orderBy;
    public String groupBy;
    public String startTime;
    public String endTime;
    public String productId;
    public String classifyImg;
    public boolean isClicked;

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }
}
