/*
 * Lists hospital search results in one of two modes fixed at construction. With flag 0 each row
 * shows a project item (image, title, hospital, price); otherwise it shows a doctor card (avatar,
 * name, post, hospital, juli, booking count, star rating). Every row inflates the same
 * item_hosp_list_ layout, and onBindViewHolder toggles which section is visible. Row taps go to
 * the MineOrderAllClickListener that each holder captures when it is created, so the listener must
 * be set before rows are built.
 */
package com.quaratra.kcube.ui.adapter;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.HospSearchListBean;
import com.quaratra.kcube.ui.activity.HospSearchListActivity;
import com.quaratra.kcube.ui.adapter.labelAdapter.IItemsFactory;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

import java.util.ArrayList;
import java.util.List;

public class HospSearchListAdapter extends RecyclerView.Adapter<HospSearchListAdapter.MyViewHolder> {
    private String TAG = "MineOrderListAdapter";
    private RecyclerView.Adapter adapter;
    /**
     * Replaced by the constructor argument. It must be non-null for getItemCount and for doctor
     * mode, both of which index it directly.
     */
    List<HospSearchListBean> mList = new ArrayList<>();
    private HospSearchListActivity mContext;
    MineOrderAllClickListener mItemClickListener;
    private IItemsFactory itemsFactory;
    /**
     * The mode comes from the constructor's viewType argument: 0 means project rows and anything
     * else means doctor rows. It is not the RecyclerView view type.
     */
    private final int flag;
    UserUtils mUtils;

    public HospSearchListAdapter(HospSearchListActivity context, List<HospSearchListBean> broughtItemBeans, UserUtils userUtils, int viewType) {
        mContext = context;
        mList = broughtItemBeans;
        flag = viewType;
        mUtils = userUtils;
    }

    public void setOnItemClickListener(MineOrderAllClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }


    public interface MineOrderAllClickListener {
        public void onItemClick(View view, int position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The same layout is used for every view type; both sections live in it.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_hosp_list_, parent, false);
        return new MyViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Visibility is set on each bind so that exactly one of the two sections appears in the
        // row.
        if (flag == 0) {
            holder.rlProject.setVisibility(View.VISIBLE);
            holder.rlDoctor.setVisibility(View.GONE);
            if (mList != null) {
                // setFlags replaces the paint's flags with strike-through only, and tvPic below
                // gets the price with a ¥ prefix.
                holder.tvPic2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.tvTitle.setText(mList.get(position).getGoods_name());
                holder.tvHeading.setText(mList.get(position).getHospital_name());
                holder.tvPic.setText("¥"+mList.get(position).getGoods_price());
                // Project images go through URLBuilder.getUrl and fall back to default_avatar if
                // loading fails; doctor avatars below are loaded from the raw value.
                Glide.with(mContext).load(URLBuilder.getUrl(mList.get(position).getGoods_img())).error(R.mipmap.default_avatar).centerCrop().into(holder.itemPartakeShopImg);
            }
        } else {
            holder.rlDoctor.setVisibility(View.VISIBLE);
            holder.rlProject.setVisibility(View.GONE);
            Glide.with(mContext).asBitmap().load(mList.get(position).getDoctor_headimg()).centerCrop().into(holder.itemDoctorImg);
            holder.tvDoctorName.setText(mList.get(position).getDoctor_name());
            holder.tvDoctorRank.setText(mList.get(position).getDoctor_post());
            holder.tvDoctorHosp.setText(mList.get(position).getHospital_name());
            holder.tvJuli.setText(mList.get(position).getJuli());
            holder.tvBespoke.setText(mList.get(position).getOrderNumber()+"人预约");
            holder.mStar.setStartTouchable(false);
            holder.mStar.setStarCount(5);
            // The score string is parsed as a float and halved to fit five stars, so "9" gives
            // 4.5. A non-numeric score makes parseFloat throw NumberFormatException, and a null
            // score leaves setStarMark uncalled.
            if(mList.get(position).getScore()!=null){
                Log.i("TAG ==== ", "onBindViewHolder: "+Float.parseFloat(mList.get(position).getScore())/2);
                holder.mStar.setStarMark(Float.parseFloat(mList.get(position).getScore())/2);
                holder.mStar.setIntegerMark(true);
            }
        }
    }


    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        // project
        @BindView(R.id.rl_project_item)
        RelativeLayout rlProject;
        @BindView(R.id.item_partake_shop_img)
        RoundedImageView itemPartakeShopImg;
        @BindView(R.id.tv_item_info_title)
        TextView tvTitle;
        @BindView(R.id.tv_item_info_heading)
        TextView tvHeading;
        @BindView(R.id.labelRecyclerView)
        RecyclerView labelRecyclerView;
        @BindView(R.id.labelRecyclerView2)
        RecyclerView labelTwoRecyclerView;
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.tv_item_recommend_outmoded_pic)
        TextView tvPic2;
        @BindView(R.id.tv_item_buy)
        TextView tvItemBuy;

        // doctor
        @BindView(R.id.rl_doctor_item)
        RelativeLayout rlDoctor;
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

        private MineOrderAllClickListener mListener;

        public MyViewHolder(View itemView, MineOrderAllClickListener mListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = mListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition is the row's layout position, which matches the mList index because
                // no header row is added.
                mListener.onItemClick(v, getPosition());
            }
        }


    }

    /**
     * 初始化适配器
     */
    private RecyclerView.Adapter createAdapter(Bundle savedInstanceState) {
        // When there is no saved state, the method asks itemsFactory for fresh items; otherwise it
        // passes null to createAdapter. Either way it keeps the result in the adapter field.
        List<String> items;
        if (savedInstanceState == null) {
            items = itemsFactory.getItems(); // create items
        } else {
            items = null;           // recover items
        }
        adapter = itemsFactory.createAdapter(items);
        return adapter;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a recycled holder serves only the position it
        // was created for.
        return position;
    }

}
