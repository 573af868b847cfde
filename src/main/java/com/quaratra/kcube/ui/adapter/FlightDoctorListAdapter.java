/*
 * Shows a list of doctors, one row per DoctorsListEntity, with avatar, name, post, appointment
 * date, good-at text and a nested four-column grid of schedule slots served by a
 * FlightDoctorTimeListAdapter. onBindViewHolder builds a new inner adapter for each row and
 * registers this adapter as its click listener. A slot tap therefore travels from the inner
 * ItemViewHolder.onClick through onItemClick here to the TimeItemClickListener set by the caller.
 * Tapping the avatar opens the doctor detail screen through IntentUtils, and whether a row starts
 * expanded depends on the order in which holders are created, counted in the shared position
 * field.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.DoctorsListEntity;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.expansionpanel.ExpansionLayout;
import com.quaratra.praise.expansionpanel.ExpansionLayoutCollection;

import java.util.ArrayList;
import java.util.List;

public class FlightDoctorListAdapter extends RecyclerView.Adapter<FlightDoctorListAdapter.DateViewHolder>
    implements FlightDoctorTimeListAdapter.ItemClickListener {
    private static final String TAG = "FlightDoctorListAdapter";

    public interface FlightItemClickListener {
        void onItemClick(View view, int position);
    }

    private CheckInterface checkInterfaces;
    /**
     * 时间记录点击
     *
     */
    public interface TimeItemClickListener {
        void onItemClick(View view, int innerPosition, int outPosition);
    }


    FlightItemClickListener mItemClickListener; //点击事件
    TimeItemClickListener mListener; //点击事件


    private final ExpansionLayoutCollection expansionsCollection = new ExpansionLayoutCollection();

    //item数据list
    private List<DoctorsListEntity> dateMapList = new ArrayList<>();
    //适配本上下文
    private Context mContext = null;

    /**
     * The list is kept by reference, not copied, so the caller's later changes appear only after
     * the caller notifies this adapter.
     */
    public FlightDoctorListAdapter(Context context, List<DoctorsListEntity> dataList) {
        mContext = context;
        dateMapList = dataList;

        expansionsCollection.openOnlyOne(false);
    }

    public void setOnTimeItemClickListener(TimeItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Forwards a slot tap from any inner grid to the TimeItemClickListener with the arguments
     * unchanged, so setOnTimeItemClickListener has to be called before the first tap arrives here.
     */
    @Override
    public void onItemClick(View view, int innerPosition, int outPosition) {
        mListener.onItemClick(view, innerPosition, outPosition);
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_filgit_list_doctors, parent, false));
    }

    // 已创建的 ViewHolder 数量，仅第一个默认展开
    private int position = 0;

    @Override
    public void onBindViewHolder(DateViewHolder dateViewHolder, int position) {
        if (dateMapList.size() > 0) {
            dateViewHolder.tvDocotrName.setText(dateMapList.get(position).getDoctorName());
            dateViewHolder.tvJobTitle.setText(dateMapList.get(position).getDoctorPost());
            // The appointment date is wrapped in parentheses and placed ahead of the fixed label
            // text.
            dateViewHolder.tvTimeTitle.setText("( " + dateMapList.get(position).getAppointmentDate() + " )预约时间");
            dateViewHolder.tvProject.setText("擅长项目:" + dateMapList.get(position).getDoctorDescribe());

            Glide.with(mContext).load(dateMapList.get(position).getDoctorHeadimg())
                .error(R.mipmap.default_avatar)
                .centerCrop()
                .into(dateViewHolder.ivMyinfoHeadImg);

            //RecyclerView设置
            if (dateViewHolder.timeRecyclerVeiew.getItemDecorationCount() == 0) {
                dateViewHolder.timeRecyclerVeiew.addItemDecoration(new SpacingItemDecoration(
                    mContext.getResources().getDimensionPixelOffset(R.dimen.x10),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.y40)));
            }

            // A new layout manager and inner adapter are created on every bind. The inner adapter
            // receives this row's index so that its clicks can report which doctor they belong to.
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);

            FlightDoctorTimeListAdapter adpter =
                new FlightDoctorTimeListAdapter(mContext, dateMapList.get(position).getDoctorScheduleMapList(), position);

            dateViewHolder.timeRecyclerVeiew.setLayoutManager(manager);

            // The listener is set before setAdapter because the inner adapter hands its listener
            // to each slot holder when that holder is created, not when the slot is clicked.
            adpter.setOnItemClickListener(FlightDoctorListAdapter.this);
            dateViewHolder.timeRecyclerVeiew.setAdapter(adpter);
        }
    }



    @Override
    public int getItemCount() {
        return dateMapList.size();
    }


    public class DateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_myinfo_head_img)
        RoundedImageView ivMyinfoHeadImg;
        @BindView(R.id.tv_docotr_name)
        TextView tvDocotrName;
        @BindView(R.id.tv_filght_job_title)
        TextView tvJobTitle;
        @BindView(R.id.tv_doctor_good_project)
        TextView tvProject;
        @BindView(R.id.tv_morning)
        TextView tvTimeTitle;
        @BindView(R.id.tv_quota)
        TextView tvQuota;
        @BindView(R.id.expansionLayout)
        ExpansionLayout expansionLayout;

        @BindView(R.id.rl_morning_state)
        RelativeLayout rlMorningState;
        @BindView(R.id.time_recyclerView)
        RecyclerView timeRecyclerVeiew;

        public DateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            ivMyinfoHeadImg.setOnClickListener(this);
            Log.i(TAG, "DateViewHolder: " + getItemId());
            // Here position is the adapter-wide count of holders created so far, not an adapter
            // position. Only the very first holder ever created starts expanded; every later one
            // starts collapsed, including any holder created again for row 0.
            if(FlightDoctorListAdapter.this.position == 0)
            {
                expansionLayout.setExpanded(true);
            }else{
                expansionLayout.setExpanded(false);
            }
            FlightDoctorListAdapter.this.position++;

        }

        public void bind(){
            expansionLayout.collapse(false);
        }

        @Override
        public void onClick(View v) {
            // The whole row is also registered for clicks, but only taps on the avatar do
            // anything.
            if (v.getId() == R.id.iv_myinfo_head_img) {
                // getPosition() gives the holder's position, which indexes dateMapList to pick the
                // doctor whose id is passed on.
                IntentUtils.IntentToDoctorDetial(mContext, dateMapList.get(getPosition()).getDoctorId());
            }
        }
    }




    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position as the view type makes RecyclerView pool holders separately for each
     * row. A holder created for one row is then only rebound to that same row, so each row keeps
     * the expansion state its holder was created with.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface CheckInterface {
        /**
         * 复选框接口
         */
        void check(int childPosition,int position, boolean isChecked);

    }

    public void setCheckListener(CheckInterface listener) {
        this.checkInterfaces = listener;
    }
}
