// Replacement of TwinklingRefreshLayout's header.SinaRefreshView (com.lcodecore:tkrefreshlayout), which no
// registry serves: a row with an arrow image and the text "正在刷新...", shown while the layout refreshes.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SinaRefreshView extends LinearLayout {

    private final ImageView arrow;
    private final TextView text;

    public SinaRefreshView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = Math.round(10 * context.getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        arrow = new ImageView(context);
        addView(arrow);
        text = new TextView(context);
        text.setText("正在刷新...");
        text.setPadding(pad, 0, 0, 0);
        addView(text);
    }

    public void setArrowResource(int resId) {
        arrow.setImageResource(resId);
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }
}
