// Replacement of RollViewPager's OnItemClickListener (com.jude:rollviewpager), which no registry serves:
// told which page (0 .. real page count - 1) of a RollPagerView banner was tapped.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
