/*
 * Fills a RecyclerView with rows built from NewItemBean items, each showing a title, release time,
 * read count and one or three Glide-loaded images. Rows with more than two images use the
 * three-image container and others the single-image one, with the unused container hidden.
 * onCreateViewHolder passes the current click listener to the holder, whose constructor binds the
 * views and gathers the three image views into a list that the bind loop walks.
 */
package com.quaratra.kcube.ui.adapter.homeListAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.NewItemBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：消息列表
 */
public class HomeNewListAdapter extends RecyclerView.Adapter<HomeNewListAdapter.ViewHolders> {

    private static final String TAG = "MyInfoItemAdapter";
    private List<NewItemBean> data;
    private Context mContext;
    /**
     * Read only when a holder is created, so set it before rows are created for it to reach them.
     */
    onItemClickListener mItemClickListener;

    public HomeNewListAdapter(Context context, List<NewItemBean> data) {
        this.data = data;
        mContext = context;
    }

    /**
     * Swaps the list and redraws all rows; null leads to five unfilled rows.
     */
    public void setData(List<NewItemBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public ViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolders(LayoutInflater.from(mContext).inflate(R.layout.layout_home_new_list_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolders holder, final int position) {
        if (holder instanceof ViewHolders && data != null) {
            Log.i(TAG, "onBindViewHolder:++++ " + data.size());
            // The count picks the layout: three or more images choose the three-image container,
            // zero to two the single one; newImgList must not be null.
            int imgNumber = data.get(position).newImgList.size();
            if (imgNumber > 2) {
                holder.clOneView.setVisibility(View.GONE);
                holder.clThreeView.setVisibility(View.VISIBLE);
                holder.tvNewTitles.setText(data.get(position).newTitle);
                holder.tvTime.setText(data.get(position).releaseTime);
                // readingVolume is joined with a fixed suffix, so 120 gives "120人看过".
                holder.tvBrowseNumes.setText(data.get(position).readingVolume + "人看过");
                // only as many images as there are image views in the layout
                for (int i = 0; i < data.get(position).newImgList.size() && i < holder.imageViewList.size(); i++) {
                    // Example: with 5 images, the views get images 0 to 2 and the rest are
                    // ignored; a failed load shows seat_img.
                    Glide.with(mContext)
                            .asBitmap()
                            .load(data.get(position).newImgList.get(i))
                            .error(R.mipmap.seat_img)
                            .into(holder.imageViewList.get(i));
                }
            } else {
                // Both containers are set on every bind because a holder may last have shown the
                // other layout, for example after setData changes the image count at this
                // position.
                holder.clOneView.setVisibility(View.VISIBLE);
                holder.clThreeView.setVisibility(View.GONE);

                holder.tvGoodTitle.setText(data.get(position).newTitle);
                holder.tvGoodDetail.setText(data.get(position).releaseTime);
                holder.tvBrowseNume.setText(data.get(position).readingVolume + "人看过");

                // The second crossFade call sets the fade-in to 200 milliseconds.
                BitmapTransitionOptions transitionOptions = new BitmapTransitionOptions();
                transitionOptions.crossFade().crossFade(200);
                // With one or two images only the first is shown; with none the model is null and
                // Glide shows the default_goods error image.
                Glide.with(mContext)
                        .asBitmap()
                        .load(imgNumber > 0 ? data.get(position).newImgList.get(0) : null)
                        .transition(transitionOptions)
                        .fitCenter()
                        .error(R.mipmap.default_goods)
                        .into(holder.ivFollowImg);
            }
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 5 : data.size();
    }

    class ViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cl_one_img_view)
        ConstraintLayout clOneView;
        @BindView(R.id.cl_three_img_view)
        ConstraintLayout clThreeView;
        @BindView(R.id.tv_good_title)
        TextView tvGoodTitle;
        @BindView(R.id.tv_good_titles)
        TextView tvNewTitles;
        @BindView(R.id.tv_good_contents)
        TextView tvTime;
        @BindView(R.id.tv_my_info_follow_nums)
        TextView tvBrowseNumes;
        @BindView(R.id.mine_item_img1)
        ImageView newImg1;
        @BindView(R.id.mine_item_img2)
        ImageView newImg2;
        @BindView(R.id.mine_item_img3)
        ImageView newImg3;
        @BindView(R.id.tv_good_content)
        TextView tvGoodDetail;
        @BindView(R.id.tv_good_pic)
        TextView tvGoodPic;
        @BindView(R.id.tv_good_list_hosp_name)
        TextView tvBrowseNume;
        @BindView(R.id.mine_item_img)
        RoundedImageView ivFollowImg;
        /**
         * Filled in the constructor in the order newImg1, newImg2, newImg3, so image i of
         * newImgList goes to the i-th view.
         */
        List<ImageView> imageViewList = new ArrayList<>();
        private onItemClickListener mListener;

        public ViewHolders(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
            // Must follow ButterKnife.bind, otherwise the list would hold three nulls.
            imageViewList.add(newImg1);
            imageViewList.add(newImg2);
            imageViewList.add(newImg3);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Passes the clicked row and its position to the listener captured when the holder
                // was made.
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A distinct view type per position means a holder is reused only for that same position.
        return position;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
