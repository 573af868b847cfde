package com.quaratra.kcube.entity;

/** Result of login/register: the user id. */
public class UserIdBean {
    private String userId;

    public String getUserId() {
        return userId;
    }
}
