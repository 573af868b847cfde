/*
 * Feeds a RecyclerView with hospital rows built from HomeListBean items: a Glide-loaded image,
 * name, address, distance text, an order and product count line, a read-only star rating and a
 * nested chips list of goods classifications. onCreateViewHolder inflates a row and hands the
 * current click listener to the holder, which binds its views through ButterKnife.
 * onBindViewHolder then fills them from the bean at that position. The nested list relies on
 * adapter-wide itemsFactory and adapter fields that each bind with classifications replaces.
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

public class HomeHospListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MyInfoItemAdapter";
    private List<HomeListBean> data;
    private Context mContext = null;
    /**
     * Read only when a holder is created, so a listener set later reaches only holders created
     * after that.
     */
    onItemClickListener mItemClickListener;
    /**
     * Scratch state for the nested label list, overwritten on each bind that has classifications,
     * so it reflects the last row bound rather than any given row.
     */
    private IItemsFactory itemsFactory;
    private RecyclerView.Adapter adapter;

    public HomeHospListAdapter(Context context, List<HomeListBean> data) {
        this.data = data;
        mContext = context;
    }

    /**
     * Replaces the list reference and redraws all rows; passing null makes the adapter report five
     * rows that bind nothing.
     */
    public void setData(List<HomeListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_home_hosp_list_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof GiftListViewHolder && data != null) {
            RequestBuilder<Bitmap> bitmap = Glide.with(mContext)
                    .asBitmap()
                    .load(data.get(position).getDoorway())
                    .centerCrop();
            bitmap.into(((GiftListViewHolder) holder).itemHospImg);

            ((GiftListViewHolder) holder).tvHospName.setText(data.get(position).getHospital_name());
            ((GiftListViewHolder) holder).tvHospAdd.setText(data.get(position).getAddress_detail());
            ((GiftListViewHolder) holder).tvJuli.setText(data.get(position).getJuli());
            ((GiftListViewHolder) holder).tvBespoke.setText(data.get(position).getOrderNumber() + "消费 | " + data.get(position).getProjuctNumber() + "商品");
            ((GiftListViewHolder) holder).mStar.setStartTouchable(false);
            ((GiftListViewHolder) holder).mStar.setStarCount(5);
            // The score string is parsed as a float, halved and rounded: "8.6" gives 4.3 and then
            // 4 stars, "7" gives 3.5 and then 4; a non-numeric score throws NumberFormatException,
            // and a null score shows zero stars.
            if (data.get(position).getScore() != null) {
                Log.i("TAG ==== ", "onBindViewHolder: " + Math.round(Float.parseFloat(data.get(position).getScore()) / 2));
                ((GiftListViewHolder) holder).mStar.setStarMark((float) Math.round(Float.parseFloat(data.get(position).getScore()) / 2));
                ((GiftListViewHolder) holder).mStar.setIntegerMark(true);
            } else {
                ((GiftListViewHolder) holder).mStar.setStarMark(0f);
            }
            ChipsLayoutManager chipsLayoutManager;
            if (data.get(position).getGoodsclassify() != null && data.get(position).getGoodsclassify().size() > 0) {
                chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                        .setOrientation(ChipsLayoutManager.HORIZONTAL)
                        .build();
                (((GiftListViewHolder) holder).labelRecyclerView).setLayoutManager(chipsLayoutManager);
                itemsFactory = new ShortChipsFactory(data.get(position).getGoodsclassify());
                // createAdapter reads itemsFactory, so the factory has to be assigned before this
                // call.
                adapter = createAdapter(null);
                // Holders are reused, so the spacing decoration is added only on the first bind;
                // adding it on every bind would stack the spacing.
                if ((((GiftListViewHolder) holder).labelRecyclerView).getItemDecorationCount() == 0) {
                    (((GiftListViewHolder) holder).labelRecyclerView).addItemDecoration(new SpacingItemDecoration(mContext.getResources().getDimensionPixelOffset(R.dimen.dis8), mContext.getResources().getDimensionPixelOffset(R.dimen.dis8)));
                }
                (((GiftListViewHolder) holder).labelRecyclerView).setAdapter(adapter);
            } else {
                (((GiftListViewHolder) holder).labelRecyclerView).setAdapter(null);
            }
        }
    }

    /**
     * Called only with null here, so items come from the factory; a non-null bundle would pass a
     * null item list to the factory.
     */
    private RecyclerView.Adapter createAdapter(Bundle savedInstanceState) {
        List<Object> items = null;
        if (savedInstanceState == null) {
            items = itemsFactory.getItems();
        }
        adapter = itemsFactory.createAdapter(items);
        return adapter;
    }

    @Override
    public int getItemCount() {
        return data == null ? 5 : data.size();
    }

    class GiftListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_hosp_img)
        RoundedImageView itemHospImg;
        @BindView(R.id.tv_hosp_prove)
        TextView tvHospProve;
        @BindView(R.id.tv_hosp_name)
        TextView tvHospName;
        @BindView(R.id.tv_hosp_add)
        TextView tvHospAdd;
        @BindView(R.id.tv_juli)
        TextView tvJuli;
        @BindView(R.id.tv_bespoke)
        TextView tvBespoke;
        @BindView(R.id.judge_show_rating)
        StarBar mStar;
        @BindView(R.id.labelRecyclerView)
        RecyclerView labelRecyclerView;
        private onItemClickListener mListener;

        /**
         * Binds the annotated fields before anything uses them and makes the whole row clickable.
         */
        public GiftListViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the row's position to the listener; with no listener the click is ignored.
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is reused only for the same position.
        return position;
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
