package com.quaratra.kcube.entity;

/** An item of CartAllDataBean.homeListItems; no member is read. */
public class HomeListItem {
}
