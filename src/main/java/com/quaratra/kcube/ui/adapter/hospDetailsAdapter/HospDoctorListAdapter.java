/*
 * Renders doctor rows from HomeListBean items: a photo, name, post, hospital, distance, booking
 * count and a star rating derived from the score. Each row also has two nested lists, a horizontal
 * chip layout of the goods classifications and a vertical list of goods shown by
 * DoctorLabel2Adapter. The chip adapter comes from createAdapter, which reads the itemsFactory
 * field that onBindViewHolder sets just before the call; both fields are overwritten on every such
 * bind. Every position gets its own view type, and each holder keeps the click listener that was
 * current when it was created.
 */
package com.quaratra.kcube.ui.adapter.hospDetailsAdapter;

import android.content.Context;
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
import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.HomeListBean;
import com.quaratra.kcube.ui.adapter.homeListAdapter.DoctorLabel2Adapter;
import com.quaratra.kcube.ui.adapter.labelAdapter.IItemsFactory;
import com.quaratra.kcube.ui.adapter.labelAdapter.ShortChipsFactory;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

import java.util.List;

public class HospDoctorListAdapter extends RecyclerView.Adapter<HospDoctorListAdapter.MyViewHolder> {

    private static final String TAG = "HospDoctorListAdapter";

    /**
     * Holds the chip adapter made by the most recent bind that had classifications, so it reflects
     * only that last row.
     */
    private RecyclerView.Adapter adapter;
    /**
     * Set in onBindViewHolder immediately before createAdapter, which dereferences it.
     */
    private IItemsFactory itemsFactory;
    private List<HomeListBean> data;
    private Context mContext = null;
    onItemClickListener mItemClickListener;

    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public HospDoctorListAdapter(Context mContext, List<HomeListBean> data) {
        this.data = data;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is captured now; setting one later affects only holders created afterwards.
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_home_doctor_list_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // With no data nothing is bound, and the rows counted by getItemCount show the bare
        // layout.
        if (null != data) {
            Glide.with(mContext).asBitmap().load(data.get(position).getDoctor_headimg()).centerCrop().into(holder.itemDoctorImg);
            holder.tvDoctorName.setText(data.get(position).getDoctor_name());
            holder.tvDoctorRank.setText(data.get(position).getDoctor_post());
            holder.tvDoctorHosp.setText(data.get(position).getHospital_name());
            holder.tvJuli.setText(data.get(position).getJuli());//提供距离信息
            // The booking count is followed by a fixed suffix, e.g. 12 becomes 12人预约.
            holder.tvBespoke.setText(data.get(position).getOrderNumber() + "人预约");

            // The StarBar is display-only with five stars.
            holder.mStar.setStartTouchable(false);
            holder.mStar.setStarCount(5);

            // The score string is parsed as a float, halved and rounded, e.g. "9" gives 4.5 and
            // then 5, and "7" gives 3.5 and then 4. A non-numeric score throws
            // NumberFormatException. When the score is null the bar keeps whatever mark it already
            // had.
            if (null != data.get(position).getScore()) {
                Log.i("TAG ==== ", "onBindViewHolder: " + Float.parseFloat(data.get(position).getScore()) / 2);
                //分数减半后作为星级
                holder.mStar.setStarMark(Math.round(Float.parseFloat(data.get(position).getScore()) / 2));
                holder.mStar.setIntegerMark(true);
            }

            //标签
            if (null != data.get(position).getGoodsclassify() && data.get(position).getGoodsclassify().size() > 0) {
                // A fresh ChipsLayoutManager is built on each bind, laying the chips out
                // horizontally and wrapping them.
                RecyclerView.LayoutManager cll = ChipsLayoutManager.newBuilder(mContext).setOrientation(ChipsLayoutManager.HORIZONTAL).build();
                holder.labelRecyclerView.setLayoutManager(cll);
                itemsFactory = new ShortChipsFactory(data.get(position).getGoodsclassify());
                adapter = createAdapter(null);
                // Spacing is added only when none exists, so rebinding the same holder does not
                // stack the gaps.
                if (holder.labelRecyclerView.getItemDecorationCount() == 0)
                    holder.labelRecyclerView.addItemDecoration(new SpacingItemDecoration(mContext.getResources().getDimensionPixelOffset(R.dimen.dis8), mContext.getResources().getDimensionPixelOffset(R.dimen.dis8)));
                holder.labelRecyclerView.setAdapter(adapter);

            }

            if (null != data.get(position).getGoods() && data.get(position).getGoods().size() > 0) {
                // The layout manager and the spacing are both set only on the holder's first bind,
                // which is detected by the list having no decoration yet.
                if (holder.labelTwoRecyclerView.getItemDecorationCount() == 0) {
                    holder.labelTwoRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                    holder.labelTwoRecyclerView.addItemDecoration(new SpacingItemDecoration(mContext.getResources().getDimensionPixelOffset(R.dimen.dis5), mContext.getResources().getDimensionPixelOffset(R.dimen.dis5)));
                }
                // A new goods adapter is created on every bind for this row's goods.
                DoctorLabel2Adapter doctorLabelAdapter=new DoctorLabel2Adapter(mContext, data.get(position).getGoods());
                holder.labelTwoRecyclerView.setAdapter(doctorLabelAdapter);
            }



        }
    }

    /**
     * The only caller passes null, so the items are always taken from itemsFactory.getItems(). A
     * non-null bundle would pass null items to the factory instead. The result is stored in the
     * adapter field as well as returned.
     */
    private RecyclerView.Adapter createAdapter(Bundle savedInstanceState) {
        List<String> savedItems = null;
        if (savedInstanceState == null) {
            savedItems = itemsFactory.getItems();
        }
        adapter = itemsFactory.createAdapter(savedItems);
        return adapter;
    }

    @Override
    public int getItemCount() {
        // With null data five rows are reported, so five unfilled layouts appear until setData
        // supplies a list.
        return null == data ? 5 : data.size();
    }

    public void setData(List<HomeListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row a distinct view type, so holders are never shared
        // between positions.
        return position;
    }

    /**
     * Receives the tapped row view and its position.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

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

        public MyViewHolder(@NonNull View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The null check lets rows be created before any listener has been set.
            if (mListener != null)
                mListener.onItemClick(v, this.getPosition());
        }
    }
}
