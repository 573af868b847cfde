/*
 * Feeds a RecyclerView for a hospital detail page: position 0 is a header with the hospital's
 * facts, images and a row of selectable tags, positions 1 to n show the n goods, and position n+1
 * is a footer with a more link. With no goods only the header is shown. Callers fill it through
 * setDatas or setGoodData, both of which redraw every row, and receive taps through the listener
 * setters. Tapping the address opens a map app at the hospital's coordinates, or that app's store
 * page when it is not installed.
 */
package com.quaratra.kcube.ui.adapter.hospDetailsAdapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.GoodsListEntity;
import com.quaratra.kcube.entity.HospMainBean;
import com.quaratra.kcube.ui.adapter.StringTagAdapter;
import com.quaratra.kcube.utils.CornerTransform;
import com.quaratra.praise.common_util.DensityUtil;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.StarBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import zhoujian.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhoujian.flexbox.widget.TagFlowLayout;

/**
 * 医院首页的Adapter
 */

public class HospDtailMainAdapters extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "HospDtailMainAdapter";
    private Context mContext = null;
    private List<String> datas = new ArrayList<>();
    private List<String> goodsclassifys = null;
    /**
     * Goods for positions 1 to n; the constructor and setDatas keep the caller's list by
     * reference, and setGoodData changes whichever list is held in place.
     */
    private List<GoodsListEntity> goodData = new ArrayList<>();
    /**
     * Header data; while null the header binds nothing and address taps are ignored.
     */
    private HospMainBean mData = null;
    /**
     * Tag chosen in the header; kept here because each header bind builds a new tag adapter, and
     * this value restores the same selection.
     */
    private String selectedLabel;
    private boolean open = true;

    public HospDtailMainAdapters(Context mContext, List<GoodsListEntity> goodData) {
        this.mContext = mContext;
        this.goodData = goodData;
    }

    /**
     * Told which tag was picked in the header's tag row.
     */
    labelClickListener mLabelItemClickListener;
    public void setOnlabelClickListener(labelClickListener listener){
        this.mLabelItemClickListener = listener;
    }

    public interface labelClickListener {
        void onItemClick(String posiion);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // View types come from getItemViewType: 0 is the header, 1 a goods row, and any other
        // value the footer.
        if (i == 0) {
            return new HospContentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hospital_detail_content, viewGroup, false));
        } else if (i == 1) {
            // The goods listener is passed in now, so a listener set later does not reach holders
            // already created.
            return new GoodViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_item, viewGroup, false), mListener);
        } else {
            return new HomeDoctorListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.hosp_item_more, viewGroup, false), mMoreClickListener);
        }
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
                    Log.i(TAG, "onAttachedToRecyclerView : " + position);
                    // The check covers positions 2 to n+1, which take the span size the
                    // XRecyclerView reports; every other position returns 2. Example with 3 goods:
                    // positions 2, 3 and 4 are delegated, while 0, 1 and 5 return 2. The cast
                    // needs the list to be an XRecyclerView.
                    if (position > 1 && position < (goodData.size() + 2)) {
                        return ((XRecyclerView) recyclerView).getSpanSize(position, ((GridLayoutManager) manager));
                    }
                    return 2;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 goods: position 0 is type 0, positions 1 to 3 are type 1, and position 4
        // is type 2. With no goods, getItemCount is 1, so only position 0 is ever requested.
        if (position == 0) {
            return 0;
        }
        if (position == goodData.size() + 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The holder class picks the branch; the footer needs no data and keeps its inflated
        // content.
        if (viewHolder instanceof HospContentViewHolder) {
            if (mData != null) {
                HospContentViewHolder holder = (HospContentViewHolder) viewHolder;
                holder.tvEstablishedTitle.setText("成立时间  " + mData.getFounded_time());
                holder.tvTreatmentRoomNum.setText("   治疗室数量  " + mData.getTreatment_room());
                holder.tvHospArea.setText("医院面积  " + mData.getHospital_area());
                holder.tvOperatingRoomNum.setText("   手术室数量  " + mData.getOperation_room());
                holder.tvHospDepartmentContent.setText(mData.getSection_introduction());
                holder.tvHospIntroduceContent.setText(mData.getHospital_introduction());
                holder.tvHospName.setText(mData.getHospital_name());
                holder.tvHospAddInfo.setText(mData.getAddress_detail());
                // A null count shows as 0; the count and its label sit on two lines.
                holder.tvConsumeNum.setText(mData.getOrderNumber() == null ? "0 \n 消费" : mData.getOrderNumber() + "\n 消费");
                holder.tvProjectNum.setText(mData.getGoodstNumber() == null ? "0 \n 商品" : mData.getGoodstNumber() + "\n 商品");
                holder.tvPhysicianNum.setText(mData.getDoctorsNumber() == null ? "0 \n 医生" : mData.getDoctorsNumber() + "\n 医生");
                holder.mStar.setStartTouchable(false);
                holder.mStar.setStarCount(5);
                // When the score is null, the star mark and score text keep whatever they held
                // before.
                if (mData.getScore() != null) {
                    // The score string must parse as a number. It is halved and rounded onto the
                    // five-star bar, so 9 gives 4.5, which rounds to 5 stars and 5分, and 7 gives
                    // 3.5, which rounds to 4.
                    float halfScore = Float.parseFloat(mData.getScore()) / 2;
                    int wholeNumber = (int) (Math.round(halfScore));//给星星赋值
                    holder.mStar.setStarMark(wholeNumber);
                    holder.mStar.setIntegerMark(true);
                    holder.tvJudgeNum.setText(Math.round(Float.parseFloat(mData.getScore()) / 2) + "分");
                }
                // The front image gets corners of 10 dp converted to pixels, while the licence and
                // indoor images below are only center-cropped.
                Glide.with(mContext)
                        .asBitmap()
                        .load(mData.getDoorway())
                        .centerCrop()
                        .transform(new CornerTransform(mContext, DensityUtil.dip2px(mContext, 10)))
                        .into(holder.itemHospImg);
                Glide.with(mContext)
                        .asBitmap()
                        .load(mData.getHospital_licence())
                        .centerCrop()
                        .into(holder.ivPractisingLicense);
                Glide.with(mContext)
                        .asBitmap()
                        .load(mData.getIndoor())
                        .centerCrop()
                        .into(holder.ivHospitalEnvironment);
                if (goodsclassifys != null) {
                    // The listener stores the first selected item in selectedLabel and forwards
                    // it, so the choice survives the next rebind.
                    StringTagAdapter adapter = new StringTagAdapter(mContext, goodsclassifys, datas);
                    adapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
                        @Override
                        public void onSubscribe(List<String> selectItems) {
                            selectedLabel = selectItems.get(0);
                            if (mLabelItemClickListener != null){
                                mLabelItemClickListener.onItemClick(selectItems.get(0));
                            }
                            Log.e(TAG, "onSubscribe: "+selectItems.size()+" ---- 选中的是："+selectItems.get(0)+"-----");
                        }
                    });
                    holder.mFlow.setAdapter(adapter);
                    // Runs after setAdapter so the stored label is marked as the single selection
                    // in the new tag row.
                    adapter.singleSelectMode(selectedLabel);
                }

            }
        } else if (viewHolder instanceof GoodViewHolder) {
            // The index is i-1 because the header holds position 0; this check keeps position n+1
            // from reaching goodData.get.
            if (i < goodData.size() + 1) {
                GoodViewHolder holder = (GoodViewHolder) viewHolder;
                holder.tvGoodContent.setText(goodData.get(i - 1).getGoods_name());
                holder.tvGoodPic.setText("¥" + goodData.get(i - 1).getGoods_price());
                Glide.with(mContext)
                        .asBitmap()
                        .load(URLBuilder.getUrl(goodData.get(i - 1).getGoods_img()))
                        .centerCrop()
                        .error(R.mipmap.default_goods)
                        .into(holder.mineItemImg);
                // A null or empty hospital name hides the line with GONE, so it takes no space,
                // and a recycled row that showed a name is hidden again.
                if (goodData.get(i - 1).getHospital_name() != null && !(goodData.get(i - 1).getHospital_name().equals(""))) {
                    holder.tvGoodListHospName.setText(goodData.get(i - 1).getHospital_name());
                    holder.tvGoodListHospName.setVisibility(View.VISIBLE);
                } else {
                    holder.tvGoodListHospName.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // n goods give n+2 rows (header, goods, footer); a null or empty list gives the header
        // alone.
        return (goodData != null && goodData.size() > 0) ? goodData.size() + 2 : 1;
    }

    public void setGoodData(List<GoodsListEntity> data) {
        // Refills the list object already held instead of replacing it; data must be a different
        // list, or clear would empty it before addAll runs.
        goodData.clear();
        goodData.addAll(data);
        if (data.size() > 1) {
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }


    }

    /**
     * Replaces all four inputs at once and redraws every row; the list is kept by reference, not
     * copied.
     */
    public void setDatas(HospMainBean data, List<GoodsListEntity> list, List<String> tags, String selectLabel) {
        this.mData = data;
        this.goodData = list;
        this.goodsclassifys = tags;
        this.selectedLabel = selectLabel;
        notifyDataSetChanged();
    }

    /**
     * 判断指定包名的app是否已经安装
     *
     * @param context     上下文
     * @param packageName app包名
     * @return true表示已经安装，false表示未安装
     */
    public static boolean isInstallApk(Context context, String packageName) {
        // Scans the installed packages in order and stops at the first exact name match; false
        // when none matches.
        boolean isInstall = false;
        PackageManager pm = context.getPackageManager();

        //获取已安装的包 的信息
        List<PackageInfo> pinfos = pm.getInstalledPackages(0);
        for (int i = 0; i < pinfos.size(); i++) {
            if (pinfos.get(i).packageName.equals(packageName)) {
                isInstall = true;
                break;
            }
        }
        return isInstall;
    }


    /**
     * Opens the map app on a point named addressName at the given latitude and longitude when that
     * package is installed. Otherwise it shows a toast and opens the app's store listing. A URI
     * that cannot be parsed is only logged.
     */
    private void checkGaodeMap(double goodLatitude, double goodtLongitude, String addressName) {
        boolean isInstalled = isInstallApk(mContext, "com.autonavi.minimap");

        if (isInstalled) {
            try {
                // 如果已经安装，则调用高德地图显示该位置
                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=appname"
                        + "&poiname=" + addressName
                        + "&lat=" + goodLatitude
                        + "&lon=" + goodtLongitude
                        + "&dev=" + 0);
                mContext.startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            ToastUtils.showToast(mContext, "您尚未安装高德地图");
            // 若未安装高德地图，则进行软件市场下载，进行安装
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            mContext.startActivity(intent);
        }
    }

    //商品Item的点击
    public void setOnItemClickListener(ProductDetailClickListener listener) {
        // Only holders created after this call get the new listener, since GoodViewHolder copies
        // it in its constructor.
        mListener = listener;
    }

    ProductDetailClickListener mListener;

    public interface ProductDetailClickListener {
        void onItemClicks(View view, int position);
    }

    /**
     * Goods row; the whole item view is clickable and reports the holder's position to the
     * listener copied at creation.
     */
    class GoodViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.mine_item_img)
        RoundedImageView mineItemImg;
        @BindView(R.id.tv_good_content)
        TextView tvGoodContent;
        @BindView(R.id.tv_good_pic)
        TextView tvGoodPic;
        @BindView(R.id.tv_my_info_follow_num)
        TextView tvMyInfoFollowNum;
        @BindView(R.id.tv_good_list_hosp_name)
                TextView tvGoodListHospName;
        /**
         * Copied from the adapter at creation, so later changes to the adapter's listener do not
         * reach this holder.
         */
        private final ProductDetailClickListener mListener;

        public GoodViewHolder(View view, ProductDetailClickListener mListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = mListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClicks(view, getPosition());
            }

        }
    }


    /**
     * Header row; because it is a non-static inner class, its click handler reads mData and the
     * listeners from the adapter when the tap happens.
     */
    public class HospContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_hosp_name)
        TextView tvHospName;
        @BindView(R.id.tv_hosp_add_info)
        TextView tvHospAddInfo;
        @BindView(R.id.judge_show_rating)
        StarBar mStar;
        @BindView(R.id.tv_consume_num)
        TextView tvConsumeNum;
        @BindView(R.id.tv_project_num)
        TextView tvProjectNum;
        @BindView(R.id.tv_physician_num)
        TextView tvPhysicianNum;
        @BindView(R.id.tv_judge_num)
        TextView tvJudgeNum;
        @BindView(R.id.item_hosp_img)
        ImageView itemHospImg;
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
        @BindView(R.id.ll_expand_merge)
        LinearLayout llExpandMerge;
        @BindView(R.id.tv_hosp_introduce_content)
        TextView tvHospIntroduceContent;
        @BindView(R.id.tv_hosp_prove)
        TextView tvHospProve;
        @BindView(R.id.ll_hosp_num_)
        LinearLayout llHospNum;
        @BindView(R.id.ll_id)
        RelativeLayout llAll;
        @BindView(R.id.flow)
        TagFlowLayout mFlow;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.iv_practising_license)
        ImageView ivPractisingLicense;
        @BindView(R.id.iv_hospital_environment)
        ImageView ivHospitalEnvironment;

        public HospContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The address opens the map, the expand area calls the detail listener, and the goods and
         * doctor counts call the type listener with 1 and 2; each action is skipped when the data
         * or listener it needs is null.
         */
        @OnClick({R.id.tv_hosp_add_info, R.id.ll_expand_merge, R.id.tv_project_num, R.id.tv_physician_num})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.tv_hosp_add_info:
                    if (mData != null)
                        checkGaodeMap(mData.getHospital_latitude(), mData.getHospital_longitude(), mData.getAddress_detail());
                    break;
                case R.id.ll_expand_merge:
                    if (mDetailClickListener != null) {
                        mDetailClickListener.onItemClicks();
                    }
                    break;
                case R.id.tv_project_num:
                    if (mTypeClickListener != null)
                        mTypeClickListener.onItemClicks(1);
                    break;
                case R.id.tv_physician_num:
                    if (mTypeClickListener != null)
                        mTypeClickListener.onItemClicks(2);
                    break;
            }
        }
    }
    //hos和seeAll点击事件
    mHospDetailClickListener mDetailClickListener;


    /**
     * Called with no arguments when the header's expand area is tapped.
     */
    public interface mHospDetailClickListener {
        void onItemClicks();
    }

    public void setmDetailClickListener(mHospDetailClickListener mDetailClicked) {
        this.mDetailClickListener = mDetailClicked;
    }

    //点击类型点击事件
    mHospTypeClickListener mTypeClickListener;

    /**
     * Receives 1 for the goods count and 2 for the doctor count in the header.
     */
    public interface mHospTypeClickListener {
        void onItemClicks(int position);
    }

    public void setmHospTypeClickClickListener(mHospTypeClickListener typeClickListener) {
        this.mTypeClickListener = typeClickListener;
    }


    //点击see all的点击事件
    mMoreClickListener mMoreClickListener;

    /**
     * Called with the tapped view and its position when the footer's more area is tapped.
     */
    public interface mMoreClickListener {
        void onItemClicks(View view, int position);
    }

    public void setOnMoreClickListener(mMoreClickListener listener) {
        mMoreClickListener = listener;
    }

    /**
     * Footer row; only rlMore reacts to taps, and the title text is left as inflated.
     */
    class HomeDoctorListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.home_seckill_tv1)
        TextView tvSeckill;
        @BindView(R.id.home_seckill_rl_more)
        RelativeLayout rlMore;

        /**
         * The listener parameter is not stored; onClick reads the adapter field of the same name,
         * so a listener set after creation still takes effect.
         */
        public HomeDoctorListViewHolder(View view, mMoreClickListener mMoreClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            rlMore.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mMoreClickListener != null) {
                // Nothing happens on tap while no footer listener is set.
                mMoreClickListener.onItemClicks(v, getAdapterPosition());
            }
        }
    }

}
