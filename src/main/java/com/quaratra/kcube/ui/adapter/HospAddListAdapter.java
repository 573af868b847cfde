/*
 * Shows a plain list of HospAddListBean entries as one text row each, filled with the address
 * name, and reports row taps through setItemClicksListener. The list comes from the constructor or
 * setData. Each row holder captures the listener when onCreateViewHolder builds it.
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
import com.quaratra.kcube.entity.HospAddListBean;

import java.util.List;

public class HospAddListAdapter extends RecyclerView.Adapter<HospAddListAdapter.CityViewHolder>{
    private Context mContext = null;
    private List<HospAddListBean> data = null;
    /**
     * Read in onCreateViewHolder, so it must be set before rows are created for them to report
     * clicks.
     */
    setItemClicksListener mItemClickListener;

    public HospAddListAdapter(Context context, List<HospAddListBean> data){
        this.mContext = context;
        this.data = data;
    }

    @Override
    public CityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_home_city_item,parent,false);
        return new CityViewHolder(view,mItemClickListener);
    }

    @Override
    public void onBindViewHolder(CityViewHolder holder, final int position) {
        holder.tvCityName.setText(data.get(position).getAddress_names());
    }

    @Override
    public int getItemCount() {
        // data must be non-null here and in onBindViewHolder, which indexes it directly.
        return data.size();
    }


    public class CityViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private setItemClicksListener mListener;

        @BindView(R.id.tv_city_name)
        TextView tvCityName;

        public CityViewHolder(View itemView, setItemClicksListener mListener) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.mListener = mListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null){
                // getPosition gives the row's layout position, which equals the data index because
                // this list has no extra header row.
                mListener.onItemClicks(v, getPosition());
            }
        }

    }

    public void setData(List<HospAddListBean> data){
        this.data = data;
        notifyDataSetChanged();
    }


    /**
     * 设置用于子View被点击的时候调用的函数
     * @param listener  传递外部接口对象
     */
    public void setOnItemClickListener(setItemClicksListener listener){
        this.mItemClickListener = listener;
    }

    //监听item点击的接口
    public interface setItemClicksListener{
        public void onItemClicks(View view, int position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the position it was
        // built for.
        return position;
    }
}
