/*
 * Replacement of Android-PickerView (com.contrarywind:Android-PickerView 4.x), which no registry serves:
 * the listener told the Date on the wheels each time a wheel of the time picker turns.
 */
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
