package com.quaratra.kcube.entity;

/** Response envelope {code, msg, data} for calls without a typed payload; data may be "" or an object. */
public class NormalEntity {
    private String code;
    private String msg;
    private Object data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }
}
