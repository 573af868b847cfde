/*
 * Adapts one page of a paged grid. curIndex and pageSize turn a position within the page into a
 * global index, which becomes the item id and is stored in pos. getView inflates
 * item_home_gridview_item only when no convertView is passed and caches its three child views in a
 * ViewHolder tag. When the grid passes a convertView back, both the view and its tag are reused.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class HomeGridviewAdapter extends BaseAdapter {
    private static final String TAG = "HomeGridviewAdapter";
    private Context context;
    private int curIndex;
    private int pageSize;
    private LayoutInflater inflater;
    private int pos;

    public HomeGridviewAdapter(Context context, int curIndex, int pageSize) {
        this.context = context;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {

        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the global index.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Global index across pages. For example, on page 2 with 8 per page, position 3 gives 3 +
        // 2 * 8 = 19.
        return position + curIndex * pageSize;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_home_gridview_item, parent, false);
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.tv = (TextView) convertView.findViewById(R.id.home_gridview_item_tv);
            viewHolder.iv = (RoundedImageView) convertView.findViewById(R.id.home_gridview_item_iv);
            viewHolder.ivs = (ImageView) convertView.findViewById(R.id.home_gridview_item_ivs);
            convertView.setTag(viewHolder);
        } else {
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        }
        pos = position + curIndex * pageSize;
        return convertView;
    }


class ViewHolder {
        RoundedImageView iv;
        ImageView ivs;
        TextView tv;

    }
}
