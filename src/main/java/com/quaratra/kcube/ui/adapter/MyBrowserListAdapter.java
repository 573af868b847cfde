/*
 * Lists browse-history records (myBrowseRecordEntity.RecordsBean) in a RecyclerView. Each bind
 * shows only the info section of the row, filling its image, product name and price, and hides the
 * video and goods sections. Clicks take two paths. A whole-row click goes to the
 * SpendDetialClickListener that the holder received when it was created. A click on the delete
 * icon goes to DelItemClickListener, which is read when the click happens.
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
import com.bumptech.glide.RequestBuilder;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.myBrowseRecordEntity;
import com.quaratra.praise.common_util.ScreenUtil;

import java.util.List;

public class MyBrowserListAdapter extends RecyclerView.Adapter<MyBrowserListAdapter.mBrowserItemViewHolder> {

    SpendDetialClickListener mItemClickListener;
    DelItemClickListener mItemDelClickListener;
    private Context mContext = null;
    /**
     * Final and read without a null check, so the list passed in must be non-null. Changes are
     * made to this same list by the caller.
     */
    private final List<myBrowseRecordEntity.RecordsBean> mListData;

    public MyBrowserListAdapter(Context context, List<myBrowseRecordEntity.RecordsBean> mListData) {
        mContext = context;
        this.mListData = mListData;
    }

    @Override
    public mBrowserItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_my_browser_item, null, false);
        // The row listener is fixed per holder here, so setOnItemClickListener has to come before
        // rows are created.
        return new mBrowserItemViewHolder(item, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(mBrowserItemViewHolder viewHolder, final int position) {

        // A fresh listener is set on each bind, replacing the one a recycled row had. It captures
        // this bind's position.
        viewHolder.ivConverDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete listener is looked up at click time, so it can be set at any point.
                // The adapter always passes type "2".
                if (mItemDelClickListener != null)
                    mItemDelClickListener.onItemClick(v, position, "2");
            }
        });
        ViewGroup.LayoutParams layoutParams = viewHolder.mineItemImg.getLayoutParams();
        // The image height is half the screen width minus 50, using integer division. For example,
        // 1080 gives 540 - 50 = 490, and 1081 gives the same.
        layoutParams.height = (ScreenUtil.getScreenWidth(mContext)/2-50);
        // Setting the params back is what applies the new height to the view.
        viewHolder.mineItemImg.setLayoutParams(layoutParams);
        // //Glide--->加载图片
        Glide.with(mContext)
                .asBitmap()
                .load(URLBuilder.getUrl(mListData.get(position).productImg))
                .centerCrop()//裁剪
                .error(R.mipmap.default_goods)//加载失败的图片
                .into(viewHolder.mineItemImg);
        viewHolder.tvConverTitle.setText(mListData.get(position).productName);
        viewHolder.tvItemConverPic.setText(mListData.get(position).productPrice);
        // Both price views show the same productPrice value.
        viewHolder.homeHotTvMarketPic.setText(mListData.get(position).productPrice);
        //资讯
        viewHolder.rlConverContent.setVisibility(View.VISIBLE);
        // Each section's visibility is set explicitly on every bind, so a recycled row always ends
        // up showing only the info section.
        viewHolder.rlVideoContent.setVisibility(View.GONE);
        //推荐商品
        viewHolder.rlGoodsContent.setVisibility(View.GONE);
        viewHolder.mineItemImg.setVisibility(View.VISIBLE);
    }

    /**
     * @return 数据集合的大小
     */
    @Override
    public int getItemCount() {
        // Not null-guarded, unlike MineTeamMemberAdapter, which relies on mListData being set in
        // the constructor.
        return mListData.size();
    }

    /**
     * 设置回调监听
     *
     * @param listener
     */
    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnDelItemClickListener(DelItemClickListener delItemClickListener) {
        // Can be set after rows exist, since the delete click reads this field when it fires.
        this.mItemDelClickListener = delItemClickListener;
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    public interface DelItemClickListener {
        /**
         * The type string tells callers which kind of item was deleted. This adapter only ever
         * sends "2".
         */
        void onItemClick(View view, int position, String type);
    }

    class mBrowserItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SpendDetialClickListener mListener;

        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        //视频布局
        @BindView(R.id.rl_video_content)
        RelativeLayout rlVideoContent;
        @BindView(R.id.mine_video_img)
        ImageView mineVideoImg;

        @BindView(R.id.iv_video_del)
        ImageView ivVideoDel;
        @BindView(R.id.iv_conver_good_del)
        ImageView ivConverDel;
        @BindView(R.id.iv_good_del)
        ImageView ivGoodDel;
        //资讯
        @BindView(R.id.mine_item_img)
        ImageView mineItemImg;
        //资讯
        @BindView(R.id.rl_conver_content)
        RelativeLayout rlConverContent;
        @BindView(R.id.tv_conver_title)
        TextView tvConverTitle;
        @BindView(R.id.tv_item_conver_pic)
        TextView tvItemConverPic;
        @BindView(R.id.home_hot_tv_market_pic)
        TextView homeHotTvMarketPic;
        //推荐商品
        @BindView(R.id.rl_goods_content)
        RelativeLayout rlGoodsContent;
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.tv_item_recommend_hospital_name)
        TextView tvHospitalName;
        @BindView(R.id.tv_comment_title)
        TextView tvTitle;

        public mBrowserItemViewHolder(View item, SpendDetialClickListener listener) {
            super(item);
            ButterKnife.bind(this, item);
            mListener = listener;
            item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position is looked up when the click happens, so it follows the holder after
                // items move.
                mListener.onItemClick(v, getPosition());
            }
        }
    }
}
