/*
 * An image view that shows a white, round-capped CircularProgressDrawable with an arrow, created
 * in the constructor, and runs its animation only while the view is attached to a window.
 */
package com.quaratra.kcube.ui.adapter.mainHomeAdapter.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.quaratra.kcube.extensions.ContextExtensions;

public class ProgressImageView extends AppCompatImageView {

    private CircularProgressDrawable drawable;

    @Override
    public CircularProgressDrawable getDrawable() {
        return drawable;
    }

    /**
     * Only replaces the field that attach and detach start and stop, and does not call
     * setImageDrawable. A null here makes the next attach or detach throw.
     */
    public void setDrawable(CircularProgressDrawable drawable) {
        this.drawable = drawable;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        drawable.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        drawable.stop();
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        drawable = new CircularProgressDrawable(context);
        drawable.setStrokeWidth(ContextExtensions.dp2px(context, 2.0F));
        drawable.setStrokeCap(Paint.Cap.ROUND);
        drawable.setArrowEnabled(true);
        drawable.setColorSchemeColors(Color.WHITE);

        setImageDrawable(drawable);
    }
}
