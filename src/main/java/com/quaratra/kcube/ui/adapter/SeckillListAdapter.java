/*
 * Shows seckill goods under a fixed header image in a RecyclerView. Position 0 is a header whose
 * drawable is loaded through Glide. Each later position p binds data entry p-1: text fields, a
 * product image, and a sales percentage computed from stock and sales that drives two progress
 * widgets. Rows report clicks to the listener set before they are created, while the go button
 * opens goods detail directly.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.HomeListBean;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.TransformationUtils;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.widget.circleProgressView.HorizontalProgressView;

import java.util.List;

public class SeckillListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<HomeListBean> data;
    private static final String TAG = "SeckillListAdapter";

    /**
     * Holds the last computed sales percentage for the whole adapter, and each row bind overwrites
     * it.
     */
    double percent;
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_partake_shop_img)
        RoundedImageView itemPartakeShopImg;//秒杀商品头像
        @BindView(R.id.tv_item_info_title)
        TextView tvItemInfoTitle;//秒杀商品标题
        @BindView(R.id.tv_item_info_heading)
        TextView tvItemInfoHeading;//秒杀商品简介
        @BindView(R.id.tv_item_recommend_num)
        TextView tvNum;//已抢数量
        @BindView(R.id.goods_detial_banner_tv_precent)
        TextView tvPrecent;//卖出进度
        @BindView(R.id.pay_bottom_go)
        TextView tvGo;//进去看看按钮

        @BindView(R.id.hpv_history)
        HorizontalProgressView hpv_history;//进度条
        double percent=0.00;//销售百分比

        @BindView(R.id.goods_detial_banner_pb)
        ProgressBar pb;
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvItemRecommendPic;//最新售价
        @BindView(R.id.tv_item_recommend_outmoded_pic)
        TextView tvItemRecommendOutmodedPic;//原售价
        /**
         * Static, so all holders share one value: the layout position of whichever row was bound
         * last.
         */
        public static int position;

        private setItemClicksListener mListener;

        public ViewHolder(View itemView, setItemClicksListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClicks(v, getPosition());
            }
        }
    }

    public class SeckillViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video_list_top)
        ImageView ivTop;

        public SeckillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Passed to each list holder when it is created, so set it before rows exist; holders created
     * earlier keep the old listener.
     */
    setItemClicksListener mItemClickListener = null;
    private Context mContext = null;

    public SeckillListAdapter(Context context, List<HomeListBean> list) {
        mContext = context;
        this.data = list;
    }

    public void setOnItemClickListener(setItemClicksListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new SeckillViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_seckill_top_item, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_seckill_list_item, parent, false), mItemClickListener);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int layoutPosition = holder.getLayoutPosition();
        if (holder instanceof SeckillViewHolder) {
            // The bg_seckill drawable is loaded as a bitmap into a TransformationUtils target
            // wrapping ivTop.
            Glide.with(mContext).asBitmap().load(Integer.valueOf(R.mipmap.bg_seckill)).into(new TransformationUtils(((SeckillViewHolder) holder).ivTop));
        } else if (holder instanceof ViewHolder) {
            // Position 0 is the header, so the row at layout position p shows data.get(p - 1).
            ViewHolder.position = layoutPosition;
            ((ViewHolder) holder).tvItemInfoTitle.setText(data.get(layoutPosition - 1).getGoods_name());
            ((ViewHolder) holder).tvItemInfoHeading.setText(data.get(layoutPosition - 1).getHospital_name());
            ((ViewHolder) holder).tvNum.setText(data.get(layoutPosition - 1).getOrderNumber() + "人购买");
            ((ViewHolder) holder).tvItemRecommendPic.setText("¥" + data.get(layoutPosition - 1).getGoods_price());
            ((ViewHolder) holder).tvPrecent.setText("还剩" + data.get(layoutPosition - 1).getGoods_stock() + "件");
            ((ViewHolder) holder).tvGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the layoutPosition captured at bind time, so the button opens the goods
                    // id bound into this row.
                    IntentUtils.IntentToGoodsDetial(mContext, data.get(layoutPosition - 1).getGoods_id(), view);
                }
            });
            // The image path goes through URLBuilder.getUrl before loading, and a failed load
            // shows default_avatar.
            Glide.with(mContext).load(URLBuilder.getUrl(data.get(layoutPosition - 1).getGoods_img())).error(R.mipmap.default_avatar).centerCrop().into(((ViewHolder) holder).itemPartakeShopImg);
            // Stock and sales arrive as strings and are parsed as doubles; a non-numeric value
            // throws NumberFormatException and aborts the bind.
            double stoct = Double.parseDouble(data.get(layoutPosition - 1).getGoods_stock());
            double sales = Double.parseDouble(data.get(layoutPosition - 1).getGoods_sales());

            double total = stoct + sales;

            // Stock 30 and sales 10 give a total of 40 and a percent of 25.0. Zero sales give 0.0
            // without dividing, which also covers a zero total.
            if (sales > 0) {
                percent = sales / total * 100;
            } else if (sales == 0) {
                percent = 0.00;
            }
            //自定义的进度条
            ((ViewHolder) holder).pb.setSecondaryProgress(Math.round(Float.parseFloat(String.valueOf(percent))));
            ((ViewHolder) holder).hpv_history.setEndProgress(Float.parseFloat(String.valueOf(percent)));

            //销售百分比动画
            ((ViewHolder) holder).hpv_history.startProgressAnimation();
        }
    }

    @Override
    public int getItemCount() {
        // Header plus one row per item, so an empty list still shows the header.
        return data.size() + 1;
    }



    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 0;
        else
            return 1;
    }

    /**
     * Receives the clicked row view and its adapter position, header included, so the item index
     * is position minus one.
     */
    public interface setItemClicksListener {
        void onItemClicks(View view, int position);
    }
}
