/*
 * Shows a list of products in a RecyclerView using one item layout. onCreateViewHolder inflates
 * item_home_goods_list and wraps it in a CollectionViewHolder, and onBindViewHolder fills the
 * title, price and image for the product at each position. Each holder stores the click listener
 * current at its creation, so setOnItemClickListener affects only holders created afterwards. The
 * list passed to the constructor is kept as given and read by index on every bind.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.ProductsBean;
import com.quaratra.kcube.view.MaterialRippleView;
import com.quaratra.praise.common_util.ScreenUtil;

import java.util.List;

public class HomeGoodsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;

    List<ProductsBean> mList;

    public HomeGoodsListAdapter(Context context, List<ProductsBean> list) {
        mContext = context;
        this.mList = list;
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    SpendDetialClickListener mItemClickListener;

    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = null;
        CollectionViewHolder collectionViewHolder = null;
        inflate = LayoutInflater.from(mContext).inflate(R.layout.item_home_goods_list, parent, false);
        collectionViewHolder = new CollectionViewHolder(MaterialRippleView.create(inflate), mItemClickListener);
        return collectionViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CollectionViewHolder) {
            CollectionViewHolder collectionViewHolder = (CollectionViewHolder) holder;
            // Strike-through is applied on every bind because holders are reused for other
            // positions.
            collectionViewHolder.tvOp.getPaint().setFlags((Paint.STRIKE_THRU_TEXT_FLAG));
            collectionViewHolder.tvTitle.setText(mList.get(position).productName);
            collectionViewHolder.tvPrice.setText(mList.get(position).productPrice);
            // Glide loads productImg as a bitmap cropped to fill iv and shows default_goods if the
            // load fails.
            Glide.with(mContext).asBitmap().load(mList.get(position).productImg).centerCrop().error(R.mipmap.default_goods).into(collectionViewHolder.iv);
        }
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before data arrives.
        return mList == null ? 0 : mList.size() ;
    }

    // 获取数据的种类
    @Override
    public int getItemViewType(int position) {
        // Every position reports type 0, so onCreateViewHolder never needs to branch on viewType.
        return 0;
    }


    class CollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.goods_list_tv_op)
        TextView tvOp;
        @BindView(R.id.tv_good_list_hosp_name)
        TextView tvHospName;
        @BindView(R.id.goods_list_tv_title)
        TextView tvTitle;
        @BindView(R.id.goods_list_tv_price)
        TextView tvPrice;
        @BindView(R.id.goods_list_tv_judge)
        TextView tvJudge;
        @BindView(R.id.goods_list_tv_hot)
        TextView tvHot;
        @BindView(R.id.goods_list_iv)
        ImageView iv;
        @BindView(R.id.goods_list_tv_return)
        TextView tvReturn;


        private SpendDetialClickListener mListener;


        public CollectionViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            // ButterKnife.bind must run before iv is used below, since the @BindView fields are
            // null until then.
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
            ViewGroup.LayoutParams vp = iv.getLayoutParams();
            // Sets the image height to half the screen width minus 50, using the outer adapter's
            // mContext. For example, a width of 1080 gives 540 - 50 = 490.
            vp.height = ScreenUtil.getScreenWidth(mContext) / 2 - 50;
            iv.setLayoutParams(vp);
        }

        @Override
        public void onClick(View view) {
            // Without a listener a click does nothing. Otherwise the listener receives the clicked
            // view and the position getPosition returns.
            if (mListener != null)
                mListener.onItemClick(view, getPosition());
        }
    }
}
