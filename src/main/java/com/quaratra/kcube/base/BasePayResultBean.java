/*
 * A generic envelope that pairs a string status code with a payload of type T.
 */
package com.quaratra.kcube.base;

/**
 * 支付结果查询的响应
 */
public class BasePayResultBean<T> {

    private String code;
    private T data;

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
