/*
 * Shows one page of a paged grid of goods classifications. The adapter holds the whole list but
 * exposes only the slice for page curIndex, and each page holds up to pageSize entries. getCount,
 * getItem, getItemId and getView all add curIndex * pageSize to a grid position to get its index
 * in the full list. Each cell shows the classification name and an image, which is loaded as an
 * animated GIF, loaded as a cropped bitmap, or replaced by a bundled placeholder.
 */
package com.quaratra.kcube.ui.adapter.mConverAdapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.ConverListBean;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.List;

public class ConverGridviewAdapter extends BaseAdapter {
    List<ConverListBean.GoodsclassifyBean> data;

    private Context context;
    private LayoutInflater layoutInflater;

    private int pageSize;
    private int curIndex;

    public ConverGridviewAdapter(Context context, List<ConverListBean.GoodsclassifyBean> data, int curIndex, int pageSize) {
        this.context = context;
        this.data = data;
        this.curIndex = curIndex;
        this.pageSize = pageSize;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (data != null) {
            // Full pages return pageSize and the last page returns the remainder. Example: with 10
            // items and pageSize 8, page 0 gives 8 and page 1 gives 10 - 8 = 2. curIndex must not
            // pass the last page, or the result drops below zero.
            return data.size() <= (curIndex + 1) * pageSize ? (data.size() - curIndex * pageSize) : pageSize;
        } else {
            return 0;
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are indexes into the full list, so they stay distinct across pages.
        return position + curIndex * pageSize;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position + curIndex * pageSize);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A new cell is inflated and its views are cached in a ViewHolder tag; a recycled cell
        // reuses the cached views.
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_home_gridview_item, parent, false);
            holder = new ViewHolder();
            holder.tv = convertView.findViewById(R.id.home_gridview_item_tv);
            holder.iv = convertView.findViewById(R.id.home_gridview_item_iv);
            holder.ivs=convertView.findViewById(R.id.home_gridview_item_ivs);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int realIndex = position + curIndex * pageSize;
        holder.tv.setText(data.get(realIndex).getClassify_name());
        // With no image URL, the RoundedImageView iv gets the bundled diary picture. Otherwise the
        // URL is loaded into the separate ivs view, and iv is left as it was.
        if (TextUtils.isEmpty(data.get(realIndex).getClassify_img())&&TextUtils.isEmpty(data.get(realIndex).getClassify_img())){
            holder.iv.setImageResource(R.mipmap.diary);
        }else {
            // URLs containing ".gif" load as animated GIFs, with decoded resources cached on disk.
            // All other URLs load as center-cropped bitmaps and show default_goods on error.
            if (data.get(realIndex).getClassify_img().contains(".gif")){
                Glide.with(context)
                        .asGif()
                        .load(data.get(realIndex).getClassify_img())
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//缓存
                        .into(holder.ivs);
            }else {
                Glide.with(context)
                        .asBitmap()
                        .load(data.get(realIndex).getClassify_img())
                        .centerCrop()
                        .error(R.mipmap.default_goods)
                        .into(holder.ivs);
            }
        }
        return convertView;

    }

    /**
     * Caches the cell's text view and both image views, so recycled cells skip findViewById.
     */
    class ViewHolder {
        public TextView tv;
        public RoundedImageView iv;
        ImageView ivs;
    }

}
