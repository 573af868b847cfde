// Replacement of RollViewPager's HintView (com.jude:rollviewpager), which no registry serves: the page
// indicator a RollPagerView shows when it is a View; it is told the page count and the current page.
package com.jude.rollviewpager;

public interface HintView {
    void initView(int length, int gravity);

    void setCurrent(int current);
}
