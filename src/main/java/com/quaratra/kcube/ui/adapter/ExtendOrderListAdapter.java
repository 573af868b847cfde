/*
 * Shows a list of MineOrderData records as rows of order number, time, type text, contact name,
 * phone and address, and reports row taps to an optional listener. onCreateViewHolder hands the
 * listener's current value to each new holder, so the listener must be set before rows are
 * created. Later calls to setOnItemClickListener do not reach holders that already exist. setData
 * replaces the list and asks RecyclerView to redraw every row.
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

public class ExtendOrderListAdapter extends RecyclerView.Adapter<ExtendOrderListAdapter.ItemViewHolder> {

    private String TAG = "MineOrderListAdapter";
    
    private BaseActivity mContext;
    SpendDetialClickListener mItemClickListeners;
    List<MineOrderData> mList;

    public interface SpendDetialClickListener {
        void onItemClick(View itemView, int position);
    }

    public void setOnItemClickListener(SpendDetialClickListener mItemClickListeners) {
        this.mItemClickListeners = mItemClickListeners;
    }

    /**
     * The list is kept by reference, not copied, and getItemCount calls size() on it, so it must
     * not be null.
     */
    public ExtendOrderListAdapter(BaseActivity context, List<MineOrderData> list) { 
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent so it gets its layout params, but with attachToRoot
        // false, because RecyclerView attaches the returned view itself.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_extends_order_frag, parent, false),mItemClickListeners);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        Log.i(TAG, "onBindViewHolder: " + mList.get(position).orderNum);
        // The views show fields that differ from their names: shopName shows orderNum and tvState
        // shows time.
        holder.shopName.setText(mList.get(position).orderNum);
        holder.tvState.setText(mList.get(position).time);
        holder.tvType.setText(mList.get(position).typeStr);

        holder.tvName.setText(mList.get(position).userName);
        holder.tvTel.setText(mList.get(position).userPhone);
        holder.tvAddress.setText(mList.get(position).address);
    }

    public void setData(List<MineOrderData> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        Log.i(TAG, "getItemCount: " + mList.size());
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.frag_mine_shop_name)
        TextView shopName;//订单号

        @BindView(R.id.pay_header_state)
        TextView tvState;//时间

        @BindView(R.id.tv_pay_type)
        TextView tvType;//支付方式

        @BindView(R.id.tv_relation_name)
        TextView tvName;//姓名

        @BindView(R.id.tv_relation_tel)
        TextView tvTel;//电话

        @BindView(R.id.tv_relation_address)
        TextView tvAddress;//地址

        private SpendDetialClickListener mListener;

        public ItemViewHolder(View view, SpendDetialClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Passes the tapped row view and the holder's current position. With no listener
                // the tap is ignored.
                mListener.onItemClick(view, getPosition());
            }
        }

    }
}
