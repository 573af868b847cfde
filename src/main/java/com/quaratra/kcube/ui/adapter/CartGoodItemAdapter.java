/*
 * Lists the goods of one cart group, where the group index is passed in at construction and
 * forwarded with every callback. Binding fills the checkbox, title, price, count and image of each
 * row, then branches on the goods state. On-sale rows hook the checkbox and the plus and minus
 * buttons to the check and count interfaces. Off-shelf rows have those handlers cleared. The
 * isShow flag picks, for on-sale rows, between the quantity editor and a plain count, and changing
 * it rebinds every row.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.CartDataBean;

import java.util.List;

public class CartGoodItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The caller's list itself; the checkbox handler writes choosed back into its beans.
     */
    private List<CartDataBean.CartsBean> mList = null;

    private CheckInterface checkInterface;
    private ModifyCountInterface modifyCountInterface;
    private static String TAG = "CartGoodItemAdapter";
    /**
     * Row index of the most recent bind, overwritten by every bind and returned by getPosition.
     */
    private int position;
    /**
     * Group index given at construction, passed as groupPosition to every callback.
     */
    private int pos = 0;
    /**
     * Starts true, so on-sale rows show the quantity editor until isShow(false) is called.
     */
    private boolean isShow = true;

    public CartGoodItemAdapter(Context context, List<CartDataBean.CartsBean> datasource, int i) {
        mContext = context;
        mList = datasource;
        pos = i;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item click listener is handed over at creation, so it must be set before holders are
        // made.
        return new CartGoodItemAdapter.CartItemViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_cart_list_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int groupPos) {
        // The row index comes from the holder's layout position rather than the groupPos argument,
        // and it is also stored in the shared field.
        position = holder.getLayoutPosition();
        CartItemViewHolder itemHolder = (CartItemViewHolder) holder;
        itemHolder.cbCheck.setChecked(mList.get(position).isChoosed());
        itemHolder.tvTitle.setText(mList.get(position).getGoods_name());
        itemHolder.tvPrice.setText(mList.get(position).getGoods_price());
        // The count text gets an X prefix, so a goods_num of 3 shows as X3, while the editor's
        // count shows the bare value.
        itemHolder.tvNum.setText("X" + mList.get(position).getGoods_num());
        itemHolder.tvChangeNum.setText(mList.get(position).getGoods_num());
        // With no image path the load is skipped and the ImageView is not changed.
        if (mList.get(position).getGoods_img() != null) {
            // The stored path goes through URLBuilder.getUrl, is cropped to fill the view, and
            // falls back to default_goods if loading fails.
            Glide.with(mContext).asBitmap().load(URLBuilder.getUrl(mList.get(position).getGoods_img()))
                    .centerCrop()
                    .error(R.mipmap.default_goods)
                    .into(itemHolder.iv);
        }
        // Handlers capture this copy, because later binds overwrite the position field before a
        // tap happens.
        final int itemPos = position;
        // Only states 0 and 1 are handled; any other value leaves the holder's enabled state,
        // handlers and visibility as its previous row set them.
        switch (mList.get(position).getGoods_state()) {
            case 0://在售
                // The checkbox is re-enabled and the state label hidden, undoing what state 1 may
                // have set on a recycled holder.
                itemHolder.cbCheck.setEnabled(true);
                itemHolder.tvState.setVisibility(View.GONE);
                itemHolder.cbCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CartDataBean.CartsBean childBean = mList.get(itemPos);
                        CheckBox cb = (CheckBox) view;
                        // The bean is updated before the callback, so the callee reads the new
                        // choosed value; checkInterface must be set before any tap.
                        childBean.setChoosed(cb.isChecked());
                        //将CheckBox的选中状况记录下来
                        checkInterface.checkGroup(pos, itemPos, cb.isChecked());
                    }
                });
                //商品增加
                itemHolder.tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hands over the count view so the callee can show the new quantity, plus
                        // the row's current check state.
                        modifyCountInterface.doIncrease(pos, itemPos, ((CartItemViewHolder) holder).tvChangeNum, ((CartItemViewHolder) holder).cbCheck.isChecked());
                    }
                });
                //商品减少
                itemHolder.tvMinus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        modifyCountInterface.doDecrease(pos, itemPos, ((CartItemViewHolder) holder).tvChangeNum, ((CartItemViewHolder) holder).cbCheck.isChecked());
                    }
                });
                // True shows the editor and hides the X count; false does the reverse.
                if (isShow) {
                    Log.i(TAG, "onBindViewHolder: " + holder);
                    itemHolder.llManage.setVisibility(View.VISIBLE);
                    itemHolder.tvNum.setVisibility(View.GONE);
                } else {
                    Log.i(TAG, "onBindViewHolder: " + holder);
                    itemHolder.llManage.setVisibility(View.GONE);
                    itemHolder.tvNum.setVisibility(View.VISIBLE);
                }
                break;
            case 1://已下架
                // Clearing all three handlers stops a recycled holder from keeping an on-sale
                // row's callbacks.
                itemHolder.cbCheck.setEnabled(false);
                itemHolder.tvState.setVisibility(View.VISIBLE);
                itemHolder.tvState.setText("已下架");
                itemHolder.cbCheck.setOnClickListener(null);
                itemHolder.tvAdd.setOnClickListener(null);
                itemHolder.tvMinus.setOnClickListener(null);
                // Off-shelf rows always show the plain count, whatever isShow is.
                itemHolder.llManage.setVisibility(View.GONE);
                itemHolder.tvNum.setVisibility(View.VISIBLE);
                setButtonIsShow(itemHolder);

                break;

        }

    }

    private void setButtonIsShow(final CartItemViewHolder viewHolder) {
    }

    /**
     * Read when holders are created, not on each bind.
     */
    ProfitDetialClickListener mItemClickListener;

    public void setOnItemClickListener(ProfitDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Returns the index of the last bound row, which need not be the row the user touched.
     */
    public int getPosition() {
        return position;
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    /**
     * Inner class, so onClick can read the adapter's group index pos.
     */
    class CartItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ProfitDetialClickListener mListener;

        @BindView(R.id.item_cart_cb)
        CheckBox cbCheck;

        @BindView(R.id.item_cart_iv)
        ImageView iv;

        @BindView(R.id.item_cart_state)
        TextView tvState;

        @BindView(R.id.item_cart_title)
        TextView tvTitle;

        @BindView(R.id.item_cart_style)
        TextView tvStyle;

        @BindView(R.id.item_cart_price)
        TextView tvPrice;

        @BindView(R.id.item_cart_num)
        TextView tvNum;

        @BindView(R.id.view_masking)
        View viewMask;

        @BindView(R.id.item_cart_ll)
        ConstraintLayout llManage;

        @BindView(R.id.item_cart_minus)
        TextView tvMinus;

        @BindView(R.id.item_cart_add)
        TextView tvAdd;

        @BindView(R.id.item_cart_changeNum)
        TextView tvChangeNum;

        public CartItemViewHolder(View itemView, ProfitDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Sends the row view, the holder's position and the adapter's group index.
                mListener.onItemClick(v, getPosition(), pos);
            }
        }
    }


    /**
     * The caller implements this to handle a tapped cart row.
     */
    public interface ProfitDetialClickListener {
        public void onItemClick(View view, int position, int pod);
    }

    /**
     * The caller implements this to learn when a row's checkbox changes.
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param groupPosition 组元素位置
         * @param isChecked     组元素选中与否
         */
        void checkGroup(int groupPosition, int childPosition, boolean isChecked);
    }

    /**
     * The caller implements this to change a row's quantity or remove it.
     */
    public interface ModifyCountInterface {
        /**
         * 增加操作
         *
         * @param groupPosition    组元素位置
         * @param childPosition    子元素位置
         * @param showCountView    用于展示商品数量
         * @param isChecked        子元素选中与否
         */
        void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        /**
         * 删减操作
         *
         * @param groupPosition    组元素位置
         * @param childPosition    子元素位置
         * @param showCountView    用于展示商品数量
         * @param isChecked        子元素选中与否
         */
        void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);




        void childDelete(int groupPosition, int childPosition);
    }

    /**
     * Rebinds every row so on-sale rows switch between the editor and the plain count; off-shelf
     * rows look the same either way.
     */
    public void isShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }


}
