/*
 * Lists cash withdrawal records (LaunchCashBean) in a RecyclerView and reports row taps.
 * onCreateViewHolder inflates item_my_vip_list_item_2 and hands the current listener to each new
 * holder, and onBindViewHolder writes a fixed title, the insert time and the negated amount into
 * the row.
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
import com.quaratra.kcube.entity.LaunchCashBean;

import java.util.List;

public class VipDialog2ListAdapter extends RecyclerView.Adapter<VipDialog2ListAdapter.ItemViewHolder> {
    private List<LaunchCashBean> mList=null;
    private Context mContext=null;


    public VipDialog2ListAdapter(Context mContext, List<LaunchCashBean> data, int page) {
        this.mContext = mContext;
        this.mList = data;
    }

    /**
     * Holders take the listener when they are created, so set it before the list first lays out
     * rows; holders made earlier keep the listener they got, possibly null.
     */
    public void setOnItemClickListener(ProfitDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    ProfitDetialClickListener mItemClickListener=null;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_my_vip_list_item_2, parent, false),mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if(mList!=null){
            holder.tvBillTitleName.setText("支付宝提现");
            holder.tvOrderNum.setText(mList.get(position).insertTime);
            // The amount gets a leading minus, so cashMoney 50 appears as "-50"; the icon view is
            // left as the layout defines it.
            holder.tvBillePic.setText("-"+mList.get(position).cashMoney);
        }
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }


    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_bill_icon_)
        ImageView ivBillIcon;

        @BindView(R.id.tv_bill_title_name)
        TextView tvBillTitleName;

        @BindView(R.id.tv_bille_pic)
        TextView tvBillePic;

        @BindView(R.id.tv_bill_order_num)
        TextView tvOrderNum;


        private ProfitDetialClickListener mListener=null;

        public ItemViewHolder(View itemView, ProfitDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Passes the tapped view and the holder's position at click time; with no listener
                // the tap is ignored.
                mListener.onItemClick(v, getPosition());
            }
        }
    }
    /**
     * Callback for row taps; position is the holder's position in this adapter.
     */
    public interface ProfitDetialClickListener {
        void onItemClick(View view, int position);
    }

}
