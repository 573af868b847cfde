/*
 * Shows HomeListBean entries as info cards; the goods image is the only content the adapter binds.
 * onCreateViewHolder wraps each inflated item_my_info_item row in a GiftListViewHolder, together
 * with the current click listener. onBindViewHolder fixes the image height and loads the entry's
 * goods image with Glide. setData swaps the list and redraws every row.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.HomeListBean;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.List;

public class MyInfoItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MyInfoItemAdapter";
    int width;
    int height;
    /**
     * Set to 200 on every bind and used as the image height in pixels, so every card's image has
     * the same height whatever the screen size.
     */
    int videoHeight;
    onItemClickListener mItemClickListener;

    private Context mContext = null;
    private List<HomeListBean> data;

    public MyInfoItemAdapter(Context context, List<HomeListBean> data) {
        this.data = data;
        this.mContext = context;
    }


    /**
     * Replaces the list reference and asks RecyclerView to rebind every row. Passing null returns
     * the adapter to five rows with nothing bound.
     */
    public void setData(List<HomeListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GiftListViewHolder giftListViewHolder = new GiftListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_info_item, parent, false), mItemClickListener);
        return giftListViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GiftListViewHolder) {
            if (data != null) {
                // Logs the list size at info level on each bind.
                Log.i(TAG, "onBindViewHolder:++++ " + data.size());
                videoHeight = 200;
                ViewGroup.LayoutParams the = ((GiftListViewHolder) holder).ivFollowImg.getLayoutParams();
                the.height = videoHeight;
                ((GiftListViewHolder) holder).ivFollowImg.setLayoutParams(the);
                // The URL is loaded as given, with no error image set, unlike the history adapter.
                Glide.with(mContext).asBitmap().load(data.get(position).getGoods_img()).
                        centerCrop().into(((GiftListViewHolder) holder).ivFollowImg);

            }
        }
    }

    @Override
    public int getItemCount() {
        // With null data the adapter reports five rows, and onBindViewHolder leaves them with
        // their inflated contents.
        return data == null ? 5 : data.size();
    }


    /**
     * 用户接口，接口为RecyclerAdapter接口对外的方法，在onCreateViewHolder时候传递过去
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    class GiftListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_partake_shop_img)
        RoundedImageView ivStore;
        @BindView(R.id.tv_my_info_follow_num)
        TextView tvFollowNum;
        @BindView(R.id.tv_comment_content)
        TextView tvFollowContent;
        @BindView(R.id.mine_item_img)
        ImageView ivFollowImg;

        private onItemClickListener mListener;

        /**
         * Binds the fields, keeps the listener and makes the whole row clickable.
         */
        public GiftListViewHolder(View view, onItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                //等同于itemView.setOnClickListener里的对象
                mListener.onItemClick(v, getPosition());
            }
        }
    }
}
