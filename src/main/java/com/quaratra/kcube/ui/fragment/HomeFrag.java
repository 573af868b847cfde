/*
 * Runs a home screen: a header feed in a RecyclerView above a ViewPager of three list pages, all
 * inside one scroll view with pull-to-refresh. refreshData fills the header adapter. Page changes
 * and tab clicks both go through selectCurrentText, which sets type. doAsyncGetList and LoadMore
 * read type to pick the endpoint and the child fragment that gets homeListData. On scroll, the tab
 * bar moves into a pinned container once the offset reaches the RecyclerView height, and the title
 * bar fades in over mHeight pixels. height and mHeight stay 0 until their one-shot layout
 * listeners fire, and pageNum is shared by refresh and load-more.
 */
package com.quaratra.kcube.ui.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.HomeDataBean;
import com.quaratra.kcube.entity.HomeListBean;
import com.quaratra.kcube.entity.LocitionBean;
import com.quaratra.kcube.ui.adapter.MineMsgAdapter;
import com.quaratra.kcube.ui.adapter.RecyclerViewAdapter;
import com.quaratra.kcube.ui.fragment.homeFrag.HomeDoctorFragment;
import com.quaratra.kcube.ui.fragment.homeFrag.HomeGoodsFragment;
import com.quaratra.kcube.ui.fragment.homeFrag.HomeHospFragment;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.InterceptScrollView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.OnClick;
import butterknife.Optional;
import okhttp3.Call;
import okhttp3.Response;

public class HomeFrag extends BaseFragment {
    ImageView ivCommCircle;
    LinearLayout container_top;
    LinearLayout container_normal;
    TextView tvCommCircle;
    ImageView ivAllProject;
    TextView tvAllProject;
    ImageView ivSort;
    TextView tvort;
    ImageView ivFilter;
    TextView tvFilter;
    ViewPager viewPager;
    TwinklingRefreshLayout refreshLayout;
    View viewPlace;
    private String TAG = "HomeFrags";
    LinearLayout homeTitleBarLayout;
    LinearLayout tabLayout;
    TextView tvChosen;
    TextView tvGoodStore;
    TextView tvLike;
    TextView tvospital;
    TextView tvBigShot;
    TextView tvDoctor;
    /**
     * Number of pixels of scrolling over which the title bar fades from transparent to opaque; 0
     * until vHead's first layout sets it.
     */
    private int mHeight;
    /**
     * True while tabLayout sits in container_top; onPageSelected reads it to decide where to
     * scroll the new page.
     */
    private boolean isTabLayoutSuspend;
    private double latitude;
    private double longitude;
    private LinearLayoutManager mLayoutManager;
    BaseEntity<HomeDataBean> data;
    RecyclerViewAdapter mAdapter;
    RecyclerView recyclerview;
    InterceptScrollView mScrollView;
    View vHead;
    private String url;
    /**
     * Last scroll offset of each tab, keyed by page index 0 to 2, so a pinned tab can be restored
     * to where it was left.
     */
    private ArrayMap<Integer, Integer> scrollMap = new ArrayMap<>();
    private int currentTab = 0;
    /**
     * Measured height of the header RecyclerView, used as the scroll offset at which the tab bar
     * pins; 0 before first layout.
     */
    private int height = 0;
    /**
     * Latest vertical offset of mScrollView, written on every scroll event and saved into
     * scrollMap when a page swipe settles.
     */
    private int currentScrollY = 0;
    /**
     * Copy of the scroll offset that drives the title fade; the list callbacks reset it to 0 after
     * each request.
     */
    private int tempY = 0;
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentList = new ArrayList<>();
    private HomeGoodsFragment goodsFragment;
    private HomeDoctorFragment doctorFragment;
    private HomeHospFragment hospFragment;
    /**
     * Single list shared by the three child fragments and passed to them by reference through
     * setData.
     */
    List<HomeListBean> homeListData;
    /**
     * Page number sent to the list endpoints; pull-to-refresh resets it to 1 and LoadMore
     * increments it after a non-empty page.
     */
    private int pageNum = 1;
    int type = 0;//0商品 1医生 2医院


    @Override
    public void initView() {
        super.initView();
        transTitle();
    }


    //    动态获取空间的一半宽度
    private int getDisPlayMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels / 2;
    }

    /**
     * vHead is made visible only on API 21 and above; on older versions it keeps whatever
     * visibility the layout gives it.
     */
    private void transTitle() {//设置沉浸式标题
        if (Build.VERSION.SDK_INT >= 21) {
            vHead.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_homes;
    }

    @Override
    public void initData() {
        super.initData();
        homeListData = new ArrayList<>();
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        refreshData();

        mAdapter = new RecyclerViewAdapter(getActivity(), getDisPlayMetrics(), data);

        recyclerview.setLayoutManager(mLayoutManager);
        recyclerview.setAdapter(mAdapter);
        // Captures the RecyclerView's height after its first layout. Until then height is 0, so
        // any scroll offset counts as past the header and pins the tab bar.
        recyclerview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself so height is measured only once, not on every later
                // layout pass.
                recyclerview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int widthTo = recyclerview.getMeasuredWidth();
                height = recyclerview.getMeasuredHeight();


                Log.i("TAG", "recyclerView=== onGlobalLayout: " + widthTo + " ------ " + height);
            }
        });


        SinaRefreshView topHeadView = new SinaRefreshView(getContext());
        topHeadView.setArrowResource(R.drawable.arrow);
        topHeadView.setTextColor(0xFF745D5C);
        refreshLayout.setHeaderView(topHeadView);


        // The fade distance is the dis208 dimension minus the status bar spacer's height, e.g. 208
        // px minus 24 px gives a 184 px fade.
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = Math.round(getResources().getDimension(R.dimen.dis208) - vHead.getHeight());
            }
        });


//        基本初始化
        titleList.clear();
        titleList.add("标签一");
        titleList.add("标签二");
        titleList.add("标签三");
        fragmentList.clear();
        goodsFragment = new HomeGoodsFragment();
        fragmentList.add(goodsFragment);
        doctorFragment = new HomeDoctorFragment();
        fragmentList.add(doctorFragment);
        hospFragment = new HomeHospFragment();
        fragmentList.add(hospFragment);


        // Seeds every tab with offset 0, so scrollMap.get(position) in onPageSelected returns a
        // value rather than null for each of the three pages.
        for (int i = 0; i < titleList.size(); i++) {
            scrollMap.put(i, 0);
        }

        MineMsgAdapter adapter = new MineMsgAdapter(getChildFragmentManager(), titleList, fragmentList);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Waits 2000 ms, resets pageNum to 1 and re-requests the header data.
                // finishRefreshing is called as soon as the request is started, not when its
                // response arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum = 1;
                        refreshData();
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Also waits 2000 ms, then requests the next list page with the current pageNum;
                // the header closes once the request has been sent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        LoadMore();
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        viewPager.setAdapter(adapter);
        // Keeps one page on each side of the current one alive, so with three pages every
        // neighbour of the visible page stays created.
        viewPager.setOffscreenPageLimit(1);

        mScrollView.setScrollChangedListener(new InterceptScrollView.ScrollChangedListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {
//                滑动的距离
                currentScrollY = y;

                // The parent checks make each move happen once per crossing. Without them every
                // scroll event past the threshold would remove and re-add tabLayout.
                if (y >= height) { // 滑过顶部区域，标签栏移到悬浮容器
                    if (tabLayout.getParent() == container_normal) {
                        container_normal.removeView(tabLayout);
                        container_top.addView(tabLayout);
                        // INVISIBLE keeps viewPlace's space in the layout while the bar is pinned;
                        // GONE on the way back lets it collapse.
                        viewPlace.setVisibility(View.INVISIBLE);
                        isTabLayoutSuspend = true;
                    }
                } else {// 回到顶部区域，标签栏移回原容器
                    if (y < height && tabLayout.getParent() == container_top) {
                        container_top.removeView(tabLayout);
                        // Re-inserting at index 1 puts tabLayout back as the second child of
                        // container_normal, where it sat before being moved.
                        container_normal.addView(tabLayout, 1);
                        viewPlace.setVisibility(View.GONE);
                        isTabLayoutSuspend = false;
                    }
                }
                tempY = y;
                LogUtils.i("tempY的值" + tempY);
                // At offset 0 or less the bars are fully transparent. Between 0 and mHeight the
                // alpha grows linearly, e.g. mHeight 184 and tempY 92 give scale 0.5 and alpha
                // 127. Past mHeight the solid colorPrimary is used. While mHeight is 0 the middle
                // branch is never taken.
                if (tempY <= 0) {
                    vHead.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    homeTitleBarLayout.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                } else if (tempY > 0 && tempY < mHeight) {
                    float scale = (float) tempY / mHeight;
                    float alpha = (255 * scale);
                    vHead.setBackgroundColor(Color.argb((int) alpha, 250, 89, 126));
                    homeTitleBarLayout.setBackgroundColor(Color.argb((int) alpha, 250, 89, 126));

                } else {
                    homeTitleBarLayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    vHead.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

                }
            }
        });


        // Selecting a page updates the tab highlight and type, then sets the scroll offset so the
        // newly shown page lines up with the pinned or unpinned tab bar.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                //                切换之后
                selectCurrentText(position);

                // While pinned, a saved offset is restored only if it is nonzero and at least
                // height. Otherwise the view scrolls to height, which keeps the bar pinned. With
                // height 600, a saved 900 restores 900 and a saved 300 gives 600.
                if (isTabLayoutSuspend) {
                    if (!(scrollMap.get(position) == 0) && scrollMap.get(position) >= height) {
                        mScrollView.scrollTo(0, scrollMap.get(position));
                    } else {
                        mScrollView.scrollTo(0, height);
                    }
                } else {
                    // While unpinned, the current offset is kept, so the header stays where the
                    // user left it.
                    mScrollView.scrollTo(0, currentScrollY);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is dragging and state 2 is settling. The page index is remembered when a
                // drag starts. If the settle targets another page, the old page's offset is
                // stored, so a drag that snaps back saves nothing.
                if (state == 1) {
                    //手势滑动，开始滑动
                    currentTab = viewPager.getCurrentItem();
                } else if (state == 2) {
                    //释放，viewpager开始翻到下一页
                    if (currentTab != viewPager.getCurrentItem()) {
                        scrollMap.put(currentTab, currentScrollY);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float Offset, int positionOffsetPixels) {

            }

        });


    }

    /**
     * Posts to the home endpoint and parses the body with Gson into BaseEntity<HomeDataBean> in
     * parseNetworkResponse. onResponse hands a result with non-null data to mAdapter, then calls
     * location(). Errors are only logged.
     */
    private void refreshData() {
        OkHttpUtils.post().url("https://app.example/app/home/getHomeData")
                .tag(getActivity())
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<HomeDataBean>>() {
                    @Override
                    public BaseEntity<HomeDataBean> parseNetworkResponse(Response response) throws Exception {//有异常
                        // The body can be read only once, so it is read into a string here and
                        // that string alone is parsed.
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json" + "的值" + json);
                        Gson gson = new Gson();
                        BaseEntity<HomeDataBean> recommendBean = gson.fromJson(json, new
                                TypeToken<BaseEntity<HomeDataBean>>() {
                                }.getType());
                        return recommendBean;
                    }

                    @Override
                    public void onResponse(BaseEntity<HomeDataBean> recommendBaseEntity) {
                        if (recommendBaseEntity.getData() != null) {
                            mAdapter.setData(recommendBaseEntity);
                            location();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        Log.i(TAG, "onError: " + e);
                    }
                });
    }

    /**
     * Fetches coordinates and stores them in latitude and longitude before starting
     * doAsyncGetList, which sends them as request parameters. Until this succeeds both fields are
     * 0.0.
     */
    private void doAsyncGetLoc() {
        OkHttpUtils.post().url("https://app.example/app/genericClass/location")
                .tag(getActivity())
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {//有异常
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json" + "的值" + json);
                        Gson gson = new Gson();
                        BaseEntity<LocitionBean> recommendBean = gson.fromJson(json, new
                                TypeToken<BaseEntity<LocitionBean>>() {
                                }.getType());
                        return recommendBean;
                    }

                    @Override
                    public void onResponse(BaseEntity<LocitionBean> recommendBaseEntity) {
                        if (recommendBaseEntity.getData() != null) {
                            latitude = recommendBaseEntity.getData().getLatitude();
                            longitude = recommendBaseEntity.getData().getLongitude();
                            doAsyncGetList();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        Log.i(TAG, "onError: " + e);
                    }
                });
    }

    /**
     * Builds the list query (current pageNum, pageSize 10, isSeckill "0", longitude and latitude)
     * and formats it with URLBuilder. The result is encrypted with AESUtils and sent as "data".
     * The same key string is encrypted with RSAUtils and sent as "key".
     */
    private void doAsyncGetList() {

        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("isSeckill", "0");
        params.put("pageSize", String.valueOf(10));
        params.put("hospitalLongitude", String.valueOf(longitude));
        params.put("hospitalLatitude", String.valueOf(latitude));
        LogUtils.i("传输的值" + URLBuilder.format(params));

        // type chooses the endpoint path. A value outside 0 to 2 leaves url at its previous value,
        // which starts as null.
        if (type == 0) {
            url = "/app/goods/getGoods";//商品
        } else if (type == 1) {
            url = "/app/goods/getDoctors";//医生
        } else if (type == 2) {
            url = "/app/goods/getHospital";
        }
        // The try block catches exceptions thrown while encrypting or building the request;
        // network and parsing failures arrive in onError instead.
        try {
            OkHttpUtils.post().url("https://app.example" + url)
                    .addParams("data", AESUtils.encryptData("AES_KEY_16_CHARS", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_CHARS"))
                    .tag(getActivity())
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {//有异常
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetList -- json" + "的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<HomeListBean> recommendBean = gson.fromJson(json, new
                                    TypeToken<BaseListEntity<HomeListBean>>() {
                                    }.getType());
                            return recommendBean;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> recommendBaseEntity) {
                            if (recommendBaseEntity != null) {
                                // The code is checked against code200 before the data is read. A
                                // null or empty list leaves the fragments unchanged.
                                if (recommendBaseEntity.getCode().equals(recommendBaseEntity.code200)) {
                                    if (recommendBaseEntity.getData() != null && recommendBaseEntity.getData().size() != 0) {

                                        // Only the type 0 branch replaces homeListData with this
                                        // page. The other branches pass homeListData to their
                                        // fragment as it currently stands.
                                        if (type == 0) {
                                            homeListData.clear();
                                            homeListData.addAll(recommendBaseEntity.getData());
                                            goodsFragment.setData(homeListData);
                                        } else if (type == 1) {
                                            doctorFragment.setData(homeListData);
                                        } else {
                                            hospFragment.setData(homeListData);
                                        }
                                    }
                                    // tempY is reset to 0 on success, on a failing code, on a null
                                    // result and in onError, so every outcome ends with the same
                                    // value.
                                    tempY = 0;
                                } else {
                                    LogUtils.i("我挂了" + recommendBaseEntity.getMsg());
                                    tempY = 0;
                                }
                            } else {
                                LogUtils.i("我挂了");
                                tempY = 0;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("doAsyncGetList" + " ---- " + "我故障了" + "--" + e);
                            // cancel is called only on a call that already reports itself
                            // cancelled.
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                            tempY = 0;
                        }
                    });
        } catch (Exception e) {
            LogUtils.i("doAsyncGetList" + " ---- " + "我故障了" + "--" + e);

            e.printStackTrace();
        }
    }

    /**
     * Sends the same encrypted request as doAsyncGetList but appends results instead of replacing
     * them. pageNum is incremented only after a non-empty page, so an empty or failed page is
     * requested again next time.
     */
    private void LoadMore() {

        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(10));
        params.put("isSeckill", "0");
        params.put("hospitalLongitude", String.valueOf(longitude));
        params.put("hospitalLatitude", String.valueOf(latitude));
        LogUtils.i("传输的值" + URLBuilder.format(params));

        if (type == 0) {
            url = "/app/goods/getGoods";//商品
        } else if (type == 1) {
            url = "/app/goods/getDoctors";//医生
        } else if (type == 2) {
            url = "/app/goods/getHospital";
        }
        try {
            OkHttpUtils.post().url("https://app.example" + url)
                    .addParams("data", AESUtils.encryptData("AES_KEY_16_CHARS", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_CHARS"))
                    .tag(getActivity())
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {//有异常
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetList -- json" + "的值" + json);
                            Gson gson = new Gson();
                            BaseListEntity<HomeListBean> recommendBean = gson.fromJson(json, new
                                    TypeToken<BaseListEntity<HomeListBean>>() {
                                    }.getType());
                            return recommendBean;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> recommendBaseEntity) {
                            if (recommendBaseEntity != null) {
                                if (recommendBaseEntity.getCode().equals(recommendBaseEntity.code200)) {
                                    if (recommendBaseEntity.getData() != null && recommendBaseEntity.getData().size() != 0) {
                                        // Incrementing here, before the type branch, advances the
                                        // page for all three types alike.
                                        pageNum++;

                                        if (type == 0) {
                                            // addAll keeps the earlier pages, so the goods
                                            // fragment receives the growing list.
                                            homeListData.addAll(recommendBaseEntity.getData());
                                            goodsFragment.setData(homeListData);
                                            tempY = 0;
                                        } else if (type == 1) {
                                            doctorFragment.setData(homeListData);
                                            tempY = 0;
                                        } else {
                                            hospFragment.setData(homeListData);
                                            tempY = 0;
                                        }
                                    } else {
                                        tempY = 0;
                                    }
                                } else {
                                    LogUtils.i("我挂了" + recommendBaseEntity.getMsg());
                                    tempY = 0;
                                }
                            } else {
                                LogUtils.i("我挂了");
                                tempY = 0;
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("doAsyncGetList" + " ---- " + "我故障了" + "--" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                            tempY = 0;
                        }
                    });
        } catch (Exception e) {
            LogUtils.i("doAsyncGetList" + " ---- " + "我故障了" + "--" + e);

            e.printStackTrace();
        }
    }

    /**
     * Sets type first, so the list requests read the new tab. Then it highlights one of three
     * tabs: tvLike for 0, tvBigShot for 1 and tvGoodStore for 2. A tab click also calls
     * setCurrentItem, which fires onPageSelected when the page changes, so this can run twice for
     * one click.
     */
    private void selectCurrentText(int current) {
        type = current;
        if (current == 0) {
            tvLike.setBackgroundResource(R.drawable.shape_corner_four);
            this.tvLike.setTextColor(getResources().getColor(R.color.white));
            tvBigShot.setBackgroundResource(0);
            tvBigShot.setTextColor(getResources().getColor(R.color.C10_10_10));
            tvGoodStore.setBackgroundResource(0);
            this.tvGoodStore.setTextColor(getResources().getColor(R.color.C10_10_10));
            location();
        } else if (current == 1) {
            tvBigShot.setBackgroundResource(R.drawable.shape_corner_four);
            this.tvBigShot.setTextColor(getResources().getColor(R.color.white));
            tvLike.setBackgroundResource(0);
            tvLike.setTextColor(getResources().getColor(R.color.C10_10_10));
            tvGoodStore.setBackgroundResource(0);
            this.tvGoodStore.setTextColor(getResources().getColor(R.color.C10_10_10));
            location();
        } else if (current == 2) {
            tvGoodStore.setBackgroundResource(R.drawable.shape_corner_four);
            this.tvGoodStore.setTextColor(getResources().getColor(R.color.white));
            tvLike.setBackgroundResource(0);
            tvLike.setTextColor(getResources().getColor(R.color.C10_10_10));
            tvBigShot.setBackgroundResource(0);
            this.tvBigShot.setTextColor(getResources().getColor(R.color.C10_10_10));
            location();
        }
    }

    @Optional
    @OnClick({R.id.tv_home_tablayout_like, R.id.tv_home_tablayout_good_store, R.id.tv_home_tablayout_big_shot, R.id.goods_list_ll_count, R.id.goods_list_ll_all_project, R.id.goods_list_ll_sort, R.id.goods_list_ll_filter, R.id.tv_home_tablayout_chosen, R.id.tv_home_tablayout_hospital, R.id.tv_home_tablayout_doctor, R.id.ll_home_search})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.ll_home_search:
                IntentUtils.IntentToSearch(getContext(), "1");
                break;
            case R.id.goods_list_ll_count:
                tvCommCircle.setSelected(true);
                tvAllProject.setSelected(false);
                tvort.setSelected(false);
                tvFilter.setSelected(false);
                ivCommCircle.setImageResource(R.drawable.ic_expand_more_red_24dp);
                ivAllProject.setImageResource(R.drawable.ic_expand_more_black_24dp);
                ivSort.setImageResource(R.drawable.ic_expand_more_black_24dp);
                ivFilter.setImageResource(R.drawable.ic_expand_more_black_24dp);
                break;

            case R.id.goods_list_ll_all_project:
                tvCommCircle.setSelected(false);
                tvAllProject.setSelected(true);
                tvort.setSelected(false);
                tvFilter.setSelected(false);
                ivCommCircle.setImageResource(R.drawable.ic_expand_more_black_24dp);
                ivAllProject.setImageResource(R.drawable.ic_expand_more_red_24dp);
                ivSort.setImageResource(R.drawable.ic_expand_more_black_24dp);
                ivFilter.setImageResource(R.drawable.ic_expand_more_black_24dp);
                break;

            case R.id.goods_list_ll_sort:
                tvCommCircle.setSelected(false);
                tvAllProject.setSelected(false);
                tvort.setSelected(true);
                tvFilter.setSelected(false);
                ivCommCircle.setImageResource(R.drawable.ic_expand_more_black_24dp);
                ivAllProject.setImageResource(R.drawable.ic_expand_more_black_24dp);
                ivSort.setImageResource(R.drawable.ic_expand_more_red_24dp);
                ivFilter.setImageResource(R.drawable.ic_expand_more_black_24dp);
                break;
            case R.id.goods_list_ll_filter:
                tvCommCircle.setSelected(false);
                tvAllProject.setSelected(false);
                tvort.setSelected(false);
                tvFilter.setSelected(true);
                ivCommCircle.setImageResource(R.drawable.ic_expand_more_black_24dp);
                ivAllProject.setImageResource(R.drawable.ic_expand_more_black_24dp);
                ivSort.setImageResource(R.drawable.ic_expand_more_black_24dp);
                ivFilter.setImageResource(R.drawable.ic_expand_more_red_24dp);
                break;

            // Two ids lead to each page: chosen and like go to page 0, good_store and hospital to
            // page 2, big_shot and doctor to page 1, matching the highlights in selectCurrentText.
            case R.id.tv_home_tablayout_chosen:
            case R.id.tv_home_tablayout_like:
                viewPager.setCurrentItem(0);
                selectCurrentText(0);
                break;
                case R.id.tv_home_tablayout_good_store:
            case R.id.tv_home_tablayout_hospital:
                viewPager.setCurrentItem(2);
                selectCurrentText(2);

                break;
            case R.id.tv_home_tablayout_big_shot:
            case R.id.tv_home_tablayout_doctor:
                viewPager.setCurrentItem(1);
                selectCurrentText(1);
                break;

            default:
                break;
        }
    }

    /**
     * Called after the header data loads and on every tab selection by selectCurrentText.
     */
    private void location() {
    }
}
