/*
 * Shows one doctor as a list: position 0 is a header card built from a DoctorDetailEntity, and
 * each later position is a goods row taken from that entity's goods list at index position minus
 * one. setData swaps the entity and redraws every row. getItemCount and getItemViewType derive the
 * row count and the two row kinds from it, and onCreateViewHolder and onBindViewHolder follow
 * those kinds. Header taps start one of two activities with the doctor's id, while goods-row taps
 * go to the listener each row holder captured when it was made.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.DoctorDetailEntity;
import com.quaratra.kcube.ui.activity.DoctorGoodListActivity;
import com.quaratra.kcube.ui.activity.DoctorPresentActivity;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.view.StarBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DoctorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "DoctorListAdapter";
    private Context context = null;
    /**
     * Read in onCreateViewHolder and copied into each new goods holder, so it must be set before
     * rows are created; holders already made keep the listener they got, which may be null.
     */
    setItemClicksListener mItemClickListener;
    /**
     * Null until setData is called; until then the list shows only the header, with its views left
     * as inflated.
     */
    private DoctorDetailEntity doctorData;

    public DoctorListAdapter(Context context){
        this.context = context;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Log.i(TAG, "getSpanSize: " + position);
                    // the first rows (refresh header and doctor header) take the full width
                    return (position > 1) ? ((XRecyclerView) recyclerView)
                            .getSpanSize(position, gridManager) : 2;
                }
            });
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Type 0 comes only from position 0; any other type gets a goods row wired to the current
        // item click listener.
        if (viewType==0){
            return new DoctorTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_doctor_detail_item_1,viewGroup,false));
        }else {
            return new DoctorItemViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_doctor_good_list_item,viewGroup,false),mItemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof DoctorTitleViewHolder){
            if (doctorData!=null) {
                Glide.with(context)
                        .load(URLBuilder.getUrl(doctorData.getDoctor_headimg()))
                        .error(R.mipmap.default_avatar)
                        .centerCrop()
                        .into(((DoctorTitleViewHolder) holder).ivHeadImg);
                ((DoctorTitleViewHolder) holder).tvDoctorName.setText(doctorData.getDoctor_name());
                ((DoctorTitleViewHolder) holder).tvDoctorNum.setText("资质编号：" + doctorData.getDoctor_num());
                ((DoctorTitleViewHolder) holder).tvDoctorJudge.setText(doctorData.getCommentNumber()+"人评价");
                ((DoctorTitleViewHolder) holder).tvGoodAt.setText("擅长：" + doctorData.getDoctor_describe());
                // An empty order count shows as "0"; any other string is shown unchanged.
                if (!doctorData.getOrdertNumber().equals("")){
                    ((DoctorTitleViewHolder) holder).tvReservation.setText(doctorData.getOrdertNumber());
                } else {
                    ((DoctorTitleViewHolder) holder).tvReservation.setText("0");
                }
                ((DoctorTitleViewHolder) holder).tvProject.setText(doctorData.getGoodstNumber());
                ((DoctorTitleViewHolder) holder).mStar.setStartTouchable(false);
                ((DoctorTitleViewHolder) holder).mStar.setStarCount(5);
                // Example: a score of "7" gives 3.5, which Math.round turns into 4 stars. A score
                // that is not a number makes Float.parseFloat throw, and a null score leaves the
                // star mark untouched.
                if (doctorData.getScore() != null) {
                    // score is out of 10, the star bar shows 5 stars
                    Log.i("TAG ==== ", "onBindViewHolder: "+Float.parseFloat(doctorData.getScore()) / 2);
                    ((DoctorTitleViewHolder) holder).mStar.setStarMark(Math.round(Float.parseFloat(doctorData.getScore()) / 2));
                    ((DoctorTitleViewHolder) holder).mStar.setIntegerMark(true);
                }
            }
            ((DoctorTitleViewHolder) holder).ivtvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is attached even before any entity is set, so a tap before
                    // setData does nothing.
                    if (doctorData == null) {
                        return;
                    }
                    Intent intent = new Intent(context, DoctorPresentActivity.class);
                    intent.putExtra("doctorId", doctorData.getDoctor_id());
                    context.startActivity(intent);
                }
            });
            ((DoctorTitleViewHolder) holder).tvAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (doctorData == null) {
                        return;
                    }
                    // Besides the doctor id, the goods list activity receives the entity's
                    // goodsclassify and goodsclassifyId values as extras.
                    Intent intent = new Intent(context, DoctorGoodListActivity.class);
                    intent.putExtra("doctorId", doctorData.getDoctor_id());
                    intent.putExtra("goodsclassify", doctorData.getGoodsclassify());
                    intent.putExtra("goodsclassifyId", doctorData.getGoodsclassifyId());
                    context.startActivity(intent);
                }
            });
        }else if (holder instanceof DoctorItemViewHolder){
            // Goods rows exist only when the goods list is non-empty, so the list is present here
            // and position minus one is a valid index: position 1 reads goods item 0.
            if (doctorData!=null) {
            // position 0 is the doctor header, goods start at 1
            ((DoctorItemViewHolder) holder).tvGoodTitle.setText(doctorData.getGoods().get(position - 1).getGoods_name());
            // The intro is hidden only when it is an empty string; a null intro takes the visible
            // branch. Both branches set visibility because a recycled holder may still carry the
            // other state.
            if (doctorData.getGoods().get(position - 1).getGoods_intro() != null && doctorData.getGoods().get(position - 1).getGoods_intro().equals("")) {
                ((DoctorItemViewHolder) holder).tvGoodDetail.setVisibility(View.GONE);
            } else {
                ((DoctorItemViewHolder) holder).tvGoodDetail.setVisibility(View.VISIBLE);
                ((DoctorItemViewHolder) holder).tvGoodDetail.setText(doctorData.getGoods().get(position - 1).getGoods_intro());
            }
            ((DoctorItemViewHolder) holder).tvGoodPic.setText("¥" + doctorData.getGoods().get(position - 1).getGoods_price());

                // The height is half of ScreenUtil.getScreenWidth(context) minus 50, in the pixels
                // LayoutParams use: a width of 1080 gives 540 - 50 = 490.
                ViewGroup.LayoutParams params = ((DoctorItemViewHolder) holder).ivFollowImg.getLayoutParams();
                params.height = ScreenUtil.getScreenWidth(context)/2-50;
                ((DoctorItemViewHolder) holder).ivFollowImg.setLayoutParams(params);

            Glide.with(context)
                    .asBitmap()
                    .load(URLBuilder.getUrl(doctorData.getGoods().get(position - 1).getGoods_img()))
                    .centerCrop()
                    .into(((DoctorItemViewHolder) holder).ivFollowImg);
        }
        }
    }

    @Override
    public int getItemCount() {
        // One row for the header plus one per goods item: three goods give 4 rows, and a null
        // entity, null list or empty list gives the header alone.
        if (doctorData!=null && doctorData.getGoods()!=null && doctorData.getGoods().size()>0){
            return doctorData.getGoods().size()+1;

        }else{
            return 1;
        }
    }

    /**
     * Replaces the entity outright and calls notifyDataSetChanged, so every row, header included,
     * is rebound.
     */
    public void setData(DoctorDetailEntity data){
        doctorData = data;
        notifyDataSetChanged();
    }

    /**
     * Only goods holders created after this call receive the new listener.
     */
    public void setOnItemClickListener(setItemClicksListener listeners){
        this.mItemClickListener = listeners;
    }


    /**
     * Position 0 is type 0, the header; every other position is type 1, a goods row.
     */
    @Override
    public int getItemViewType(int position) {
        int type=0;
        if (position==0){
            type = 0;
        }else {
            type = 1;
        }
        return type;
    }

    class DoctorTitleViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_myinfo_head_img)
        RoundedImageView ivHeadImg;
        @BindView(R.id.tv_doctor_name)
        TextView tvDoctorName;
        @BindView(R.id.tv_doctor_num)
        TextView tvDoctorNum;
        @BindView(R.id.tv_doctor_Judge)
        TextView tvDoctorJudge;
        @BindView(R.id.tv_reservation)
        TextView tvReservation;
        @BindView(R.id.tv_project)
        TextView tvProject;
        @BindView(R.id.tv_good_at)
        TextView tvGoodAt;
        @BindView(R.id.judge_show_rating)
        StarBar mStar;
        @BindView(R.id.tv_advisory)
        TextView tvAdvisory;
        @BindView(R.id.iv_doctor_detail)
        ImageView ivtvDetail;

        @BindView(R.id.view_line_1)
        View viewLine1;
        @BindView(R.id.tv_all)
        TextView tvAll;

        public DoctorTitleViewHolder(@NonNull View itemView) {
            super(itemView);
           ButterKnife.bind(this,itemView);
        }
    }
    /**
     * Goods row holder; the whole row view is the click target, and a tap goes to the listener
     * given at construction.
     */
    class DoctorItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private setItemClicksListener listeners;

        public DoctorItemViewHolder(@NonNull View itemView, setItemClicksListener listeners) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listeners = listeners;
            itemView.setOnClickListener(this);
        }

        @BindView(R.id.tv_good_title)
        TextView tvGoodTitle;
        @BindView(R.id.tv_good_content)
        TextView tvGoodDetail;
        @BindView(R.id.tv_good_pic)
        TextView tvGoodPic;
        @BindView(R.id.tv_good_list_hosp_name)
        TextView tvHospName;

        @BindView(R.id.mine_item_img)
        ImageView ivFollowImg;
        @Override
        public void onClick(View v) {
            // With no listener given at creation the tap is ignored; otherwise the clicked view
            // and getPosition() are reported.
            if (listeners != null) {
                listeners.onItemClicks(v, getPosition());
            }
        }
    }
    public interface setItemClicksListener {
        void onItemClicks(View v, int position);
    }

}
