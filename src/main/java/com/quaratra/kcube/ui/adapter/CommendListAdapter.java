/*
 * Shows recommended goods in a RecyclerView. Each row inflates the recommend item layout, gets its
 * views bound by ButterKnife, and shows the product's price, name, optional tag and image. A row
 * click goes to the ProductDetailClickListener with the row position. Each holder captures the
 * listener when it is created, so the listener must be set before rows are first made. setAdapter
 * swaps the backing list and redraws every row.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.RecomGoodBean;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.utils.PicSeparaUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * @ClassName CommendListAdapter
 * @Description 全品推荐列表
 **/
public class CommendListAdapter extends RecyclerView.Adapter<CommendListAdapter.ViewHolder> {
    private Context mContext;
    private List<RecomGoodBean> mListData;

    public CommendListAdapter(Context context, List<RecomGoodBean> mList) {
        this.mContext = context;
        this.mListData = mList;
    }

    /**
     * Keeps the passed list by reference, then refreshes every row. Later changes to that list
     * show only after another notify call.
     */
    public void setAdapter(List<RecomGoodBean> mList) {
        this.mListData = mList;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ProductDetailClickListener listener) {
        this.mListener = listener;
    }

    public interface ProductDetailClickListener {
        void onItemClicks(View view, int position);
    }

    ProductDetailClickListener mListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_item, parent, false), mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        if (mListData != null && mListData.size() > 0) {
            //动态设置显示比例
            ViewGroup.LayoutParams params = holder.mineItemImg.getLayoutParams();
            // The image height follows the screen width: half of it minus 60 pixels, so a
            // 1080-pixel-wide screen gives 480.
            params.height = ScreenUtil.getScreenWidth(mContext) / 2 - 60;
            holder.mineItemImg.setLayoutParams(params);
            //value:price
            holder.tvBuyPrice.setText("￥" + PicSeparaUtils.formatToSeparas(new BigDecimal(mListData.get(position).productPrice)));
            holder.tvTitle.setText(mListData.get(position).productName);
            // A null or empty tag hides the label. Both branches set visibility because rows are
            // reused and could keep the previous product's label state.
            if (TextUtils.isEmpty(mListData.get(position).tag)) {
                //value:tags
                holder.tvBuyLabel.setVisibility(View.GONE);
            } else {
                //value:tags
                holder.tvBuyLabel.setText(mListData.get(position).tag);
                holder.tvBuyLabel.setVisibility(View.VISIBLE);
            }
            // Glide shows the default goods picture when the URL built from productImg fails to
            // load, and center-crops the image into the resized view.
            Glide.with(mContext).load(URLBuilder.getUrl(mListData.get(position).productImg)).error(R.mipmap.default_goods).centerCrop().into(holder.mineItemImg);
        }
    }

    @Override
    public int getItemCount() {
//        数据集合的大小
        return mListData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.mine_item_img)
        ImageView mineItemImg;
        @BindView(R.id.tv_comment_title)
        TextView tvTitle;
        @BindView(R.id.tv_buy_label)
        TextView tvBuyLabel;
        @BindView(R.id.tv_buy_price)
        TextView tvBuyPrice;
        private final ProductDetailClickListener mListener;

        public ViewHolder(View itemView, ProductDetailClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getPosition gives the holder's position at click time, and that position is what the
            // listener receives.
            if (mListener != null) {
                mListener.onItemClicks(view, getPosition());
            }
        }
    }
}
