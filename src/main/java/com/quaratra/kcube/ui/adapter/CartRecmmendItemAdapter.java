/*
 * Creates one row per HomeListData entry from the recommend-item layout and forwards row clicks to
 * a ProfitDetialClickListener. Each click reports the row's layout position, together with the pos
 * field as the state argument.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.HomeListData;

import java.util.List;

/**
 * 购物车推荐商品adapter
 */
public class CartRecmmendItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static String TAG = "CartGoodItemAdapter";

    //item点击
    ProfitDetialClickListener mItemClickListener;
    /**
     * Must be non-null, because getItemCount calls size on it directly.
     */
    private List<HomeListData> mList = null;
    private Context mContext = null;
    /**
     * Starts at 0 and is sent as the state argument of each click.
     */
    private int pos = 0;
    private boolean isShow = true;

    public CartRecmmendItemAdapter(Context context, List<HomeListData> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is captured when the row is created, so setOnItemClickListener must be
        // called before rows are built.
        return new CartItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {


    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    public void setOnItemClickListener(CartRecmmendItemAdapter.ProfitDetialClickListener l) {
        mItemClickListener = l;
    }

    /**
     * 商品点击监听
     */
    public interface ProfitDetialClickListener {
        void onItemClick(View v, int posi,int state);
    }
    /**
     * 商品内容
     */
    class CartItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ProfitDetialClickListener mListener;

        public CartItemViewHolder(View view, ProfitDetialClickListener mListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = mListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // getPosition gives the layout position of this row.
                mListener.onItemClick(view, getPosition(),pos);
            }
        }
    }




}
