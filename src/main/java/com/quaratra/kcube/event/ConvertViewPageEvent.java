/*
 * Immutable event carrying one tab index, set once in the constructor and read through
 * getIsAttention.
 */
package com.quaratra.kcube.event;

/**
 * 切换积分订单列表的页签 (isAttention = 页签下标)
 */
public class ConvertViewPageEvent {

    private final int isAttention;

    public ConvertViewPageEvent(int isAttention) {
        this.isAttention = isAttention;
    }

    public int getIsAttention() {
        return isAttention;
    }
}
