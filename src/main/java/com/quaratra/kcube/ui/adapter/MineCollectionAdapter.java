/*
 * Lists collected products, filling each row with the product name, price and a Glide-loaded
 * image, and reports taps through two listener interfaces. A tap on the whole row goes to the item
 * click listener that each holder stores when it is created, while taps on either delete view go
 * to the delete listener read at the moment of the tap. Every callback also carries the flag given
 * to the constructor. Because of that capture, setOnItemClickListener has to be called before the
 * RecyclerView creates holders; holders made earlier keep the old listener.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.MineCollectData;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.List;

public class MineCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String TAG = "MineCollectionAdapter";
    private Context mContext;
    List<MineCollectData.DataInfoBean> mList;
    SpendDetialClickListener mItemClickListener;
    ItemDelClickListener mItemDelClickListener;
    UserUtils mUtils;
    /**
     * Never branched on here; it is only handed to the click and delete callbacks.
     */
    private int flag = 0;

    public MineCollectionAdapter(Context context, List<MineCollectData.DataInfoBean> datas, UserUtils utils, int flag) {
        mContext = context;
        mList = datas;
        mUtils = utils;
        this.flag = flag;
    }

    //设置回调监听
    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnItemDelClickListener(ItemDelClickListener listener) {
        this.mItemDelClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row inflates the same layout whatever getItemViewType
        // returned.
        return new CollectionViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_mine_collection, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The layout position is used instead of i, and the delete handlers below capture it; if
        // items move without this row being bound again, a tap still reports the position from the
        // last bind.
        int position = holder.getLayoutPosition();
        // Only guards the cast; onCreateViewHolder makes nothing but CollectionViewHolder.
        if (holder instanceof CollectionViewHolder) {
            CollectionViewHolder holder1 = (CollectionViewHolder) holder;
        holder1.tvTitle.setText(mList.get(position).productName);//名称
        holder1.tvPrice.setText(mList.get(position).productPrice);//价钱
        // The image comes from the URL URLBuilder.getUrl builds from productImg, is decoded as a
        // bitmap and center-cropped, and default_goods is shown if the load fails.
        Glide.with(mContext)
                .asBitmap()
                .load(URLBuilder.getUrl(mList.get(position).productImg))
                .centerCrop()
                .error(R.mipmap.default_goods).into(holder1.iv);
        // Both delete views send the same position and flag, so the listener cannot tell which was
        // tapped; with no listener set the tap does nothing.
        holder1.tvStoreDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemDelClickListener != null) {
                    mItemDelClickListener.onItemDelClick(position,flag);
                }
            }
        });
        holder1.tvVideoDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemDelClickListener != null) {
                    mItemDelClickListener.onItemDelClick(position,flag);
                }
            }
        });

        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    class CollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_mine_collection_tvop)
        TextView tvOp;
        @BindView(R.id.mine_collection_rl_all)
        RelativeLayout rlAll;
        @BindView(R.id.item_mine_collection_iv)
        ImageView iv;
        @BindView(R.id.item_mine_collection_title)
        TextView tvTitle;
        @BindView(R.id.item_mine_collection_hosp)
        TextView tvHospTitle;
        @BindView(R.id.item_mine_collection_del)
        TextView tvStoreDel;
        @BindView(R.id.item_mine_collection_price)
        TextView tvPrice;
        @BindView(R.id.item_mine_collection_bespeak)
        TextView tvBespeak;
        @BindView(R.id.mine_collection_video_all)
        RelativeLayout rlVideoItem;
        @BindView(R.id.mine_collect_item_imgs)
        RoundedImageView videoItem;
        @BindView(R.id.item_collet_hosp_head)
        RoundedImageView ivHospHead;
        @BindView(R.id.tv_comment_content)
        TextView tvVideoTitle;
        @BindView(R.id.tv_my_info_video_hosp)
        TextView tvVideoHosp;
        @BindView(R.id.tv_my_collet_video_del)
        TextView tvVideoDel;
        private SpendDetialClickListener mListener;

        public CollectionViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Unlike the delete handlers, this reports the position the holder has when
                // tapped, and flag is read from the enclosing adapter since this is an inner
                // class.
                mListener.onItemClick(v, this.getPosition(),flag);
            }
        }
    }

    public interface ItemDelClickListener {

        /**
         * The adapter removes nothing itself; it only passes the bound position and its flag here.
         */
        void onItemDelClick(int position, int flag);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so a holder is only reused for the position it
        // was made for.
        return position;
    }

    public interface SpendDetialClickListener {

        void onItemClick(View view, int posiotn, int flag);
    }

}
