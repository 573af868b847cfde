/*
 * Lists category names as a selectable column, where each ClassifyBean's isClicked flag decides
 * how its row is drawn. The adapter never changes that flag itself. A row tap only passes the
 * row's position to the OnItemLeftClckListener, so any change of selection has to happen outside
 * the adapter. The changed flags then have to be shown through setList, which replaces the list
 * and redraws all rows.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.ClassifyBean;

import java.util.List;

public class LeftAdapter extends RecyclerView.Adapter<LeftAdapter.MyViewHolder> {
    /**
     * Stays null until the constructor or setList provides a list. getItemCount then reports zero
     * rows.
     */
    private List<ClassifyBean> mTitleData = null;
    private Context mContext;
    private OnItemLeftClckListener onItemLeftClckListener;


    public LeftAdapter(Context context, List<ClassifyBean> mTitleData) {
        this.mContext = context;
        this.mTitleData = mTitleData;
    }

    public void setList(List<ClassifyBean> mTitleData){
        this.mTitleData = mTitleData;
        notifyDataSetChanged();
    }

    @Override
    public LeftAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_left, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final LeftAdapter.MyViewHolder holder, int postion) {
        holder.leftName.setText(mTitleData.get(postion).classifyName);
        // Both branches set all three properties, so a recycled row never keeps the selected or
        // unselected look of its previous item. The marker image uses INVISIBLE rather than GONE,
        // so it keeps its space and the text does not shift when the selection moves.
        if(mTitleData.get(postion).isClicked()){
            holder.ivLight.setVisibility(View.VISIBLE);
            holder.itemLeft.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.leftName.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        }else {
            holder.ivLight.setVisibility(View.INVISIBLE);
            holder.itemLeft.setBackgroundColor(mContext.getResources().getColor(R.color.rgbF2F2F2));
            holder.leftName.setTextColor(mContext.getResources().getColor(R.color.rgb343434));
        }
    }

    @Override
    public int getItemCount() {
        if (mTitleData == null || mTitleData.size() == 0) {
            return 0;
        }
        return mTitleData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView leftName;
        RelativeLayout itemLeft;
        ImageView ivLight;

        private MyViewHolder(View view) {
            super(view);
            leftName = view.findViewById(R.id.left_name);
            itemLeft = view.findViewById(R.id.rl_item_left);
            ivLight = view.findViewById(R.id.iv_choose_light);
            // The listener field is read at click time, not at creation. setOnItemLeftClckListener
            // can therefore be called after rows exist, but it is expected to be set before any
            // row is tapped, since it is called without a null check.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition gives the row's position as currently laid out. This can
                    // briefly differ from its adapter position while data updates are pending.
                    onItemLeftClckListener.onItemLeftClck(getLayoutPosition());
                }
            });
        }

    }

    public void setOnItemLeftClckListener(OnItemLeftClckListener onItemLeftClckListener) {
        this.onItemLeftClckListener = onItemLeftClckListener;
    }

    public interface OnItemLeftClckListener {
        void onItemLeftClck(int pos);
    }
}
