/*
 * Lists product parameters as rows of two text views, with the parameter's name as title and its
 * value as description, one row per entry of the list given to the constructor. All rows share one
 * view type and one layout. The list is kept by reference, so its length and contents at bind time
 * decide what appears.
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
import com.quaratra.kcube.entity.GoodDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExplanDialogAdapters extends RecyclerView.Adapter<ExplanDialogAdapters.ItemViewHolder> {

    private Context mContext;
    private boolean onBind;
    private final List<GoodDetailBean.ProductParameterBean> mListData;
    private Map<Integer, Boolean> map = new HashMap<>();
    private int checkedPosition = -1;
    public ExplanDialogAdapters(Context context, List<GoodDetailBean.ProductParameterBean> data) {
        mContext = context;
        mListData = data;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog_explan, viewGroup, false));
    }

    /**
     * Both texts are set on every bind, so a recycled row never keeps the previous entry's name or
     * value.
     */
    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        holder.tvTitle.setText(mListData.get(position).name);
        holder.tvDesc.setText(mListData.get(position).value);
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One constant type means any holder can be recycled for any position.
        return 0;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.dialog_explan_tv_title)
        TextView tvTitle;
        @BindView(R.id.dialog_explan_tv_desc)
        TextView tvDesc;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
