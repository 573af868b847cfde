/*
 * Text-tab version of NavigationHorizontalBar: each tab is a centred 14sp TextView, coloured with
 * the selected or normal colour as the bar reports the selection.
 */
package com.quaratra.kcube.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 文字页签栏：每个页签是一个 TextView，选中与未选中用 setTextColor 给的两种颜色
 */
public class MyNavigationHorizontal extends NavigationHorizontalBar {

    private int normalColor = 0xFF666666;
    private int selectedColor = 0xFFE93939;

    public MyNavigationHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextColor(int normal, int selected) {
        normalColor = normal;
        selectedColor = selected;
        // refreshItems recolours the existing tabs at once; tabs made later start in normalColor
        // and are recoloured when setItems selects one.
        refreshItems();
    }

    @Override
    protected View createItemView(String item) {
        TextView text = new TextView(getContext());
        // 12 dp of side padding converted to pixels, for example 36 px at density 3.
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, 0, padding, 0);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setText(item);
        text.setTextColor(normalColor);
        return text;
    }

    @Override
    protected void onItemSelected(View itemView, boolean selected) {
        ((TextView) itemView).setTextColor(selected ? selectedColor : normalColor);
    }
}
