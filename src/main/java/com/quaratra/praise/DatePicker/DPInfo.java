package com.quaratra.praise.DatePicker;

/**
 * 日历中某一天的附加信息
 */
public class DPInfo {

    /** 该日的标记（非空时日历在这天下方画一个圆点） */
    public String isPic;
}
