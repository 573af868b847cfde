/*
 * Feeds a RecyclerView that shows one content bean as a banner carousel at position 0, followed by
 * one row per entry of its classifies list. Row p reads classifies.get(p - 1) for its title and
 * for a grid of sub-entries. The bean is shared, mutable state: setData swaps it and clearData
 * empties its classifies list, and both call notifyDataSetChanged so every row rebinds. A banner
 * click starts NormalWebViewActivity or goes to goods detail. A grid cell click starts
 * HomeGoodListActivity with that cell's classifyId.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.ClassifyContentBean;
import com.quaratra.kcube.ui.activity.HomeGoodListActivity;
import com.quaratra.kcube.ui.activity.NormalWebViewActivity;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.view.WrapContentGridView;
import com.facebook.drawee.view.SimpleDraweeView;

public class  RightAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private static final String TAG = "RightAdapter";
    private UserUtils mUtils;
    /**
     * Read by every bind and by getItemCount, so it must not be null; null banners or classifies
     * lists inside it are handled by the checks below.
     */
    private ClassifyContentBean titleContentData;

    private static int VIEW_TYPE_CAROUSEL = 0;
    private static int VIEW_TYPE_MENU = 1;

    public RightAdapter(Context context, ClassifyContentBean mData, UserUtils mUtils) {
        mContext = context;
        this.mUtils=mUtils;
        titleContentData = mData;
    }

    public void setData(ClassifyContentBean titleContentData) {
        this.titleContentData = titleContentData;
        notifyDataSetChanged();
    }

    /**
     * Position 0 gets the carousel type 0, and every other position returns itself, so row 3 has
     * type 3 and each category row is pooled apart from the others.
     */
    public int getItemViewType(int position) {
        if (position == 0)
            return VIEW_TYPE_CAROUSEL;
        else
            return position;
    }


    /**
     * Any type other than 0 builds a category row, which relies on getItemViewType returning 0
     * only for the first position.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_CAROUSEL) {
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.class_item_right_banner, parent, false));
        } else {
            return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_right, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The category index comes from the layout position, and the click listener below captures
        // this value, so a click uses the index as of this bind.
        int layoutPosition = holder.getLayoutPosition();
        if (holder instanceof BannerViewHolder) {
            // With no banners the carousel row keeps its inflated state, with no delegate, adapter
            // or data set.
            if (titleContentData.banners == null || titleContentData.banners.size() <= 0) {
                return;
            } else {
                final BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
                bannerViewHolder.banner.setDelegate(new BGABanner.Delegate<View,ClassifyContentBean.BannersBean>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, ClassifyContentBean.BannersBean model, int position) {

                        // A non-empty bannerUrl wins and opens the web view with title extra "no".
                        // Only when it is empty does a non-empty productId open goods detail, and
                        // when both are empty the click does nothing.
                        if(!model.bannerUrl.equals("")){
                            Intent intent=new Intent(mContext, NormalWebViewActivity.class);
                            intent.putExtra("url",model.bannerUrl);
                            intent.putExtra("title","no");
                            mContext.startActivity(intent);
                        }else if(!model.productId.equals("")){
                            IntentUtils.IntentToGoodsDetial(mContext,model.productId,itemView);
                        }
                    }
                });
                // Each page is filled by parsing classifyBanner as a URI and loading it into the
                // Fresco view inside the page layout.
                bannerViewHolder.banner.setAdapter(new BGABanner.Adapter<View, ClassifyContentBean.BannersBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, View itemView, ClassifyContentBean.BannersBean model, int position) {
                        SimpleDraweeView img = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_fresco_content);
                        img.setImageURI(Uri.parse(model.classifyBanner));
                    }
                });
                bannerViewHolder.banner.setData(R.layout.mine_recycle_class_banner_content,titleContentData.banners,null);
                // Auto-play turns on only with two or more banners, so a single banner stays
                // still.
                bannerViewHolder.banner.setAutoPlayAble(titleContentData.banners.size() > 1);
            }
        } else if (holder instanceof MyViewHolder) {
            // A new grid adapter is built on every bind. For layoutPosition 2 it shows
            // classifies.get(1).classifies, and the row title is that entry's classifyName.
            ClassifyContentGoodsAdapter adapter=new ClassifyContentGoodsAdapter(mContext);
            adapter.setData(titleContentData.classifies.get(layoutPosition -1).classifies);
            ((MyViewHolder) holder).gridView.setAdapter(adapter);
            ((MyViewHolder) holder).mName.setText(titleContentData.classifies.get(layoutPosition -1).classifyName);
            ((MyViewHolder) holder).gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {

                    Intent intent=new Intent(mContext, HomeGoodListActivity.class);

                    // The size check guards only the extras: when classifies is empty the activity
                    // still starts, but without a classifyId. Otherwise cell position1 of this
                    // row's sub-list supplies the id.
                    if (titleContentData.classifies.size() > 0) {
                        intent.putExtra("classifyId", titleContentData.classifies.get(layoutPosition-1).classifies.get(position1).classifyId);
                        intent.putExtra("titlColor","yes");
                        intent.putExtra("type","1");
                        Log.i(TAG, "intentToResult: " + titleContentData.classifies.get(layoutPosition-1).classifies.get(position1).classifyId);
                    }
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One banner row plus one per category, so 4 categories give 5 rows, and a null or empty
        // list still leaves the banner row.
        if (titleContentData.classifies == null || titleContentData.classifies.size() <= 0)
            return 1;
        else
            return titleContentData.classifies.size() + 1;
    }

    /**
     * ButterKnife.bind fills banner from mine_banner through the matching ViewBinding class.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_banner)
        BGABanner banner;
        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.second_name)
        TextView mName;//这个是二级分类的名
        @BindView(R.id.classify_content_gridview)
        WrapContentGridView gridView;


        private MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Clears the bean's classifies list in place, so anyone else holding that list sees it emptied
     * and the count drops to the banner row alone; banners are kept.
     */
    public void clearData() {
        if (titleContentData.classifies == null || titleContentData.classifies.size() <= 0)
            ;
        else {
            titleContentData.classifies.clear();
        }
        notifyDataSetChanged();
    }
}
