/*
 * Shows a list of bill entries in a RecyclerView. onCreateViewHolder inflates item_bill_list_ and
 * hands each holder the click listener held at that moment. onBindViewHolder copies the entry's
 * orderNum, sendTime and profitMoney into the row. A row tap is reported to that listener with the
 * adapter position.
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
import com.quaratra.kcube.entity.myBillListBeans;

import java.util.List;

public class MineBillListAdapter extends RecyclerView.Adapter<MineBillListAdapter.ItemViewHolder> {
    private Context mContext;
    private List<myBillListBeans> mList;
    /**
     * Read only in onCreateViewHolder. A listener set after holders exist does not reach them, so
     * set it before the list is first laid out.
     */
    OnItemsClickListener mItemClickListener;

    public void setOnItemClickListener(
            OnItemsClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public MineBillListAdapter(Context mContext, List<myBillListBeans> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public MineBillListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false lets the row take its layout parameters from the RecyclerView
        // without being attached to it. The RecyclerView attaches it itself.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bill_list_, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // getItemCount returns 0 for a null list, so binding normally does not run then. This
        // check also skips filling the row in that case.
        if (mList != null) {
            holder.tvBillTitleName.setText(mList.get(position).orderNum);
            holder.tvBillTime.setText(mList.get(position).sendTime);
            // The amount is always shown as a gain. For example, a profitMoney of 12.5 displays as
            // "+12.5".
            holder.tvBillePic.setText("+" + mList.get(position).profitMoney);
            holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_money_bag);

        }
    }

    @Override
    public int getItemCount() {

        // A null list is treated as empty, giving zero rows.
        return mList == null ? 0 : mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_bill_icon_)
        ImageView ivBillIcon;
        @BindView(R.id.tv_bill_title_name)
        TextView tvBillTitleName;
        @BindView(R.id.tv_bill_time)
        TextView tvBillTime;
        @BindView(R.id.tv_bille_pic)
        TextView tvBillePic;

        private OnItemsClickListener mListener;

        public ItemViewHolder(View itemView, OnItemsClickListener mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
            // The whole row is the click target. onClick forwards only when a listener was given
            // to this holder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface OnItemsClickListener {
        void onItemClick(View view, int position);
    }
}
