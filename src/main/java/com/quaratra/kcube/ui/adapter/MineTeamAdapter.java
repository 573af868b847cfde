/*
 * Lists team groups from TeamBean records. Each row shows the role and a bracketed level, and when
 * the group has members it also shows a nested vertical list driven by MineTeamMemberAdapter.
 * setList swaps the whole outer list and redraws every row. Each holder copies the click listener
 * when it is created, so the listener must be set before rows are built.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.LevelListBean;
import com.quaratra.kcube.entity.TeamBean;

import java.util.List;

/**
 * @Class: MineTeamAdapter
 * @Package com.quaratra.kcube.ui.adapter
 * @Description: 我的团队列表
 */
public class MineTeamAdapter extends RecyclerView.Adapter<MineTeamAdapter.MyViewHolder> {

    private Context mContext;
    private List<TeamBean> listChild;
    SpendDetialClickListener mItemClickListener;

    public MineTeamAdapter(Context mContext, List<TeamBean> listChild) {
        this.mContext = mContext;
        this.listChild = listChild;
    }

    /**
     * Replaces the list reference and redraws all rows. A null list shows nothing, because
     * getItemCount then returns 0.
     */
    public void setList(List<TeamBean> listChild) {
        this.listChild = listChild;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(SpendDetialClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_team, parent, false);
        // The listener current at this moment is stored in the holder. Setting a new one later
        // does not change existing holders.
        MyViewHolder myViewHolder = new MyViewHolder(itemView, mItemClickListener);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        TeamBean bean = listChild.get(position);
        holder.groupName.setText(bean.userRole);
        // The level is wrapped in parentheses, so a level of 3 shows as "(3)".
        holder.tvNum.setText("(" + bean.level + ")");
        List<LevelListBean> levelList = bean.levelList;
        // A null or empty member list hides the nested list. Otherwise a new layout manager and
        // member adapter are built on every bind, so a reused row always shows the current bean's
        // members.
        if (levelList != null && levelList.size() > 0) {
            holder.recyclerView.setVisibility(View.VISIBLE);
            holder.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            MineTeamMemberAdapter adapter = new MineTeamMemberAdapter(mContext, levelList);
            holder.recyclerView.setAdapter(adapter);
        } else {
            holder.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with a null listChild.
        return listChild == null ? 0 : listChild.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.group_name)
        public TextView groupName;
        @BindView(R.id.tv_num)
        public TextView tvNum;
        @BindView(R.id.recycler_view)
        public RecyclerView recyclerView;

        private SpendDetialClickListener mListener;

        private MyViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // The position is read when the click happens, so it follows the row this holder
                // currently shows.
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }
}
