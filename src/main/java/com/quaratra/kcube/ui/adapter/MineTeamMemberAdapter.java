/*
 * Shows a list of LevelListBean team members in a RecyclerView, inflating one item_team_member row
 * per entry. The list comes in through the constructor or setList, and getItemCount treats a null
 * list as empty. Each holder keeps the click listener that was current when it was created. So
 * setOnItemClickListener must be called before rows are built for their clicks to reach it.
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

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.LevelListBean;
import com.quaratra.kcube.utils.MyCommonUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MineTeamMemberAdapter extends RecyclerView.Adapter<MineTeamMemberAdapter.MyViewHolder> {

    private Context mContext;
    SpendDetialClickListener mItemClickListener;
    /**
     * Stored as given and may be null. setList replaces the reference rather than editing the
     * list.
     */
    private List<LevelListBean> listChild;

    public MineTeamMemberAdapter(Context context, List<LevelListBean> listChild) {
        mContext = context;
        this.listChild = listChild;
    }

    public void setList(List<LevelListBean> listChild) {
        this.listChild = listChild;
        // Rebinds every visible row, since the adapter cannot tell which entries changed.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_team_member, parent, false);
        // The listener is handed over here, so holders built before a later setOnItemClickListener
        // call keep the old one.
        MyViewHolder vh = new MyViewHolder(item, mItemClickListener);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LevelListBean bean = listChild.get(position);
        Glide.with(mContext).load(bean.userHeadimg).into(holder.iv);//头像
        // userName goes through MyCommonUtil.hidePhone before it is shown, while the next line
        // shows userPhone as is.
        holder.groupName.setText(MyCommonUtil.hidePhone(bean.userName));
        holder.tvPhone.setText(bean.userPhone);
        holder.contribution.setText(bean.subUserNum);
        // Only the last row hides its divider. With three members, position 2 gives 2 + 1 == 3, so
        // GONE, and positions 0 and 1 stay VISIBLE.
        holder.vDivider.setVisibility(position + 1 == listChild.size() ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return listChild == null ? 0 : listChild.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SpendDetialClickListener mListener;

        private MyViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            // Fills the @BindView fields below through the matching ViewBinding class. It must run
            // before onBindViewHolder touches those fields.
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @BindView(R.id.iv)
        public RoundedImageView iv;
        @BindView(R.id.group_name)
        public TextView groupName;
        @BindView(R.id.tv_phone)
        public TextView tvPhone;
        @BindView(R.id.contribution)
        public TextView contribution;
        @BindView(R.id.v_divider)
        public View vDivider;

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the holder's position at click time, not the one it was first bound at.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

}
