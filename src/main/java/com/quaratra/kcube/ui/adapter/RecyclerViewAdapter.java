/*
 * Builds the home list. The first row is a banner pager. Each later row shows one product category
 * with its name and a Glide image, and tapping it opens that category's goods list. setData swaps
 * the home entity and redraws. A missing entity or category list still leaves the banner row, so
 * the list always has at least one row.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.HomeDataBean;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.praise.bannerviewpager.BGABanner;

import java.util.Collections;
import java.util.List;

/**
 * HomeFrag 的首页列表：顶部轮播图（高为传入的像素值），下面每行一个商品分类（图标 + 名称），点分类进该分类的商品列表
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_BANNER = 0;
    private static final int TYPE_CLASSIFY = 1;

    private final Context mContext;
    private final int bannerHeight;
    private BaseEntity<HomeDataBean> data;

    public RecyclerViewAdapter(Context context, int bannerHeight, BaseEntity<HomeDataBean> data) {
        this.mContext = context;
        this.bannerHeight = bannerHeight;
        this.data = data;
    }

    public void setData(BaseEntity<HomeDataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Null-safe access to the home payload; returns null when no entity is set.
     */
    private HomeDataBean home() {
        return data == null ? null : data.getData();
    }

    private List<HomeDataBean.ProductClassifyListBean> classifies() {
        // Falls back to an empty list, so callers can size and index it without null checks.
        return home() == null || home().productClassifyList == null ? Collections.emptyList() : home().productClassifyList;
    }

    @Override
    public int getItemCount() {
        // One banner row plus one row per category, so three categories give four rows.
        return 1 + classifies().size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_BANNER : TYPE_CLASSIFY;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view;
        if (viewType == TYPE_BANNER) {
            view = inflater.inflate(R.layout.homerecycle_item_top_banner, parent, false);
            // The banner height is fixed when the row is inflated, using the pixel value given to
            // the constructor.
            view.findViewById(R.id.banner).getLayoutParams().height = bannerHeight;
        } else {
            view = inflater.inflate(R.layout.item_home_gridview_item, parent, false);
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used, and views
        // are found by id on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            BGABanner banner = holder.itemView.findViewById(R.id.banner);
            BGABanner.Adapter<View, HomeDataBean.BannerListBean> pages = (b, itemView, model, i) ->
                    ((SimpleDraweeView) itemView.findViewById(R.id.sdv_item_fresco_content)).setImageURI(Uri.parse(model.bannerImg));
            banner.setAdapter(pages);
            // Every bind gives the banner a fresh page adapter and the banner list. Each page
            // parses its bannerImg as a URI for the Fresco view.
            banner.setData(R.layout.homerecycle_top_banner_content, home() == null ? null : home().bannerList, null);
            return;
        }
        // Rows after the banner are offset by one, so position 2 shows category index 1.
        HomeDataBean.ProductClassifyListBean classify = classifies().get(position - 1);
        ((TextView) holder.itemView.findViewById(R.id.home_gridview_item_tv)).setText(classify.classifyName);
        Glide.with(mContext).load(classify.classifyImg).error(R.mipmap.default_goods)
                .into((ImageView) holder.itemView.findViewById(R.id.home_gridview_item_ivs));
        holder.itemView.setOnClickListener(v -> IntentUtils.IntentToGoodsList(mContext, classify.classifyId));
    }
}
