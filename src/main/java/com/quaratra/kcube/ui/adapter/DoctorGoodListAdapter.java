/*
 * Shows a doctor's goods as a RecyclerView list. Each row shows the goods name, an optional intro,
 * an optional hospital name, a price, a sold count and an image loaded with Glide. setData
 * replaces the list and redraws every row. Clicks reach the listener through each holder. The
 * listener is handed to holders when they are created, so it must be set before rows are first
 * created if their clicks are to be reported.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.DoctorGoodListEntity;

import java.util.List;

/**
 * 医生项目列表
 */
public class DoctorGoodListAdapter extends RecyclerView.Adapter<DoctorGoodListAdapter.GoodItemViewHolder> {

    private Context mContext;
    private List<DoctorGoodListEntity> mList;
    /**
     * Read only when a holder is created, so changing it later does not reach holders that already
     * exist.
     */
    setItemClicksListener mItemClickListener;

    public DoctorGoodListAdapter(Context context, List<DoctorGoodListEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    public interface setItemClicksListener {
        void onItemClicks(View view, int position);
    }

    public void setOnItemClickListener(setItemClicksListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Replaces the list reference and refreshes every row. Passing null shows an empty list,
     * because getItemCount treats null as zero.
     */
    public void setData(List<DoctorGoodListEntity> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GoodItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GoodItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_doctor_good_list, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull GoodItemViewHolder holder, int position) {
        DoctorGoodListEntity bean = mList.get(position);
        holder.tvTitle.setText(bean.getGoods_name());
        // A null or empty intro hides the view. The else branch must set VISIBLE again, because a
        // recycled row may have been hidden for an earlier item. The hospital name below follows
        // the same rule.
        if (TextUtils.isEmpty(bean.getGoods_intro())) {
            holder.tvIntro.setVisibility(View.GONE);
        } else {
            holder.tvIntro.setVisibility(View.VISIBLE);
            holder.tvIntro.setText(bean.getGoods_intro());
        }
        if (TextUtils.isEmpty(bean.getHospital_name())) {
            holder.tvHospName.setVisibility(View.GONE);
        } else {
            holder.tvHospName.setVisibility(View.VISIBLE);
            holder.tvHospName.setText(bean.getHospital_name());
        }
        // A null price shows as ¥0.00; any other value is shown as given, so 199 becomes ¥199.
        holder.tvPrice.setText("¥" + (bean.getGoods_price() == null ? "0.00" : bean.getGoods_price()));
        // Sales use an empty check, so both null and an empty string show 已售0.
        holder.tvSales.setText("已售" + (TextUtils.isEmpty(bean.getGoods_sales()) ? "0" : bean.getGoods_sales()));
        Glide.with(mContext)
                .load(URLBuilder.getUrl(bean.getGoods_img()))
                .error(R.mipmap.default_goods)
                .centerCrop()
                .into(holder.ivImg);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the row's six views and forwards clicks on the whole row to the adapter's listener.
     */
    static class GoodItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivImg;
        TextView tvTitle;
        TextView tvIntro;
        TextView tvHospName;
        TextView tvPrice;
        TextView tvSales;
        private final setItemClicksListener listener;

        GoodItemViewHolder(View itemView, setItemClicksListener listener) {
            super(itemView);
            this.listener = listener;
            ivImg = itemView.findViewById(R.id.item_doctor_good_img);
            tvTitle = itemView.findViewById(R.id.item_doctor_good_title);
            tvIntro = itemView.findViewById(R.id.item_doctor_good_intro);
            tvHospName = itemView.findViewById(R.id.item_doctor_good_hosp_name);
            tvPrice = itemView.findViewById(R.id.item_doctor_good_price);
            tvSales = itemView.findViewById(R.id.item_doctor_good_sales);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // With no listener, clicks are ignored. getLayoutPosition gives where the row
            // currently sits in the layout, which can differ from the adapter position while
            // updates are pending.
            if (listener != null) {
                // 位置含 XRecyclerView 的刷新头
                listener.onItemClicks(v, getLayoutPosition());
            }
        }
    }
}
