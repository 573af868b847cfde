/*
 * Shows each invite rule as a numbered row in a RecyclerView. onCreateViewHolder inflates
 * item_text_list and binds its two TextViews through ButterKnife, and onBindViewHolder fills them
 * from the rule at that position. The list passed in is kept by reference, so later changes to it
 * need the caller to notify the adapter.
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
import com.quaratra.kcube.entity.inviteEntity;

import java.util.List;

public class TextViewListTwoAdapter extends RecyclerView.Adapter<TextViewListTwoAdapter.ViewHoler> {
    private List<inviteEntity.RulesBean> mData=null;

    private Context mContext=null;

    public TextViewListTwoAdapter(Context mContext, List<inviteEntity.RulesBean> data) {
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
        // Numbers are 1-based: position 0 shows "1", position 4 shows "5".
        holer.tvListNum.setText(String.valueOf(position+1));
        holer.textListContent.setText(mData.get(position).getSystemValue());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_list_num)
        TextView tvListNum;

        @BindView(R.id.text_list_content)
        TextView textListContent;

        public ViewHoler(View itemView) {
            super(itemView);
            // Fills tvListNum and textListContent from itemView through the matching ViewBinding;
            // both are null before this call.
            ButterKnife.bind(this, itemView);
        }
    }
}
