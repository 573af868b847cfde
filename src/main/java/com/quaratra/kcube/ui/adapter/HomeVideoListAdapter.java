/*
 * Feeds a staggered-grid RecyclerView of home videos. Row 0 is always a full-width top row,
 * followed either by one single-column cell per video or, when there are no videos, by one
 * full-width placeholder row. getItemCount and getItemViewType derive this layout from the current
 * list, and onCreateViewHolder inflates the matching layout for each type. onBindViewHolder fills
 * video cells from data at position minus one. The list comes from the constructor or setData, and
 * the click listener is handed to each video holder when it is created.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.HomeVideoListBean;
import com.quaratra.praise.common_util.ScreenUtil;

import java.util.List;

public class HomeVideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "SeckillListAdapter";
    private Context mContext = null;
    private List<HomeVideoListBean.ListBean> data = null;
    /**
     * onCreateViewHolder copies this into each ViewHolder it builds, so setOnItemClickListener
     * must run before rows are first created; holders made earlier keep the value they were given.
     */
    setItemClicksListener mItemClickListener;
    double spareValue;
    private final String nice_theme;

    //类型
    public static final int TYPE_SWIPER = 0;
    /**
     * TYPE_NO_DATA is returned only when data is null or empty, and TYPE_ITEM only when it has
     * entries.
     */
    public static final int TYPE_NO_DATA = 1;
    public static final int TYPE_ITEM = 2;

    public HomeVideoListAdapter(Context context, List<HomeVideoListBean.ListBean> data, String nice_theme) {
        this.mContext = context;
        this.data = data;
        this.nice_theme = nice_theme;
    }

    //创建ViewHolder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_SWIPER) {//创建类型为顶部
            //将布局转换成view
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_beautiful_top_item, parent, false);
            //流布局设置占整行
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // The cast assumes the RecyclerView uses a StaggeredGridLayoutManager, whose layout
            // params inflating against the parent produces. setFullSpan(true) stretches the top
            // row across every column.
            layoutParams.setFullSpan(true);
            return new HomeVideoListAdapter.SeckillViewHolder(view);
        } else if (viewType == TYPE_NO_DATA) {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_nocomment_nodata, parent, false);
            //流布局设置占整行
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            layoutParams.setFullSpan(true);
            return new HomeVideoListAdapter.NoDataViewHolder(view);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_home_video_list_item, parent, false);
            //流布局设置不占整行
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // Video cells occupy a single column of the grid.
            layoutParams.setFullSpan(false);
            return new HomeVideoListAdapter.ViewHolder(view, mItemClickListener);
        }
    }

    //绑定viewHolder其中position是当前位置从0开始
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof HomeVideoListAdapter.SeckillViewHolder) {//如果类型为顶部
            // 顶部条目无需绑定数据
        } else if (holder instanceof NoDataViewHolder) {
            // getItemViewType yields this holder only when the list is null or empty, so in that
            // case the placeholder is made visible.
            if (data == null || data.size() == 0) {
                ((NoDataViewHolder) holder).rlNoData.setVisibility(View.VISIBLE);
            } else {
                ((NoDataViewHolder) holder).rlNoData.setVisibility(View.GONE);
            }
        } else if (holder instanceof HomeVideoListAdapter.ViewHolder) {
            if (data != null) {
                //绑定item数据
                Log.i(TAG, "onBindViewHolder:++++ " + data.size());
                HomeVideoListAdapter.ViewHolder viewHolder = (HomeVideoListAdapter.ViewHolder) holder;

                ViewGroup.LayoutParams layoutParams = viewHolder.ivFollowImg.getLayoutParams();
                // The image height is half the screen width minus 50 pixels; for example, a
                // 1080-pixel-wide screen gives 490. The params are set back so the new height
                // takes effect.
                layoutParams.height = ScreenUtil.getScreenWidth(mContext) / 2 - 50;
                viewHolder.ivFollowImg.setLayoutParams(layoutParams);

                // Position 0 is the top row, so adapter position p maps to data index p - 1; with
                // three videos, positions 1 to 3 read entries 0 to 2.
                viewHolder.tvGoodTitle.setText(data.get(position - 1).getVideoName());
                Glide.with(mContext).asBitmap().load(URLBuilder.getUrl(data.get(position - 1).getVideoImg())).centerCrop().into(viewHolder.ivFollowImg);
            }

        }
    }

    /**
     * 设置返回item的类型
     *
     * @param position 位置
     * @return 返回类型
     */
    @Override
    public int getItemViewType(int position) {
        // With a non-empty list, position 0 maps to TYPE_SWIPER and every later position to
        // TYPE_ITEM. With a null or empty list, the two rows from getItemCount become TYPE_SWIPER
        // and TYPE_NO_DATA.
        if (data != null && data.size() > 0) {
            if (position == 0) {
                return TYPE_SWIPER;
            } else {
                return TYPE_ITEM;
            }
        } else {
            if (position == 0) {
                return TYPE_SWIPER;
            } else {
                return TYPE_NO_DATA;
            }
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the top, so 5 videos give 6 rows; a null or empty list still gives 2
        // rows, the top plus the placeholder.
        if (data != null && data.size() > 0) {
            return data.size() + 1;
        } else {
            return 2;
        }

    }

    //定义顶部viewHolder
    public class SeckillViewHolder extends RecyclerView.ViewHolder {
        /**
         * SeckillViewHolder holds the top row; onBindViewHolder writes no data into it.
         */
        @BindView(R.id.iv_video_list_top)
        ImageView ivTop;

        public SeckillViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //定义item的viewHolder
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private setItemClicksListener mListener;

        @BindView(R.id.tv_good_title)
        TextView tvGoodTitle;
        @BindView(R.id.tv_good_content)
        TextView tvGoodDetail;
        @BindView(R.id.tv_good_pic)
        TextView tvGoodPic;
        @BindView(R.id.tv_good_list_hosp_name)
        TextView tvHospName;
        @BindView(R.id.mine_item_img)
        ImageView ivFollowImg;

        public ViewHolder(View itemView, setItemClicksListener mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition counts the top row too, so the video behind a click is data index
                // position minus one.
                mListener.onItemClicks(v, getPosition());
            }
        }

    }

    /**
     * 设置用于子View被点击的时候调用的函数
     *
     * @param listener 传递外部接口对象
     */
    public void setOnItemClickListener(setItemClicksListener listener) {
        this.mItemClickListener = listener;
    }

    //监听item点击的接口
    public interface setItemClicksListener {
        public void onItemClicks(View view, int position);
    }

    public void setData(BaseEntity<HomeVideoListBean> entity) {
        // entity and entity.getData() must be non-null. notifyDataSetChanged makes every row,
        // including the count and view types, be recomputed against the new list.
        this.data = entity.getData().getList();
        notifyDataSetChanged();
    }


    /**
     * NoDataViewHolder holds rlNoData, whose visibility onBindViewHolder sets.
     */
    class NoDataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_no_data)
        RelativeLayout rlNoData;

        public NoDataViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
