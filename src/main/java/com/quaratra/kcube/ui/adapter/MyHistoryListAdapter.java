/*
 * Fills a RecyclerView with browsing-history records. Each record appears as one of three cards
 * (video, goods or conversion style) inside one shared row layout. onCreateViewHolder inflates
 * that layout and gives the holder the item-click listener set at that moment. onBindViewHolder
 * picks a card by the record's toType string, sizes the card's image and loads it with Glide,
 * fills its texts and hides the other cards. A click on a whole row goes to
 * SpendDetialClickListener; a click on a card's delete icon goes to DelItemClickListener together
 * with a type code.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.myHistoryEntity;
import com.quaratra.praise.common_util.ScreenUtil;

import java.util.List;

public class MyHistoryListAdapter extends RecyclerView.Adapter<MyHistoryListAdapter.mBrowserItemViewHolder> {

    /**
     * The caller's list is stored by reference and read on every bind and count, so it must be
     * non-null.
     */
    private final List<myHistoryEntity.RecordsBean> mListData;
    SpendDetialClickListener mItemClickListener;
    DelItemClickListener mItemDelClickListener;
    private Context mContext = null;
    /**
     * Type codes compared with each record's toType and passed back to the delete listener. "0"
     * selects the video card and "1" the card in rlGoodsContent. Any other value selects the card
     * in rlConverContent, which reports "2".
     */
    private String VIDETYPE = "0";
    private String CONVERTYPE = "1";
    private String GOODTYPE = "2";

    public MyHistoryListAdapter(Context mContext, List<myHistoryEntity.RecordsBean> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;
    }

    @NonNull
    @Override
    public mBrowserItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_browser_item, null, false);
        return new mBrowserItemViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull mBrowserItemViewHolder holder, int i) {
        int position = i;
        // toType must be non-null, because equals is called on it. All record types share one view
        // type, so a recycled holder may still show another type's card. For that reason each
        // branch sets the visibility of all three containers.
        if (mListData.get(position).getToType().equals(VIDETYPE)) {
            //视频
            ViewGroup.LayoutParams the = holder.mineVideoImg.getLayoutParams();
            // The video image height is two-thirds of the screen width; on a screen 1080 pixels
            // wide it becomes 720.
            the.height = (int) (ScreenUtil.getScreenWidth(mContext) / 1.5);
            holder.mineVideoImg.setLayoutParams(the);
            Glide.with(mContext).asBitmap().load(URLBuilder.getUrl(mListData.get(position).getVideoImg())).
                    centerCrop().error(R.mipmap.default_goods).into(holder.mineVideoImg);
            holder.tvVideoTitle.setText(mListData.get(position).getVideoName());
            holder.rlVideoContent.setVisibility(View.VISIBLE);
            holder.rlConverContent.setVisibility(View.GONE);
            holder.rlGoodsContent.setVisibility(View.GONE);
            holder.mineItemImg.setVisibility(View.GONE);

            // position is the index at bind time and the listener captures it, so the delete
            // callback gets that index even if the list shifts later without a rebind.
            holder.ivVideoDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemDelClickListener != null) {
                        mItemDelClickListener.onItemClick(v, position, VIDETYPE);
                    }
                }
            });

        } else {
            if (mListData.get(position).getToType().equals(CONVERTYPE)) {
                ViewGroup.LayoutParams gedfsd = holder.mineItemImg.getLayoutParams();
                // The goods image height is half the screen width minus 50; a 1080-pixel-wide
                // screen gives 540 − 50 = 490.
                gedfsd.height = ScreenUtil.getScreenWidth(mContext) / 2 - 50;
                holder.mineItemImg.setLayoutParams(gedfsd);
                Glide.with(mContext).asBitmap().load(URLBuilder.getUrl(mListData.get(position).getGoodsImg())).
                        centerCrop().error(R.mipmap.default_goods).into(holder.mineItemImg);
                holder.tvTitle.setText(mListData.get(position).getGoodsName());
                // This card puts a yen sign before the price, while the other goods card shows the
                // raw price string.
                holder.tvPic.setText("¥" + mListData.get(position).getGoodsPrice());
                holder.tvHospitalName.setText(mListData.get(position).getHospitalName());

                holder.ivGoodDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemDelClickListener != null) {
                            mItemDelClickListener.onItemClick(v, position, CONVERTYPE);
                        }
                    }
                });
                holder.rlGoodsContent.setVisibility(View.VISIBLE);
                holder.rlConverContent.setVisibility(View.GONE);
                holder.rlVideoContent.setVisibility(View.GONE);
                // mineItemImg must be shown again here, because the video branch hides it on a
                // holder that may be recycled into this row.
                holder.mineItemImg.setVisibility(View.VISIBLE);

            } else {
                // Records whose toType is neither "0" nor "1" land here and report GOODTYPE to the
                // delete listener.
                holder.ivConverDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mItemDelClickListener != null) {
                            mItemDelClickListener.onItemClick(v, position, GOODTYPE);
                        }
                    }
                });
                ViewGroup.LayoutParams gedfsd = holder.mineItemImg.getLayoutParams();
                gedfsd.height = ScreenUtil.getScreenWidth(mContext) / 2 - 50;
                holder.mineItemImg.setLayoutParams(gedfsd);
                Glide.with(mContext).asBitmap().load(URLBuilder.getUrl(mListData.get(position).getGoodsImg())).
                        centerCrop().error(R.mipmap.default_goods).into(holder.mineItemImg);
                holder.tvConverTitle.setText(mListData.get(position).getGoodsName());
                // The same price text goes into both price views of this card.
                holder.tvItemConverPic.setText(mListData.get(position).getGoodsPrice());
                holder.homeHotTvMarketPic.setText(mListData.get(position).getGoodsPrice());

                holder.rlConverContent.setVisibility(View.VISIBLE);
                holder.rlVideoContent.setVisibility(View.GONE);
                holder.rlGoodsContent.setVisibility(View.GONE);
                holder.mineItemImg.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * Only holders created after this call get the listener, because onCreateViewHolder copies it
     * into each new holder.
     */
    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * This listener is read when a delete icon is clicked, so it also applies to rows already on
     * screen.
     */
    public void setOnDelItemClickListener(DelItemClickListener listener) {
        this.mItemDelClickListener = listener;
    }

    /**
     * 用户接口，接口为RecyclerAdapter接口对外的方法，在onCreateViewHolder时候传递过去
     */
    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 删除item点击监听
     */
    public interface DelItemClickListener {
        void onItemClick(View view, int position, String delType);
    }

    class mBrowserItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_video_content)
        RelativeLayout rlVideoContent;
        @BindView(R.id.mine_video_img)
        ImageView mineVideoImg;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.mine_item_img)
        ImageView mineItemImg;
        @BindView(R.id.rl_conver_content)
        RelativeLayout rlConverContent;
        @BindView(R.id.tv_conver_title)
        TextView tvConverTitle;
        @BindView(R.id.tv_item_conver_pic)
        TextView tvItemConverPic;
        @BindView(R.id.home_hot_tv_market_pic)
        TextView homeHotTvMarketPic;
        @BindView(R.id.rl_goods_content)
        RelativeLayout rlGoodsContent;
        @BindView(R.id.iv_video_del)
        ImageView ivVideoDel;
        @BindView(R.id.iv_conver_good_del)
        ImageView ivConverDel;
        @BindView(R.id.iv_good_del)
        ImageView ivGoodDel;
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.tv_item_recommend_hospital_name)
        TextView tvHospitalName;
        @BindView(R.id.tv_comment_title)
        TextView tvTitle;

        private SpendDetialClickListener mListener;

        /**
         * Binds the annotated fields to the row's views, then makes the whole row clickable
         * through onClick.
         */
        public mBrowserItemViewHolder(View view, SpendDetialClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        /**
         * Passes the position RecyclerView currently holds for this holder, not the bind-time
         * index that delete clicks use. Nothing happens if no listener was set.
         */
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                //等同于itemView.setOnClickListener里的对象
                mListener.onItemClick(v, getPosition());
            }
        }
    }
}
