/*
 * Keeps LinkMovementMethod's tap handling for ClickableSpans and, on each press, records whether
 * the finger landed on one; callers read the flag through isSpanClick while the rest of the
 * gesture goes to the parent class.
 */
package com.quaratra.kcube.utils;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 让文字里的 ClickableSpan 可点，并记下最近一次按下是否落在 span 上，供条目点击判断是否跳过
 */
public class TextMovementMethods extends LinkMovementMethod {

    private boolean spanClick;

    /** Whether the last touch went down on a ClickableSpan. */
    public boolean isSpanClick() {
        return spanClick;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Layout layout = widget.getLayout();
            spanClick = false;
            if (layout != null) {
                // Converts view coordinates to layout coordinates by removing the padding and
                // adding the scroll, which getLineForVertical and getOffsetForHorizontal expect.
                int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
                int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
                int line = layout.getLineForVertical(y);
                int offset = layout.getOffsetForHorizontal(line, x);
                spanClick = buffer.getSpans(offset, offset, ClickableSpan.class).length > 0;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
