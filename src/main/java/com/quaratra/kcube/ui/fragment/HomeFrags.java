/*
 * Drives a home screen list in an XRecyclerView: a pull-to-refresh first posts for home header
 * data and passes it to HomeFragAdapter, then settles on a location, and then requests page one of
 * a list. The location comes either from an AddListActivity result or from a location endpoint.
 * The field type (0, 1 or 2) picks both the list endpoint and which adapter setter receives the
 * rows. Load-more appends later pages to the shared datas list. The coordinates, city, result
 * flag, pageNum and datas are shared by all these callbacks, and initData must run after the view
 * fields are bound, because initAdapter uses them at once.
 */
package com.quaratra.kcube.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.quaratra.kcube.ui.activity.AddListActivity;
import com.quaratra.kcube.ui.adapter.HomeFragAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.pinnedheader.PinnedHeaderItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HomeFrags extends BaseFragment {
    LinearLayout tabLayout;
    ImageView ivBg;
    XRecyclerView mHeadRecyclerView;
    LinearLayout viewPageLayout;
    TextView tvLocation;
    /**
     * Stays 0 when the system has no status_bar_height dimension.
     */
    private int statusBarHeight = 0;
    /**
     * Only 0, 1 and 2 are handled by the endpoint and adapter switches; it is changed through
     * setCurrentViewPagePosition.
     */
    private int type = 0;
    private HomeFragAdapter itemAdapter;
    private LinearLayoutManager linearLayoutManager;
    private DisplayMetrics dm;
    /**
     * 54dp in pixels, set in initData, e.g. density 3.0 gives (int) 162.5 = 162.
     */
    private int i;
    /**
     * Set to true once AddListActivity returns a city; location() then uses the stored city and
     * coordinates instead of asking the location endpoint.
     */
    private boolean result = false;
    /**
     * Page index for load-more only: reset to 1 by onRefresh and setCurrentViewPagePosition,
     * raised before each load-more and lowered again when a page comes back empty.
     */
    private int pageNum;
    /**
     * One list instance reused across requests: cleared and refilled by a first-page load,
     * appended to by load-more, then handed whole to the adapter.
     */
    private List<HomeListBean> datas;
    private boolean isNeedCheck = true;
    private final static int PERMISSON_REQUESTCODE = 0;
    /**
     * Passed to the adapter constructor; header data from refreshData reaches the adapter later
     * through setData instead.
     */
    BaseEntity<HomeDataBean> data;
    /**
     * Captured once after ivBg's first layout and only logged in the scroll callback.
     */
    private int mHeight;
    private static final String TAG = "HomeFrags";
    private double longitude;//经度
    private double latitude;//纬度
    private String city;
    private int mToPosition;
    private boolean mShouldScroll;
    protected String[] needPermissions = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE"};

    @Override
    public int initLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void init() {
        super.init();
    }

    /**
     * Click target for the three views wired in HomeFrags_ViewBinding; the 0x4000 request code is
     * the one onActivityResult checks for.
     */
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_home_search:
                IntentUtils.IntentToSearch(getContext(), "1");
                break;
            case R.id.scanning_layout:
                intent = new Intent(getContext(), AddListActivity.class);
                startActivityForResult(intent, 0x4000);
                break;
            case R.id.advisory_layout:
                startQrCode();
                break;

        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged: "+hidden);
        // Only the transition to visible recolors the toolbar, so the second argument is always
        // true here.
        if (!hidden) {
            setToolBarColor(getActivity(), !hidden);
        }
    }

    /**
     * Shows a toast instead of requesting permissions when any of needPermissions is missing.
     */
    private void startQrCode() {
        //打开二维码
        new AuthorUtils(getContext());
        //检查权限
        if (AuthorUtils.checkPermissions(needPermissions)) {
            doQRCode();
        } else {
            ToastUtils.showToast(getContext(), "请开启您的权限");
        }
    }

    /**
     * 权限申请回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0 is handled: the outcome of verifyPermissions is kept in isNeedCheck,
        // and doQRCode runs only when it is true.
        switch (requestCode) {
            case PERMISSON_REQUESTCODE:
                if (!AuthorUtils.verifyPermissions(grantResults)) {
                    isNeedCheck = false;
                } else {
                    isNeedCheck = true;
                }
                if (isNeedCheck) {
                    doQRCode();
                }
                break;
        }
    }

    private void doQRCode() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加搜索列表回调回来的数据
        if (requestCode == 0x4000 || resultCode == 0x5000) {
            if (data != null && data.getStringExtra("city") != null && !data.getStringExtra("city").equals("")) {
                result = true;
                latitude = data.getDoubleExtra("latitude", 0);
                longitude = data.getDoubleExtra("longitude", 0);
                city = data.getStringExtra("city");
                mUtils.saveLatitude(String.valueOf(latitude));
                mUtils.saveLongitude(String.valueOf(longitude));
                refresh();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        //状态栏高度
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
        //获取屏幕的高度
        dm = getContext().getApplicationContext().getResources().getDisplayMetrics();
        // Adds 0.5 before the int cast so the pixel value is rounded rather than truncated.
        i = (int) (dm.density * 54 + 0.5f);
        initAdapter();
    }

    private void initAdapter() {
        datas = new ArrayList<>();
        linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mHeadRecyclerView.setLayoutManager(linearLayoutManager);
        mHeadRecyclerView.setRefreshProgressStyle(22);    //设置下拉刷新样式
        mHeadRecyclerView.setLoadingMoreProgressStyle(2);   //设置上拉加载样式
        mHeadRecyclerView.setLoadingMoreEnabled(true);   //允许上拉加载功能
        // Height handed to the adapter is the screen height less the status bar and the 54dp bar,
        // e.g. 2340 - 72 - 162 = 2106 pixels.
        itemAdapter = new HomeFragAdapter(this, dm.heightPixels - statusBarHeight - i, data, ivBg);
        mHeadRecyclerView.setAdapter(itemAdapter);

        // Installs the loading listener and starts the first load before the decoration and
        // listeners below are added.
        refresh();

        mHeadRecyclerView.setHasFixedSize(true);
        mHeadRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
        ivBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout pass, so mHeight is read just
                // once.
                ivBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mHeight = ivBg.getHeight();
            }
        });

        mHeadRecyclerView.setOnScrollChangeListener(new XRecyclerView.addOnScrollChangeListener() {
            @Override
            public void onScrolledChange(double scrollY) {
                Log.i(TAG, "onScrolledChange: " + scrollY + "====mHeight====" + mHeight);
            }
        });
        mHeadRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.i(TAG, "onScrolled: " + dy);
            }
        });
    }

    /**
     * Three cases decide how to reach position. Before the first visible item, or after the last,
     * it uses smoothScrollToPosition; the second of these also records mToPosition and
     * mShouldScroll. Inside the visible range it scrolls by the target child's top, e.g. firstItem
     * 3, lastItem 8, position 5 gives child index 2 and scrolls by that child's getTop().
     */
    private void smoothMoveToPosition(RecyclerView mRecyclerView, final int position) {
        // 第一个可见位置
        int firstItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0));
        // 最后一个可见位置
        int lastItem = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1));
        if (position < firstItem) {
            // 如果跳转位置firstItem 之前(滑动后不可见，跳转位置在firstItem之前)
            mRecyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // 跳转位置在firstItem 和lastItem 之间(滑动后可见)
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < mRecyclerView.getChildCount()) {
                int top = mRecyclerView.getChildAt(movePosition).getTop();
                //smoothScrollBy 按 (dx, dy) 像素值滑动
                mRecyclerView.smoothScrollBy(0, top);
            }
        } else {
            // 如果跳转位置lastItem 之后(滑动后不可见，跳转位置在lastItem 之后)
            mRecyclerView.smoothScrollToPosition(position);
            // Only the after-last case stores the target and raises the flag.
            mToPosition = position;
            mShouldScroll = true;

        }

    }

    private void refresh() {
        // Each call replaces the previous loading listener. Both callbacks wait 500 ms on a
        // Handler bound to the calling thread's looper before loading.
        mHeadRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts paging at page 1.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-to-refresh is off while a page loads; every branch of
                        // loadMoreData's callbacks turns it back on.
                        mHeadRecyclerView. setPullRefreshEnabled(false);
                        loadMoreData();
                    }
                }, 500);

            }
        });
        // Triggers the refresh path, so onRefresh runs and refreshData is called after the delay.
        mHeadRecyclerView.refresh();
    }

    /**
     * 下拉刷新数据
     */
    private void refreshData() {
        // Posts without parameters. Non-null header data goes to the adapter and continues with
        // location(); null data or a failure skips straight to the list request with the current
        // coordinates.
        OkHttpUtils
                .post()
                .url("https://app-server.example/app/home/index")
                .tag(getActivity())
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<HomeDataBean>>() {
                    @Override
                    public BaseEntity<HomeDataBean> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        return new Gson().fromJson(json, new TypeToken<BaseEntity<HomeDataBean>>() {
                        }.getType());
                    }

                    @Override
                    public void onResponse(BaseEntity<HomeDataBean> response) {
                        if (response.getData() != null) {
                            itemAdapter.setData(response);
                            location();
                        } else {
                            doAsyncGetData();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        Log.i(TAG, "onError: " + e);
                        doAsyncGetData();
                    }
                });
    }

    private void location() {
        // With an activity-supplied location the stored city is shown and the list is loaded
        // directly; otherwise the location endpoint decides the coordinates first.
        if (result) {
            tvLocation.setText(city);
            doAsyncGetData();
            itemAdapter.setLoc(longitude, latitude);
        } else {
            doAsyncGetLoc();
        }
    }

    /**
     * 获取定位经纬度
     */
    private void doAsyncGetLoc() {
        // A "200" code with data updates the coordinates, shows the city and informs the adapter
        // before loading the list. A "200" code without data loads the list with the old
        // coordinates. Any other code only ends the refresh, and a network error still loads the
        // list.
        OkHttpUtils
                .post()
                .url("https://app-server.example/app/genericClass/location")
                .tag(getActivity())
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        return new Gson().fromJson(json, new TypeToken<BaseEntity<LocitionBean>>() {
                        }.getType());
                    }

                    @Override
                    public void onResponse(BaseEntity<LocitionBean> response) {
                        if (response != null && response.getCode().equals("200")) {
                            if (response.getData() != null) {
                                longitude = response.getData().getLongitude();
                                latitude = response.getData().getLatitude();
                                tvLocation.setText(response.getData().getCity());
                                itemAdapter.setLoc(longitude, latitude);
                                doAsyncGetData();
                            } else {
                                doAsyncGetData();
                            }
                        } else {
                            setRefreshComplete();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        Log.i(TAG, "onError: " + e);
                        doAsyncGetData();
                    }
                });
    }

    /**
     * 获取首页列表第一页数据
     */
    private void doAsyncGetData() {

        Map<String, String> param = new HashMap<>();
        // Always requests page 1 regardless of pageNum; pageSize is fixed at 10.
        param.put("pageNum", "1");
        param.put("pageSize", String.valueOf(10));
        param.put("hospitalLongitude", String.valueOf(longitude));
        param.put("hospitalLatitude", String.valueOf(latitude));

        LogUtils.i("doAsyncGetData ======  传输的值" + URLBuilder.format(param));
        String url = null;
        // Any type other than 0 to 2 leaves url as null.
        switch (type) {
            case 0:
                url = "/app/goods/getGoods";
                break;
            case 1:
                url = "/app/goods/getDoctors";
                break;
            case 2:
                url = "/app/goods/getHospital";
                break;
        }
        Log.i(TAG, "doAsyncGetData: " + url);
        // The formatted parameter string is AES-encrypted and sent as data, and the same key
        // string, RSA-encrypted with the public key, is sent as key. If encryption throws, the
        // exception is only printed and no request is made.
        try {
            OkHttpUtils
                    .post()
                    .url("https://app-server.example" + url)
                    .addParams("data", AESUtils.encryptData("AES_KEY_16_BYTES", URLBuilder.format(param)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_BYTES"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {

                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            // Every path through this method, success or not, ends the refresh
                            // spinner.
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    // The old rows are dropped before the new ones are added, so a
                                    // refresh replaces the list rather than extending it; an empty
                                    // page clears datas but leaves the adapter untouched.
                                    datas.clear();
                                    datas.addAll(response.getData());
                                    Log.i(TAG, "+++++size+++: " + datas.size());
                                    if (datas != null && datas.size() != 0) {
                                        switch (type) {
                                            case 0:
                                                itemAdapter.setOneDatas(datas);
                                                break;
                                            case 1:

                                                itemAdapter.setTwoDatas(datas);

                                                break;
                                            case 2:

                                                itemAdapter.setThreeDatas(datas);

                                                break;
                                        }
                                    }
                                }
                                setRefreshComplete();
                            } else {
                                Log.i(TAG, "我挂了" + response.getMsg());
                                setRefreshComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            setRefreshComplete();
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the same encrypted request as doAsyncGetData, but with the current pageNum, and
     * appends rather than replaces.
     */
    private void loadMoreData() {
        Map<String, String> param = new HashMap<>();
        param.put("pageNum", String.valueOf(pageNum));
        param.put("pageSize", String.valueOf(10));
        param.put("hospitalLongitude", String.valueOf(longitude));
        param.put("hospitalLatitude", String.valueOf(latitude));

        LogUtils.i("loadMoreData ==== 传输的值" + URLBuilder.format(param));
        String url = null;
        switch (type) {
            case 0:
                url = "/app/goods/getGoods";
                break;
            case 1:
                url = "/app/goods/getDoctors";
                break;
            case 2:
                url = "/app/goods/getHospital";
                break;
        }
        Log.i(TAG, "doAsyncGetData: " + url);
        try {
            OkHttpUtils
                    .post()
                    .url("https://app-server.example" + url)
                    .addParams("data", AESUtils.encryptData("AES_KEY_16_BYTES", URLBuilder.format(param)))
                    .addParams("key", RSAUtils.encryptByPublicKey("AES_KEY_16_BYTES"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {

                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {

                                    // A non-empty page is appended and pushed to the adapter. An
                                    // empty page marks the list as having no more and steps
                                    // pageNum back, e.g. page 3 empty returns pageNum to 2.
                                    if (response != null && response.getData().size() != 0) {
                                        datas.addAll(response.getData());
                                        switch (type) {
                                            case 0:
                                                itemAdapter.setOneDatas(datas);
                                                break;
                                            case 1:
                                                itemAdapter.setTwoDatas(datas);
                                                break;
                                            case 2:
                                                itemAdapter.setThreeDatas(datas);
                                                break;
                                        }
                                        mHeadRecyclerView.loadMoreComplete();

                                        mHeadRecyclerView. setPullRefreshEnabled(true);
                                    } else {
                                        mHeadRecyclerView.setNoMore(true);
                                        pageNum--;
                                    }
                                }
                                // Pull-to-refresh is re-enabled on every response path, matching
                                // the disable in onLoadMore.
                                mHeadRecyclerView. setPullRefreshEnabled(true);
                            } else {
                                Log.i(TAG, "我挂了" + response.getMsg());
                                mHeadRecyclerView. setPullRefreshEnabled(true);
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // On failure it ends the refresh state and re-enables pull-to-refresh
                            // without calling loadMoreComplete.
                            mHeadRecyclerView.refreshComplete();
                          mHeadRecyclerView. setPullRefreshEnabled(true);
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 刷新完成
     */
    public void setRefreshComplete() {
        // The null check covers callbacks that arrive after unbind has cleared the view field.
        if (mHeadRecyclerView != null) {

            mHeadRecyclerView.setPullRefreshEnabled(true);
            mHeadRecyclerView.refreshComplete();
        }

    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void initView() {
        super.initView();

    }

    /**
     * Switching tabs changes which list endpoint and adapter setter are used, resets paging, and
     * reloads page one with the current coordinates.
     */
    public void setCurrentViewPagePosition(int position) {
        this.type = position;
        pageNum=1;
        doAsyncGetData();

    }
}
