/*
 * Shows selectable withdrawal amounts as rows and reports taps by position. Each
 * CashExplaninsBean's systemValue is shown with a 元 suffix, and its isClicked flag picks the
 * highlighted or the plain style. Selection lives in the beans' isClicked flags; this adapter only
 * reads them, so a changed flag shows once the rows are rebound, for instance through setList.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.UserAccountBean;

import java.util.List;

public class mWithdrawPicAdapter extends RecyclerView.Adapter<mWithdrawPicAdapter.MyViewHolder> {
    private List<UserAccountBean.CashExplaninsBean> cashAmounts;
    private Context mContext;
    private OnItemLeftClckListener onItemLeftClckListener;

    public mWithdrawPicAdapter(Context context, List<UserAccountBean.CashExplaninsBean> list) {
        this.mContext = context;
        this.cashAmounts = list;
    }

    /**
     * Replaces the list and redraws all rows; passing null empties the list, because getItemCount
     * returns 0 for a null or empty list.
     */
    public void setList(List<UserAccountBean.CashExplaninsBean> list) {
        this.cashAmounts = list;
        notifyDataSetChanged();
    }

    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MyViewHolder(LayoutInflater.from(this.mContext).inflate(R.layout.item_withdraw_pic, viewGroup, false));
    }

    public void onBindViewHolder(MyViewHolder myViewHolder, final int i) {
        // A systemValue of 100 shows as "100元".
        myViewHolder.leftName.setText(this.cashAmounts.get(i).getSystemValue() + "元");
        // Both branches set text color and background, so a recycled row cannot keep the other
        // state's style; the return stops the plain style from overwriting the highlight.
        if (this.cashAmounts.get(i).isClicked) {
            myViewHolder.leftName.setTextColor(this.mContext.getResources().getColor(R.color.rgbFA597E));
            myViewHolder.rlItemLeft.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius11);
            return;
        }
        myViewHolder.rlItemLeft.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius9);
        myViewHolder.leftName.setTextColor(this.mContext.getResources().getColor(R.color.rgb343434));
    }

    public int getItemCount() {
        List<UserAccountBean.CashExplaninsBean> list = this.cashAmounts;
        if (list == null || list.size() == 0) {
            return 0;
        }
        return this.cashAmounts.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.left_name)
        TextView leftName;
        @BindView(R.id.rl_item_left)
        RelativeLayout rlItemLeft;

        private MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
        }

        public void onClick(View view) {
            // The listener is read from the adapter at tap time, so it may be set or replaced
            // after rows exist; with none set, taps are ignored.
            if (mWithdrawPicAdapter.this.onItemLeftClckListener != null) {
                mWithdrawPicAdapter.this.onItemLeftClckListener.onItemLeftClck(getPosition());
            }
        }
    }

    public void setOnItemLeftClckListener(OnItemLeftClckListener onItemLeftClckListener) {
        this.onItemLeftClckListener = onItemLeftClckListener;
    }

    public interface OnItemLeftClckListener {
        void onItemLeftClck(int i);
    }
}
