/*
 * Shows bill entries as rows of one layout, writing each entry's description, time and signed
 * amount into views the holder binds by id. The entry's type picks the sign and colour of the
 * amount, and the constructor's flag decides for every row whether the icon is visible. Rows are
 * built straight from the caller's list, which the adapter keeps by reference rather than copying.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.entity.myBillListBean;
import com.quaratra.kcube.utils.UserUtils;

import java.util.List;

public class MineCashCouponAdapter extends RecyclerView.Adapter<MineCashCouponAdapter.MyViewHolder> {
	private BaseActivity mContext;
	private String TAG = "MineOrderListAdapter";
	List<myBillListBean.UserBillsBean> mList;
	MineOrderAllClickListener mItemClickListener;
	UseItemClickListener mUserItemClickListener;
	UserUtils mUtils;
	/**
	 * Zero shows the icon on every row; any other value hides it on every row.
	 */
	private final int flag;

	public MineCashCouponAdapter(BaseActivity context, List<myBillListBean.UserBillsBean> datas, UserUtils utils, int flag) {
		mContext = context;
		mList = datas;
		this.flag = flag;
		mUtils = utils;
	}

	//设置回调监听
	public void setOnItemClickListener(MineOrderAllClickListener listener) {
		this.mItemClickListener = listener;
	}

	public void setOnUserItemClickListener(UseItemClickListener mUserItemClickListener) {
		this.mUserItemClickListener = mUserItemClickListener;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_cash_coupon, parent, false));
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, int position) {
		holder.tvSign.setText(mList.get(position).billDesc);
		holder.tvCouponPic.setText(mList.get(position).time);
		if (flag == 0) {
			holder.ivIcon.setVisibility(View.VISIBLE);
		} else {
			holder.ivIcon.setVisibility(View.GONE);
		}
		// Type "0" shows a plus sign in colorPrimary, any other value a minus sign in C7F_7F_7F;
		// with money 5, type "0" gives "+5" and type "1" gives "-5". A null type throws
		// NullPointerException here.
		if (mList.get(position).type.equals("0")) {
			holder.tvCouponTitle2.setText("+" + mList.get(position).money);
			holder.tvCouponTitle2.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
		} else {
			holder.tvCouponTitle2.setText("-" + mList.get(position).money);
			holder.tvCouponTitle2.setTextColor(mContext.getResources().getColor(R.color.C7F_7F_7F));
		}
	}

	@Override
	public int getItemCount() {
		return mList.size();
	}

	@Override
	public int getItemViewType(int position) {
		// Returning the position gives each row its own view type, so a recycled holder is reused
		// only for that same position and a new row is inflated for each other one.
		return position;
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.tv_coupon_pic)
		TextView tvCouponPic;
		@BindView(R.id.tv_coupon_sign)
		TextView tvSign;
		@BindView(R.id.tv_coupon_title2)
		TextView tvCouponTitle2;
		@BindView(R.id.pay_bottom_use)
		TextView payBottomUse;
		@BindView(R.id.iv_icon)
		ImageView ivIcon;

		public MyViewHolder(View itemView) {
			super(itemView);
			// Fills the annotated fields, which onBindViewHolder relies on being set.
			ButterKnife.bind(this, itemView);
		}
	}

	public interface MineOrderAllClickListener {

		void onItemClick(View view, int position);
	}

	public interface UseItemClickListener {

		void onItemClick(View view, int position);
	}
}
