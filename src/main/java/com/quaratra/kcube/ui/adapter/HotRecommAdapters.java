/*
 * Shows goods as fixed-width cards in a RecyclerView, each with an image, name, price and
 * remaining stock. Rows are inflated from item_home_seckill_item and receive the click listener
 * held at creation time. onBindViewHolder first sizes the card from the screen width, then fills
 * the text and starts a Glide image load. While the goods list is empty the adapter reports five
 * rows, which are sized but get no content.
 */
package com.quaratra.kcube.ui.adapter;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.entity.MainHomeTopDataBean;

import java.util.List;

/**
 * 热推adapter
 */
public class HotRecommAdapters extends RecyclerView.Adapter<HotRecommAdapters.HotRecommViewHolder> {

    private BaseFragment mContext;


    List<MainHomeTopDataBean.DataBean.GoodsBean> mList;
    public HotRecommAdapters(BaseFragment context,List<MainHomeTopDataBean.DataBean.GoodsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Each holder captures this when it is built, so set it before the list is laid out; holders
     * created earlier keep their old value, which may be null.
     */
    ProfitDetialClickListener mItemClickListener;

    public void setOnItemClickListener(ProfitDetialClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    @Override
    public HotRecommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new HotRecommViewHolder(LayoutInflater.from(mContext.getContext()).inflate(
                R.layout.item_home_seckill_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HotRecommViewHolder holder, int position) {

        if (holder instanceof HotRecommViewHolder) {
            HotRecommViewHolder viewHolder = (HotRecommViewHolder) holder;
            ViewGroup.LayoutParams linearParams =  viewHolder.hotlll.getLayoutParams();
            ViewGroup.LayoutParams linearImg =  viewHolder.iv.getLayoutParams();
            // Metrics come from the fragment's activity on every bind, so the fragment must be
            // attached to an activity when rows are bound.
            DisplayMetrics dm = new DisplayMetrics();
            mContext.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // The card is 35% of the screen width and the image height is set to match. Example:
            // on a 1080-pixel-wide screen both are 378 pixels.
            linearParams.width =  (int) (dm.widthPixels * 0.35);
            linearImg.height =  linearParams.width;
            // The edited params objects are set back on the views so they lay out again with the
            // new sizes.
            viewHolder.hotlll.setLayoutParams(linearParams);
            viewHolder.iv.setLayoutParams(linearImg);
            if (mList.size() != 0) {
                viewHolder.tvTitle.setText(mList.get(position).goods_name);
                // Stock is shown as 余, the count, then 件, and the price gets a ¥ prefix.
                viewHolder.tvStock.setText("余" + mList.get(position).goods_stock + "件");
                viewHolder.tvPrice.setText("¥"+mList.get(position).goods_price);

                Glide.with(mContext).asBitmap().load(mList.get(position).goods_img).centerCrop()
                        .error(R.mipmap.default_goods).into(viewHolder.iv);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mList.size() != 0) {
            return mList.size();
        } else {
            // An empty list yields five placeholder cards rather than an empty strip.
            return 5;
        }
    }

    //item点击事件
    public interface ProfitDetialClickListener {
        void onItemClick(View view, int postion);
    }

    class HotRecommViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.home_hot_tv_title1)
        TextView tvTitle;

        @BindView(R.id.home_hot_tv_content1)
        TextView tvContent;

        @BindView(R.id.home_hot_iv1)
        ImageView iv;

        @BindView(R.id.home_hot_tv_price1)
        TextView tvPrice;

        @BindView(R.id.home_hot_tv_stock)
        TextView tvStock;

        @BindView(R.id.home_hot_ll1)
        RelativeLayout hotlll;

        private ProfitDetialClickListener mListener;

        public HotRecommViewHolder(View view, ProfitDetialClickListener listener) {
            super(view);

            ButterKnife.bind(this, view);
            mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

}
