/*
 * Shows review images as tiles whose size follows the screen width, loading each URL string in the
 * list with Glide. When the list is empty, the grid still shows five sized tiles with no image
 * loaded. Item taps go to the ProfitDetialClickListener that each holder receives when it is
 * created, so the listener has to be set before any holder is created.
 */
package com.quaratra.kcube.ui.adapter;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;

import java.util.List;

/**
 * 评价图片列表适配器
 *
 */

public class GoodCommentImgAdapter extends RecyclerView.Adapter<GoodCommentImgAdapter.HotRecommViewHolder> {
    /**
     * Typed as BaseActivity because onBindViewHolder reads the screen width through its window
     * manager.
     */
    private BaseActivity mContext;
    List<String> mList;

    /**
     * 图片点击
     *
     */
    public interface ProfitDetialClickListener
    {
        void onItemClick (View view, int position);
    }

    ProfitDetialClickListener mItemClickListener; //点击事件

    public void setOnItemClickListener(ProfitDetialClickListener listener)
    {
        mItemClickListener = listener;
    }

    public GoodCommentImgAdapter(BaseActivity context, List<String> list) {
        mContext = context;
        mList=list;
    }

    @Override
    public HotRecommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotRecommViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_good_comment_layout,parent,false),mItemClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        return  0;
    }

    @Override
    public void onBindViewHolder(HotRecommViewHolder holder, int position) {
        if(holder instanceof HotRecommViewHolder){

            ViewGroup.LayoutParams hotParams = holder.hotlll.getLayoutParams();
            ViewGroup.LayoutParams hotivParams = holder.iv.getLayoutParams();
            DisplayMetrics dm = new DisplayMetrics();
            //mContext 是activity
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels// 屏幕宽（像素，如:480p）
            ;
            // The tile size is 27 percent of the screen width, truncated to an int: a
            // 1080-pixel-wide screen gives (int) 291.6 = 291 pixels, used both as the container
            // width and as the image height.
            hotivParams.height=hotParams.width=(int) (0.27*screenWidth);
            holder.hotlll.setLayoutParams(hotParams);
            holder.iv.setLayoutParams(hotivParams);
            // Skipped for the placeholder tiles that getItemCount reports when the list is empty.
            if (mList.size()!=0){
                Glide.with(mContext).asBitmap().load(mList.get(position))
                        .centerCrop()
                        .error(R.mipmap.default_goods)
                       .into(holder.iv);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Five placeholder tiles when the list is empty; otherwise one tile per URL.
        if (mList.size()!=0){

            return mList.size();
        }else {
            return 5;
        }

    }

    class  HotRecommViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
       @BindView(R.id.home_hot_iv1)
        ImageView iv;
        @BindView(R.id.home_hot_ll1)
        ConstraintLayout hotlll;

        private ProfitDetialClickListener mListener;
        public HotRecommViewHolder(View itemView, ProfitDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null)
            {
                // Reports the holder's position; when the list is empty, this is a placeholder
                // index with no entry in the list.
                mListener.onItemClick(v, getPosition());
            }
        }
    }
}
