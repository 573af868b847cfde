/*
 * Lists recommended goods as image cards with a name and price, built from a list of RecomGoodBean
 * supplied by the caller. onCreateViewHolder passes the current click listener to each new
 * ViewHolder, which forwards taps on the whole item along with its position. onBindViewHolder
 * fills the text and loads the image with Glide.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.RecomGoodBean;
import com.quaratra.praise.common_util.ScreenUtil;

import java.util.List;

class RecommendConvertListAdapter extends RecyclerView.Adapter<RecommendConvertListAdapter.ViewHolder> {
    /**
     * This is read only when a holder is created, so it should be set before the list first lays
     * out; holders made earlier keep the old value.
     */
    ProductDetailClickListener mListener;
    private List<RecomGoodBean> mListData = null;
    private Context mContext = null;

    public RecommendConvertListAdapter(Context context, List<RecomGoodBean> listData) {
        mContext = context;
        mListData = listData;
    }

    public interface ProductDetailClickListener {
        void onItemClicks(View v, int position);
    }

    public void setOnItemClickListener(ProductDetailClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_conver_goods_detail_recommend_item, parent, false
        ), mListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mListData != null && mListData.size() > 0) {
            //设置商品价格
            holder.tvPic.setText(mListData.get(position).getGoods_price());
            holder.tvMarketPic.setText(mListData.get(position).getGoods_price());
            //设置商品名称
            holder.tvTitle.setText(mListData.get(position).getGoods_name());
            //设置对应图片
            ViewGroup.LayoutParams lp = holder.ItemImg.getLayoutParams();
            // The image height follows half the screen width minus 50 px: on a 1080 px wide
            // screen, 1080 / 2 - 50 = 490.
            lp.height = ScreenUtil.getScreenWidth(mContext) / 2 - 50;
            holder.ItemImg.setLayoutParams(lp);
            // The image path goes through URLBuilder.getUrl, and default_goods is shown if loading
            // fails.
            Glide.with(mContext)
                    .load(URLBuilder.getUrl(mListData.get(position).getGoods_img()))
                    .error(R.mipmap.default_goods)
                    .centerCrop()
                    .into(holder.ItemImg);
        }
    }

    @Override
    public int getItemCount() {
        // This reads the list directly, so the list must not be null.
        return mListData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.mine_item_img)
        ImageView ItemImg;
        @BindView(R.id.tv_comment_title)
        TextView tvTitle;
        @BindView(R.id.tv_comment_content)
        TextView tvContent;
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.home_hot_tv_market_pic)
        TextView tvMarketPic;
        private final ProductDetailClickListener mListener;

        public ViewHolder(View itemView, ProductDetailClickListener listener) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // This uses the listener captured when the holder was built, and a null listener makes
            // taps do nothing.
            if (mListener != null) {
                mListener.onItemClicks(v, getPosition());
            }
        }


    }
}
