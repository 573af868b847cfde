package com.quaratra.kcube.entity;

/** Response envelope {code, msg, data} whose data is a single object. */
public class BaseEntity<T> {
    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
