/*
 * Shows a list of income records, each row giving the hospital, goods name, time and profit.
 * onCreateViewHolder always inflates the income row layout and wraps it in IncomeItemViewHolder.
 * onBindViewHolder reads the record at the same index from mList and fills the four texts. The
 * list passed to the constructor is the one that is counted and read.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.myIncomeListBean;

import java.util.List;

public class MyIncomeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored by reference and used for both counting and binding. getItemCount calls size on it,
     * so it must be non-null whenever the RecyclerView asks for a count.
     */
    private List<myIncomeListBean.ListBean> mList = null;
    private BaseEntity<myIncomeListBean> data;
    private Context mContext = null;
    ItemClickListener mItemClickListener;

    public MyIncomeListAdapter(Context context, List<myIncomeListBean.ListBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type gets the same income-row holder, carrying the listener that is current
        // when the holder is created.
        IncomeItemViewHolder incomeItemViewHolder = new IncomeItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_income_list, parent, false), mItemClickListener);
        return incomeItemViewHolder;
    }

    /**
     * Each position is returned as its own view type, so a holder is reused only for rows at the
     * same index.
     */
    @Override
    public int getItemViewType(int position) {

        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IncomeItemViewHolder) {
            // When mList is null, rows keep their inflated contents.
            if (mList != null) {
                ((IncomeItemViewHolder) holder).tvHosp.setText(mList.get(position).getHospital_name());
                ((IncomeItemViewHolder) holder).tvName.setText(mList.get(position).getGoods_name());
                ((IncomeItemViewHolder) holder).tvTime.setText(mList.get(position).getInsertTimeTemp());
                ((IncomeItemViewHolder) holder).tvContent.setText("¥" + mList.get(position).getProfit_money());
            }
        }
    }

    public void setData(BaseEntity<myIncomeListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 用户接口，接口为RecyclerAdapter接口对外的方法，在onCreateViewHolder时候传递过去
     */
    public interface ItemClickListener {
        void onItemClick(View view, int position, int viewType);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    class IncomeItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_judge_hosp)
        TextView tvHosp;
        @BindView(R.id.goods_judge_name)
        TextView tvName;
        @BindView(R.id.goods_judge_time)
        TextView tvTime;
        @BindView(R.id.goods_judge_content)
        TextView tvContent;

        private ItemClickListener mListener;

        public IncomeItemViewHolder(View view, ItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
        }
    }

    class IncomeItemTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_judge_title)
        TextView tvTitle;

        public IncomeItemTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
