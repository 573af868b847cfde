/*
 * A bottom-anchored menu dialog that builds one full-width, 50dp-tall text row per list item under
 * an optional title, plus a cancel action. Each row's click closes the dialog and then passes that
 * row's item and index to the IListener given to the constructor. Rows are created in the
 * constructor, so the list is read only once. setTitleText can be chained after construction to
 * show or hide the title.
 */
package com.quaratra.kcube.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.kcube.R;

import java.util.List;

/**
 * 底部操作菜单：标题、每项一行、取消；点中一项先关闭菜单再回调
 */
public class NormalManagerPopu<T> extends Dialog {

    /**
     * The item arrives as Object rather than T, so callers cast it back to their element type.
     */
    public interface IListener {
        void onItemClicked(Object item, int position);
    }

    private final TextView title;

    public NormalManagerPopu(Context context, List<T> items, IListener listener) {
        super(context, R.style.KcubeBottomDialog);
        setContentView(R.layout.dialog_normal_manager);
        title = findViewById(R.id.normal_popu_title);
        LinearLayout rows = findViewById(R.id.normal_popu_items);
        // Converts 50dp to pixels for the row height; at density 3.0 this is 150px.
        int height = Math.round(50 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < items.size(); i++) {
            final T item = items.get(i);
            final int position = i;
            TextView row = new TextView(context);
            // The row label is the item's toString; a null item shows the text "null".
            row.setText(String.valueOf(item));
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            row.setTextColor(0xFF333333);
            row.setBackgroundColor(0xFFFFFFFF);
            row.setOnClickListener(v -> {
                // The dialog is dismissed before the listener runs, so the callback can safely
                // open another dialog or screen.
                dismiss();
                if (listener != null) {
                    listener.onItemClicked(item, position);
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            params.topMargin = 1; // the grey container shows through as a divider
            rows.addView(row, params);
        }
        // Cancel only closes the dialog and does not notify the listener.
        findViewById(R.id.normal_popu_cancel).setOnClickListener(v -> dismiss());
        Window window = getWindow();
        if (window != null) {
            // Pins the window to the bottom edge and makes it full width, with height following
            // the content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * A null or empty text hides the title view entirely rather than leaving a blank line;
     * returning this lets it chain onto the constructor.
     */
    public NormalManagerPopu<T> setTitleText(String text) {
        title.setText(text);
        title.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        return this;
    }
}
