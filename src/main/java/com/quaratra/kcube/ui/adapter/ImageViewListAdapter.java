/*
 * Shows a list of image paths as thumbnails in a RecyclerView. Each path goes through
 * URLBuilder.getUrl and is loaded with Glide, which falls back to the default goods image on
 * error. A click reports the view, its position and the type fixed at construction, so one
 * listener can serve several such lists.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;

import java.util.List;

public class ImageViewListAdapter extends RecyclerView.Adapter<ImageViewListAdapter.ImagerViewHolder> {
    private Context mContext;
    private final List<String> mListData;
    private int type = 0;  //点击时回传给监听器

    public ImageViewListAdapter(Context context, List<String> listData, int type) {
        mContext = context;
        mListData = listData;
        this.type = type;
    }

    @Override
    public ImagerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImagerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_list_image_, parent, false), mItemClickListener);

    }

    @Override
    public void onBindViewHolder(ImagerViewHolder holder, int position) {
            Glide.with(mContext).asBitmap().load(URLBuilder.getUrl(mListData.get(position))).centerCrop()
                    .error(R.mipmap.default_goods).into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        // There is one row per path. The constructor keeps the caller's list itself, so later
        // changes to it must be followed by a notify call on the adapter.
        return mListData.size();
    }

    /**
     * item点击事件
     */
    public interface setItemClicksListener {
        void onItemClicks(View view, int postion, int type);
    }

    /**
     * Each holder reads this when it is created, so set it before the list is shown; holders made
     * earlier keep the old value, which may be null.
     */
    setItemClicksListener mItemClickListener;


    public void setOnItemClickListener(setItemClicksListener listener) {
        mItemClickListener = listener;
    }

    public class ImagerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_img)
        ImageView ivImage;

        private setItemClicksListener mListener;

        public ImagerViewHolder(View view, setItemClicksListener listener) {
            super(view);

            ButterKnife.bind(this, view);
            mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // type is read from the adapter when the click happens; it is only assigned in the
                // constructor.
                mListener.onItemClicks(v, getPosition(), type);
            }
        }
    }
}
