/*
 * Inherits ChildRecyclerView's setup unchanged and offers only the constructor that also takes a
 * default style attribute.
 */
package com.quaratra.kcube.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 积分商城首页的内层列表，与 ChildRecyclerView 相同
 */
public class ConvertListHomeChildRecyclerView extends ChildRecyclerView {

    public ConvertListHomeChildRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
