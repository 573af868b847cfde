/*
 * Step-by-step region picker driven by tabIndex, the level now being chosen and the last tab
 * shown. Picking a region writes its name into the current tab and opens the next tab with that
 * region's id and an empty list. It then notifies the item listener, which supplies the next level
 * through setCities. Clicking an earlier tab steps back to that level, clearing its choice and the
 * list, so the tab listener can reload it.
 */
package com.quaratra.praise.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** 类说明：省/市/区逐级选择控件，上方一排级别 Tab，下方是当前级的地区列表（数据由调用方按级 setCities） */
public class AddressSelector extends LinearLayout {

    private static final String DEFAULT_TAB_TEXT = "请选择";
    private static final int SELECTED_COLOR = Color.parseColor("#E4393C");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    private final LinearLayout tabLayout;
    private final List<Tab> tabs = new ArrayList<>();
    /**
     * cities and cityNames are parallel lists; the adapter shows cityNames, so list position i
     * maps to cities.get(i).
     */
    private final List<CityInterface> cities = new ArrayList<>();
    private final List<String> cityNames = new ArrayList<>();
    private final ArrayAdapter<String> listAdapter;
    private int tabIndex;
    private OnItemClickListener onItemClickListener;
    private OnTabSelectedListener onTabSelectedListener;

    public AddressSelector(Context context) {
        this(context, null);
    }

    public AddressSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabLayout = new LinearLayout(context);
        // The tab strip is 44 dp high, a 1 px divider follows, and the list takes the remaining
        // height through weight 1.
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        addView(divider, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        ListView listView = new ListView(context);
        listAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, cityNames);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCityClick(position);
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        setTabAmount(3);
    }

    /** How many levels (tabs) can be chosen at most. */
    public void setTabAmount(int amount) {
        // Resets every choice: the new tabs have no ids and the picker returns to the first level.
        tabs.clear();
        tabLayout.removeAllViews();
        for (int i = 0; i < amount; i++) {
            final Tab tab = new Tab(getContext(), i);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(tab);
                }
            });
            tabs.add(tab);
            tabLayout.addView(tab, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        tabIndex = 0;
        updateTabs();
    }

    /** Shows the regions of the current level. */
    public void setCities(ArrayList<? extends CityInterface> list) {
        cities.clear();
        cityNames.clear();
        // Null clears the list; the adapter is backed by cityNames, so notifyDataSetChanged is
        // enough to refresh it.
        if (list != null) {
            for (CityInterface city : list) {
                cities.add(city);
                cityNames.add(city.getCityName());
            }
        }
        listAdapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.onTabSelectedListener = listener;
    }

    private void onCityClick(int position) {
        CityInterface city = cities.get(position);
        // The level is captured before tabIndex advances, so the listener learns which level was
        // picked.
        int clickedTab = tabIndex;
        if (clickedTab < tabs.size()) {
            tabs.get(clickedTab).setText(city.getCityName());
        }
        // At the last level tabIndex stays and the list is kept, so another click just replaces
        // the last tab's text.
        if (clickedTab + 1 < tabs.size()) {
            tabIndex++;
            Tab next = tabs.get(tabIndex);
            next.tabId = city.getCityId();
            next.setText(DEFAULT_TAB_TEXT);
            // The list is cleared before the listener runs, so a list the listener sets for the
            // next level is not wiped.
            setCities(null);
        }
        updateTabs();
        if (onItemClickListener != null) {
            onItemClickListener.itemClick(this, city, clickedTab, position);
        }
    }

    private void onTabClick(Tab tab) {
        if (tab.index > tabIndex) {
            return;
        }
        if (tab.index == tabIndex) {
            if (onTabSelectedListener != null) {
                onTabSelectedListener.onTabReselected(this, tab);
            }
            return;
        }
        // Stepping back resets this tab's text and clears the list, and the listener reloads the
        // level using tab.getTabId() as the parent id. Later tabs are hidden but keep their old
        // text and ids until onCityClick overwrites them on the way forward.
        tabIndex = tab.index;
        tab.setText(DEFAULT_TAB_TEXT);
        setCities(null);
        updateTabs();
        if (onTabSelectedListener != null) {
            onTabSelectedListener.onTabSelected(this, tab);
        }
    }

    /** Tabs up to the current one are shown, the current one highlighted. */
    private void updateTabs() {
        for (Tab tab : tabs) {
            // Example with three tabs and tabIndex 1: tabs 0 and 1 are visible, tab 1 is
            // highlighted and underlined, and tab 2 is gone.
            tab.setVisibility(tab.index <= tabIndex ? VISIBLE : GONE);
            tab.setSelected(tab.index == tabIndex);
            tab.setTextColor(tab.index == tabIndex ? SELECTED_COLOR : NORMAL_COLOR);
        }
    }

    private int dp(float value) {
        // Adding 0.5 rounds to the nearest pixel: 44 dp at density 2.75 gives 121.5, which becomes
        // 121.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** One level tab; its id is the id of the region whose children it lists (null for the first). */
    public static class Tab extends TextView {
        private final int index;
        private String tabId;
        private final Paint linePaint = new Paint();

        Tab(Context context, int index) {
            super(context);
            this.index = index;
            setText(DEFAULT_TAB_TEXT);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // Unlike dp(), this truncates: 12 at density 2.625 gives 31.5, which becomes 31.
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, 0, pad, 0);
            linePaint.setColor(SELECTED_COLOR);
        }

        public int getIndex() {
            return index;
        }

        public String getTabId() {
            return tabId;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (isSelected()) {
                // The underline is 2 dp high at the bottom edge and spans only the padded text
                // area.
                float h = 2 * getResources().getDisplayMetrics().density;
                canvas.drawRect(getPaddingLeft(), getHeight() - h, getWidth() - getPaddingRight(), getHeight(), linePaint);
            }
        }
    }

    /**
     * onTabSelected fires when an earlier tab is clicked and the picker steps back;
     * onTabReselected fires when the current tab is clicked again.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(AddressSelector selector, Tab tab);

        void onTabReselected(AddressSelector selector, Tab tab);
    }
}
