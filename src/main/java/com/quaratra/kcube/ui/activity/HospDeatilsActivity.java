/*
 * Shows a hospital's detail screen with two swipeable tabs, a home page fragment and a products
 * fragment, under a header whose opacity follows how far the home page has scrolled. The home
 * fragment calls back into this activity for scroll steps, a reset-to-top signal, page-switch
 * requests and its loaded data. Scrolled distance adds up in tempY and becomes a header alpha
 * measured against mHeight, which is computed once after layout. An EventBus event also switches
 * to the products tab, so the registration in initView is paired with the unregistration in
 * onDestroy.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.entity.HospMainBean;
import com.quaratra.kcube.event.HospViewPageEvent;
import com.quaratra.kcube.ui.adapter.MineOrderTabAdapter;
import com.quaratra.kcube.ui.fragment.hospFrag.HospMainFrag;
import com.quaratra.kcube.ui.fragment.hospFrag.HospProjectFrag;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.view.StarBar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 医院详情界面
 */
public class HospDeatilsActivity extends BaseActivity implements HospMainFrag.addOnScrollListener,
        HospMainFrag.addOnScrollTopListener, HospMainFrag.addOnScrollTypeListener, HospMainFrag.MyListener {
    private static final String TAG = "HospDeatilsActivity";
    private List<String> mTitle = new ArrayList<>();//标题
    private List<Fragment> mFragment = new ArrayList<>();
    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;

    @BindView(R.id.frag_home_v_head)
    View vHead;
    @BindView(R.id.rl_hospital_title_all)
    RelativeLayout rlGoodTopTablayout;
    @BindView(R.id.title_ll_black_iv)
    ImageView titleLlBlackIv;
    @BindView(R.id.title_ll_white_iv)
    ImageView titleLlWhiteIv;
    @BindView(R.id.search_modify_et)
    TextView searchModifyEt;
    /**
     * Scroll distance over which the header fades in. It stays 0 until the first layout pass sets
     * it in initData.
     */
    private int mHeight;
    /**
     * Last header opacity, from 0 to 1. It is kept so onPageSelected can restore it when the user
     * returns to the first tab.
     */
    private float alpha;

    private String hospitalId;//医院id

    @BindView(R.id.judge_show_rating)
    StarBar mStar;
    @BindView(R.id.tv_hosp_score)
    TextView tvHospScore;
    @BindView(R.id.tv_hosp_title)
    TextView tvHospTitle;
    private HospMainFrag instant;

    @Override
    protected int getContentView() {
        return R.layout.activity_hosp_detail;
    }

    @Override
    protected void initView() {

        hideTitle();
        hospitalId = getIntent().getStringExtra("hospitalId");
        //注册EventBus
        EventBus.getDefault().register(this);
        mTitle.add("主页");
        mTitle.add("商品");

        Log.i(TAG, "initView: " + hospitalId);
        // hospitalId must be a numeric string here, because Integer.parseInt throws on null or
        // non-digits. The products fragment gets the raw string.
        instant = HospMainFrag.instant(Integer.parseInt(hospitalId));

        mFragment.add(instant);
        mFragment.add(HospProjectFrag.instant(2, hospitalId));


        // The listeners are set only on the home fragment, so only its list drives the header.
        instant.setOnItemClickListener(this);
        instant.addOnScrollTopListener(this);
        instant.addMyOnScrollTypeListener(this);
        setToolBarColor(this, false);

        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, false);
        mViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewpager);
        // A limit of 2 keeps both pages alive, so the home fragment's scroll state and callbacks
        // survive tab switches.
        mViewpager.setOffscreenPageLimit(2);
        tabLayout.setTabsFromPagerAdapter(adapter);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Any page past the first shows the header fully opaque and hides the white back
                // icon. Page 0 restores the fade state from the shared alpha.
                if (position > 0) {
                    vHead.setAlpha(1);
                    rlGoodTopTablayout.setAlpha(1);
                    titleLlWhiteIv.setAlpha(0);
                } else {
                    vHead.setAlpha(alpha);
                    rlGoodTopTablayout.setAlpha(alpha);
                    titleLlWhiteIv.setAlpha(1 - alpha);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @OnClick({R.id.title_ll_black_iv, R.id.title_ll_white_iv, R.id.search_modify_et})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_ll_black_iv:
                onBackPressed();
                break;
            case R.id.title_ll_white_iv:
                onBackPressed();
                break;
            case R.id.search_modify_et:
                Intent intent = new Intent(HospDeatilsActivity.this, HospSearchListActivity.class);
                // Search opens only when an id was passed in; otherwise the click does nothing.
                if (hospitalId != null) {
                    intent.putExtra("hospitalId", hospitalId);
                    startActivity(intent);
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)//ThreadMode表示在那个线程进行 主线程
    public void onFollowEvent(HospViewPageEvent event) {
        if (mViewpager != null) {
            // Index 1 is the products tab, the second fragment added in initView.
            mViewpager.setCurrentItem(1);
        }
    }

    @Override
    protected void initData() {
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the measurement run only once instead of after
                // every layout.
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // For example, if dis100 resolves to 300px and vHead is 100px tall, mHeight is
                // 200.
                mHeight = Math.round(getResources().getDimension(R.dimen.dis100) - vHead.getHeight());
            }
        });

    }

    /**
     * Running sum of dy since the last reset, used as the list's vertical offset.
     */
    private int tempY;

    /**
     * 滑动监听
     *
     * @param recyclerView
     * @param dx
     * @param dy
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The cast assumes the home fragment's list uses a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            Log.i(TAG, "滑动到顶部");
            // This value is always overwritten by one of the tempY branches below.
            alpha = 0;
        }

        tempY += dy;
        LogUtils.i("tempY的值" + tempY + "  === dy ===  " + dy);
        // There are three bands: at or above the top the header is transparent and the white icon
        // is shown, inside mHeight the header fades linearly, and beyond mHeight it is opaque.
        if (tempY <= 0) {
            //滑动到顶部
            alpha = 0;
            vHead.setAlpha(0f);
            titleLlWhiteIv.setAlpha(1f);
            rlGoodTopTablayout.setAlpha(alpha);
        } else if (tempY > 0 && tempY < mHeight) {
            // With mHeight 200 and tempY 50, alpha is 0.25, so the header is 25% opaque and the
            // white icon 75%.
            float f = (tempY / (float) mHeight);
            alpha = f * 1;
            vHead.setAlpha(alpha);
            rlGoodTopTablayout.setAlpha(alpha);
            titleLlWhiteIv.setAlpha(1 - alpha);
            Log.i(TAG, "onScrolled:==== " + alpha + " ------ " + f);
        } else {
            alpha = 1;
            vHead.setAlpha(1f);
            titleLlWhiteIv.setAlpha(0);
            rlGoodTopTablayout.setAlpha(alpha);
        }
    }

    /**
     * 滑动到顶部回调
     */
    @Override
    public void onScrolled() {
        alpha = 0;
        // Clearing tempY brings the accumulated offset back in line with the list when it reaches
        // the top.
        tempY = 0;
        vHead.setAlpha(0f);
        titleLlWhiteIv.setAlpha(1f);
        rlGoodTopTablayout.setAlpha(alpha);
    }

    /**
     * 切换到指定页
     *
     * @param position
     */
    @Override
    public void onScrolled(int position) {
        mViewpager.setCurrentItem(position);
    }


    /**
     * 接收主页数据并显示评分和名称
     * Float.parseFloat  字符串转换Float
     *
     * @param bean
     */
    @Override
    public void sendValue(HospMainBean bean) {
        mStar.setStartTouchable(false);
        mStar.setStarCount(5);
        if (bean != null) {
            // A score taken as out of 10 is halved and rounded to whole stars out of 5, so "7.6"
            // becomes 3.8 and then 4. Float.parseFloat throws on a null or non-numeric score.
            mStar.setStarMark(Math.round(Float.parseFloat(bean.getScore()) / 2));
            mStar.setIntegerMark(true);
            tvHospScore.setText(Math.round(Float.parseFloat(bean.getScore()) / 2) + "分");
            tvHospTitle.setText(bean.getHospital_name());
        }

    }

    /**
     * 注销EventBus
     */
    @Override
    public void onDestroy() {
        // Unregistering before super stops further events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
