/*
 * Shows the label images of a home-page list in a RecyclerView and leaves out the list's first
 * entry. Each row is inflated from item_home_seckill_items in onCreateViewHolder and gets the
 * listener stored at that moment. onBindViewHolder then loads the image at position plus one with
 * Glide. The row count is one less than the list size, or five image-less rows while the list is
 * empty.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.entity.HomeDataBean;

import java.util.List;

/**
 * 热推adapter
 */
public class HotRecommAdapter extends RecyclerView.Adapter<HotRecommAdapter.HotRecommViewHolder> {

    private BaseFragment mContext;

    List<HomeDataBean.LabelListBean> mList;
    public HotRecommAdapter(BaseFragment context,List<HomeDataBean.LabelListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * Each holder captures this when it is created, so set it before rows are inflated; holders
     * made earlier keep the listener, possibly null, that they were given.
     */
    ProfitDetialClickListener mItemClickListener;

    public void setOnItemClickListener(ProfitDetialClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {

        return 0;
    }

    @Override
    public HotRecommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new HotRecommViewHolder(LayoutInflater.from(mContext.getContext()).inflate(
                R.layout.item_home_seckill_items, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HotRecommViewHolder holder, int position) {

        if (holder instanceof HotRecommViewHolder) {
            HotRecommViewHolder viewHolder = (HotRecommViewHolder) holder;
            // With an empty list nothing is loaded, so the five placeholder rows keep whatever
            // image the layout defines.
            if (mList.size() != 0) {
                // 第一项不在此列表中展示
                Glide.with(mContext).asBitmap().load(mList.get(position + 1).
                        labelImg).centerCrop().error(R.mipmap.default_goods).into(viewHolder.iv);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mList.size() != 0) {
            // Example: four labels give three rows, and positions 0 to 2 show labels 1 to 3. A
            // single label gives no rows at all.
            return mList.size() - 1;
        } else {
            return 5;
        }
    }

    //item点击事件
    public interface ProfitDetialClickListener {
        void onItemClick(View view, int postion);
    }

    class HotRecommViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.home_hot_iv1)
        ImageView iv;

        private ProfitDetialClickListener mListener;

        public HotRecommViewHolder(View view, ProfitDetialClickListener listener) {
            super(view);

            ButterKnife.bind(this, view);
            mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

}
