/*
 * Feeds a three-row RecyclerView for the conversion home screen from one mConvertListEntity. Row 0
 * is an image banner, row 1 a paged grid of product categories, and row 2 a title holder that
 * receives the label list and the top layout. setData stores the entity and forces a full rebind;
 * while the entity is null the list has no rows, so the holders, which read data in their
 * constructors and binders, are only built once data exists. Clicks on banners, categories and
 * text links become activity launches, mostly through IntentUtils. getCurrentChildRecyclerView
 * exposes the inner list of the most recently created title holder.
 */
package com.quaratra.kcube.ui.adapter.convertHomeAdapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.GoodsBeanEntity;
import com.quaratra.kcube.entity.ModelHomeEntrance;
import com.quaratra.kcube.entity.mConvertListEntity;
import com.quaratra.kcube.ui.activity.HomeGoodListActivity;
import com.quaratra.kcube.ui.activity.MineConverGoodListActivity;
import com.quaratra.kcube.ui.activity.NormalWebViewActivity;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.kcube.view.ConvertListHomeChildRecyclerView;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.bannerviewpager.DashPointView;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.view.pageMenu.IndicatorView;
import com.quaratra.praise.view.pageMenu.PageMenuLayout;
import com.quaratra.praise.view.pageMenu.holder.AbstractHolder;
import com.quaratra.praise.view.pageMenu.holder.PageMenuViewHolderCreator;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class ConverHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static String TAG = "MainHomeAdapter";
    /**
     * Supplies the login state and user id for banner type 6.
     */
    private UserUtils mUtils = null;
    /**
     * Top layout handed to the title holder on every bind of row 2.
     */
    private RelativeLayout llTop = null;
    private Context mContext = null;
    private ImageView ivBg =null;
    List<View> mPagerList = new ArrayList<>();
    /**
     * Single source for all rows; null means there are no rows at all.
     */
    private mConvertListEntity data;
    /**
     * Shared by banner click types 0 and 3, each of which overwrites it before starting its
     * activity.
     */
    Intent intent;
    int pageSize = 10;
    List<GoodsBeanEntity> goodsBean = new ArrayList<>();

    /**
     * Remembered on creation so getCurrentChildRecyclerView can reach it; a later creation
     * replaces it.
     */
    private ConverHomeListViewPageTitleViewHolder myViewPageTitleViewHolder;
    /**
     * Scratch list rebuilt from productClassifyList on each bind of the grid row.
     */
    private List<ModelHomeEntrance> homeEntrances = new ArrayList<>();

    GradientDrawable drawable;
    LayoutInflater inflater;

    @Override
    public int getItemCount() {
        // Fixed at three rows once data is set; the row kinds come from getItemViewType, not from
        // any list size.
        return data == null ? 0 : 3;
    }

    public ConverHomeAdapter(Context context, ImageView imageView, RelativeLayout llTop, UserUtils utils) {
        this.mContext = context;
        this.llTop = llTop;
        this.ivBg = imageView;
        this.mUtils = utils;
        // The cast needs shape_corner_banner_convert_bg to inflate as a GradientDrawable,
        // otherwise construction fails with ClassCastException.
        drawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.shape_corner_banner_convert_bg);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 map to types 0 and 1; every other position, which with three rows is
        // only position 2, gets type 3, the title row.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return 3;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 builds the banner and type 1 the category grid; anything else, in practice type
        // 3, builds the title holder.
        if (viewType == 0)
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.cnvert_recycle_item_top_banner, parent, false));
        else if (viewType == 1)
            return new ClassIconGridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.convert_recycler_item_gridview, parent, false));
        else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.convert_recycler_item_home_title, parent, false);
            // Kept in a field so the child list of this holder can be fetched later.
            myViewPageTitleViewHolder = new ConverHomeListViewPageTitleViewHolder(mContext, view);
            return myViewPageTitleViewHolder;
        }
    }

    /**
     * Banner row: the constructor binds the view, installs click routing and page filling, and
     * loads the current bannerList, so data must already be non-null when it is created.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        BGABanner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            banner.setDelegate(new BGABanner.Delegate<View, mConvertListEntity.BannerListBean>() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, mConvertListEntity.BannerListBean model, int position) {
                    // toType is compared as a string: 0 opens a web page for bannerUrl, 1 goods
                    // detail, 2 goes through IntentToHospDeatils, 3 the goods list activity, 4
                    // conversion goods detail, 5 the conversion goods list, 6 the share page, 7
                    // the main activity; any other value does nothing. toId carries the target id
                    // for types 1 to 5.
                    if (model.toType.equals("0")) {
                        intent = new Intent(mContext, NormalWebViewActivity.class);
                        intent.putExtra("url", model.bannerUrl);
                        intent.putExtra("title", "no");
                        mContext.startActivity(intent);
                    } else if (model.toType.equals("1")) {
                        IntentUtils.IntentToGoodsDetial(mContext, model.toId, itemView);
                    } else if (model.toType.equals("2")) {
                        IntentUtils.IntentToHospDeatils(mContext, model.toId);
                    } else if (model.toType.equals("3")) {
                        intent = new Intent(mContext, HomeGoodListActivity.class);
                        intent.putExtra("classifyId", model.toId);
                        intent.putExtra("titlColor", "yes");
                        mContext.startActivity(intent);
                    } else if (model.toType.equals("4")) {
                         IntentUtils.IntentToConvertGoodsDetial(mContext,model.toId);
                    } else if (model.toType.equals("5")) {
                        Intent intent = new Intent(mContext, MineConverGoodListActivity.class);
                        intent.putExtra("classifyId", model.toId);
                        intent.putExtra("titlColor", "yes");
                        mContext.startActivity(intent);
                    } else if (model.toType.equals("6")) {
                        // Type 6 opens the share page only for a logged-in user, appending that
                        // user's uid to the path; otherwise it sends the user to login.
                        if (mUtils.isLogin()) {
                            IntentUtils.IntentToCommonWebView(mContext, true, false, 3, true, "/h5/share.html?userId=" + mUtils.getUid());
                        } else {
                            IntentUtils.IntentToLogin(mContext);
                        }
                    } else if (model.toType.equals("7")) {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        // With FLAG_ACTIVITY_CLEAR_TOP, if MainActivity is already in the task the
                        // activities above it are finished instead of a new copy being stacked.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        mContext.startActivity(intent);
                    }

                }

            });

            banner.setAdapter(new BGABanner.Adapter<View, mConvertListEntity.BannerListBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, mConvertListEntity.BannerListBean model, int position) {
                    // Each page layout must contain sdv_item_fresco_content; bannerImg is parsed
                    // as a URI and shown through Fresco.
                    SimpleDraweeView draweeView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_fresco_content);
                    draweeView.setImageURI(Uri.parse(model.bannerImg));
                }
            });
            DashPointView mContentPoint = new DashPointView(mContext);
            banner.setIndicator(mContentPoint);
            // Passes the page layout and bannerList with null as the third argument;
            // onBindViewHolder repeats this so that a later setData reaches a banner that already
            // exists.
            banner.setData(R.layout.homerecycle_top_banner_content, data.bannerList, null);
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
    }

    /**
     * Two text links and four images; only the text links lead anywhere, opening the conversion
     * list with homeType 2 or 3, while image clicks match no case in the switch.
     */
    class ImageViewHolder2 extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_1)
        TextView tv1;
        @BindView(R.id.tv_2)
        TextView tv2;
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.iv_2)
        ImageView iv2;
        @BindView(R.id.iv_3)
        ImageView iv3;
        @BindView(R.id.iv_4)
        ImageView iv4;
        /**
         * Holds the four images in order, iv1 to iv4.
         */
        List<ImageView> imageViewList = new ArrayList<>();

        public ImageViewHolder2(View view) {
            super(view);
            ButterKnife.bind(this, view);
            imageViewList.add(iv1);
            imageViewList.add(iv2);
            imageViewList.add(iv3);
            imageViewList.add(iv4);
            iv1.setOnClickListener(this);
            iv2.setOnClickListener(this);
            iv3.setOnClickListener(this);
            iv4.setOnClickListener(this);
            tv1.setOnClickListener(this);
            tv2.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_1:
                    toConvertList("2");
                    break;
                case R.id.tv_2:
                    toConvertList("3");
                    break;
            }
        }
    }

    /**
     * Opens the conversion goods list with the given homeType and titlColor set to yes; the four
     * call sites pass 0, 1, 2 and 3.
     */
    private void toConvertList(String pos) {
        Intent intent = new Intent(mContext, MineConverGoodListActivity.class);
        intent.putExtra("homeType", pos);
        intent.putExtra("titlColor", "yes");
        mContext.startActivity(intent);
    }

    /**
     * Like ImageViewHolder2, but its images open goods details and its text links pass homeType 0
     * and 1.
     */
    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_1)
        AppCompatTextView tv1;
        @BindView(R.id.tv_2)
        AppCompatTextView tv2;
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.iv_2)
        ImageView iv2;
        @BindView(R.id.iv_3)
        ImageView iv3;
        @BindView(R.id.iv_4)
        ImageView iv4;
        List<ImageView> imageViewList = new ArrayList<>();

        public ImageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            imageViewList.add(iv1);
            imageViewList.add(iv2);
            imageViewList.add(iv3);
            imageViewList.add(iv4);
            iv1.setOnClickListener(this);
            iv2.setOnClickListener(this);
            iv3.setOnClickListener(this);
            iv4.setOnClickListener(this);
            tv1.setOnClickListener(this);
            tv2.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // iv_1 and iv_2 use the first two fxList entries and iv_3 and iv_4 the first two
            // cgList entries, so each list needs at least two entries or the click throws
            // IndexOutOfBoundsException; the clicked view is passed along.
            switch (view.getId()) {
                case R.id.iv_1:
                    IntentUtils.IntentToGoodsDetial(mContext, data.fxList.get(0).productId, view);
                    break;
                case R.id.iv_2:
                    IntentUtils.IntentToGoodsDetial(mContext, data.fxList.get(1).productId, view);
                    break;
                case R.id.iv_3:
                    IntentUtils.IntentToGoodsDetial(mContext, data.cgList.get(0).productId, view);
                    break;
                case R.id.iv_4:
                    IntentUtils.IntentToGoodsDetial(mContext, data.cgList.get(1).productId, view);
                    break;
                case R.id.tv_1:
                    toConvertList("0");
                    break;
                case R.id.tv_2:
                    toConvertList("1");
                    break;
            }
        }
    }


    /**
     * Category grid row; the constructor only binds the two views, and all content is set in
     * onBindViewHolder.
     */
    class ClassIconGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pagemenu)
        PageMenuLayout mPageMenuLayout;
        @BindView(R.id.main_home_entrance_indicator)
        IndicatorView entranceIndicatorView;

        public ClassIconGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int positions) {
        // Every kind of row is matched by holder class, not by position or view type.
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).banner.setData(R.layout.homerecycle_top_banner_content, data.bannerList, null);
        } else if (holder instanceof ClassIconGridViewHolder) {
            // With no classify list the grid setup is skipped entirely, leaving whatever the row
            // showed before.
            if (data != null && data.productClassifyList != null) {
                // Cleared first so a rebind does not append the categories a second time.
                homeEntrances.clear();
                for (int i = 0; i < data.productClassifyList.size(); i++) {
                    // Each category becomes an entrance made of name, image and id, in list order.
                    homeEntrances.add(new ModelHomeEntrance(data.productClassifyList.get(i).classifyName, data.productClassifyList.get(i).classifyImg, data.productClassifyList.get(i).classifyId));
                }
                ClassIconGridViewHolder gridViewHolder = (ClassIconGridViewHolder) holder;
                gridViewHolder.mPageMenuLayout.setPageDatas(homeEntrances, new PageMenuViewHolderCreator() {
                    @Override
                    public AbstractHolder createHolder(final View itemView) {
                        // One holder per grid cell: initView finds the views and fixes the cell
                        // height, and bindView fills them for one entrance.
                        return new AbstractHolder<ModelHomeEntrance>(itemView) {
                            ImageView entranceIconImageView;
                            TextView entranceNameTextView;

                            @Override
                            protected void initView(View rootView) {
                                entranceIconImageView = (ImageView) rootView.findViewById(R.id.home_gridview_item_ivs);
                                entranceNameTextView = (TextView) rootView.findViewById(R.id.home_gridview_item_tv);
                                // Cell height is the screen width divided by 4.7 and truncated;
                                // for a 1080 px wide screen that is 1080 / 4.7 = 229.8, so 229 px.
                                rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (ScreenUtil.getScreenWidth(mContext) / 4.7f)));
                            }

                            @Override
                            public void bindView(RecyclerView.ViewHolder holder, final ModelHomeEntrance data, int pos) {
                                entranceNameTextView.setText(data.getName());
                                // An image path containing .gif loads as an animation with the
                                // decoded resource cached on disk; any other path loads as a
                                // center-cropped bitmap, with default_goods shown on failure.
                                if (data.getImage().contains(".gif")) {
                                    Glide.with(mContext).asGif()
                                            .load(data.getImage())
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .into(entranceIconImageView);
                                } else {
                                    Glide.with(mContext).asBitmap()
                                            .load(data.getImage())
                                            .centerCrop()
                                            .error(R.mipmap.default_goods)
                                            .into(entranceIconImageView);
                                }
                                // The listener is set again on every bind, so a recycled cell
                                // opens the goods list for its current entrance id.
                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        IntentUtils.IntentToGoodsList(mContext, data.getId());
                                    }
                                });
                            }
                        };
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.item_home_gridview_item;
                    }
                });

                // The indicator shows only for more than 10 categories: 11 shows it, while exactly
                // 10 hides it.
                if (data.productClassifyList.size() > 10) {
                    gridViewHolder.entranceIndicatorView.setVisibility(View.VISIBLE);
                } else {
                    gridViewHolder.entranceIndicatorView.setVisibility(View.GONE);
                }
                // The dot count is the page count the menu layout reports after setPageDatas, so
                // this line has to stay after that call.
                gridViewHolder.entranceIndicatorView.setIndicatorCount(gridViewHolder.mPageMenuLayout.getPageCount());
                // Moves the highlighted dot to the page the user swipes to.
                gridViewHolder.mPageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        ((ClassIconGridViewHolder) holder).entranceIndicatorView.setCurrentIndicator(position);
                    }
                });
            }
        } else if (holder instanceof ImageViewHolder2) {
            // For this holder type the bind only empties goodsBean.
            goodsBean.clear();

        } else if (holder instanceof ConverHomeListViewPageTitleViewHolder) {
            ((ConverHomeListViewPageTitleViewHolder) holder).bindData(llTop, data.labelList);
        }
    }


    /**
     * Setting null drops the list to zero rows; any non-null entity shows three rows, all rebound.
     */
    public void setData(mConvertListEntity dataBean) {
        this.data = dataBean;
        notifyDataSetChanged();
    }

    /**
     * Returns null until the title row has been created; after that it asks the last created title
     * holder for its current child list.
     */
    public final ConvertListHomeChildRecyclerView getCurrentChildRecyclerView() {
        if (myViewPageTitleViewHolder != null) {
            return myViewPageTitleViewHolder.getCurrentChildRecyclerView();
        }
        return null;
    }
}
