/*
 * Shows a list of SubListBean records in which each row shows a name, time and order number, plus
 * a signed, colored amount and an icon chosen from the record's state. flag is fixed at
 * construction and picks the icon set: 0 uses the cash icons, 1 the judge icons, and any other
 * value leaves the icon and amount views untouched. Each holder copies the click listener when it
 * is created, so setOnItemClickListener must be called before rows are built.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.SubListBean;

import java.util.List;

public class MineSubListAdapter extends RecyclerView.Adapter<MineSubListAdapter.ItemViewHolder> {
    private Context mContext = null;
    private List<SubListBean> mList = null;
    /**
     * Default -1 means no flag. Any value other than 0 or 1 skips the icon and amount block in
     * onBindViewHolder, so those views keep whatever they last showed.
     */
    private int flag = -1;
    /**
     * Read only when a holder is created. A listener set later reaches only the holders built
     * after that call.
     */
    ProfitDetialClickListener mItemClickListener;

    public void setOnItemClickListener(ProfitDetialClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public MineSubListAdapter(Context context, List<SubListBean> list, int flag) {
        super();
        this.mContext = context;
        this.mList = list;
        this.flag = flag;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_sub_list_item, parent, false);
        // The current listener is handed to the new holder here, and it is not updated for holders
        // created earlier.
        return new ItemViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // A null list gives zero rows from getItemCount, so this guard is normally already met
        // when a row is bound.
        if (mList != null) {
            holder.tvBillTitleName.setText(mList.get(position).getCash_coupon_name());
            holder.tvBillTime.setText(mList.get(position).getTime());
            holder.tvOrderNum.setText("订单:" + mList.get(position).getOrder_num());
            if (flag > -1) {
                if (flag == 0) {
                    // States "0" and "1" both show a plus sign in the accent color and differ only
                    // in icon; any other state shows a minus sign in black. For example, money "5"
                    // with state "2" displays "-5". A null state throws here because equals is
                    // called on it.
                    if (mList.get(position).getCash_coupon_state().equals("0")) {
                        holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_cash_do);
                        holder.tvBillePic.setText("+" + mList.get(position).getCash_coupon_money());
                        holder.tvBillePic.setTextColor(mContext.getResources().getColor(R.color.CFF_F5_6B_5A));
                    } else if (mList.get(position).getCash_coupon_state().equals("1")) {
                        holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_cash_no_);
                        holder.tvBillePic.setText("+" + mList.get(position).getCash_coupon_money());
                        holder.tvBillePic.setTextColor(mContext.getResources().getColor(R.color.CFF_F5_6B_5A));
                    } else {
                        holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_cash_no_);
                        holder.tvBillePic.setText("-" + mList.get(position).getCash_coupon_money());
                        holder.tvBillePic.setTextColor(mContext.getResources().getColor(R.color.black));
                    }

                } else if (flag == 1) {
                    // The same three-way split as for flag 0, with the judge icons in place of the
                    // cash icons.
                    if (mList.get(position).getCash_coupon_state().equals("0")) {
                        holder.tvBillePic.setText("+" + mList.get(position).getCash_coupon_money());
                        holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_judge_do);
                        holder.tvBillePic.setTextColor(mContext.getResources().getColor(R.color.CFF_F5_6B_5A));
                    } else if (mList.get(position).getCash_coupon_state().equals("1")) {
                        holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_judge_no_);
                        holder.tvBillePic.setText("+" + mList.get(position).getCash_coupon_money());
                        holder.tvBillePic.setTextColor(mContext.getResources().getColor(R.color.CFF_F5_6B_5A));
                    } else {
                        holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_judge_no_);
                        holder.tvBillePic.setText("-" + mList.get(position).getCash_coupon_money());
                        holder.tvBillePic.setTextColor(mContext.getResources().getColor(R.color.black));
                    }

                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, which keeps onBindViewHolder from being asked for any
        // position.
        return mList == null ? 0 : mList.size();
    }

    /**
     * The holder is an inner class, not a static nested one, so each holder keeps a reference to
     * its adapter.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_bill_icon_)
        ImageView ivBillIcon;
        @BindView(R.id.tv_bill_title_name)
        TextView tvBillTitleName;
        @BindView(R.id.tv_bill_time)
        TextView tvBillTime;
        @BindView(R.id.tv_bille_pic)
        TextView tvBillePic;
        @BindView(R.id.tv_bill_order_num)
        TextView tvOrderNum;

        private ProfitDetialClickListener mListener;

        public ItemViewHolder(View itemView, ProfitDetialClickListener listener) {
            super(itemView);
            // Fills the annotated fields from itemView; they stay null until this call runs.
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                // The position is read at click time rather than captured at creation, so a reused
                // holder reports the row it currently shows.
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    /**
     * Receives row taps with the tapped row view and its position.
     */
    public interface ProfitDetialClickListener {
        void onItemClick(View view, int position);
    }

}
