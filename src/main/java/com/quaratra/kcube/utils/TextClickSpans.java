/*
 * Draws the span's text in one fixed colour without an underline; subclasses supply onClick, which
 * ClickableSpan leaves abstract.
 */
package com.quaratra.kcube.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * 可点击的文字片段（评论里的"回复 某人"）：蓝灰色、无下划线，点击由子类处理
 */
public abstract class TextClickSpans extends ClickableSpan {

    private static final int COLOR = 0xFF576B95;

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(COLOR);
        ds.setUnderlineText(false);
    }
}
