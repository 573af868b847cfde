package com.quaratra.praise.listener;

/** A list item that tells a multi-type adapter which layout type it uses. */
public interface MultiItemEntity {
    int getItemType();
}
