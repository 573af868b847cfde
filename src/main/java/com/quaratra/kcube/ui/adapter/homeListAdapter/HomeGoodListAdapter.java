/*
 * Shows goods as RecyclerView rows with a title, an optional intro, a price and an image loaded
 * with a short fade. The list comes in through the constructor or setData, onBindViewHolder fills
 * one row from the GoodBean at its position, and clicks on a row go to the listener that was set
 * when its holder was created. When the list is null the adapter reports five rows and leaves them
 * unfilled.
 */
package com.quaratra.kcube.ui.adapter.homeListAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.GoodBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HomeGoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MyInfoItemAdapter";
    private List<GoodBean> data;
    private Context mContext = null;
    onItemClickListener mItemClickListener;

    /**
     * Keeps the given list reference; null is allowed and gives five empty rows.
     */
    public HomeGoodListAdapter(Context context, List<GoodBean> datas) {
        data = datas;
        mContext = context;
    }

    public void setData(List<GoodBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    /**
     * 设置item点击事件
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = null;
        // 注意此处  第三方参数必须是false   绑定的时候三方参数会作为一个布局
        itemView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_home_good_list_item, viewGroup, false);
        // The listener is read here, so setOnItemClickListener must be called before rows are
        // created for clicks to reach it.
        GiftListViewHolder giftListViewHolder = new GiftListViewHolder(itemView, mItemClickListener);

        return giftListViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        if (viewHolder instanceof GiftListViewHolder) {
            if (data != null) {

                Log.i(TAG, "onBindViewHolder:++++ "+data.size());
                GiftListViewHolder holder = (GiftListViewHolder) viewHolder;

                holder.tvGoodTitle.setText(data.get(i).productName);

                // Only an exactly empty intro hides the detail view; a null intro goes to the else
                // branch and shows as empty text in a visible view.
                if(data.get(i).productIntro!=null&&data.get(i).productIntro.equals("")){

                    holder.tvGoodDetail.setVisibility(View.GONE);
                }else {
                    holder.tvGoodDetail.setVisibility(View.VISIBLE);
                    holder.tvGoodDetail.setText(data.get(i).productIntro);
                }

                // The price is prefixed with a yuan sign, e.g. 25 gives "¥25".
                holder.tvGoodPic.setText("¥"+data.get(i).productPrice);

                // A 200 ms cross-fade; the second crossFade call sets the duration over the first.
                final BitmapTransitionOptions options = new BitmapTransitionOptions().crossFade()
                        .crossFade(200);

                // The image is fitted inside the view, and the default goods image replaces it
                // when loading fails.
                RequestBuilder<Bitmap> mRequest = Glide.with(mContext)
                        .asBitmap()
                        .load(data.get(i).productImg).transition(options).fitCenter()
                        .error(R.mipmap.default_goods);


                mRequest.into(holder.ivFollowImg);

            }

        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 5 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position, so a holder is only recycled for its own position.
        return position;
    }


    class GiftListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_good_title)
        TextView tvGoodTitle;
        @BindView(R.id.tv_good_content)
        TextView tvGoodDetail;
        @BindView(R.id.tv_good_pic)
        TextView tvGoodPic;
        @BindView(R.id.tv_good_pics)
        TextView tvGoodPics;
        @BindView(R.id.tv_good_list_hosp_name)
        TextView tvHospName;
        @BindView(R.id.mine_item_img)
        RoundedImageView ivFollowImg;

        private onItemClickListener mListener;

        public GiftListViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // Passes the clicked row view and its position at click time.
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);

    }

}
