/*
 * Supplies rows inflated from recy_item without binding any per-row data; only the row count
 * depends on the PayMentEntity passed to setData. Without data it shows nine rows. With data it
 * shows getNews().size() plus six, so four news items give ten rows.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.PayMentEntity;

public class ItemAdapter extends RecyclerView.Adapter {
    private PayMentEntity data = null;
    private Context mContext;

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public ItemAdapter(Context context) {
        mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = View.inflate(mContext,R.layout.recy_item,null);
        RecyclerView.ViewHolder holder = new MyViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
    /**
     * All rows are refreshed because the row count depends on the new data.
     */
    public void setData(PayMentEntity data) {
        this.data = data;
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return data == null?9:data.getNews().size() + 6;
    }
}
