/*
 * A self-drawn month calendar laid out as a 7×7 grid: the first row holds Sunday-first weekday
 * labels and up to six rows hold the days. The month Calendar is always kept on day 1, so its
 * DAY_OF_WEEK gives the column of the first day. Drawing reads each day's DPInfo from DPManager to
 * add a marker dot. Touch input either swipes to the adjacent month or picks a day, and results
 * are reported through OnDatePickerClickListener as "yyyy-MM-dd" strings or a year and 1-based
 * month. Set the listener before openCalendar, or its first callbacks are missed.
 */
package com.quaratra.praise.DatePicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;

/**
 * 月历视图：7 列的日期网格，点选日期回调 onDatePick，左右滑动切换月份回调 onMonthChanged
 */
public class DPMonthView extends View {

    /**
     * Column order is Sunday first, matching DAY_OF_WEEK − 1 as the column index.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar month = Calendar.getInstance();
    /**
     * A day of the shown month, or -1 when nothing is selected, for example after a month change.
     */
    private int selectedDay = -1;
    /**
     * The press position is kept from ACTION_DOWN. Both the swipe test and the tapped cell are
     * judged from it.
     */
    private float downX, downY;
    private OnDatePickerClickListener listener;

    public DPMonthView(Context context) {
        this(context, null);
    }

    public DPMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // Pins the calendar to the first day of the current month.
        month.set(Calendar.DAY_OF_MONTH, 1);
    }

    public void setOnDatePickClickListener(OnDatePickerClickListener listener) {
        this.listener = listener;
    }

    /** 显示当月并选中今天 */
    public void openCalendar() {
        // Reports today as the current date first, then the month, so the listener can set up both
        // before drawing.
        Calendar today = Calendar.getInstance();
        month.setTimeInMillis(today.getTimeInMillis());
        month.set(Calendar.DAY_OF_MONTH, 1);
        selectedDay = today.get(Calendar.DAY_OF_MONTH);
        if (listener != null) {
            listener.onCurrentDate(format(selectedDay));
            listener.onMonthChanged(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height resolves toward the width, so the grid is square unless the parent forces
        // another height.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The height is split into seven rows: one header row plus six day rows, enough for any
        // month layout.
        float cellW = getWidth() / 7f;
        float cellH = getHeight() / 7f;
        paint.setTextSize(cellH * 0.4f);
        for (int i = 0; i < 7; i++) {
            paint.setColor(Color.GRAY);
            canvas.drawText(WEEK[i], cellW * (i + 0.5f), cellH * 0.65f, paint);
        }
        int year = month.get(Calendar.YEAR);
        // Calendar's DAY_OF_WEEK runs 1 for Sunday to 7 for Saturday, so this is the first day's
        // column, from 0 to 6.
        int firstColumn = month.get(Calendar.DAY_OF_WEEK) - 1;
        for (int day = 1; day <= month.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            // Each day's cell index in the day rows. If the month starts on Wednesday, firstColumn
            // is 3, day 1 sits in cell 3 of the first day row, and day 5 wraps to cell 7, column 0
            // of the second.
            int cell = firstColumn + day - 1;
            float cx = cellW * (cell % 7 + 0.5f);
            // This is the top edge of the day's row; the +1 skips the header row. The circle
            // centre, text baseline and dot below are offsets within that row.
            float cy = cellH * (cell / 7 + 1);
            if (day == selectedDay) {
                paint.setColor(Color.parseColor("#FF5A5F"));
                canvas.drawCircle(cx, cy + cellH / 2, Math.min(cellW, cellH) * 0.42f, paint);
            }
            paint.setColor(day == selectedDay ? Color.WHITE : Color.parseColor("#333333"));
            canvas.drawText(String.valueOf(day), cx, cy + cellH * 0.65f, paint);
            // Each drawn day asks DPManager for its DPInfo, which creates a map entry for every
            // day of a month once it is drawn. A non-null isPic adds a small dot under the number.
            if (DPManager.getInstance().obtainDPInfo(year, month.get(Calendar.MONTH) + 1, day).isPic != null) {
                paint.setColor(Color.parseColor("#FF5A5F"));
                canvas.drawCircle(cx, cy + cellH * 0.85f, cellH * 0.05f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        // Moves and other events are consumed without effect; only the release decides between a
        // swipe and a tap.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        float dx = event.getX() - downX;
        // A horizontal travel of more than a fifth of the width counts as a swipe. Moving the
        // finger left (dx < 0) goes to the next month, and right goes to the previous one.
        if (Math.abs(dx) > getWidth() / 5f) {
            changeMonth(dx < 0 ? 1 : -1);
            return true;
        }
        // Maps the press position back to a cell. A press in the header row gives row −1 and is
        // rejected below.
        int row = (int) (downY / (getHeight() / 7f)) - 1;
        int column = (int) (downX / (getWidth() / 7f));
        // This reverses the cell formula used in onDraw. With firstColumn 3, a tap at row 1,
        // column 0 gives 7 + 0 − 3 + 1 = 5.
        int day = row * 7 + column - (month.get(Calendar.DAY_OF_WEEK) - 1) + 1;
        // Taps on the blank cells before day 1 or after the last day fall outside 1..max and are
        // ignored.
        if (row >= 0 && day >= 1 && day <= month.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            selectedDay = day;
            invalidate();
            if (listener != null) {
                listener.onDatePick(format(day));
            }
        }
        return true;
    }

    private void changeMonth(int delta) {
        // The calendar stays on day 1, so adding a month never overflows into the month after; the
        // selection is cleared because the selected day belonged to the old month.
        month.add(Calendar.MONTH, delta);
        selectedDay = -1;
        invalidate();
        if (listener != null) {
            listener.onMonthChanged(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
        }
    }

    private String format(int day) {
        // Zero-pads month and day, unlike DPManager's keys; Locale.US keeps the digits ASCII.
        return String.format(Locale.US, "%d-%02d-%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, day);
    }

    /** 日期点选与月份切换的回调 */
    public interface OnDatePickerClickListener {
        /**
         * Receives the tapped day as "yyyy-MM-dd".
         */
        void onDatePick(String day);

        void onCurrentDate(String day);

        void onMonthChanged(int year, int month);
    }
}
