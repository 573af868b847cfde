/*
 * Lists VIP gift records in a RecyclerView. Each row shows the gift title, a time, a count, and a
 * status line that may include a logistics number. An icon is shown only when the adapter was
 * built with flag 0. Row clicks go to an optional listener along with the position the row was
 * bound at.
 */
package com.quaratra.kcube.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.entity.MyGoldBean;
import com.quaratra.kcube.utils.UserUtils;

import java.util.List;

/**
 * 我的VIP礼包 (MyGoldValueListActivity) 的礼包记录，MineConValueAdapter 的同款
 */
public class MineGoldValueAdapter extends RecyclerView.Adapter<MineGoldValueAdapter.MyViewHolder> {
	private BaseActivity mContext;
	List<MyGoldBean.VipGiftsBean> mList;
	MineOrderAllClickListener mItemClickListener;
	UserUtils mUtils;
	/**
	 * Fixed at construction: 0 shows the icon on every row, and any other value hides it.
	 */
	private final int flag;

	public MineGoldValueAdapter(BaseActivity context, List<MyGoldBean.VipGiftsBean> datas, UserUtils utils, int flag) {
		mContext = context;
		mList = datas;
		this.flag = flag;
		mUtils = utils;
	}

	//设置回调监听
	public void setOnItemClickListener(MineOrderAllClickListener listener) {
		this.mItemClickListener = listener;
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_gold_value, parent, false));
	}

	@Override
	public void onBindViewHolder(final MyViewHolder holder, final int position) {
		MyGoldBean.VipGiftsBean bean = mList.get(position);
		holder.tvSign.setText(bean.vipGiftTitle);
		holder.tvCouponPic.setText(bean.time);
		if (flag == 0) {
			holder.ivIcon.setVisibility(View.VISIBLE);
		} else {
			holder.ivIcon.setVisibility(View.GONE);
		}
		// A null count shows as x0; otherwise the value gets an x prefix, so 3 gives x3.
		holder.tvCouponTitle2.setText("x" + (bean.vipGiftNum == null ? "0" : bean.vipGiftNum));
		String state = bean.typeStr == null ? "" : bean.typeStr;
		// The logistics number is appended only when it is non-empty, after two spaces. A type
		// text of A with number 123 reads A  物流单号：123. With a null type text, the line starts with
		// those two spaces.
		if (!TextUtils.isEmpty(bean.logisticsNum)) {
			state = state + "  物流单号：" + bean.logisticsNum;
		}
		holder.payBottomUse.setText(state);
		// A new listener is set on every bind and captures this bind's position, so a row that
		// moves without being rebound reports its old index.
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mItemClickListener != null) {
					mItemClickListener.onItemClick(v, position);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return mList == null ? 0 : mList.size();
	}

	class MyViewHolder extends RecyclerView.ViewHolder {
		TextView tvCouponPic;
		TextView tvSign;
		TextView tvCouponTitle2;
		TextView payBottomUse;
		ImageView ivIcon;

		public MyViewHolder(View itemView) {
			super(itemView);
			tvCouponPic = itemView.findViewById(R.id.tv_coupon_pic);
			tvSign = itemView.findViewById(R.id.tv_coupon_sign);
			tvCouponTitle2 = itemView.findViewById(R.id.tv_coupon_title2);
			payBottomUse = itemView.findViewById(R.id.pay_bottom_use);
			ivIcon = itemView.findViewById(R.id.iv_icon);
		}
	}

	public interface MineOrderAllClickListener {

		void onItemClick(View view, int position);
	}
}
