/*
 * LinearLayout set to vertical in the constructor after the XML attributes are read, so any
 * orientation given in XML is overridden.
 */
package com.quaratra.kcube.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 可展开/收起的竖向容器，页面用 setVisibility 控制
 */
public class ExpandableLayout extends LinearLayout {

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
