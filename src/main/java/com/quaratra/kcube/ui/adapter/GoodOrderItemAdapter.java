/*
 * Lists the goods of an order, inflating one item_order_good_item row per GoodBean and sending row
 * taps to a SpendDetialClickListener along with the row position. The listener is handed to each
 * CostViewHolder when it is created, so setOnItemClickListener must be called before the list
 * first creates rows. setData swaps in a new list and redraws every row.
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

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.GoodBean;

import java.util.List;

/**
 * 订单商品列表适配器
 *
 */

public class GoodOrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 列表项点击
     *
     */
    public interface SpendDetialClickListener
    {
        void onItemClick (View view, int position);
    }

    SpendDetialClickListener mItemClickListener; //点击事件
    //适配本上下文
    private Context mContext;
    //item数据list
    private List<GoodBean> mList;

    public void setOnItemClickListener(SpendDetialClickListener listener)
    {
        mItemClickListener = listener;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it appear only after the adapter
     * is notified, for example through setData.
     */
    public GoodOrderItemAdapter(Context context, List<GoodBean> list) {
        mContext = context;
        mList=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CostViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_good_item,parent,false),mItemClickListener);

    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row type, so any holder can be reused for any position.
        return  0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof GoodOrderItemAdapter.CostViewHolder) {

        }
    }

    @Override
    public int getItemCount() {

        return mList.size();
    }

    //设置新的列表，刷新adapter
    public void setData(List<GoodBean> trendsList) {
        mList = trendsList;
        notifyDataSetChanged();
    }

    class CostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_settle_iv1)
        ImageView iv;
        @BindView(R.id.item_settle_price)
        TextView tvPrice;
        @BindView(R.id.item_settle_title)
        TextView tvTitle;
        @BindView(R.id.item_settle_num)
        TextView tvNum;
        @BindView(R.id.item_settle_style)
        TextView tvStyle;

        private SpendDetialClickListener mListener;
        public CostViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored if no listener had been set when this holder was created.
            if (mListener != null)
            {
                mListener.onItemClick(v, getPosition());
            }
        }
    }
}
