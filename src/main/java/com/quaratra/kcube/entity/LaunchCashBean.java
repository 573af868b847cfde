/*
 * Carries one cash withdrawal record in two parallel shapes: public camelCase fields read and
 * written directly, and private underscore fields reached only through getters and setters. The
 * two shapes are not linked, so setting cashMoney leaves getCash_money unchanged, and the reverse.
 * Every value, including money, state and times, is a String with no parsing.
 */
package com.quaratra.kcube.entity;

public class LaunchCashBean {
    public String cashDealnum;
    public String userId;

    public String cashFallreason;
    public String cashId;
    public String cashMoney;




    public String cashState;

    public String cashType;



    public String account;

    public String accountId;

    public String bankOpen;

    public String userPhone;


    public String startTime;

    public String endTime;

    public String groupBy;

    public String insertTime;

    public String orderBy;

    /**
     * Paging and sorting values are plain text too; nothing here checks that pageNum or pageSize
     * hold numbers.
     */
    public String pageNum;

    public String pageSize;
    public String time;

    /**
     * Separate from the public cashFallreason; a value set here is returned only by
     * getCash_fallreason.
     */
    private String cash_fallreason;

    public String getCash_fallreason() {
        return cash_fallreason;
    }

    public void setCash_fallreason(String cash_fallreason) {
        this.cash_fallreason = cash_fallreason;
    }

    /**
     * Separate from the public cashMoney and kept as text, so any arithmetic must parse it first.
     */
    private String cash_money;


    public String getCash_money() {
        return cash_money;
    }

    public void setCash_money(String cash_money) {
        this.cash_money = cash_money;
    }

    /**
     * These private fields mirror several public camelCase ones but hold their own values;
     * user_name has no public counterpart.
     */
    private String cash_id;
    private String user_id;
    private String user_name;
    private String cash_type;
    private String cash_dealnum;
    private String insert_time;
    private String cash_state;


    public String getCash_id() {
        return cash_id;
    }

    public void setCash_id(String cash_id) {
        this.cash_id = cash_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getCash_type() {
        return cash_type;
    }

    public void setCash_type(String cash_type) {
        this.cash_type = cash_type;
    }

    public String getCash_dealnum() {
        return cash_dealnum;
    }

    public void setCash_dealnum(String cash_dealnum) {
        this.cash_dealnum = cash_dealnum;
    }

    public String getInsert_time() {
        return insert_time;
    }

    public void setInsert_time(String insert_time) {
        this.insert_time = insert_time;
    }

    public String getCash_state() {
        return cash_state;
    }

    public void setCash_state(String cash_state) {
        this.cash_state = cash_state;
    }
}
