/*
 * Shows a user's cash withdrawal requests in a RecyclerView, one row per LaunchCashBean, with
 * every row built from the same layout and holder type. Each holder receives the click listener
 * that is current when the holder is created and keeps it. setOnItemClickListener therefore has to
 * run before rows are created for their taps to reach it, and a later call does not reach existing
 * holders. setData swaps the whole list and redraws every row.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.LaunchCashBean;

import java.util.ArrayList;
import java.util.List;

public class LaunchCashAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LaunchCashBean> mList = new ArrayList<>();
    private Context mContext = null;
    LaunchCashAdapter.setItemClicksListener mItemClickListener;

    /**
     * The caller's list object itself is kept, not a copy.
     */
    public LaunchCashAdapter(Context context, List<LaunchCashBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, since every row uses MyInfoItemViewHolder.
        RecyclerView.ViewHolder holder = new MyInfoItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_my_launch_cash_item, parent, false), mItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        /**
         *  我的发起提现Item
         */
        if (holder instanceof MyInfoItemViewHolder) {
            if (mList != null && mList.size() > 0) {
                MyInfoItemViewHolder itemViewHolder = (MyInfoItemViewHolder) holder;
                // The title is the same fixed label on every row, whatever the bean holds.
                itemViewHolder.tvTitle.setText("支付宝提现");//提现卡类型
                itemViewHolder.tvHeading.setText("申请时间：" + mList.get(position).time);
                itemViewHolder.tvItemPic.setText("¥" + mList.get(position).cashMoney);

                //提现失败原因
                if (mList.get(position).cashFallreason != null && !mList.get(position).cashFallreason.equals("")) {
                    itemViewHolder.tvItemInfoHeadings.setVisibility(View.VISIBLE);
                    itemViewHolder.tvItemInfoHeadings.setText("提现失败原因：" + mList.get(position).cashFallreason);
                } else {
                    itemViewHolder.tvItemInfoHeadings.setVisibility(View.GONE);
                }

                // cashState codes "0", "1" and "2" each pick one of three status labels. Any other
                // code leaves the status text as it was, so a recycled row keeps its previous
                // label.
                if (mList.get(position).cashState.equals("0")) {
                    itemViewHolder.tvItemStatus.setText("待审核");
                } else if (mList.get(position).cashState.equals("1")) {
                    itemViewHolder.tvItemStatus.setText("已到账");
                } else if (mList.get(position).cashState.equals("2")) {
                    itemViewHolder.tvItemStatus.setText("已驳回");
                }

            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 设置数据
     */
    public void setData(List<LaunchCashBean> list) {
        // notifyDataSetChanged rebinds every visible row against the new list.
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * 定义接口实现接口回调
     */
    public interface setItemClicksListener {
        void onItemClicks(View view, int position);
    }

    /**
     * 点击事件
     */
    public void setOnItemClickListener(LaunchCashAdapter.setItemClicksListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * 我的主页Item
     */
    class MyInfoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        @BindView(R.id.tv_item_info_title)
        TextView tvTitle;
        @BindView(R.id.tv_item_status)
        TextView tvItemStatus;
        @BindView(R.id.tv_item_pic)
        TextView tvItemPic;
        @BindView(R.id.tv_item_info_headings)
        TextView tvItemInfoHeadings;
        @BindView(R.id.tv_item_info_heading)
        TextView tvHeading;
        private setItemClicksListener listeners;

        public MyInfoItemViewHolder(View itemView,setItemClicksListener listeners) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listeners = listeners;
            // The whole row is the click target. onClick reports the holder's position from
            // getPosition, and does nothing when no listener was passed in at creation.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listeners != null) {
                listeners.onItemClicks(v, getPosition());
            }
        }
    }
}
