/*
 * Immutable event carrying one tab index, set once in the constructor and read through
 * getIsAttention.
 */
package com.quaratra.kcube.event;

/**
 * 切换订单列表的页签 (isAttention = 页签下标)
 */
public class SwitchViewPageEvent {

    private final int isAttention;

    public SwitchViewPageEvent(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsAttention() {
        return isAttention;
    }
}
