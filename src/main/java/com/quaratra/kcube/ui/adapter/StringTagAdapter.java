/*
 * Supplies TextView tags for a flow layout from a list of strings. addTag builds one plain
 * single-line text view per item, and onSelectedChanged restyles that view each time its selection
 * state changes, after the base class has handled the change.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.quaratra.kcube.R;
import com.quaratra.praise.common_util.AuthorUtils;

import java.util.List;

import zhoujian.flexbox.adapter.TagAdapter;

/**
 * 文字标签 (TagFlowLayout)：单选，选中的标签用主题色描边
 */
public class StringTagAdapter extends TagAdapter<TextView, String> {

    public StringTagAdapter(Context context, List<String> source, List<String> selectItems) {
        super(context, source, selectItems);
    }

    @Override
    protected TextView addTag(String item) {
        TextView tv = new TextView(mContext);
        tv.setText(item);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        // Horizontal padding is 12dp and vertical padding is 5dp, converted to pixels for this
        // context.
        int h = AuthorUtils.dip2px(mContext, 12);
        int v = AuthorUtils.dip2px(mContext, 5);
        tv.setPadding(h, v, h, v);
        return tv;
    }

    @Override
    protected void onSelectedChanged(TextView view, String item, boolean selected) {
        super.onSelectedChanged(view, item, selected);
        // One color drives the text and, when selected, the border: primary when selected, black
        // otherwise.
        int color = mContext.getResources().getColor(selected ? R.color.colorPrimary : R.color.black);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(AuthorUtils.dip2px(mContext, 14));
        // Unselected tags get a light gray fill and a border of the same gray, so the border does
        // not show. Selected tags get a white fill with a 1dp primary-colored border, and both use
        // a 14dp corner radius.
        bg.setColor(mContext.getResources().getColor(selected ? R.color.white : R.color.rgbF2F2F2));
        bg.setStroke(AuthorUtils.dip2px(mContext, 1), selected ? color : mContext.getResources().getColor(R.color.rgbF2F2F2));
        view.setBackground(bg);
        view.setTextColor(color);
    }
}
