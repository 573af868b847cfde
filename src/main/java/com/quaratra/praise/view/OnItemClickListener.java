/*
 * Callback carrying the selector, the picked region, and both the tab and item positions.
 */
package com.quaratra.praise.view;

/** 类说明：AddressSelector 列表里点选一个地区的回调 */
public interface OnItemClickListener {
    void itemClick(AddressSelector selector, CityInterface city, int tabPosition, int itemPosition);
}
