/*
 * Passes each scroll position change to one optional listener after ScrollView has handled it, so
 * callers can react to x and y offsets.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** 类说明：可监听滚动位置的 ScrollView */
public class InterceptScrollView extends ScrollView {

    private ScrollChangedListener scrollChangedListener;

    public InterceptScrollView(Context context) {
        super(context);
    }

    public InterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangedListener(ScrollChangedListener listener) {
        this.scrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        // The listener is optional; with none set, scrolling behaves as a plain ScrollView.
        if (scrollChangedListener != null) {
            scrollChangedListener.onScrollChanged(x, y, oldX, oldY);
        }
    }

    public interface ScrollChangedListener {
        void onScrollChanged(int x, int y, int oldX, int oldY);
    }
}
