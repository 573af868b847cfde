/*
 * Shows VIP benefit rows. Each row has an icon and a button label picked by position from fixed
 * three-entry arrays, and two texts split from one systemValue string. Taps on a row's button, not
 * on the row itself, go to the listener from setOnItemClickListener. That listener must be set
 * before holders are created, because each holder keeps the value it was given at creation.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.MineData;

import java.util.ArrayList;
import java.util.List;

public class FlightAdapter extends RecyclerView.Adapter<FlightAdapter.DateViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before setData, which swaps in the caller's list by
     * reference.
     */
    private List<MineData.EquityCopywritingsBean> dateMapList = new ArrayList<>();
    private Context mContext;
    /**
     * Indexed by adapter position together with ListBtn, so row 0 gets the first icon and the
     * first button label, row 2 the third of each.
     */
    private int[] iconList = {R.mipmap.icon_vip_subsidy, R.mipmap.icon_vip_2, R.mipmap.icon_vip_share};
    private String[] ListBtn = {"去逛逛", "去购买", "去分享"};
    FlightItemClickListener mItemClickListener;

    public FlightAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<MineData.EquityCopywritingsBean> dateList) {
        this.dateMapList = dateList;
        notifyDataSetChanged();
    }


    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_layout_vip_tvcontent, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        if (dateMapList.size() > 0) {
            holder.vipItemIcon.setBackgroundResource(iconList[position]);
            // systemValue must contain "&&": for "A&&B", tvTextView1 shows "A" and tvTextView2
            // shows "B". Without the separator, index 1 throws.
            holder.tvTextView1.setText(dateMapList.get(position).systemValue.split("&&")[0]);
            holder.tvTextView2.setText(dateMapList.get(position).systemValue.split("&&")[1]);
            holder.tvVipBtn.setText(ListBtn[position]);
        }
    }

    @Override
    public int getItemCount() {
        return dateMapList.size();
    }

    public class DateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        // vip 图标
        @BindView(R.id.iv_vip_icon_1)
        ImageView vipItemIcon;
        //按钮
        @BindView(R.id.btn_vip_text_1)
        TextView tvVipBtn;
        //内容1
        @BindView(R.id.tv_vip_text_1)
        TextView tvTextView1;
        //内容2
        @BindView(R.id.tv_vip_text_2)
        TextView tvTextView2;

        private FlightItemClickListener mListener;

        public DateViewHolder(View view, FlightItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = listener;
            // Only the button gets the click listener, so the reported view is the button, and the
            // position is the holder's current one.
            tvVipBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }


    public interface FlightItemClickListener {
        void onItemClick(View itemView, int position);
    }


    public void setOnItemClickListener(FlightItemClickListener mItemClickListener
    ) {
        this.mItemClickListener = mItemClickListener;
    }
}
