/*
 * Rejects any edit whose resulting text is not digits with an optional dot followed by at most two
 * decimals.
 */
package com.quaratra.kcube.view;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 金额输入限制：只允许数字和一个小数点，小数最多两位
 */
public class EditInputFilter implements InputFilter {

    private static final Pattern AMOUNT = Pattern.compile("\\d*(\\.\\d{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Example: "12.3" plus a typed "45" gives "12.345", which fails, so "" drops the input;
        // null accepts it unchanged.
        return AMOUNT.matcher(result).matches() ? null : "";
    }
}
