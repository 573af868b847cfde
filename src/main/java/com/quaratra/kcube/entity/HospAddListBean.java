/*
 * Holds one address name string, null until set, through a plain getter and setter.
 */
package com.quaratra.kcube.entity;

public class HospAddListBean {

    private String address_names;

    public String getAddress_names() {
        return address_names;
    }

    public void setAddress_names(String address_names) {
        this.address_names = address_names;
    }
}
