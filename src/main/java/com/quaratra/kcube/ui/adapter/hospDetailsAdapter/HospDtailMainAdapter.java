/*
 * Feeds a RecyclerView one hospital summary card at position 0, followed by one goods card for
 * each entry of goodData. Callers push content through setData (hospital entity, label list,
 * selected label) and setGoodData (goods list). Each call swaps in the new references and calls
 * notifyDataSetChanged. The item count and view type follow from position and goodData's size, and
 * goods position p reads goodData entry p-1. A tag selection goes to the labelClickListener, a
 * goods tap goes to the ProductDetailClickListener, and under a GridLayoutManager the first two
 * positions take span 2.
 */
package com.quaratra.kcube.ui.adapter.hospDetailsAdapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.HospMainBean;
import com.quaratra.kcube.entity.HospMainEntity;
import com.quaratra.kcube.entity.HospSearchListBean;
import com.quaratra.kcube.ui.adapter.StringTagAdapter;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.view.StarBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import zhoujian.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhoujian.flexbox.widget.TagFlowLayout;

public class HospDtailMainAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private static final String TAG = "HospDtailMainAdapter";
    private int flag = 0;
    private Context mContext = null;
    /**
     * Passed as the third argument to each StringTagAdapter built for the summary card. It starts
     * as an empty list.
     */
    private List<String> datas = new ArrayList<>();
    private List<String> goodsclassifys = null;
    private final List<HospSearchListBean> mList;
    /**
     * Starts empty, so getItemCount returns 1 before setGoodData is called. setGoodData replaces
     * it with the caller's own list.
     */
    private List<HospSearchListBean> goodData = new ArrayList<>();
    /**
     * Given to singleSelectMode on every bind of the summary card, so the chosen tag shows as
     * selected again after a rebind.
     */
    private String selectedLabel;//选择哪个标签

    public void setOnlabelClickListener(HospDtailMainAdapter.labelClickListener labelClickListener) {
        mLabelItemClickListener = labelClickListener;
    }

    /**
     * Null until setOnlabelClickListener is called. The tag callback checks for null before using
     * it.
     */
    labelClickListener mLabelItemClickListener;

    public HospDtailMainAdapter(Context mContext, List<HospSearchListBean> list, int attachmentType) {
        this.mContext = mContext;
        this.mList = list;
        this.flag = attachmentType;
    }

    /**
     * Null until setData is called. While it is null, onBindViewHolder leaves the summary card
     * unfilled.
     */
    private HospMainEntity data;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 comes only from position 0 and type 1 from every other position. getItemViewType
        // produces no other value, so the null return below is never reached through it.
        if (viewType == 0) {
            View viewHolder = LayoutInflater.from(mContext).inflate(R.layout.item_hospital_detail_content, parent, false);
            return new HospContentViewHolder(viewHolder);
        } else if (viewType == 1) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_item, parent, false);
            // mListener is read here, when the holder is created. A listener set later reaches
            // only holders created after that.
            return new GoodViewHolder(inflate, mListener);
        }
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The manager is read when the adapter is attached, so a GridLayoutManager must already be
        // set by then. Other managers get no span lookup.
        if(manager instanceof GridLayoutManager){
            final GridLayoutManager gridManager = ((GridLayoutManager)manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Log.i(TAG, "onAttachedToRecyclerView : " + position);
                    // Positions 0 and 1 take span 2. Later positions use
                    // XRecyclerView.getSpanSize, which relies on the cast, so this branch needs
                    // the RecyclerView to be an XRecyclerView.
                    if(position > 1){
                        return ((XRecyclerView)recyclerView).getSpanSize(position, gridManager);
                    }else {
                        return 2;
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HospContentViewHolder) {
        // Without data, nothing on a recycled summary holder is reset, and it keeps what it showed
        // before.
        if (data!=null){
            ((HospContentViewHolder) holder).tvEstablishedTitle.setText("成立时间  " + data.getFounded_time());
            ((HospContentViewHolder) holder).tvTreatmentRoomNum.setText("   治疗室数量  "+data.getTreatment_room());
            ((HospContentViewHolder) holder).tvHospArea.setText("医院面积  "+data.getHospital_area());
            ((HospContentViewHolder) holder).tvOperatingRoomNum.setText("   手术室数量  "+data.getOperation_room());
            ((HospContentViewHolder) holder).tvHospDepartmentContent.setText(data.getSection_introduction());
            ((HospContentViewHolder) holder).tvHospIntroduceContent.setText(data.getHospital_introduction());
            ((HospContentViewHolder) holder).tvHospName.setText(data.getHospital_name());
            ((HospContentViewHolder) holder).tvHospAddInfo.setText(data.getAddress_detail());
            //消费次数
            ((HospContentViewHolder) holder).tvConsumeNum.setText(data.getOrderNumber() == null ? "0 \n 消费" : data.getOrderNumber()+"\n 消费");
            //项目次数
            ((HospContentViewHolder) holder).tvProjectNum.setText(data.getGoodstNumber() == null ? "0 \n 项目" : data.getGoodstNumber()+"\n 项目");
            //医生次数
            ((HospContentViewHolder) holder).tvPhysicianNum.setText(data.getDoctorsNumber() == null ? "0 \n 医生" : data.getDoctorsNumber()+"\n 医生");
            ((HospContentViewHolder) holder).mStar.setStartTouchable(false);
            ((HospContentViewHolder) holder).mStar.setStarCount(5);
            // The score string is parsed, halved and rounded into an integer star mark out of 5.
            // For example, "7.6" becomes 3.8, which rounds to 4. A string that is not a number
            // makes parseFloat throw.
            if (data.getScore() != null) {
                Log.i("TAG ==== ", "onBindViewHolder: " + Math.round(Float.parseFloat(data.getScore()) / 2f));
                ((HospContentViewHolder) holder).mStar.setStarMark(Math.round(Float.parseFloat(data.getScore()) / 2f));
                ((HospContentViewHolder) holder).mStar.setIntegerMark(true);
            }
            // The label repeats the same halved and rounded value followed by 分. For example, "9"
            // becomes 4.5f, and Math.round gives 5, so the label reads "5分".
            if (data.getScore() != null) {
                ((HospContentViewHolder) holder).tvJudgeNum.setText(Math.round(Float.parseFloat(data.getScore())/2f)+"分");
            }
            //封面---大
            Glide.with(mContext).asBitmap().load(data.getDoorway()).centerCrop().into(((HospContentViewHolder) holder).itemHospImg);
            //执业证
            Glide.with(mContext).asBitmap().load(data.getHospital_licence()).centerCrop().into(((HospContentViewHolder) holder).ivPractisingLicense);
            //医院环境
            Glide.with(mContext).asBitmap().load(data.getIndoor()).centerCrop().into(((HospContentViewHolder) holder).ivHospitalEnvironment);

            // A new StringTagAdapter is built on every bind of position 0, and only when a label
            // list was given.
            if(goodsclassifys!=null){
                StringTagAdapter tagAdapter = new StringTagAdapter(mContext, goodsclassifys, datas);
                tagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
                    @Override
                    public void onSubscribe(List<String> helper) {
                         if(mLabelItemClickListener!=null){
                             // Only the first selected label is forwarded, which matches the
                             // single-select mode applied below.
                             mLabelItemClickListener.onItemClick(helper.get(0));
                         }
                        Log.e("HospDtailMainAdapter", "onSubscribe: "+helper.size() + " ---- 选中的是："+ helper.get(0)+"-----");
                    }
                });

                ((HospContentViewHolder) holder).mFlow.setAdapter(tagAdapter);
                // Applies the stored label as the single selection on the adapter that was just
                // set on the flow.
                tagAdapter.singleSelectMode(selectedLabel);
            }
        }
        } else if (holder instanceof GoodViewHolder) {
            // A goods card is filled only when goodData has entries. It reads entry position-1,
            // because position 0 is the summary card; for example, position 1 shows entry 0.
            if(goodData!=null&&goodData.size()>0){
                ViewGroup.LayoutParams layoutParams = ((GoodViewHolder) holder).mineItemImg.getLayoutParams();
                // The image height is half the screen width minus 60. For example, a width of 1080
                // gives 540 - 60 = 480.
                layoutParams.height = ScreenUtil.getScreenWidth(mContext)/2-60;
                ((GoodViewHolder) holder).mineItemImg.setLayoutParams(layoutParams);
                ((GoodViewHolder) holder).tvGoodContent.setText(goodData.get(position-1).getGoods_name());
                ((GoodViewHolder) holder).tvGoodPic.setText("¥" + goodData.get(position-1).getGoods_price());

                // The goods image path goes through URLBuilder.getUrl, and default_goods is shown
                // if the load fails.
                Glide.with(mContext).asBitmap().load(URLBuilder.getUrl(goodData.get(position-1).getGoods_img())).centerCrop().error(R.mipmap.default_goods).into(((GoodViewHolder) holder).mineItemImg);
            }

        }
    }

    @Override
    public int getItemCount() {
        // One summary row plus one row per goods entry. For example, 3 goods give 4 rows, and no
        // goods give just the summary row.
        return goodData.size() > 0 ? goodData.size() + 1 : 1;
    }

    /**
     * Replaces the stored entity, labels and selected label, then rebinds every row. This rebuilds
     * the tag adapter on the summary card.
     */
    public void setData(HospMainEntity data, List<String> goodsclassifys, String selectedLabel) {
        this.data = data;
        this.goodsclassifys = goodsclassifys;

        this.selectedLabel = selectedLabel;
        notifyDataSetChanged();

    }
    public void setDatas(HospMainBean data,List<String> goodsclassifys,String selectedLabel) {
    }

    /**
     * Receives the first label of the current tag selection.
     */
    public interface labelClickListener{
        void onItemClick(String selected);
    }


    /**
     * Stores the caller's list as it is, without copying. Changes the caller makes to it show up
     * on the next notify.
     */
    public void setGoodData(List<HospSearchListBean> goodData){
        this.goodData = goodData;
        notifyDataSetChanged();
    }

    class GoodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Fixed when the holder is created. A listener set on the adapter later does not reach
         * this holder.
         */
        private final ProductDetailClickListener mListener;
        @BindView(R.id.mine_item_img)
        ImageView mineItemImg;
        @BindView(R.id.tv_good_content)
        TextView tvGoodContent;
        @BindView(R.id.tv_good_pic)
        TextView tvGoodPic;
        @BindView(R.id.tv_good_list_hosp_name)
        TextView tvGoodListHospName;
        @BindView(R.id.tv_my_info_follow_num)
        TextView tvMyInfoFollowNum;


        public GoodViewHolder(View itemView, ProductDetailClickListener listener) {
            super(itemView);
            // Fills the @BindView fields below through the matching ViewBinding class, so the
            // inflated layout must contain every id listed.
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            // The whole row is clickable, not just its image or text.
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {

            if (mListener != null) {
                // Passes the row's position as RecyclerView reports it. Binding reads goods at
                // that position minus one, so callers indexing goodData must allow for the summary
                // row.
                mListener.onItemClicks(v, getPosition());
            }
        }


    }

    /**
     * Null until setOnItemClickListener is called. onCreateViewHolder hands it to each new
     * GoodViewHolder.
     */
    ProductDetailClickListener mListener;

    public interface ProductDetailClickListener {
        void onItemClicks(View view, int position);
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the summary card. This must stay in step with getItemCount and the
        // position-1 indexing used in binding.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Only GoodViewHolders created after this call get the listener.
     */
    public void setOnItemClickListener(ProductDetailClickListener listener) {
        this.mListener = listener;
    }

    class HospContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_hosp_img)
        RoundedImageView itemHospImg;
        @BindView(R.id.tv_hosp_name)
        TextView tvHospName;
        @BindView(R.id.judge_show_rating)
        StarBar mStar;
        @BindView(R.id.tv_judge_num)
        TextView tvJudgeNum;
        @BindView(R.id.tv_hosp_prove)
        TextView tvHospProve;
        @BindView(R.id.tv_consume_num)
        TextView tvConsumeNum;
        @BindView(R.id.tv_project_num)
        TextView tvProjectNum;
        @BindView(R.id.tv_physician_num)
        TextView tvPhysicianNum;
        @BindView(R.id.ll_hosp_num_)
        LinearLayout llHospNum;
        @BindView(R.id.tv_established_title)
        TextView tvEstablishedTitle;
        @BindView(R.id.tv_Treatment_room_num)
        TextView tvTreatmentRoomNum;
        @BindView(R.id.tv_hosp_area)
        TextView tvHospArea;
        @BindView(R.id.tv_operating_room_num)
        TextView tvOperatingRoomNum;
        @BindView(R.id.tv_hosp_department_content)
        TextView tvHospDepartmentContent;
        @BindView(R.id.tv_hosp_introduce_content)
        TextView tvHospIntroduceContent;
        @BindView(R.id.tv_hosp_add_info)
        TextView tvHospAddInfo;
        @BindView(R.id.iv_practising_license)
        ImageView ivPractisingLicense;
        @BindView(R.id.iv_hospital_environment)
        ImageView ivHospitalEnvironment;
        @BindView(R.id.ll_expand_merge)
        LinearLayout llExpandMerge;
        @BindView(R.id.flow)
        TagFlowLayout mFlow;

        /**
         * Binding happens in the constructor, so every field is set before the first
         * onBindViewHolder.
         */
        public HospContentViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

}
