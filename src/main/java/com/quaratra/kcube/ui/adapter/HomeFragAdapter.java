/*
 * Drives a fixed six-row home list: a banner carousel, a category row, a horizontal seckill list,
 * an image row, the tab titles and a three-page fragment pager. onCreateViewHolder keeps the
 * latest holder of each kind in a field, and the tab logic reaches the title and pager rows
 * through those fields. Clicks on the title tabs and page changes of the pager both end in
 * selectCurrentText, which restyles the tabs, records currentPos and reports the page to the
 * owning HomeFrags. setData rebinds every row, while setOneDatas, setTwoDatas and setThreeDatas
 * pass their lists straight to the matching fragment.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.HomeDataBean;
import com.quaratra.kcube.entity.HomeListBean;
import com.quaratra.kcube.ui.activity.HomeGoodListActivity;
import com.quaratra.kcube.ui.activity.NormalWebViewActivity;
import com.quaratra.kcube.ui.fragment.HomeFrags;
import com.quaratra.kcube.ui.fragment.homeFrag.OneFragment;
import com.quaratra.kcube.ui.fragment.homeFrag.ThreeFragment;
import com.quaratra.kcube.ui.fragment.homeFrag.TwoFragment;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.view.CustomViewpager;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class HomeFragAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private static final String TAG = "MyINfoAdapter";
    private int width;
    private int height;
    private ImageView ivBg = null;
    /**
     * onCreateViewHolder overwrites each holder field with the last holder it made of that kind.
     * Each field stays null until its row has been created.
     */
    BannerViewHolder bannerViewHolder;
    ClassIconGridViewHolder gridViewHolder;
    SecKillViewHolder recommViewHolder;
    private int videoHeight;
    ImageViewHolder mImageViewHolder;
    MyViewPageViewHolder myViewPageViewHolder;
    MyViewPageTitleViewHolder myViewPageTitleViewHolder;
    /**
     * Index of the tab last selected. onBindViewHolder restores it on the pager, so a rebound
     * pager reopens the same page.
     */
    int currentPos = 0;
    /**
     * The owning fragment. It supplies the Context for inflating and for resources, starts
     * activities, and receives the selected page index.
     */
    private HomeFrags mContext = null;
    /**
     * titleList and fragmentList are parallel lists whose order fixes the pager pages: index 0 is
     * oneFragment, 1 is twoFragment and 2 is threeFragment.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    /**
     * Holds whichever list arrived last through setOneDatas, setTwoDatas or setThreeDatas.
     */
    private List<HomeListBean> datas = null;
    private MineMsgAdapter homePageAdapter;
    ViewPager.OnPageChangeListener listener;
    private HotRecommAdapter hotRecommAdapter;
    /**
     * Indicator images built by addLunBoPoints, in the same order they were added to the
     * container.
     */
    private List<ImageView> points = new ArrayList<>();
    private BaseEntity<HomeDataBean> data;
    private double latitude;
    private double longitude;
    onItemClickListener mItemClickListener;
    private OneFragment oneFragment;
    private TwoFragment twoFragment;
    private ThreeFragment threeFragment;

    /**
     * Builds the three titles and the three fragments once, so the same fragment instances serve
     * every later pager bind and every data setter. screenHeight is kept in height; ivBg is the
     * view whose background follows the current banner.
     */
    public HomeFragAdapter(HomeFrags mContext, int screenHeight, BaseEntity<HomeDataBean> data, ImageView ivBg) {
        this.mContext = mContext;
        this.ivBg = ivBg;
        this.data = data;
        this.height=screenHeight;
        titleList.clear();
        titleList.add("标签一");
        titleList.add("标签二");
        titleList.add("标签三");

        oneFragment = new OneFragment();
        twoFragment = new TwoFragment();
        threeFragment = new ThreeFragment();
        fragmentList.clear();
        fragmentList.add(oneFragment);
        fragmentList.add(twoFragment);
        fragmentList.add(threeFragment);

    }

    /**
     * Required by OnPageChangeListener; scrolling needs no handling here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Registered on the pager row in onBindViewHolder. It uses both the title and pager row
     * holders, so both rows must have been created. After restyling the tabs, it asks the pager to
     * resize for the new page.
     */
    @Override
    public void onPageSelected(int position) {

        selectCurrentText(position);

        myViewPageViewHolder.mViewpage.resetHeight(position);
    }

    /**
     * Highlights one of three tabs: the selected one gets the shape_corner_four background and
     * white text, and the other two lose their background (resource 0) and take the C10_10_10
     * color. For position 1, tvBigShot is highlighted and tvLike and tvGoodStore are reset.
     * tvChosen, tvDoctor and tvospital are not restyled here. A position outside 0 to 2 only
     * updates currentPos and HomeFrags.
     */
    private void selectCurrentText(int position) {
        currentPos = position;
        mContext.setCurrentViewPagePosition(position);
        switch (position) {
            case 0:
                myViewPageTitleViewHolder.tvLike.setBackgroundResource(R.drawable.shape_corner_four);
                myViewPageTitleViewHolder.tvLike.setTextColor(mContext.getResources().getColor(R.color.white));
                myViewPageTitleViewHolder.tvBigShot.setBackgroundResource(0);
                myViewPageTitleViewHolder.tvBigShot.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
                myViewPageTitleViewHolder.tvGoodStore.setBackgroundResource(0);
                myViewPageTitleViewHolder.tvGoodStore.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
                break;
            case 1:
                myViewPageTitleViewHolder.tvBigShot.setBackgroundResource(R.drawable.shape_corner_four);
                myViewPageTitleViewHolder.tvBigShot.setTextColor(mContext.getResources().getColor(R.color.white));

                myViewPageTitleViewHolder.tvLike.setBackgroundResource(0);
                myViewPageTitleViewHolder.tvLike.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
                myViewPageTitleViewHolder.tvGoodStore.setBackgroundResource(0);
                myViewPageTitleViewHolder.tvGoodStore.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));

                break;
            case 2:
                myViewPageTitleViewHolder.tvGoodStore.setBackgroundResource(R.drawable.shape_corner_four);
                myViewPageTitleViewHolder.tvGoodStore.setTextColor(mContext.getResources().getColor(R.color.white));

                myViewPageTitleViewHolder.tvLike.setBackgroundResource(0);
                myViewPageTitleViewHolder.tvLike.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
                myViewPageTitleViewHolder.tvBigShot.setBackgroundResource(0);
                myViewPageTitleViewHolder.tvBigShot.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));

                break;
        }
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Six tab ids map onto three pages in pairs: chosen or like to page 0, big_shot or doctor to
     * 1, hospital or good_store to 2. Each case moves the pager and then restyles the tabs
     * directly, so the highlight follows the click even when no page change is reported.
     */
    @Override
    public void onClick(View v) {


        switch (v.getId()) {
            case R.id.tv_home_tablayout_chosen:
            case R.id.tv_home_tablayout_like:
                myViewPageViewHolder.mViewpage.setCurrentItem(0);

                selectCurrentText(0);
                break;
            case R.id.tv_home_tablayout_big_shot:
            case R.id.tv_home_tablayout_doctor:
                myViewPageViewHolder.mViewpage.setCurrentItem(1);
                selectCurrentText(1);

                break;
            case R.id.tv_home_tablayout_hospital:
            case R.id.tv_home_tablayout_good_store:
                myViewPageViewHolder.mViewpage.setCurrentItem(2);
                selectCurrentText(2);

                break;
        }
    }


    /**
     * Takes longitude before latitude; each value goes into the field of the same name.
     */
    public void setLoc(double longitude, double latitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }


    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Callback type for item clicks. setOnItemClickListener keeps a single listener in
     * mItemClickListener, replacing any earlier one.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        if (layoutManager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) layoutManager;
        }
    }


    /**
     * View types 0 to 4 each get their own layout and holder class, and any other type (here only
     * 5) gets the pager row. Each new holder is also stored in its field, so a second holder of
     * the same type replaces the one the tab logic uses.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            bannerViewHolder = new BannerViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.homerecycle_item_top_banner, parent, false));
            return bannerViewHolder;
        } else if (viewType == 1) {
            gridViewHolder = new ClassIconGridViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_home_gridview, parent, false));
            return gridViewHolder;
        } else if (viewType == 2) {
            recommViewHolder = new SecKillViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_home_seckill, parent, false));
            return recommViewHolder;
        } else if (viewType == 3) {
            mImageViewHolder = new ImageViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_home_item_img, parent, false));
            return mImageViewHolder;
        } else if (viewType == 4) {
            myViewPageTitleViewHolder = new MyViewPageTitleViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_home_title, parent, false));
            return myViewPageTitleViewHolder;
        } else {
            myViewPageViewHolder = new MyViewPageViewHolder(LayoutInflater.from(mContext.getContext()).inflate(R.layout.layout_view_page, parent, false));
            return myViewPageViewHolder;
        }
    }


    /**
     * Dispatches on the holder class rather than on position; the category and image rows bind
     * nothing here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BannerViewHolder) {
            // Without data or a banner list, the banner row is left unbound. The check calls
            // data.getData() before it reads the list.
            if (data != null&&data.getData().bannerList!=null) {
                final BannerViewHolder holder1 = (BannerViewHolder) holder;

                holder1.banner.setDelegate(new BGABanner.Delegate<View, HomeDataBean.BannerListBean>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, View itemView, HomeDataBean.BannerListBean model, int position) {
                        if (model.toType.equals("0")) {//url
                            Intent intent = new Intent(mContext.getContext(), NormalWebViewActivity.class);
                            intent.putExtra("url", model.bannerUrl);
                            intent.putExtra("title", "no");
                            mContext.startActivity(intent);

                        } else if (model.toType.equals("1")) {//商品详情
                            IntentUtils.IntentToGoodsDetial(mContext.getContext(), model.toId, itemView);
                        } else if (model.toType.equals("2")) {//医院详情
                            IntentUtils.IntentToHospDeatils(mContext.getContext(), model.toId);
                        } else if (model.toType.equals("3")) {//标签
                            Intent intent = new Intent(mContext.getContext(), HomeGoodListActivity.class);
                            intent.putExtra("classifyId", model.toId);
                            intent.putExtra("titlColor", "yes");
                            mContext.startActivity(intent);
                        }
                    }
                });

                holder1.banner.setAdapter(new BGABanner.Adapter<View, HomeDataBean.BannerListBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, View itemView, HomeDataBean.BannerListBean model, int position) {
                        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_fresco_content);
                        simpleDraweeView.setImageURI(Uri.parse(model.bannerImg));

                    }
                });

                // Hands the page layout and the current banner list to the banner; fillBannerItem
                // above fills each page.
                holder1.banner.setData(R.layout.homerecycle_top_banner_content, data.getData().bannerList, null);
                holder1.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    // Repaints ivBg with the selected banner's bannerBackground. A null or empty
                    // value, or one that Color.parseColor rejects, returns before ivBg is touched,
                    // so the previous background stays. For example, "#FF5722" parses and becomes
                    // the shape's fill color before the shape is set as ivBg's background.
                    @Override
                    public void onPageSelected(int position) {

                        GradientDrawable bg_button = (GradientDrawable) mContext.getResources().getDrawable(R.drawable.shape_corner_banner_bg);

                        // Reads the list from the current data field, so after setData the lookup
                        // uses the new list.
                        String bannerBackground = data.getData().bannerList.get(position).bannerBackground;
                        if (bannerBackground == null || bannerBackground.isEmpty()) {
                            return;
                        }
                        try {
                            bg_button.setColor(Color.parseColor(bannerBackground));
                        } catch (IllegalArgumentException e) {
                            return;
                        }
                        ivBg.setBackgroundDrawable(bg_button);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });


            }

        } else if (holder instanceof ClassIconGridViewHolder) {//类别ICON


        } else if (holder instanceof SecKillViewHolder) {
            // Sets a fresh horizontal LinearLayoutManager on every bind of this row.
            final SecKillViewHolder recommViewHolder = (SecKillViewHolder) holder;
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recommViewHolder.recommRecyclerView.setLayoutManager(layoutManager);



        } else if (holder instanceof ImageViewHolder) {


        } else if (holder instanceof MyViewPageTitleViewHolder) {
            // All six tabs share this adapter's onClick, which tells them apart by view id.
            MyViewPageTitleViewHolder titleViewHolder = (MyViewPageTitleViewHolder) holder;
            titleViewHolder.tvBigShot.setOnClickListener(this);
            titleViewHolder.tvDoctor.setOnClickListener(this);
            titleViewHolder.tvLike.setOnClickListener(this);
            titleViewHolder.tvChosen.setOnClickListener(this);
            titleViewHolder.tvospital.setOnClickListener(this);
            titleViewHolder.tvGoodStore.setOnClickListener(this);
        } else if (holder instanceof MyViewPageViewHolder) {
            MyViewPageViewHolder myViewPageViewHolder = (MyViewPageViewHolder) holder;
            // Gives the pager its row position as view id; this row type only occurs at position
            // 5.
            myViewPageViewHolder.mViewpage.setId(position);

            // Each fragment gets a reference to this pager.
            oneFragment.setmViewpage(myViewPageViewHolder.mViewpage);
            twoFragment.setmViewpage(myViewPageViewHolder.mViewpage);
            threeFragment.setmViewpage(myViewPageViewHolder.mViewpage);


            // Builds a new MineMsgAdapter on every bind, using the activity's support
            // FragmentManager and the shared title and fragment lists. It then reopens the page
            // held in currentPos and listens for page changes.
            homePageAdapter = new MineMsgAdapter(mContext.getActivity().getSupportFragmentManager(), titleList, fragmentList);
            myViewPageViewHolder.mViewpage.setAdapter(homePageAdapter);
            myViewPageViewHolder.mViewpage.setCurrentItem(currentPos);
            myViewPageViewHolder.mViewpage.addOnPageChangeListener(this);

        }
    }

    /**
     * Rebuilds the indicator: clears the container and points, then adds size ImageViews that
     * share one drawable, with margins of 10 px on the left and 5 px on top and bottom. Only the
     * first image is enabled, so with size 3 points holds enabled, disabled, disabled; size 0
     * leaves the container empty.
     */
    private void addLunBoPoints(int size, LinearLayout ivIndicator) {
        ivIndicator.removeAllViews();
        points.clear();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 10;
        params.bottomMargin = 5;
        params.topMargin = 5;
        for (int i = 0; i < size; i++) {
            ImageView image = new ImageView(mContext.getContext());
            image.setImageResource(R.drawable.lunbo_points_big_images);
            if (i == 0) {
                image.setEnabled(true);
            } else {
                image.setEnabled(false);
            }
            ivIndicator.addView(image, params);
            points.add(image);
        }
    }


    /**
     * Replaces the home data and rebinds all six rows, so the banner gets the new list and new
     * listeners.
     */
    public void setData(BaseEntity<HomeDataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Forwards the list to oneFragment, the page at index 0, and also keeps it in datas. The other
     * two setters do the same for pages 1 and 2.
     */
    public void setOneDatas(List<HomeListBean> datas) {
        this.datas = datas;
        if (oneFragment != null) {
            oneFragment.setData(datas);
        }
    }

    public void setTwoDatas(List<HomeListBean> datas) {
        this.datas = datas;
        if (twoFragment != null) {
            twoFragment.setData(datas);
        }
    }

    public void setThreeDatas(List<HomeListBean> datas) {
        this.datas = datas;
        if (threeFragment != null) {
            threeFragment.setData(datas);
        }
    }

    /**
     * The row count is fixed at six whatever the data holds.
     */
    @Override
    public int getItemCount() {
        return 6;
    }

    /**
     * Ids equal positions, so they run from 0 to 5.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Positions 0 to 4 map to types 0 to 4, and every later position maps to type 5, the pager
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;//轮播图
        } else if (position == 1) {
            return 1;//类别滑动
        } else if (position == 2) {
            return 2;//秒杀标签
        } else if (position == 3) {
            return 3;//秒杀item
        } else if (position == 4) {
            return 4;//分页标题
        } else {
            return 5;//分页内容
        }


    }


    /**
     * Each holder binds its annotated fields through ButterKnife.bind, which uses the
     * HomeFragAdapter$..._ViewBinding class named after the holder.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        BGABanner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ClassIconGridViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.viewpager)
        ViewPager mViewpager;
        @BindView(R.id.icon_img_indicator)
        LinearLayout ivIndicator;

        public ClassIconGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class SecKillViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_seckill)
        TextView tvSeckill;
        @BindView(R.id.rl_more)
        RelativeLayout rlMore;
        @BindView(R.id.recomm_recycle_view)
        RecyclerView recommRecyclerView;

        public SecKillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_seckill)
        ImageView ivSeckill;
        @BindView(R.id.iv_sign_in)
        ImageView ivSignIn;
        @BindView(R.id.iv_neck_ticket)
        ImageView ivNeckTicket;
        @BindView(R.id.tv_change_)
        TextView tvChange;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class MyViewPageTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_home_tablayout_chosen)
        TextView tvChosen;
        @BindView(R.id.tv_home_tablayout_like)
        TextView tvLike;
        @BindView(R.id.tv_home_tablayout_doctor)
        TextView tvDoctor;
        @BindView(R.id.tv_home_tablayout_big_shot)
        TextView tvBigShot;
        @BindView(R.id.tv_home_tablayout_hospital)
        TextView tvospital;
        @BindView(R.id.tv_home_tablayout_good_store)
        TextView tvGoodStore;

        public MyViewPageTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * onPageSelected and onClick move and resize the pager through this holder's mViewpage.
     */
    class MyViewPageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_viewpage)
        public CustomViewpager mViewpage;

        public MyViewPageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
