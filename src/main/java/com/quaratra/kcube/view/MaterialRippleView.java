/*
 * Wraps an item view in a FrameLayout that draws the theme's selectableItemBackground as its
 * foreground, so touch feedback appears over the child.
 */
package com.quaratra.kcube.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 给条目加点击水波纹：包一层 FrameLayout，前景用系统的 selectableItemBackground
 */
public class MaterialRippleView extends FrameLayout {

    private MaterialRippleView(Context context) {
        super(context);
        // Resolves the attribute from the child's context theme; the TypedArray is recycled once
        // the drawable has been taken.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        setForeground(a.getDrawable(0));
        a.recycle();
    }

    /** Wraps the item view; the wrapper takes over its layout params and gets the ripple. */
    public static View create(View child) {
        MaterialRippleView ripple = new MaterialRippleView(child.getContext());
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params != null) {
            ripple.setLayoutParams(params);
        }
        // The child must not already be attached to a parent, because addView rejects a view that
        // has one.
        ripple.addView(child, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return ripple;
    }
}
