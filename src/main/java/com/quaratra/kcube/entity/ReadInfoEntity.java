/*
 * Holds identity check data: an id number, a user name, two id card values and a state. Each field
 * is private and reached only through its getter and setter, which store and return values
 * unchanged.
 */
package com.quaratra.kcube.entity;

/**
 * 实名认证信息
 */

public class ReadInfoEntity {
    private String id_number;
    private String user_name;
    private String id_card_no_upper;
    private String id_card_no_lower;
    /**
     * Unlike the other fields this is an int, so it reads 0 when never set rather than null, and
     * callers cannot tell unset from an actual 0.
     */
    private int idcart_state;

    public String getId_number() {
        return id_number;
    }

    public void setId_number(String id_number) {
        this.id_number = id_number;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getId_card_no_upper() {
        return id_card_no_upper;
    }

    public void setId_card_no_upper(String id_card_no_upper) {
        this.id_card_no_upper = id_card_no_upper;
    }

    public String getId_card_no_lower() {
        return id_card_no_lower;
    }

    public void setId_card_no_lower(String id_card_no_lower) {
        this.id_card_no_lower = id_card_no_lower;
    }

    public int getIdcart_state() {
        return idcart_state;
    }

    public void setIdcart_state(int idcart_state) {
        this.idcart_state = idcart_state;
    }
}
