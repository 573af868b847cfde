/*
 * Shows product comments in a RecyclerView, each row with the author's avatar and nickname, date,
 * score, text and up to three comment images. onBindViewHolder fills every field from the comment
 * at that position and resets image visibility on each bind, because holders are reused for other
 * comments. Only the three image slots respond to clicks. They report the row position and a slot
 * index of 0 to 2 to the listener captured when the holder was made.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.GoodsCommentEntity;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

import java.util.List;

/**
 * 评论
 */
public class JudgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "JudgeAdapter";


    private Context mContext;

    List<GoodsCommentEntity.CommentsBean> mList;

    public JudgeAdapter(Context context, List<GoodsCommentEntity.CommentsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Each holder takes this listener at creation, so it must be set before rows are inflated to
     * reach all of them.
     */
    SpendDetialClickListener mItemClickListener;

    public void setOnItemClickListener(SpendDetialClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new JudgeViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.item_judge, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof JudgeViewHolder) {
            JudgeViewHolder viewHolder = (JudgeViewHolder) holder;
            viewHolder.tvName.setText(mList.get(position).getUser_nickname());
            viewHolder.tvContent.setText(mList.get(position).getComment_content());
            viewHolder.tvDate.setText(mList.get(position).getInsert_time());
            viewHolder.tvStyle.setText(mList.get(position).getComment_score());
            // An empty or null avatar path falls back to the default avatar without starting a
            // load.
            if (!TextUtils.isEmpty(mList.get(position).getUser_headimg())) {
                Glide.with(mContext).asBitmap().load(
                        URLBuilder.getUrl(mList.get(position).getUser_headimg())).error(R.mipmap.default_avatar)
                        .centerCrop().into(viewHolder.ivHeader);
            } else {
                // Clearing cancels any load still pending from the holder's previous comment,
                // which would otherwise replace the default avatar when it finished.
                Glide.with(mContext).clear(viewHolder.ivHeader);
                viewHolder.ivHeader.setImageResource(R.mipmap.default_avatar);
            }

            // A null or empty image list hides the whole strip. Otherwise the strip is shown, and
            // slots beyond the image count stay invisible but keep their space.
            if (mList.get(position).getComment_img() != null && mList.get(position).getComment_img().size() > 0) {
                viewHolder.llJudge.setVisibility(View.VISIBLE);
                viewHolder.iv1.setVisibility(View.VISIBLE);
                // Slots two and three are hidden first so that a recycled row which showed three
                // images does not keep stale pictures. With two images, for example, the third
                // slot stays invisible.
                viewHolder.iv2.setVisibility(View.INVISIBLE);
                viewHolder.iv3.setVisibility(View.INVISIBLE);
                Glide.with(mContext).asBitmap().load(URLBuilder.getUrl(mList.get(position).getComment_img().get(0)))
                        .error(R.mipmap.default_goods).centerCrop().into(viewHolder.iv1);

                if(mList.get(position).getComment_img().size()>1) {
                    viewHolder.iv2.setVisibility(View.VISIBLE);
                    Glide.with(mContext).asBitmap().load(URLBuilder.getUrl(mList.get(position).getComment_img().get(1)))
                            .error(R.mipmap.default_goods).centerCrop().into(viewHolder.iv2);
                    viewHolder.iv3.setVisibility(View.INVISIBLE);
                    // Any images after the third are not shown.
                    if(mList.get(position).getComment_img().size()>2) {
                        viewHolder.iv3.setVisibility(View.VISIBLE);
                        Glide.with(mContext).asBitmap().load(URLBuilder.getUrl(mList.get(position).getComment_img().get(2)))
                                .error(R.mipmap.default_goods).centerCrop().into(viewHolder.iv3);
                    }
                }
            } else {
                viewHolder.llJudge.setVisibility(View.GONE);
            }

        }

    }

    @Override
    public int getItemCount() {
        // There is one row per comment, and an empty list shows no rows or placeholders.
        return mList.size();
    }

    //item点击事件
    public interface SpendDetialClickListener {
        /**
         * index is 0, 1 or 2 for the first, second or third image slot, and postion is the row's
         * position.
         */
        void onItemClick(View view, int postion, int index);
    }

    class JudgeViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.goods_judge_iv)
        RoundedImageView ivHeader;

        @BindView(R.id.goods_judge_name)
        TextView tvName;

        @BindView(R.id.goods_judge_date)
        TextView tvDate;

        @BindView(R.id.goods_judge_content)
        TextView tvContent;

        @BindView(R.id.goods_judge_style)
        TextView tvStyle;

        @BindView(R.id.goods_judge_ll)
        LinearLayout llJudge;

        @BindView(R.id.goods_judge_iv1)
        ImageView iv1;

        @BindView(R.id.goods_judge_iv2)
        ImageView iv2;

        @BindView(R.id.goods_judge_iv3)
        ImageView iv3;

        private SpendDetialClickListener mListener;

        public JudgeViewHolder(View view, SpendDetialClickListener listener) {
            super(view);

            ButterKnife.bind(this, view);
            mListener = listener;
            // Only the three image slots get the click handler, so taps elsewhere in the row are
            // not reported.
            iv1.setOnClickListener(this);
            iv2.setOnClickListener(this);
            iv3.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            if (mListener != null) {
                // The view id selects the slot index; a click from any other id reports nothing.
                switch (v.getId()) {

                    case R.id.goods_judge_iv1:
                        mListener.onItemClick(v, getPosition(), 0);
                        break;

                    case R.id.goods_judge_iv2:
                        mListener.onItemClick(v, getPosition(), 1);
                        break;

                    case R.id.goods_judge_iv3:
                        mListener.onItemClick(v, getPosition(), 2);
                        break;
                }

            }
        }
    }
}
