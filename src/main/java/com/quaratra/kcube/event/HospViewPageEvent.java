/*
 * Immutable event carrying one int fixed at construction.
 */
package com.quaratra.kcube.event;

/**
 * 切换医院详情的页签
 */
public class HospViewPageEvent {

    private final int isAttention;

    public HospViewPageEvent(int isAttention) {
        this.isAttention = isAttention;
    }
}
