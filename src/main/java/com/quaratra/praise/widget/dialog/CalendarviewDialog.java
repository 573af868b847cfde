/*
 * Shows a dialog at the bottom of the screen with a month calendar view, a year label and a month
 * label, and forwards day taps and current-date events to a listener. Callers must call
 * setCustomDialog before show. That call inflates the layout, registers this dialog as the
 * calendar's click listener and opens the calendar. It then starts a background thread that writes
 * the map's values into the shared date-info manager and redraws the view on the UI thread. The
 * listener is held in a static field, so every instance reports to whichever listener was set
 * last.
 */
package com.quaratra.praise.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.quaratra.praise.DatePicker.DPManager;
import com.quaratra.praise.DatePicker.DPMonthView;
import com.quaratra.praise.common_util.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public class CalendarviewDialog extends Dialog implements DPMonthView.OnDatePickerClickListener {

    private DPMonthView dpMonthView;
    private static final String TAG = "CarenderViewDIalog";
    private TextView Text_calendar_year;


    private TextView Text_calendar_month;
    private DPManager instance;
    private Activity context;
    private Map<String, String> map = new HashMap<String, String>();
    Random random = new Random();
    private int day_random;
    private int day_random2;
    private int month_random;
    private String random_calender_date;
    private String date = null;//当前选中数据
    /**
     * Because this field is static, all instances share it and it outlives any single dialog.
     */
    public static dateClickLister dateClickLister;

    public CalendarviewDialog(Activity context) {
        super(context, R.style.Goods_Size_Dialog);
        this.context = context;

    }

    public void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_refund_layout, null);
        Text_calendar_year = (TextView) mView.findViewById(R.id.calendar_year);
        Text_calendar_month = (TextView) mView.findViewById(R.id.calendar_month);
        dpMonthView = (DPMonthView) mView.findViewById(R.id.dp_calendar_content);
        dpMonthView.setOnDatePickClickListener(this);

        // initData must run before initDPMonth, because it assigns the manager instance that the
        // background thread writes to.
        initData();
        initDPMonth();

        super.setContentView(mView);
    }


    private void initDPMonth() {

        // The work runs off the UI thread after a 200 ms pause. Only the invalidate call is posted
        // back through the Activity, since views may only be touched on the UI thread.
        Thread mThread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // 后台绑定data
                Iterator iter2 = map.entrySet().iterator();
                // With an empty map the loop does nothing, and the thread only triggers a redraw.
                while (iter2.hasNext()) {
                    Map.Entry entry2 = (Map.Entry) iter2.next();
                    String key2 = (String) entry2.getKey();
                    String val2 = (String) entry2.getValue();
                    Log.i(TAG, "map: key= " + key2 + " and value= " + val2);
                    String[] key2_sp = key2.split("-");
                    instance.obtainDPInfo(Integer.parseInt("2019"),
                            Integer.parseInt("11"),
                            Integer.parseInt("1")).isPic = val2;
                }
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dpMonthView.invalidate();

                    }
                });

            }
        });
        mThread.start();

    }

    @Override
    public void onDatePick(String day) {
        // Notifies the listener first, then records the day, so getDate returns the most recently
        // picked value. That value stays null until a day is picked.
        if (dateClickLister != null) {
            dateClickLister.dataClick(day);
        }


        date = day;

    }

    @Override
    public void onCurrentDate(String day) {
        if (dateClickLister != null) {
            dateClickLister.CurrentDate(day);
        }
    }

    /**
     * Overwrites the static listener, which replaces the listener for every open instance.
     */
    public void setDateClickLister(CalendarviewDialog.dateClickLister lister) {
        CalendarviewDialog.dateClickLister = lister;
    }

    public String getDate() {
        if (date != null) {
            return date;
        }
        return null;
    }


    @Override
    public void onMonthChanged(int year, int month) {
        // For example, year 2024 and month 5 produce the labels "2024年， " and "5月".
        Text_calendar_year.setText(year + "年， ");
        Text_calendar_month.setText(month + "月");
        Log.i(TAG, "onMonthChanged...year:" + year + ",month:" + month);
    }

    @Override
    public void show() {
        // The window settings are applied after super.show so that they act on the window that is
        // actually shown. Clearing the decor view's padding lets the MATCH_PARENT width reach the
        // screen edges.
        super.show();
        getWindow().setWindowAnimations(R.style.dialog_anim_style);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }

    private void initData() {

        instance = DPManager.getInstance();

        // Opens the calendar before the background thread marks days and invalidates the view.
        dpMonthView.openCalendar();
        System.out.println("第三种：通过Map.entrySet遍历key和value");
        for (Map.Entry<String, String> entry : map.entrySet()) {
            Log.i(TAG, "map: key= " + entry.getKey() + " and value= " + entry.getValue());
        }
    }

    public interface dateClickLister {

        void dataClick(String day);

        void CurrentDate(String day);
    }

}
