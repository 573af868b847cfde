/*
 * Shows friends as rows with avatar, nickname and phone in a RecyclerView. onCreateViewHolder
 * inflates item_friend_list_text_ and binds its views through ButterKnife; onBindViewHolder reads
 * the friend at that position and fills them, loading the avatar with Glide.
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
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.mFriendListBean;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.List;

public class mFriendItemAdapter extends RecyclerView.Adapter<mFriendItemAdapter.ViewHoler> {
    private List<mFriendListBean> mList=null;

    private Context mContext=null;

    public mFriendItemAdapter(Context mContext, List<mFriendListBean> data) {
        this.mContext = mContext;
        // The list is kept by reference, not copied.
        mList = data;
    }

    @Override
    public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHoler(LayoutInflater.from(mContext).
                inflate(R.layout.item_friend_list_text_, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHoler holer, int position) {
        // The stored head-image value goes through URLBuilder.getUrl before loading; if the load
        // fails Glide shows default_avatar, and the image is center-cropped into the rounded view.
        Glide.with(mContext).load(URLBuilder.getUrl(mList.get(position).getUser_headimg()))
                .error(R.mipmap.default_avatar).centerCrop().into(holer.ivHead);
        // Both text fields are overwritten on every bind, so a recycled row never keeps a previous
        // friend's values.
        holer.tvNick.setText(mList.get(position).getUser_nickname());
        holer.tvPhone.setText(mList.get(position).getUser_phone());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_myinfo_head_img)
        RoundedImageView ivHead;

        @BindView(R.id.text_friend_phone)
        TextView tvPhone;

        @BindView(R.id.text_nick)
        TextView tvNick;

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
