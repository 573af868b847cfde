/*
 * Shows a list of HospSearchListBean items as product rows, each with an image, name, price and an
 * optional hospital name. Data arrives through the constructor or setData, and setData swaps the
 * list and redraws every row. Each row holder keeps the listener that was current when it was
 * created, so setOnItemClickListener must be called before rows are created if they are to report
 * taps. A tap hands the row view and the holder's position to that listener.
 */
package com.quaratra.kcube.ui.adapter.hospDetailsAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.HospSearchListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class CommendListAdapter extends RecyclerView.Adapter<CommendListAdapter.ViewHolder> {

    private List<HospSearchListBean> mListData = null;
    private Context mContext = null;

    public CommendListAdapter(Context mContext, List<HospSearchListBean> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;
    }

    /**
     * Stores the caller's list reference as given; notifyDataSetChanged makes all visible rows
     * rebind against it.
     */
    public void setData(List<HospSearchListBean> data) {
        this.mListData = data;
        notifyDataSetChanged();
    }

    ProductDetailClickListener mListener;

    public void setOnItemClickListener(ProductDetailClickListener listener) {
        this.mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder captures mListener at this moment; a listener set afterwards reaches only
        // holders created later.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_item, parent, false), mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // With a null or empty list the row is left as it was, so a recycled row keeps its
        // previous contents.
        if (null == mListData || mListData.size() <= 0) return;

        holder.tvGoodContent.setText(mListData.get(position).getGoods_name());
        // The price is prefixed with a yen sign, e.g. a price of 120 is shown as ¥120.
        holder.tvGoodPic.setText("¥" + mListData.get(position).getGoods_price());

        // The image path is turned into a URL by URLBuilder.getUrl; if loading fails,
        // default_goods is drawn instead.
        Glide.with(mContext).asBitmap().load(URLBuilder.getUrl(mListData.get(position).getGoods_img())).centerCrop().error(R.mipmap.default_goods).into(holder.mineItemImg);
        // The hospital name is shown only when it is neither null nor empty; otherwise the view is
        // GONE so it leaves no blank gap.
        if (null != mListData.get(position).getHospital_name() && !mListData.get(position).getHospital_name().equals("")) {
            holder.tvGoodListHospName.setText(mListData.get(position).getHospital_name());
            holder.tvGoodListHospName.setVisibility(View.VISIBLE);
        } else {
            // The text is still overwritten here so a recycled row does not carry the previous
            // item's name.
            holder.tvGoodListHospName.setText(mListData.get(position).getHospital_name());
            holder.tvGoodListHospName.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so a non-null list must be supplied before the
        // RecyclerView asks for it.
        return mListData.size();
    }

    /**
     * Receives the tapped row view and the position of its holder.
     */
    public interface ProductDetailClickListener {
        void onItemClicks(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.mine_item_img)
        RoundedImageView mineItemImg;
        @BindView(R.id.tv_good_content)
        TextView tvGoodContent;
        @BindView(R.id.tv_good_pic)
        TextView tvGoodPic;
        @BindView(R.id.tv_good_list_hosp_name)
        TextView tvGoodListHospName;
        @BindView(R.id.tv_my_info_follow_num)
        TextView tvMyInfoFollowNum;
        /**
         * Fixed at construction and may be null, in which case taps are ignored.
         */
        private final ProductDetailClickListener mListener;

        public ViewHolder(@NonNull View itemView, ProductDetailClickListener mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The null check lets rows exist before any listener has been set.
            if (mListener != null)
                mListener.onItemClicks(v, this.getPosition());
        }
    }
}
