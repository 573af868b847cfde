package com.quaratra.kcube.entity;

/** Flat response of checkLogin (third-party login): code, msg and the bound user id. */
public class UserInfoEntity {
    private String code;
    private String msg;
    private UserIdBean data;

    public UserInfoEntity() {
    }

    public UserInfoEntity(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public UserIdBean getData() {
        return data;
    }
}
