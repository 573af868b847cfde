/*
 * AppCompatTextView subclass that adds no behaviour and offers only the constructor used when
 * inflating from XML.
 */
package com.quaratra.kcube.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 显示金额数字的 TextView
 */
public class CommonTextView extends AppCompatTextView {

    public CommonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
