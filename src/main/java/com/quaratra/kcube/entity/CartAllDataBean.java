/*
 * Groups three independent pieces of cart-screen data: home-list items, a single system value
 * string, and cart entries typed as CartDataBean.CartsBean. Each getter returns the stored
 * reference unchanged, and each setter replaces it, so null passes straight through.
 */
package com.quaratra.kcube.entity;

import java.util.List;

public class CartAllDataBean {
    private List<HomeListItem> homeListItems;
    private String systemValue;
    private List<CartDataBean.CartsBean> proCarts;


    public List<HomeListItem> getHomeListItems() {
        return homeListItems;
    }

    public void setHomeListItems(List<HomeListItem> homeListItems) {
        this.homeListItems = homeListItems;
    }

    public String getSystemValue() {
        return systemValue;
    }

    public void setSystemValue(String systemValue) {
        this.systemValue = systemValue;
    }

    public List<CartDataBean.CartsBean> getProCarts() {
        return proCarts;
    }

    public void setProCarts(List<CartDataBean.CartsBean> proCarts) {
        this.proCarts = proCarts;
    }
}
