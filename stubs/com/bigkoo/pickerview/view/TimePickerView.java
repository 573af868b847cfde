/*
 * Replacement of Android-PickerView (com.contrarywind:Android-PickerView 4.x), which no registry serves:
 * a Dialog with date/time wheels (NumberPickers) for the fields chosen by setType; OK calls
 * onTimeSelect(date, null) and closes, Cancel calls the cancel listener and closes, turning a wheel calls
 * onTimeSelectChanged(date). The wheels start at the current time (years 1900-2100); fields without a
 * wheel keep the current time's values. Always shown as a Dialog (the mode the app uses).
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final TimePickerBuilder options;
    private final Calendar initial = Calendar.getInstance();
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final LinearLayout container;
    private final Dialog dialog;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Context context = options.context;
        float dp = context.getResources().getDisplayMetrics().density;

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = button(context, "取消", options.cancelColor, dp);
        TextView submit = button(context, "确定", options.submitColor, dp);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        container.addView(bar);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (i >= options.type.length || !options.type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (i == 0) {
                wheel.setMinValue(1900);
                wheel.setMaxValue(2100);
            } else if (i == 1) {
                wheel.setMinValue(1);
                wheel.setMaxValue(12);
            } else if (i == 2) {
                wheel.setMinValue(1);
                wheel.setMaxValue(initial.getActualMaximum(Calendar.DAY_OF_MONTH));
            } else {
                wheel.setMinValue(0);
                wheel.setMaxValue(i == 3 ? 23 : 59);
            }
            int value = initial.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheel.setValue(Math.max(wheel.getMinValue(), Math.min(wheel.getMaxValue(), value)));
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
            wheels[i] = wheel;
            row.addView(wheel);
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            label.setPadding((int) (4 * dp), 0, (int) (12 * dp), 0);
            row.addView(label);
        }
        container.addView(row);

        cancel.setOnClickListener(v -> {
            if (options.cancelListener != null) {
                options.cancelListener.onClick(v);
            }
            dismiss();
        });
        submit.setOnClickListener(v -> {
            if (options.selectListener != null) {
                // Passes null as the clicked view, unlike the library, which hands onTimeSelect
                // the view that was clicked.
                options.selectListener.onTimeSelect(getDate(), null);
            }
            dismiss();
        });

        FrameLayout root = new FrameLayout(context);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private static TextView button(Context context, String text, int color, float dp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(16);
        view.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (12 * dp));
        return view;
    }

    private void onWheelChanged() {
        if (wheels[2] != null) {
            Calendar month = Calendar.getInstance();
            month.clear();
            month.set(valueOf(0), valueOf(1) - 1, 1);
            wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
        }
        if (options.changeListener != null) {
            options.changeListener.onTimeSelectChanged(getDate());
        }
    }

    /** The wheel's value, or the initial time's value for a field without a wheel (month 1-12). */
    private int valueOf(int i) {
        if (wheels[i] != null) {
            return wheels[i].getValue();
        }
        return initial.get(FIELDS[i]) + (i == 1 ? 1 : 0);
    }

    private Date getDate() {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(valueOf(0), valueOf(1) - 1, 1);
        int day = Math.min(valueOf(2), date.getActualMaximum(Calendar.DAY_OF_MONTH));
        date.set(valueOf(0), valueOf(1) - 1, day, valueOf(3), valueOf(4), valueOf(5));
        return date.getTime();
    }

    public void show() {
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The picker's panel (buttons and wheels), a child of the dialog's FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
