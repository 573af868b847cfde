/*
 * Shows a list of category names, one TextView per item, each bound from the item's classify_name.
 * The list is held by reference.
 */
package com.quaratra.kcube.ui.adapter.homeListAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.HomeListBean;

import java.util.List;

/**
 * 医生/医院列表条目里的项目分类标签 (第一行)
 */
public class Doctorlabel1Adapter extends RecyclerView.Adapter<Doctorlabel1Adapter.ViewHolder> {
    private List<HomeListBean.GoodsclassifyBean> data;

    public Doctorlabel1Adapter(List<HomeListBean.GoodsclassifyBean> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_label_1, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads the bean at the bound position, so the list must still hold that index when
        // binding happens.
        holder.tvDoctorLabel.setText(data.get(position).getClassify_name());
    }

    @Override
    public int getItemCount() {
        // A null list shows no items.
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDoctorLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            tvDoctorLabel = itemView.findViewById(R.id.tv_doctor_label);
        }
    }
}
