/*
 * A TextWatcher that rewrites the field after each edit to its digits only, in groups of four
 * separated by single spaces. It then puts the cursor back after the same number of digits that
 * came before it. Only afterTextChanged does work, and a flag stops the watcher from reacting to
 * its own rewrite.
 */
package com.quaratra.praise.common_util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 银行卡号输入格式化：每 4 位数字加一个空格，光标留在原来那位数字之后
 */
public class BankFormatWatcher implements TextWatcher {

    private final EditText editText;
    /**
     * This flag is true only while the watcher writes into the Editable, which fires
     * afterTextChanged again.
     */
    private boolean formatting;

    public BankFormatWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        String text = s.toString();
        // Counts digits in front of the cursor, not characters, because spaces shift when the text
        // is regrouped.
        int cursor = Math.min(editText.getSelectionEnd(), text.length());
        int digitsBeforeCursor = 0;
        StringBuilder formatted = new StringBuilder();
        int digits = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (!Character.isDigit(c)) {
                continue;
            }
            if (i < cursor) {
                digitsBeforeCursor++;
            }
            // A space goes before the 5th, 9th and later digits, so "12345678" becomes "1234
            // 5678"; other non-digits are dropped.
            if (digits > 0 && digits % 4 == 0) {
                formatted.append(' ');
            }
            formatted.append(c);
            digits++;
        }
        // Stopping when the text is already formatted prevents an endless rewrite and leaves the
        // cursor where the user put it.
        if (formatted.toString().equals(text)) {
            return;
        }
        formatting = true;
        // Replacing in place keeps this watcher and the field's other spans on the same Editable.
        s.replace(0, s.length(), formatted);
        formatting = false;
        int position = 0;
        // Walks past digitsBeforeCursor digits. Typing "12345" with the cursor at 5 gives "1234 5"
        // and the cursor at 6, after the 5; zero digits leaves it at 0.
        for (int seen = 0; position < s.length() && seen < digitsBeforeCursor; position++) {
            if (s.charAt(position) != ' ') {
                seen++;
            }
        }
        editText.setSelection(position);
    }
}
