/*
 * Feeds the goods images of one order into an AdapterView such as a GridView, with one image cell
 * per goods entry. Each picture is loaded with Glide, and the default goods image is shown if
 * loading fails.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.MineOrderData;

import java.util.List;

/**
 * 订单卡片里的商品图（订单搜索、退款列表中每个订单的 GridView）
 */
public class MineOrderListGoodsAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<MineOrderData.GoodsBean> mList;

    public MineOrderListGoodsAdapter(Context context, List<MineOrderData.GoodsBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public MineOrderData.GoodsBean getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position also serves as the id, so ids do not stay attached to an item when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new cell is inflated only when no recycled view is offered. Its holder is stored as
        // the view tag, so later reuse skips the id lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mine_order_list_goods, parent, false);
            holder = new ViewHolder();
            holder.ivGoods = convertView.findViewById(R.id.item_order_list_goods_iv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(mContext)
                .load(URLBuilder.getUrl(mList.get(position).getGoods_img()))
                .error(R.mipmap.default_goods)
                .centerCrop()
                .into(holder.ivGoods);
        return convertView;
    }

    static class ViewHolder {
        ImageView ivGoods;
    }
}
