/*
 * Lists doctors with avatar, name, post and skill description, plus a morning and an afternoon
 * slot per doctor, each with a state label and a check box. Entry 0 of getDoctorScheduleMapList is
 * the morning slot and entry 1 the afternoon slot. Each label's text and colours follow its slot's
 * state name and isCheaked flag, and each box is enabled by isIsSelected. Check box taps go to the
 * CheckInterface from setCheckListener with type 0 or 1, and avatar taps pass the doctor id to
 * IntentUtils. Binding sets each box from the entity's isCheaked, so a tap only lasts across
 * rebinding if the entity is updated.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.DoctorsListEntity;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生列表Adapter
 **/
public class FlightDoctorAdapter extends RecyclerView.Adapter<FlightDoctorAdapter.DateViewHolder> {

    //定义接口
    public interface CheckInterface {
        /**
         * 选框状态改变触发的事件
         *
         * @param groupPosition 元素位置
         * @param type          0 上午, 1 下午
         * @param isChecked     选中与否
         */
        void check(int groupPosition, int type, boolean isChecked);

    }

    /**
     * The constructor replaces this with the caller's list, kept by reference, which must not be
     * null because getItemCount calls size() on it.
     */
    private List<DoctorsListEntity> dateMapList = new ArrayList<>();
    private Context mContext;
    private CheckInterface checkInterfaces;
    FlightItemClickListener mItemClickListener;

    public FlightDoctorAdapter(Context context, List<DoctorsListEntity> dateList) {
        this.mContext = context;
        this.dateMapList = dateList;
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No listener is passed in. The holder is an inner class and reads the adapter's
        // checkInterfaces, mContext and dateMapList directly.
        return new DateViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_filgit_list_doctor, parent, false));
    }

    @Override
    public void onBindViewHolder(DateViewHolder holder, int position) {
        if (dateMapList.size() > 0) {
            holder.tvDocotrName.setText(dateMapList.get(position).getDoctorName());
            holder.tvJobTitle.setText(dateMapList.get(position).getDoctorPost());
            holder.tvProject.setText("擅长项目:" + dateMapList.get(position).getDoctorDescribe());
            // Glide loads the avatar URL into the rounded view, centre-cropped, and shows
            // default_avatar if loading fails.
            Glide.with(mContext)
                    .load(dateMapList.get(position).getDoctorHeadimg())
                    .error(R.mipmap.default_avatar)
                    .centerCrop()
                    .into(holder.ivMyinfoHeadImg);
        }

        // Each doctor needs at least two schedule entries: index 0 feeds the morning label and
        // index 1 the afternoon label.
        holder.tvMorningChooseState.setText(dateMapList.get(position).getDoctorScheduleMapList().get(0).getDoctorDateStateName());
        holder.tvAfternoonChooseState.setText(dateMapList.get(position).getDoctorScheduleMapList().get(1).getDoctorDateStateName());

        /**
         * 时段状态    请假—-灰色  有号—彩色选框   选中—-白字带选框  其他—灰色
         */

        if (dateMapList.get(position).getDoctorScheduleMapList().get(0).getDoctorDateStateName().equals("请假")) {
            // A morning state of "请假" gets CFF_99_99_99 text on radius55_3, the same as any other
            // state in the final else. Only "有号" gets the coloured style.
            holder.tvMorningChooseState.setTextColor(mContext.getResources().getColor(R.color.CFF_99_99_99));
            holder.tvMorningChooseState.setBackgroundResource(R.drawable.shape_corner_e8_radius55_3);
        } else if (dateMapList.get(position).getDoctorScheduleMapList().get(0).getDoctorDateStateName().equals("有号")) {
            // For "有号" the coloured style is set first, then the isCheaked branch overwrites it.
            // An available, checked slot ends with white text on radius55_5, while an unchecked
            // one stays CFA597E on radius55_4.
            holder.tvMorningChooseState.setTextColor(mContext.getResources().getColor(R.color.CFA597E));
            holder.tvMorningChooseState.setBackgroundResource(R.drawable.shape_corner_e8_radius55_4);
            if (dateMapList.get(position).getDoctorScheduleMapList().get(0).isCheaked()) {
                holder.tvMorningChooseState.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvMorningChooseState.setBackgroundResource(R.drawable.shape_corner_e8_radius55_5);
            } else {
                holder.tvMorningChooseState.setTextColor(mContext.getResources().getColor(R.color.CFA597E));
                holder.tvMorningChooseState.setBackgroundResource(R.drawable.shape_corner_e8_radius55_4);
            }
        } else {
            holder.tvMorningChooseState.setTextColor(mContext.getResources().getColor(R.color.CFF_99_99_99));
            holder.tvMorningChooseState.setBackgroundResource(R.drawable.shape_corner_e8_radius55_3);
        }
        if (dateMapList.get(position).getDoctorScheduleMapList().get(1).getDoctorDateStateName().equals("请假")) {
            // The afternoon label repeats the same three-way choice using schedule entry 1.
            holder.tvAfternoonChooseState.setTextColor(mContext.getResources().getColor(R.color.CFF_99_99_99));
            holder.tvAfternoonChooseState.setBackgroundResource(R.drawable.shape_corner_e8_radius55_3);
        } else if (dateMapList.get(position).getDoctorScheduleMapList().get(1).getDoctorDateStateName().equals("有号")) {
            holder.tvAfternoonChooseState.setTextColor(mContext.getResources().getColor(R.color.CFA597E));
            holder.tvAfternoonChooseState.setBackgroundResource(R.drawable.shape_corner_e8_radius55_4);
            if (dateMapList.get(position).getDoctorScheduleMapList().get(1).isCheaked()) {
                holder.tvAfternoonChooseState.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvAfternoonChooseState.setBackgroundResource(R.drawable.shape_corner_e8_radius55_5);
            } else {
                holder.tvAfternoonChooseState.setTextColor(mContext.getResources().getColor(R.color.CFA597E));
                holder.tvAfternoonChooseState.setBackgroundResource(R.drawable.shape_corner_e8_radius55_4);
            }
        } else {
            holder.tvAfternoonChooseState.setTextColor(mContext.getResources().getColor(R.color.CFF_99_99_99));
            holder.tvAfternoonChooseState.setBackgroundResource(R.drawable.shape_corner_e8_radius55_3);
        }

        /**
         * 判断是否挂号 可选
         * true---可选  false--不可选
         */

        if (dateMapList.get(position).getDoctorScheduleMapList().get(0).isIsSelected()) {
            // isIsSelected only decides whether the box can be tapped. The checked state is set
            // separately from isCheaked below, so a disabled box can still appear checked.
            holder.itemMorningCb.setEnabled(true);
        } else {
            holder.itemMorningCb.setEnabled(false);
        }
        if (dateMapList.get(position).getDoctorScheduleMapList().get(1).isIsSelected()) {
            holder.itemAfternoonCb.setEnabled(true);
        } else {
            holder.itemAfternoonCb.setEnabled(false);
        }
        // Setting the checked state on every bind overwrites whatever a recycled holder showed.
        // setChecked does not fire the click listener, so binding never calls check.
        holder.itemMorningCb.setChecked(dateMapList.get(position).getDoctorScheduleMapList().get(0).isCheaked());
        holder.itemAfternoonCb.setChecked(dateMapList.get(position).getDoctorScheduleMapList().get(1).isCheaked());
    }

    @Override
    public int getItemCount() {
        return dateMapList.size();
    }

    /**
     * The listener is read at tap time, so it may be set before or after rows exist.
     */
    public void setCheckListener(CheckInterface checkInterface ) {
        this.checkInterfaces = checkInterface;
    }

    public class DateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_myinfo_head_img)
        RoundedImageView ivMyinfoHeadImg; //头像

        @BindView(R.id.tv_docotr_name)
        TextView tvDocotrName; //姓名

        @BindView(R.id.tv_filght_job_title)
        TextView tvJobTitle; //职称

        @BindView(R.id.tv_doctor_good_project)
        TextView tvProject; //擅长项目

        @BindView(R.id.tv_morning_choose_state)
        TextView tvMorningChooseState; //上午时间轴

        @BindView(R.id.item_morning_cb)
        AppCompatCheckBox itemMorningCb;//上午

        @BindView(R.id.tv_afternoon_choose_state)
        TextView tvAfternoonChooseState;//下午时间轴

        @BindView(R.id.item_afternoon_cb)
        AppCompatCheckBox itemAfternoonCb;//下午

        @BindView(R.id.rl_morning_state)
        RelativeLayout rlMorningState;  //上午选择

        @BindView(R.id.rl_afternoon_state)
        RelativeLayout rlAfternoonState; //下午选择

        /**
         * The whole row, both check boxes and the avatar all route to onClick, which tells them
         * apart by view id. The row itself has no case of its own.
         */
        public DateViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            itemMorningCb.setOnClickListener(this);
            itemAfternoonCb.setOnClickListener(this);
            ivMyinfoHeadImg.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item_morning_cb: //上午
                    // A check box toggles before its click listener runs, so isChecked already
                    // gives the new state. For example, tapping an unchecked morning box calls
                    // check(position, 0, true).
                    checkInterfaces.check(getPosition(), 0, itemMorningCb.isChecked());
                    break;
                case R.id.item_afternoon_cb: //下午
                    checkInterfaces.check(getPosition(), 1, itemAfternoonCb.isChecked());
                    break;
                case R.id.iv_myinfo_head_img:
                    // Uses the holder's current position to look up the doctor id at tap time, so
                    // it follows the row even after the list shifts.
                    IntentUtils.IntentToDoctorDetial(mContext, dateMapList.get(getPosition()).getDoctorId());
                    break;
            }
        }
    }


    public interface FlightItemClickListener {
        void onItemClick(View itemView, int position);
    }


}
