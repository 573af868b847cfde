/*
 * Shows coupon images in a RecyclerView, one item_card_packet row per CouponBean. setList swaps
 * the data and redraws. Each row loads the coupon's couponImg through Glide. Row taps go to the
 * listener that was set when the holder was created.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.CouponBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MineCardPacketAdapter extends RecyclerView.Adapter<MineCardPacketAdapter.MyViewHolder> {
    private Context mContext;
    private List<CouponBean> listChild;
    SpendDetialClickListener mItemClickListener;

    public MineCardPacketAdapter(Context mContext, List<CouponBean> listChild) {
        this.mContext = mContext;
        this.listChild = listChild;
    }

    /**
     * Replaces the list reference rather than copying it. notifyDataSetChanged then makes the
     * RecyclerView rebind every visible row. Passing null leaves zero rows.
     */
    public void setList(List<CouponBean> list) {
        this.listChild = list;
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(
            SpendDetialClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_card_packet, parent, false);
        // The listener is captured here, so setOnItemClickListener must be called before holders
        // are created to take effect on them.
        return new MyViewHolder(view,mItemClickListener);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Glide loads the image asynchronously into the recycled view. Binding a new position
        // replaces the request for the old one.
        Glide.with(mContext).load(listChild.get(position).couponImg).into(holder.iv);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not asked to index into it.
        return listChild == null ? 0 : listChild.size();
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.iv)
        RoundedImageView iv;

        private SpendDetialClickListener mListener;

        private MyViewHolder(View itemView,SpendDetialClickListener mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }
    }
}
