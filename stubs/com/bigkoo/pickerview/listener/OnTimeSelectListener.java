/*
 * Replacement of Android-PickerView (com.contrarywind:Android-PickerView 4.x), which no registry serves:
 * the listener told the chosen Date when the time picker's OK button is pressed.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
