package com.quaratra.kcube.entity;

import java.util.List;

/** Response envelope {code, msg, data} whose data is a list. */
public class BaseListEntity<T> {
    public static final String code200 = "200";

    private String code;
    private String msg;
    private List<T> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<T> getData() {
        return data;
    }
}
