/*
 * Shows one image per string in the given list. URLBuilder.getUrl turns each string into a URL,
 * and Glide loads it as a center-cropped bitmap, showing default_goods when loading fails. Every
 * row holder gets the click listener that is current when it is created and reports taps with its
 * position.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;

import java.util.List;

public class EnvirmentImageViewListAdapter
        extends RecyclerView.Adapter<EnvirmentImageViewListAdapter.ImagerViewHolder> {
    /**
     * Copied into each holder in onCreateViewHolder, so set it before rows are created; later
     * changes miss existing holders.
     */
    setItemClicksListener mItemClickListener;
    private Context mContext = null;
    /**
     * The caller's list is kept, not copied, so changes to it show only after the caller notifies
     * the adapter.
     */
    private final List<String> mListData;

    public EnvirmentImageViewListAdapter(Context context, List<String> data) {
        mContext = context;
        mListData = data;
    }


    @NonNull
    @Override
    public ImagerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ImagerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_image_, viewGroup, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ImagerViewHolder viewHolder, int i) {
        Glide.with(mContext)
                .asBitmap()
                .load(URLBuilder.getUrl(mListData.get(i)))
                .centerCrop()
                .error(R.mipmap.default_goods)
                .into(viewHolder.ivImage);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; an empty list shows no rows.
        return mListData.size();
    }

    public void setOnItemClickListener(setItemClicksListener listeners){
        this.mItemClickListener = listeners;
    }

    public class ImagerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.iv_img)
        ImageView ivImage;

        private setItemClicksListener mListener;

        public ImagerViewHolder(@NonNull View itemView, setItemClicksListener listener) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored when no listener was given at creation.
            if (mListener != null) {
                mListener.onItemClicks(v, getPosition());
            }
        }

    }
    public interface setItemClicksListener {
        void onItemClicks(View v, int position);
    }
}
