package com.quaratra.kcube.entity;

/** Flat result of the UnionPay payQuery; status 0 means paid. */
public class payBean {
    private int status = -1;

    public int getStatus() {
        return status;
    }
}
