/*
 * Shows a RecyclerView list of invite-strategy entries, each row pairing a running number with the
 * entry's system value. The caller's list is kept by reference and read again on every bind.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.inviteEntity;

import java.util.List;

/**
 * 邀请好友页 (InviteFriendActivitys) 的邀请攻略：带序号的文字列表，TextViewListTwoAdapter 的同款
 */
public class TextViewListAdapter extends RecyclerView.Adapter<TextViewListAdapter.ViewHoler> {
    private List<inviteEntity.AnticsBean> mData = null;

    private Context mContext = null;

    public TextViewListAdapter(Context mContext, List<inviteEntity.AnticsBean> data) {
        this.mContext = mContext;
        mData = data;
    }

    @Override
    public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHoler(LayoutInflater.from(mContext).
                inflate(R.layout.item_text_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHoler holer, int position) {
        // Numbers come from the adapter position, not from the data, so position 0 shows "1" and
        // reordering the list renumbers the rows.
        holer.tvListNum.setText(String.valueOf(position + 1));
        holer.textListContent.setText(mData.get(position).getSystemValue());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mData == null ? 0 : mData.size();
    }

    class ViewHoler extends RecyclerView.ViewHolder {
        TextView tvListNum;

        TextView textListContent;

        public ViewHoler(View itemView) {
            super(itemView);
            tvListNum = itemView.findViewById(R.id.tv_list_num);
            textListContent = itemView.findViewById(R.id.text_list_content);
        }
    }
}
