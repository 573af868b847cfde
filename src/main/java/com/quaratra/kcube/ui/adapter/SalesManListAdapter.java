/*
 * Shows a list of order records under a fixed header row in a RecyclerView. Position 0 always
 * inflates the header layout and binds no data, while each later position p binds mList entry p-1
 * into five text views. Row clicks go to the listener set before the rows are created, and report
 * the adapter position, which counts the header.
 */
package com.quaratra.kcube.ui.adapter;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.entity.MineOrderData;

import java.util.List;

public class SalesManListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private BaseActivity mContext;
    private String TAG="MineOrderListAdapter";
    List<MineOrderData> mList;
    /**
     * Handed to each item holder when the holder is created, so set it before the first layout;
     * holders created earlier keep the old value.
     */
    SpendDetialClickListener mItemClickListeners;
    public SalesManListAdapter(BaseActivity mContext, List<MineOrderData> mList) {
        this.mContext=mContext;
        this.mList=mList;
    }

    public void setOnItemClickListener(SpendDetialClickListener listener)
    {
        this.mItemClickListeners = listener;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new TopImgViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_seckill_top_item, parent, false));
        } else {
            return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_sale_man_list, parent, false), mItemClickListeners);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Position 1 reads mList.get(0). tvType shows phone and tvTel shows address_detail,
            // whatever the field names suggest.
            Log.i(TAG, "onBindViewHolder: "+mList.get(position-1).orderNum);
            //绑定数据
            ((ItemViewHolder) holder).tvName.setText(mList.get(position-1).name);
            ((ItemViewHolder) holder).tvTime.setText(mList.get(position-1).time);
            ((ItemViewHolder) holder).tvType.setText(mList.get(position-1).phone);
            ((ItemViewHolder) holder).tvLevel.setText(mList.get(position-1).level);
            ((ItemViewHolder) holder).tvTel.setText(mList.get(position-1).address_detail);
        }
    }

    /**
     * Replaces the list reference rather than copying its contents, then rebinds every row.
     */
    public void setData(List<MineOrderData> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Header plus one row per record, so an empty list still shows the header; mList must not
        // be null.
        Log.i(TAG, "getItemCount: " + mList.size());
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0)
            return 0;
        else
            return 1;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_sale_name)
        TextView tvName;
        @BindView(R.id.tv_sale_time)
        TextView tvTime;
        @BindView(R.id.tv_pay_type)
        TextView tvType;
        @BindView(R.id.tv_relation_name)
        TextView tvLevel;
        @BindView(R.id.tv_relation_tel)
        TextView tvTel;

        private SpendDetialClickListener mListener;
        public ItemViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener=listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener!= null) {
                // The reported position counts the header, so the first record reports 1 and the
                // record index is position minus one.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    class TopImgViewHolder extends RecyclerView.ViewHolder {
        public TopImgViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface  SpendDetialClickListener{
        void onItemClick(View view,int position);
    }
}
