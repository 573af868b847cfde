/*
 * Holds an invited user's avatar, nickname and phone, under snake_case names with getter-only
 * access.
 */
package com.quaratra.kcube.entity;

/** A user invited by the current user. */
public class mFriendListBean {
    private String user_headimg;
    private String user_nickname;
    private String user_phone;

    public String getUser_headimg() {
        return user_headimg;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_phone() {
        return user_phone;
    }
}
