/*
 * Fills the home screen's RecyclerView: position 0 is an ad banner, position 1 a two-tab header,
 * and every later position an items row, so the count is the goods list size plus three. setData
 * stores the home response (banners, categories, a product id, a label image) and setDatas the
 * goods list, and both rebind everything. onCreateViewHolder picks a holder from the type
 * getItemViewType returns, and onBindViewHolder then fills it by checking its class. Banner,
 * category-cell and image taps navigate by building Intents or calling IntentUtils with the
 * hosting fragment's context.
 */
package com.quaratra.kcube.ui.adapter.homeListAdapter;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.GoodBean;
import com.quaratra.kcube.entity.HomeDataBean;
import com.quaratra.kcube.entity.ModelHomeEntrance;
import com.quaratra.kcube.ui.activity.HomeGoodListActivity;
import com.quaratra.kcube.ui.activity.MineConverGoodListActivity;
import com.quaratra.kcube.ui.mainHomeFrag.MainHomeFrag;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.bannerviewpager.DashPointView;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.praise.view.pageMenu.IndicatorView;
import com.quaratra.praise.view.pageMenu.PageMenuLayout;
import com.quaratra.praise.view.pageMenu.holder.AbstractHolder;
import com.quaratra.praise.view.pageMenu.holder.PageMenuViewHolderCreator;
import com.facebook.drawee.view.SimpleDraweeView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MainHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MainHomeAdapter";

    /**
     * The hosting fragment. Image loads, cell sizing and navigation take their context from its
     * getContext(), and two banner branches start activities through the fragment directly.
     */
    private MainHomeFrag mContext;
    private UserUtils mUtils;
    /**
     * Rebuilt from productClassifyList on each category bind and handed to the page menu. Each
     * bind replaces the earlier list rather than adding to it.
     */
    private List<ModelHomeEntrance> homeEntrances;
    /**
     * The whole home response. It is null until setData is called, and every onBindViewHolder
     * branch and setBannerImage check for that before reading it.
     */
    private BaseEntity<HomeDataBean> data;
    /**
     * Starts empty, so getItemCount is 3 before setDatas is first called.
     */
    private List<GoodBean> goodListData = new ArrayList<>();
    /**
     * Read only when an items holder is created, so each row keeps the listener that was current
     * at that moment.
     */
    onItemClickListener mItemClickListener;
    LayoutInflater inflater;
    Intent intent;

    /**
     * Only the fragment and the user utilities are stored. The inflater is taken once from the
     * fragment's context and reused for every row.
     */
    public MainHomeAdapter(MainHomeFrag mContext, RelativeLayout rtBack, ImageView centerImg, UserUtils mUtils) {
        this.mContext = mContext;
        this.mUtils = mUtils;
        inflater = LayoutInflater.from(mContext.getContext());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gives the banner and type 1 the tab header. Every other type gives an items row,
        // which receives the click listener current at creation.
        if (viewType == 0) {
            return new BannerViewHolder(inflater.inflate(R.layout.homerecycle_item_top_banner, parent, false));
        } else if (viewType == 1) {
            return new HomeTabViewHolder(inflater.inflate(R.layout.item_home_banner_new, parent, false));
        } else {
            return new
                    ItemsViewHolder(inflater.inflate(R.layout.layout_home_good_list_items, parent, false), mItemClickListener);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            // The banner's delegate, adapter and indicator were installed when its holder was
            // created, so binding only pushes the current banner list again.
            if (data != null) {
                ((BannerViewHolder) holder).banner.setData(
                        R.layout.homerecycle_top_banner_content,
                        data.getData().bannerList, null);
            }
        } else if (holder instanceof ClassIconGridViewHolder) {
            if (data != null && data.getData().productClassifyList != null) {
                // Each category becomes a ModelHomeEntrance of name, image and id, kept in list
                // order, so a page-menu position equals the productClassifyList index.
                homeEntrances = new ArrayList<>();
                for (int i = 0; i < data.getData().productClassifyList.size(); i++) {
                    //封装主页分类数据到实体
                    homeEntrances.add(new ModelHomeEntrance(data.getData().productClassifyList.get(i).classifyName, data.getData().productClassifyList.get(i).classifyImg, data.getData().productClassifyList.get(i).classifyId));
                }
                // The creator passed below tells the page menu which cell layout to inflate and
                // how to build the holder that fills one category cell.
                ClassIconGridViewHolder iconGridViewHolder = (ClassIconGridViewHolder) holder;
                //PageMenuLayout的使用
                iconGridViewHolder.mPageMenuLayout.setPageDatas(homeEntrances, new PageMenuViewHolderCreator() {
                    @Override
                    public int getLayoutId() {
                        return R.layout.item_home_gridview_item;
                    }//获取布局位置
                    //传递itemView到这里处理item的控件逻辑，这里是给entranceIconImageView赋值
                    @Override
                    public AbstractHolder createHolder(View itemView) {
                        return new AbstractHolder<ModelHomeEntrance>(itemView) {
                            //控件的定义
                            ImageView entranceIconImageView;
                            TextView entranceNameTextView;

                            //绑定控件的id
                            @Override
                            protected void initView(View view) {
                                entranceIconImageView = view.findViewById(R.id.home_gridview_item_ivs);
                                entranceNameTextView = view.findViewById(R.id.home_gridview_item_tv);
                                // Each cell matches its parent's width and is one 4.7th of the
                                // screen width tall. For example, on a 1080-pixel-wide screen that
                                // is 1080 / 4.7 = 229.8, which the cast truncates to 229.
                                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,(int) (ScreenUtil.getScreenWidth(MainHomeAdapter.this.mContext.getContext()) / 4.7f));
                                view.setLayoutParams(layoutParams);
                            }

                            /*绑定数据根据需要可以在这里处理特殊效果,第一个参数是item，这里实际上就是view了，就是之前的holder，便于拓展*/
                            @Override
                            public void bindView(RecyclerView.ViewHolder holder, ModelHomeEntrance datas, int pos) {
                                entranceNameTextView.setText(datas.getName());
                                // A URL containing .gif anywhere, such as icon.gif?v=2, is loaded
                                // as an animation with the RESOURCE disk cache strategy. Any other
                                // URL loads as a center-cropped bitmap, with default_goods shown
                                // on error.
                                if (datas.getImage().contains(".gif")) {
                                    Glide.with(MainHomeAdapter.this.mContext.getContext())
                                            .asGif()
                                            .load(datas.getImage())
                                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                            .into(entranceIconImageView);
                                } else {
                                    Glide.with(MainHomeAdapter.this.mContext.getContext())
                                            .asBitmap()
                                            .load(datas.getImage())
                                            .centerCrop()
                                            .error(R.mipmap.default_goods)
                                            .into(entranceIconImageView);
                                }


                                // The listener is replaced on every bind and captures this cell's
                                // entrance and position.
                                holder.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Log.i(TAG, "onClick: " + pos + datas.getId());
                                        // The action depends on the cell's position, not its id.
                                        // Position 0 opens MainActivity with page "1", positions 1
                                        // and 3 open the goods list for the entrance id, and
                                        // position 2 opens the goods detail for the response's
                                        // productId. Any other position does nothing.
                                        switch (pos) {
                                            case 0:
                                                Intent intent = new Intent(MainHomeAdapter.this.mContext.getContext(), MainActivity.class);
                                                intent.putExtra("page", "1");
                                                MainHomeAdapter.this.mContext.getContext().startActivity(intent);
                                                break;
                                            case 1:
                                                IntentUtils.IntentToGoodsList(MainHomeAdapter.this.mContext.getContext(), datas.getId());
                                                break;
                                            case 2:
                                                IntentUtils.IntentToGoodsDetial(MainHomeAdapter.this.mContext.getContext(), MainHomeAdapter.this.data.getData().productId, v);
                                                break;
                                            case 3:
                                                IntentUtils.IntentToGoodsList(MainHomeAdapter.this.mContext.getContext(), datas.getId());
                                                break;
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                /*10个分类以上显示指示器*/
                if (data.getData().productClassifyList.size() > 10) {
                    // With exactly 10 categories the indicator is GONE, and with 11 it is VISIBLE.
                    // Either way its dot count is set just below from the page menu's page count.
                    iconGridViewHolder.entranceIndicatorView.setVisibility(View.VISIBLE);
                } else {
                    iconGridViewHolder.entranceIndicatorView.setVisibility(View.GONE);
                }
                iconGridViewHolder.entranceIndicatorView.setIndicatorCount(iconGridViewHolder.mPageMenuLayout.getPageCount());
                //PageMenu的滑动监听，第几页选中第几页
                iconGridViewHolder.mPageMenuLayout.setOnPageListener(new ViewPager.SimpleOnPageChangeListener() {
                    // Moves the highlighted dot to whichever page the user swipes to.
                    @Override
                    public void onPageSelected(int page) {
                        ((ClassIconGridViewHolder) holder).entranceIndicatorView.setCurrentIndicator(page);
                    }
                });
            }
        } else if (holder instanceof SecKillViewHolder) {
            // Only the label background image is bound. A .gif URL loads animated, and anything
            // else loads as a fitCenter bitmap with default_goods on error, whereas category icons
            // are center-cropped.
            if (data != null && data.getData().labelBackgroundImage != null) {
                if (data.getData().labelBackgroundImage.contains(".gif")) {
                    Glide.with(mContext.getContext())
                            .asGif()
                            .load(data.getData().labelBackgroundImage)
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(((SecKillViewHolder) holder).ivClassTopImg);
                } else {
                    Glide.with(mContext.getContext())
                            .asBitmap()
                            .load(data.getData().labelBackgroundImage)
                            .fitCenter()
                            .error(R.mipmap.default_goods)
                            .into(((SecKillViewHolder) holder).ivClassTopImg);
                }
            }
        } else if (holder instanceof ItemsViewHolder) {
            // item content is not bound here
        }


    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.getLayoutManager();
    }

    @Override
    public int getItemCount() {
        // For example, 5 goods give 8 positions: 0 is the banner, 1 the tab header, and 2 through
        // 7 are items rows.
        return goodListData.size() + 3;
    }

    /**
     * Replacing the response rebinds every visible row, so the banner and any category or image
     * rows redraw from the new data.
     */
    public void setData(BaseEntity<HomeDataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Stores the caller's list object itself rather than a copy, then rebinds everything, so the
     * row count follows the list's current size.
     */
    public void setDatas(List<GoodBean> list) {
        this.goodListData = list;
        notifyDataSetChanged();
    }

    /**
     * Must be set before rows are created to reach them, because holders read the listener only at
     * creation.
     */
    public void setOnItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }



    /**
     * Positions 0 to 3 return their own number and every later position returns 4. Since
     * onCreateViewHolder treats every type above 1 alike, each position from 2 on becomes an items
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 2;
        } else if (position == 3) {
            return 3;
        }
        return 4;
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        BGABanner banner;


        /**
         * 加载广告条图片
         */
        private void setBannerImage() {
            // Taps are routed by the model's toType string. 0 opens bannerUrl in a web view, 1 a
            // goods detail for toId, 2 calls IntentToHospDeatils, and 3 and 5 open
            // HomeGoodListActivity and MineConverGoodListActivity with toId as classifyId. 4 opens
            // a convert-goods detail and 8 the convert list. Other values do nothing.
            banner.setDelegate(new BGABanner.Delegate<View, HomeDataBean.BannerListBean>() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, HomeDataBean.BannerListBean model, int position) {
                    Log.e(TAG, "onBannerItemClick: " + model.toType + "model.toId ============ " + model.toId);
                    if (model.toType.equals("0")) {
                        IntentUtils.IntentToCommonWebView(mContext.getContext(), true, false,
                                R.color.white, true, model.bannerUrl);
                    } else if (model.toType.equals("1")) {
                        IntentUtils.IntentToGoodsDetial(mContext.getContext(), model.toId, itemView);
                    } else if (model.toType.equals("2")) {
                        IntentUtils.IntentToHospDeatils(mContext.getContext(), model.toId);
                    } else if (model.toType.equals("3")) {
                        intent = new Intent(mContext.getContext(), HomeGoodListActivity.class);
                        intent.putExtra("classifyId", model.toId);
                        intent.putExtra("titlColor", "yes");
                        mContext.startActivity(intent);
                    }else if (model.toType.equals("4")) {
                        IntentUtils.IntentToConvertGoodsDetial(mContext.getContext(), model.toId);
                    }else if (model.toType.equals("5")) {
                        Intent intent = new Intent(mContext.getContext(), MineConverGoodListActivity.class);
                        intent.putExtra("classifyId", model.toId);
                        intent.putExtra("titlColor", "yes");
                        mContext.startActivity(intent);

                    }else if (model.toType.equals("6")) {
                        // The share page URL needs the user's id, so a logged-out user is sent to
                        // login instead. A logged-in user gets the page path with ?userId= and
                        // their uid appended.
                        if (mUtils.isLogin()) {
                            IntentUtils.IntentToCommonWebView(mContext.getContext(), true, false,
                                    R.color.white, true, "/h5/share.html" + "?userId=" + mUtils.getUid());
                        } else {
                            IntentUtils.IntentToLogin(mContext.getContext());
                        }
                    }
                    else if (model.toType.equals("8")) {
                        IntentUtils.IntentToConverList(mContext.getContext());
                    }
                }
            });
            banner.setAdapter(new BGABanner.Adapter<View, HomeDataBean.BannerListBean>() {
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, HomeDataBean.BannerListBean model, int position) {
                    // Each banner page shows its bannerImg through the SimpleDraweeView in the
                    // page layout.
                    SimpleDraweeView simpleDraweeView = itemView.findViewById(R.id.sdv_item_fresco_content);
                    simpleDraweeView.setImageURI(Uri.parse(model.bannerImg));
                }
            });
            //设置指示器
            DashPointView indicatorView = new DashPointView(mContext.getContext());
            banner.setIndicator(indicatorView);
            // Data may already be present when a new banner holder is created, so it is pushed
            // here as well as in onBindViewHolder.
            if (data != null) {
                banner.setData(
                        R.layout.homerecycle_top_banner_content,
                        data.getData().bannerList, null);
            }
        }

        /**
         * ButterKnife must bind the banner field before setBannerImage uses it, which is why the
         * calls run in this order.
         */
        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            setBannerImage();
        }
    }

    /**
     * 接口分类布局相关控件
     */
    class ClassIconGridViewHolder extends RecyclerView.ViewHolder {
        /**
         * These views are filled by the category branch of onBindViewHolder.
         */
        @BindView(R.id.pagemenu)
        PageMenuLayout mPageMenuLayout;

        @BindView(R.id.main_home_entrance_indicator)
        IndicatorView entranceIndicatorView;

        public ClassIconGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class HomeTabViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_1)
        public TextView tvTitle1;
        @BindView(R.id.v_divider_1)
        public View vDivider1;
        @BindView(R.id.ll_tab_1)
        public LinearLayout llTab1;
        @BindView(R.id.tv_title_2)
        public TextView tvTitle2;
        @BindView(R.id.v_divider_2)
        public View vDivider2;
        @BindView(R.id.ll_tab_2)
        public LinearLayout llTab2;

        public HomeTabViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The binding class sends debounced taps from both tab layouts here, and the two are told
         * apart by view id.
         */
        @OnClick({R.id.ll_tab_1, R.id.ll_tab_2})
        public void onBindClick(View view) {
            switch (view.getId()){
                case R.id.ll_tab_1:
                    break;
                case R.id.ll_tab_2:
                    break;
            }
        }
    }


    class SecKillViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_class_top_img)
        ImageView ivClassTopImg;

        public SecKillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            ivClassTopImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // productId is read when the tap happens, so a tap follows the most recent
                    // setData rather than the data present when the holder was created.
                    IntentUtils.IntentToGoodsDetial(mContext.getContext(), data.getData().productId, v);
                }
            });

        }
    }


    class ItemsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.mine_item_img)
        RoundedImageView ivFollowImg;
        @BindView(R.id.tv_good_content)
        TextView tvGoodDetail;
        @BindView(R.id.tv_good_title)
        TextView tvGoodTitle;
        @BindView(R.id.tv_good_pic)
        TextView tvGoodPic;
        @BindView(R.id.tv_good_pics)
        TextView tvGoodPics;
        private onItemClickListener mListener;

        /**
         * The listener is fixed for the holder's whole life, and the entire row is the click
         * target.
         */
        public ItemsViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With a null listener a tap does nothing. Otherwise the tapped view and the row's
            // position are reported.
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }
    }


    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_seckill)
        ImageView ivSeckill;
        @BindView(R.id.iv_sign_in)
        ImageView ivSignIn;
        @BindView(R.id.iv_neck_ticket)
        ImageView ivNeckTicket;
        @BindView(R.id.tv_change_)
        TextView tvChange;

        List<ImageView> imageViewList = new ArrayList<>();

        /**
         * The three images share this holder as their click listener and are told apart by view id
         * in onClick.
         */
        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            imageViewList.add(ivSeckill);
            imageViewList.add(ivSignIn);
            imageViewList.add(ivNeckTicket);
            ivSeckill.setOnClickListener(this);
            ivSignIn.setOnClickListener(this);
            ivNeckTicket.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_neck_ticket:
                    break;
                case R.id.iv_sign_in:
                    break;
                case R.id.iv_seckill:
                    break;
            }
        }
    }

    /**
     * Callback for items-row taps. It receives the tapped row view and that row's position in the
     * adapter.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
