/*
 * RecyclerView adapter for video comments. Each row shows the commenter's name, content, date and
 * avatar, and nests a plain ListView of replies backed by JudgeListsAdapter. Because the ListView
 * sits inside a scrolling row, setPullLvHeight measures every reply view and fixes the list's
 * height to their sum, while rows without replies collapse it to zero. Each position gets its own
 * view type, so a holder is reused only for its own position.
 */
package com.quaratra.kcube.ui.adapter.videoAdaptet;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.VideoCommentBean;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class JudgeListAdapter extends RecyclerView.Adapter<JudgeListAdapter.JudgeListViewHolder>{

    /**
     * Rows come straight from recomData.getData(), which must be non-null, as must every item's
     * getSubordinate().
     */
    private BaseListEntity<VideoCommentBean> recomData = null;
    private Context mContext = null;
    SpendDetialClickListener mItemClickListener;

    public JudgeListAdapter(Context context, BaseListEntity<VideoCommentBean> recomData) {
        this.mContext = context;
        this.recomData = recomData;
    }

    @Override
    public JudgeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_judge, parent, false);
        // The listener is read when the holder is created, so setOnItemClickListener must be
        // called before rows appear. Holders made earlier keep the old value.
        JudgeListViewHolder viewHolder = new JudgeListViewHolder(view, mItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(JudgeListViewHolder holder, int position) {
        holder.tvName.setText(recomData.getData().get(position).getUserNickname());
        holder.tvContent.setText(recomData.getData().get(position).getCommentContent());
        holder.tvDate.setText(recomData.getData().get(position).getInsertTime());

        // With no avatar path nothing is loaded, and a failed load shows the default avatar.
        if (!TextUtils.isEmpty(recomData.getData().get(position).getUserHeadimg())) {
            Glide.with(mContext).asBitmap().load(URLBuilder.getUrl(recomData.getData().get(position).getUserHeadimg()))
                    .error(R.mipmap.default_avatar)
                    .centerCrop()
                    .into(holder.ivHeader);
        }
        if(recomData.getData().get(position).getSubordinate().size()>0){
            holder.mListView.setAdapter(new JudgeListsAdapter(mContext, recomData.getData().get(position).getSubordinate()));
            setPullLvHeight(holder.mListView);
        } else {
            // Clearing the adapter and setting height 0 hides the reply list in rows without
            // replies.
            holder.mListView.setAdapter(null);
            ViewGroup.LayoutParams params = holder.mListView.getLayoutParams();
            params.height = 0;
            holder.mListView.setLayoutParams(params);
        }

    }

    private void setPullLvHeight(ListView pullToRefreshListView) {
        //获取listView的adapter
        ListAdapter listAdapter = pullToRefreshListView.getAdapter();

        //固定列表高度
        int totalHeight = 0;
        // Each reply view is built fresh through getView and measured with both specs 0
        // (UNSPECIFIED), so it reports its natural height.
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, pullToRefreshListView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = pullToRefreshListView.getLayoutParams();
        // Dividers fall only between items, so three 40px replies with a 2px divider give 120 + 2
        // × 2 = 124px.
        params.height = totalHeight + (pullToRefreshListView.getDividerHeight() * (pullToRefreshListView.getCount() - 1));
        pullToRefreshListView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return recomData.getData().size();
    }

    class JudgeListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.goods_judge_iv) RoundedImageView ivHeader;
        @BindView(R.id.goods_judge_name) TextView tvName;
        @BindView(R.id.goods_judge_date) TextView tvDate;
        @BindView(R.id.goods_judge_content) TextView tvContent;
        @BindView(R.id.ll_listView)
        ListView mListView;
        private SpendDetialClickListener mListener;
        public JudgeListViewHolder(View itemView, SpendDetialClickListener mItemClickListener) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            mListener = mItemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Does nothing when no listener was supplied at creation.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the type gives every row a distinct type, so a holder built
        // for one row is never bound to another.
        return position;
    }

    //条目点击回调接口
    public interface SpendDetialClickListener {
        void onItemClick(View view, int postion);
    }

}
