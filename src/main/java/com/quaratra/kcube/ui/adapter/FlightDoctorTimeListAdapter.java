/*
 * Renders one doctor's schedule slots as pairs of time and status cells for the grid inside a
 * FlightDoctorListAdapter row. Each slot's two flags choose one of three cell styles. Taps on
 * slots whose isIsSelected is true are reported to the listener together with the doctor row index
 * given at construction. The listener is copied into each ItemViewHolder when the holder is
 * created, so setOnItemClickListener has to be called before the adapter starts creating holders.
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
import com.quaratra.kcube.entity.DoctorsListEntity;

import java.util.ArrayList;
import java.util.List;

public class FlightDoctorTimeListAdapter extends RecyclerView.Adapter<FlightDoctorTimeListAdapter.ItemViewHolder>{


    ItemClickListener mItemClickListener; //点击事件
    /**
     * Index of the outer doctor row that owns these slots; it is unrelated to the position
     * parameter of onBindViewHolder.
     */
    private int position=0;

    // Interface
    public interface ItemClickListener
    {
        void onItemClick (View view, int innerPosition, int outPosition);
    }

    private List<DoctorsListEntity.DoctorScheduleMapListBean> timeListData = new ArrayList<>();
    //适配本上下文
    private Context mContext = null;

    public FlightDoctorTimeListAdapter(Context context, List<DoctorsListEntity.DoctorScheduleMapListBean> mDataList,int position) {
        this.position=position;
        mContext = context;
        timeListData = mDataList;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_flight_time_item, parent, false),mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {

        if (timeListData.size()>0){
                holder.tvTime.setText(timeListData.get(position).getDoctorDateTypeTime());
                holder.tvStatus.setText(timeListData.get(position).getDoctorDateStateName());

            // Three styles are possible. If isIsSelected is false, both cells use shade 1 with
            // grey status text. If isIsSelected and isCheaked are both true, both cells use shade
            // 2 with white text. If isIsSelected is true and isCheaked is false, the time cell
            // uses shade 1 and the status cell uses shade 3 with text in the primary colour. Every
            // branch sets all three properties, so a recycled cell never keeps the previous slot's
            // look.
            if (!timeListData.get(position).isIsSelected()){
                holder.tvTime.setBackgroundResource(R.drawable.shape_corner_shade_left_1);
                holder.tvStatus.setBackgroundResource(R.drawable.shape_corner_shade_right_1);
                holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.CFF_99_99_99));
            }else {
                if (timeListData.get(position).isCheaked()){
                    holder.tvTime.setBackgroundResource(R.drawable.shape_corner_shade_left_2);
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_corner_shade_right_2);
                    holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.white));
                }else {
                    holder.tvTime.setBackgroundResource(R.drawable.shape_corner_shade_left_1);
                    holder.tvStatus.setBackgroundResource(R.drawable.shape_corner_shade_right_3);
                    holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

                }
            }
        }

    }

    @Override
    public int getItemCount() {
        return timeListData.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        private ItemClickListener mListener;

        public ItemViewHolder(View itemView,ItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.mListener=listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (mListener != null){

                // A tap on a slot whose isIsSelected is false ends here and does not notify the
                // listener.
                if (! timeListData.get(getPosition()).isIsSelected()){
                    return;
                }

                // The first argument is the outer doctor row index and the second is this slot's
                // index; for example, a tap on the slot at index 2 in the row at index 1 calls
                // onItemClick(v, 1, 2).
                mListener.onItemClick(v,FlightDoctorTimeListAdapter.this.position,getPosition());
            }

        }
    }

    public void setOnItemClickListener(ItemClickListener listener)
    {
        mItemClickListener = listener;
    }
}
