/*
 * Holds a single flag, true by default, set through a chainable setter that returns this.
 */
package com.quaratra.praise.expansionpanel;

/** 类说明：一组 ExpansionLayout 的设置：是否同时只允许展开一个（目前没有布局加入这个组） */
public class ExpansionLayoutCollection {

    private boolean openOnlyOne = true;

    public ExpansionLayoutCollection openOnlyOne(boolean openOnlyOne) {
        this.openOnlyOne = openOnlyOne;
        return this;
    }
}
