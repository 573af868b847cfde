/*
 * Shows a list of doctors as RecyclerView rows, each with a head image, name, post, hospital,
 * distance text, booking count, a read-only five-star rating and two nested lists: chips from the
 * doctor's goods classification and a vertical list of goods. The list and context come in through
 * the constructor, setData swaps the list and redraws every row, and onBindViewHolder fills one
 * row from the bean at its position. Row clicks go to the listener that was set when the holder
 * was created. The itemsFactory and adapter fields are shared by all rows and rewritten on each
 * bind that has classification data.
 */
package com.quaratra.kcube.ui.adapter.homeListAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.HomeListBean;
import com.quaratra.kcube.ui.adapter.labelAdapter.IItemsFactory;
import com.quaratra.kcube.ui.adapter.labelAdapter.ShortChipsFactory;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

import java.util.List;

public class HomeDoctorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; then the adapter reports five rows and binds none of them.
     */
    private List<HomeListBean> data;
    private Context mContext = null;
    /**
     * Read only in onCreateViewHolder, so set it before rows are created; holders made earlier
     * keep the old listener.
     */
    onItemClickListener mItemClickListener;
    /**
     * Holds the chip adapter of the row bound last; each row's RecyclerView keeps its own adapter,
     * so overwriting this field does not change rows already bound.
     */
    private RecyclerView.Adapter adapter;
    private IItemsFactory itemsFactory;

    public HomeDoctorListAdapter(Context context, List<HomeListBean> data) {
        this.data = data;
        mContext = context;
    }

    /**
     * Replaces the list reference and triggers a full rebind; passing null brings back the five
     * empty rows.
     */
    public void setData(List<HomeListBean> data) {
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
        View itemView = LayoutInflater.from(mContext).inflate(
                R.layout.layout_home_doctor_list_item, viewGroup, false);
        // The listener is captured now, at holder creation, not looked up at click time.
        GiftListViewHolder giftListViewHolder = new GiftListViewHolder(itemView, mItemClickListener);

        return giftListViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof GiftListViewHolder) {
            if (data != null) {
                RequestBuilder<Bitmap> mRequest = Glide.with(mContext)
                        .asBitmap()
                        .load(data.get(i).getDoctor_headimg()).centerCrop();
                GiftListViewHolder holder = (GiftListViewHolder) viewHolder;
                mRequest.into(holder.itemDoctorImg);

                holder.tvDoctorName.setText(data.get(i).getDoctor_name());

                holder.tvDoctorRank.setText(data.get(i).getDoctor_post());

                holder.tvDoctorHosp.setText(data.get(i).getHospital_name());

                holder.tvJuli.setText(data.get(i).getJuli());

                // The booking count is shown followed by a fixed suffix, e.g. 12 becomes "12人预约".
                holder.tvBespoke.setText(data.get(i).getOrderNumber() + "人预约");

                holder.mStar.setStartTouchable(false);
                holder.mStar.setStarCount(5);
                // The score string is halved and rounded to whole stars: "7" gives 3.5, shown as
                // 4, and "9" gives 4.5, shown as 5; a string that is not a number makes
                // Float.parseFloat throw NumberFormatException.
                if (data.get(i).getScore()!=null) {
                    Log.i("TAG ==== ", "onBindViewHolder: "+ Float.parseFloat(data.get(i).getScore())/2);
                    holder.mStar.setStarMark(Math.round(Float.parseFloat(data.get(i).getScore())/2));
                    holder.mStar.setIntegerMark(true);
                } else {
                    // A missing score shows zero stars; the integer-mark flag is left as it was.
                    holder.mStar.setStarMark(0);
                }



                if(data.get(i).getGoodsclassify()!=null&&data.get(i).getGoodsclassify().size()>0) {
                    ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                            .setOrientation(ChipsLayoutManager.HORIZONTAL)
                            .build();
                    holder.labelRecyclerView.setLayoutManager(chipsLayoutManager);
                    // itemsFactory must be set before createAdapter, which reads it to build the
                    // chip adapter.
                    itemsFactory = new ShortChipsFactory(data.get(i).getGoodsclassify());
                    adapter = createAdapter(null);

                    // Recycled rows already carry the spacing decoration, so it is added only once
                    // to avoid piling up extra gaps.
                    if (holder.labelRecyclerView.getItemDecorationCount() == 0) {
                        holder.labelRecyclerView.addItemDecoration(
                                new SpacingItemDecoration(
                                        mContext.getResources().getDimensionPixelOffset(R.dimen.dis8),
                                        mContext.getResources().getDimensionPixelOffset(R.dimen.dis8)));
                    }

                    holder.labelRecyclerView.setAdapter(adapter);
                } else {
                    // Clearing the adapter stops a recycled row from showing another doctor's
                    // chips.
                    holder.labelRecyclerView.setAdapter(null);
                }

                if(data.get(i).getGoods()!=null&&data.get(i).getGoods().size()>0) {

                    // The layout manager and the spacing are set together, only the first time
                    // this nested list is bound.
                    if (holder.labelTwoRecyclerView.getItemDecorationCount() == 0) {
                        holder.labelTwoRecyclerView.setLayoutManager(
                                new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
                        holder.labelTwoRecyclerView.addItemDecoration(
                                new SpacingItemDecoration(
                                        mContext.getResources().getDimensionPixelOffset(R.dimen.dis5),
                                        mContext.getResources().getDimensionPixelOffset(R.dimen.dis5)));
                    }

                    holder.labelTwoRecyclerView.setAdapter(new DoctorLabel2Adapter(mContext, data.get(i).getGoods()));


                } else {
                    holder.labelTwoRecyclerView.setAdapter(null);
                }
            }
        }
    }

    /**
     * Returns the adapter that itemsFactory builds: with a null bundle from the factory's own
     * items, otherwise from a null list; the result is also stored in the adapter field. The only
     * call here passes null.
     */
    private RecyclerView.Adapter createAdapter(Bundle savedInstanceState) {
        final List<String> d;
        if (savedInstanceState == null) {
            d = itemsFactory.getItems();
        } else {
            d = null;
        }
        adapter = itemsFactory.createAdapter(d);

        return adapter;
    }

    @Override
    public int getItemCount() {
        // With no list, five placeholder rows are reported; onBindViewHolder then leaves them
        // unfilled.
        return data == null ? 5 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView only recycles a holder into the row
        // at the same position.
        return position;
    }


    class GiftListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_doctor_img)
        RoundedImageView itemDoctorImg;
        @BindView(R.id.tv_doctor_prove)
        TextView tvDoctorProve;
        @BindView(R.id.tv_doctor_name)
        TextView tvDoctorName;
        @BindView(R.id.tv_doctor_rank)
        TextView tvDoctorRank;
        @BindView(R.id.tv_doctor_hosp)
        TextView tvDoctorHosp;
        @BindView(R.id.tv_juli)
        TextView tvJuli;
        @BindView(R.id.tv_bespoke)
        TextView tvBespoke;

        @BindView(R.id.judge_show_rating)
        StarBar mStar;
        @BindView(R.id.labelRecyclerView)
        RecyclerView labelRecyclerView;
        @BindView(R.id.labelRecyclerView2)
        RecyclerView labelTwoRecyclerView;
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
                // getPosition gives the holder's position in the list at click time.
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);

    }

    /**
     * Holds the price and name views of one goods entry; bindItem fills them from a GoodsBean.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_doctor_good_pic1)
        TextView tvDoctorGoodPic1;
        @BindView(R.id.tv_doctor_good_content2)
        TextView tvDoctorGoodContent2;

        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindItem(HomeListBean.GoodsBean item) {
            // The price is shown after a yuan sign, e.g. 99 becomes "¥99".
            tvDoctorGoodPic1.setText("¥"+item.getGoods_price());

            tvDoctorGoodContent2.setText(item.getGoods_name());
        }
    }
}
