/*
 * Lets a list row report and set its type, such as TYPE_GROUP (1) or TYPE_CHILD (2).
 */
package com.quaratra.kcube.entity;

/**
 * 类描述： 列表展示接口
 */
public interface ICartItem {
    int TYPE_GROUP = 1;

    int TYPE_CHILD = 2;

    int getItemType();

    void setItemType(int type);
}
