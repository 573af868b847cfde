/*
 * Lists profit records (SubListBean) in a RecyclerView, with the page value chosen at construction
 * deciding how each amount and icon is shown. Each new holder receives the listener current at
 * onCreateViewHolder, and onBindViewHolder writes the order number, an icon and the signed amount.
 * Row taps go back through ProfitDetialClickListener with the row position.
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

public class VipDialogListAdapter extends RecyclerView.Adapter<VipDialogListAdapter.ItemViewHolder> {
    private List<SubListBean> mList=null;
    private Context mContext=null;
    /**
     * -1 means no page: rows then get only their order title, with icon and amount left as the
     * layout has them.
     */
    private int page = -1;



    public VipDialogListAdapter(Context mContext, List<SubListBean> data, int page) {
        this.mContext = mContext;
        this.mList = data;
        this.page = page;
    }

    /**
     * Set this before rows are created, because each holder copies the listener once in its
     * constructor.
     */
    public void setOnItemClickListener(ProfitDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    ProfitDetialClickListener mItemClickListener=null;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_my_vip_list_item, parent, false),mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if(mList!=null){
            holder.tvBillTitleName.setText("订单:"+mList.get(position).orderNum);
            // Page 0 shows the equity icon and a plain amount, so profitMoney 8 gives "+8"; any
            // other page shows the dividend icon and appends 股, giving "+8股".
            if(page>-1){
                if(page==0){
                    holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_equity_);
                    holder.tvBillePic.setText("+"+mList.get(position).profitMoney);
                }else{
                    holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_dividend_img);
                    holder.tvBillePic.setText("+"+mList.get(position).profitMoney+"股");
                }
            }
        }
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }


    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_bill_icon_)
        ImageView ivBillIcon;

        @BindView(R.id.tv_bill_title_name)
        TextView tvBillTitleName;

        @BindView(R.id.tv_bille_pic)
        TextView tvBillePic;

        @BindView(R.id.tv_bill_order_num)
        TextView tvOrderNum;

        private ProfitDetialClickListener mListener=null;

        public ItemViewHolder(View itemView, ProfitDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The holder's position is read at tap time, so it reflects moves since binding;
                // without a listener taps do nothing.
                mListener.onItemClick(v, getPosition());
            }
        }
    }
    public interface ProfitDetialClickListener {
        void onItemClick(View view, int position);
    }

}
