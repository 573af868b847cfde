/*
 * Lists exchange goods in a RecyclerView with one row type. Rows are created from the goods list
 * item layout and their views are bound by ButterKnife. Each row then shows the price, name,
 * optional tag and image of the ProductsBean at its position. Row clicks go to the
 * onItemClickListener set on the adapter, which is passed into each holder when it is created. The
 * list is held by reference, so the owner can change it and then call notify methods, as
 * ConverGoodListCategoryView does.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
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
import com.quaratra.kcube.entity.ProductsBean;
import com.quaratra.praise.utils.PicSeparaUtils;

import java.math.BigDecimal;
import java.util.List;

public class ConverGoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MyInfoItemAdapter";

    private List<ProductsBean> data;
    private Context mContext;

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface onLastMoreClickListener {
        void onItemClick(View view);
    }

    /**
     * Each holder captures this listener when it is created, so set it before the first layout or
     * early rows will not report clicks.
     */
    onItemClickListener mItemClickListener;
    onLastMoreClickListener mLastMoreClickListener;

    public ConverGoodListAdapter(Context mContext, List<ProductsBean> datas) {
        this.data = datas;
        this.mContext = mContext;
    }

    /**
     * Swaps the list reference and redraws every row.
     */
    public void setData(List<ProductsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conver_goods_list_item, parent, false), mItemClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        if (data.size() > 0) {

        }
        // Every position returns type 0, so every row is a GoodRecommendItemViewHolder, which the
        // cast in onBindViewHolder relies on.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (data != null) {
            Log.i(TAG, "onBindViewHolder:++++ " + data.size());
            GoodRecommendItemViewHolder itemHolder = (GoodRecommendItemViewHolder) holder;
            // The price is wrapped in a BigDecimal for the separator formatter and prefixed with
            // the yuan sign.
            itemHolder.tvBuyPrice.setText("￥" + PicSeparaUtils.formatToSeparas(new BigDecimal(data.get(position).productPrice)));
            itemHolder.tvTitle.setText(data.get(position).productName);
            // Visibility is set in both branches because a reused holder could still carry the
            // previous item's shown or hidden label.
            if (TextUtils.isEmpty(data.get(position).tag)) {
                //value:tags
                itemHolder.tvBuyLabel.setVisibility(View.GONE);
            } else {
                //value:tags
                itemHolder.tvBuyLabel.setText(data.get(position).tag);
                itemHolder.tvBuyLabel.setVisibility(View.VISIBLE);
            }
            // If the image fails to load, Glide shows the default goods picture; centerCrop fills
            // the image view.
            Glide.with(mContext).load(URLBuilder.getUrl((data.get(position).productImg))).
                    error(R.mipmap.default_goods).centerCrop().into(itemHolder.ItemImg);

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Holds the four views of a product row; its click listener is fixed when the holder is
     * created.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private onItemClickListener mListener;
        @BindView(R.id.mine_item_img)
        ImageView ItemImg;
        @BindView(R.id.tv_comment_title)
        TextView tvTitle;
        @BindView(R.id.tv_buy_label)
        TextView tvBuyLabel;
        @BindView(R.id.tv_buy_price)
        TextView tvBuyPrice;


        public GoodRecommendItemViewHolder(View itemView, onItemClickListener oLitener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = oLitener;

            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Reports the holder's position as known at click time.
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    /**
     * Row holder whose click reports only the view, with no position.
     */
    class LastMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private onLastMoreClickListener mListener;


        public LastMoreViewHolder(@NonNull View itemView, onLastMoreClickListener onLastMoreListener) {
            super(itemView);
            mListener = onLastMoreListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view);
            }
        }
    }

    public void setOnItemLastMoreClickListener(onLastMoreClickListener listener) {
        mLastMoreClickListener = listener;
    }
}
