/*
 * Shows a list of date entries, each row carrying a month-day, a weekday and a type name. Two
 * flags on each entry pick one of three row styles. Each holder receives the adapter's click
 * listener when it is created and reports taps with its position.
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
import com.quaratra.kcube.entity.DateMapListBeanEntity;

import java.util.ArrayList;
import java.util.List;

public class BeapeaskFlightAdapter extends RecyclerView.Adapter<BeapeaskFlightAdapter.DateViewHolder> {


    /**
     * The constructor replaces this empty list with the caller's own list reference, so the
     * adapter reads whatever the caller later puts in it.
     */
    private List<DateMapListBeanEntity> dateMapList = new ArrayList<DateMapListBeanEntity>();

    /**
     * Used both to inflate rows and to resolve colors while binding.
     */
    private Context mContext = null;
    //设置回调接口
    FlightItemClickListener mItemClickListener;

    public BeapeaskFlightAdapter(Context context, List<DateMapListBeanEntity> datasource) {
        mContext = context;
        dateMapList = datasource;
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // RecyclerView to attach it.
        return new DateViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_filgit_list_home, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        // With an empty list getItemCount is 0, so this guard only matters if bind is reached
        // anyway.
        if (dateMapList.size() > 0) {
            // Three styles: typeBoolean false greys the row out, true with cheak highlights it as
            // chosen, and true without cheak shows it in normal colors. Each branch sets the same
            // five properties, so a recycled holder keeps nothing from its last row.
            if (!dateMapList.get(position).isTypeBoolean()) {
                holder.ivChooseLight.setVisibility(View.GONE);
                holder.tvFilghtState.setTextColor(mContext.getResources().getColor(R.color.CFF_99_99_99));
                holder.tvFilghtState.setBackgroundResource(R.drawable.shape_corner_e8_radius55_3);
                holder.tvFilghtWeek.setTextColor(mContext.getResources().getColor(R.color.CFF_99_99_99));
                holder.tvFilghtMonth.setTextColor(mContext.getResources().getColor(R.color.CFF_99_99_99));

            } else {
                if (dateMapList.get(position).isCheak()) {
                    holder.ivChooseLight.setVisibility(View.VISIBLE);
                    holder.tvFilghtWeek.setTextColor(mContext.getResources().getColor(R.color.CFA597E));
                    holder.tvFilghtMonth.setTextColor(mContext.getResources().getColor(R.color.CFA597E));
                    holder.tvFilghtState.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.tvFilghtState.setBackgroundResource(R.drawable.shape_corner_e8_radius55_5);
                } else {
                    holder.ivChooseLight.setVisibility(View.GONE);
                    holder.tvFilghtWeek.setTextColor(mContext.getResources().getColor(R.color.black_333333));
                    holder.tvFilghtMonth.setTextColor(mContext.getResources().getColor(R.color.black_333333));
                    holder.tvFilghtState.setTextColor(mContext.getResources().getColor(R.color.CFA597E));
                    holder.tvFilghtState.setBackgroundResource(R.drawable.shape_corner_e8_radius55_4);
                }

            }

            // The texts are set whichever style was chosen.
            holder.tvFilghtMonth.setText(dateMapList.get(position).getMonthDay());
            holder.tvFilghtWeek.setText(dateMapList.get(position).getWeek());
            holder.tvFilghtState.setText(dateMapList.get(position).getTypeName());
        }

    }

    @Override
    public int getItemCount() {
        return dateMapList.size();
    }

    /**
     * Holders that already exist keep the listener they were created with.
     */
    public void setOnItemClickListener(FlightItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * An inner class, so each holder is tied to an adapter instance.
     */
    public class DateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_choose_light)
        View ivChooseLight;

        @BindView(R.id.iv_choose_line)
        View ivChooseLine;

        @BindView(R.id.tv_filght_week)
        TextView tvFilghtWeek;

        @BindView(R.id.tv_filght_month)
        TextView tvFilghtMonth;

        @BindView(R.id.tv_filght_state)
        TextView tvFilghtState;


        private FlightItemClickListener mListener = null;

        public DateViewHolder(View itemView, FlightItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            // The whole row is the click target, so taps on any child without its own handler land
            // here.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the tapped row view and the holder's position, which the listener can
                // use as an index into the list.
                mListener.onItemClick(v, getPosition());
            }
        }

    }

    /**
     * The caller implements this to react to a tapped date row.
     */
    public interface FlightItemClickListener {
        void onItemClick(View view, int posion);

    }
}
