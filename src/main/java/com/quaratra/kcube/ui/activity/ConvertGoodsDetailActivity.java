/*
 * Shows the detail screen for one exchangeable good and a two-column grid of recommended goods
 * below it, and both feed a single ConvertGoodsDetailContentAdapter. initView reads the goodsId
 * extra and wires up the list. initData then requests the detail, installs load-more, requests
 * page 1 of recommendations and, for a logged-in user, reports a browse record. The detail, list
 * and browse requests post their parameter map AES-encrypted along with an RSA-encrypted key, and
 * each reply is parsed with Gson in the callback. The paging callbacks and the item click handler
 * share the pageNum counter and the RecomData list, and a scroll listener fades the top bar in as
 * the list moves.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.GoodDetailBean;
import com.quaratra.kcube.entity.GoodsCommentData;
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.entity.RecomGoodBean;
import com.quaratra.kcube.ui.adapter.ConvertGoodsDetailContentAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.CustomBanner.CustomRollPagerView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>title 兑换商品详情</p>
 */
public class ConvertGoodsDetailActivity extends BaseActivity  implements CustomRollPagerView.ScrollChangeListener {

    /**
     * 框架的XRecyclerview
     */
    @BindView(R.id.recyclerView_content)
    XRecyclerView mRecyclerView;
    /**
     * 滚动的距离高度
     */
    private int tempY;
    /**
     * Top bar whose background fades in together with the head view as the list scrolls.
     */
    @BindView(R.id.rl_toolbar_all)
    RelativeLayout rlGoodTopTablayout;
    @BindView(R.id.frag_home_v_head)
    View vHead;
    /**
     * 设置标题的动态高度
     */
    private int mHeight;
    /**
     * 标题
     */
    @BindView(R.id.tv_good_detail_title)
    TextView tvTitle;
    @BindView(R.id.im_return)
    ImageView imReturn;
    @BindView(R.id.btn_go_convert)
    TextView btnGoConvert;
    //底部的Adapter
    private ConvertGoodsDetailContentAdapter mGoodsDetailAdapter;
    /**
     * Created lazily in the detail request's onBefore and set back to null by dismissDialog3, so
     * each detail load shows a fresh dialog.
     */
    private CustomProgressDialog loadingDialog;
    /**
     * Goods id from the launching intent's goodsId extra; it may be null, in which case the detail
     * request leaves it out of the map.
     */
    private String goodsIds;
    /**
     * Detail payload from the last 200 reply; it is still null when the adapter is built in
     * initView.
     */
    private GoodDetailBean data;
    /**
     * Next recommendation page, starting at 1. Load-more raises it before the request, and
     * loadMoreFailed lowers it again when a later page fails.
     */
    private int pageNum = 1;
    /**
     * Recommended goods gathered across pages; the adapter receives this same list and the item
     * click handler indexes into it.
     */
    List<RecomGoodBean> RecomData = new ArrayList<>();

    @Override
    protected void initView() {
        goodsIds = getIntent().getStringExtra("goodsId");
        hideTitle();
        transTitle(vHead);
        // Two columns, so recommended goods appear in pairs.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setHeaderShow(false);
        // data is still null at this point; the detail reaches the adapter later through its
        // setData once the request returns.
        mGoodsDetailAdapter = new ConvertGoodsDetailContentAdapter(this, data, mUtils);
        mRecyclerView.setAdapter(mGoodsDetailAdapter);
        mGoodsDetailAdapter.setOnItemClickListener(new ConvertGoodsDetailContentAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //去到商品详情
                Intent intent = new Intent(ConvertGoodsDetailActivity.this, ConvertGoodsDetailActivity.class);
                // The adapter position maps to a RecomData index by subtracting 5, so position 5
                // opens the first recommended good and position 6 the second, each in a new
                // instance of this same activity.
                intent.putExtra("goodsId", RecomData.get(position - 5).getGoods_id());
                startActivity(intent);
            }
        });
        // Both spacings are given in dp and converted to pixels for the current screen density
        // before the decoration receives them.
        SpacesItemDecoration spacesItemDecoration =
                new SpacesItemDecoration(AuthorUtils.dip2px(this, 10), AuthorUtils.dip2px(this, 7), 4);
        mRecyclerView.addItemDecoration(spacesItemDecoration);
        spacesItemDecoration.setCurrentChildPosition(4);
        //监听view绘制的结束
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so the fade distance is computed only once, on the first layout
                // pass.
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Fade distance is the dis150 dimension minus the head height, e.g. 450 px minus
                // 75 px gives 375 px of scroll. Until this runs mHeight is 0, so any positive
                // scroll takes the fully opaque branch.
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Sums every scroll delta to track the offset from the top; dy is negative when
                // scrolling back up.
                tempY += dy;
                LogUtils.i("tempY的值" + tempY);
                // At or above the top, the head, bar and title are fully transparent and the back
                // icon background is fully opaque.
                if (tempY <= 0) {
                    tvTitle.setTextColor(Color.argb((int) 0, 255, 255, 255));
                    //设置透明度，然后实时赋值
                    vHead.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255);
                } else if (tempY > 0 && tempY < mHeight) {
                    // Linear fade: with mHeight 300 and tempY 150, scale is 0.5 and alpha is 127
                    // after truncation, so the bar is half-opaque red.
                    float scale = (float) tempY / mHeight;
                    float alpha = (255 * scale);
                    vHead.setBackgroundColor(Color.argb((int) alpha, 245, 46, 63));
                    tvTitle.setTextColor(Color.argb((int) alpha, 255, 255, 255));
                    //设置顶部TabLayout的透明度。实时赋值
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) alpha, 245, 46, 63));
                    // The back icon background fades out as the bar fades in, and the two alphas
                    // always sum to 255, here 128.
                    imReturn.getBackground().setAlpha(255 - (int) alpha);
                } else {
                    // Past the fade distance, the title and both bars take their solid colours and
                    // the back icon background is hidden.
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    rlGoodTopTablayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    vHead.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    imReturn.getBackground().setAlpha(0);
                }
            }
        });
    }

    @OnClick({R.id.btn_go_convert, R.id.goods_detial_rl_return, R.id.goods_detial_rl_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_go_convert:
                // Ordering needs a logged-in user; otherwise the login screen opens instead of the
                // order screen.
                if (mUtils.isLogin()) {
                    IntentUtils.IntentToConvertGoodsOrder(ConvertGoodsDetailActivity.this, goodsIds, null, "1");
                } else {
                    IntentUtils.IntentToLogin(ConvertGoodsDetailActivity.this);
                }
                break;
            case R.id.goods_detial_rl_return:
                onBackPressed();
                break;
        }
    }


    @Override
    protected void initData() {
        // The detail and first-page requests are asynchronous, so their replies may arrive in
        // either order. setRefresh only registers the load-more listener.
        doAsyncGetDetial();
        setRefresh();
        doAsyncGetList(pageNum);
        // A browse record is reported only for a logged-in user, because it sends the user id.
        if (mUtils.isLogin()) {
            doAsyncBrowseRecord();
        }
    }

    /**
     * Reports that the user viewed this good; the reply is parsed but not used, and failures are
     * only logged.
     */
    private void doAsyncBrowseRecord() {
        Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        map.put("toType", "2");
        map.put("toId", goodsIds);
        LogUtils.i("传输的值" + URLBuilder.format(map));
        // Encryption or request building can throw before the call is sent; such exceptions are
        // only printed.
        try {
            OkHttpUtils
                    .post()
                    .url("https://api.shop.example/app/user/addBrowseRecord")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY"))
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {
                        @Override
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            NormalEntity entity = new Gson().fromJson(json, NormalEntity.class);
                            return entity;
                        }

                        @Override
                        public void onResponse(NormalEntity entity) {
                            
                        }

                        @Override
                        public void onError(okhttp3.Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络请求错误" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registers load-more paging; the pull-refresh callback does no work.
     */
    private void setRefresh() {
        //刷新数据
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Raised before the delayed request so the request asks for the new page, e.g. 1
                // becomes 2 on the first load-more.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Pull-to-refresh is turned off while a page loads and turned back on when
                        // the response is handled.
                        mRecyclerView.setPullRefreshEnabled(false);
                        doAsyncGetList(pageNum);
                    }
                }, 500);
            }
        });
    }

    /**
     * Requests one page of 10 recommended goods. The pageNum parameter shadows the field, so the
     * callbacks act on the page this call asked for even if the field changes meanwhile.
     */
    private void doAsyncGetList(int pageNum) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils
                    .post()
                    .url("https://api.shop.example/app/goods/getRecommendExGoods")
                    .tag(this)
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<RecomGoodBean>>() {
                        @Override
                        public BaseListEntity<RecomGoodBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值" + json);
                            BaseListEntity<RecomGoodBean> entity = new Gson().fromJson(json, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                            }.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<RecomGoodBean> entity) {
                            if (entity != null) {
                                if (entity.getCode().equals("200")) {
                                    if (entity.getData() != null) {
                                        // Page 1 replaces the list and later pages append to it.
                                        if (pageNum == 1) {
                                            RecomData.clear();
                                            RecomData.addAll(entity.getData());
                                            mGoodsDetailAdapter.setRecomData(RecomData);
                                            mRecyclerView.setPullRefreshEnabled(true);
                                            mRecyclerView.refreshComplete();
                                        } else {
                                            if (entity.getData().size() != 0) {
                                                RecomData.addAll(entity.getData());
                                                mGoodsDetailAdapter.setRecomData(RecomData);
                                                mRecyclerView.loadMoreComplete();
                                            } else if (entity.getData().size() == 0) {
                                                // An empty later page marks the end, so the list
                                                // stops offering load-more.
                                                mRecyclerView.setNoMore(true);
                                            }
                                            mRecyclerView.setPullRefreshEnabled(true);
                                        }
                                    } else {
                                        // A 200 reply without data is only logged, and pageNum is
                                        // not rolled back here.
                                        LogUtils.i("返回错误了" + entity.getMsg() + entity.getCode());
                                    }
                                } else {
                                    LogUtils.i("我挂了" + entity.getMsg());
                                    // A non-200 reply undoes the page increment so the same page
                                    // is requested again.
                                    loadMoreFailed(pageNum);
                                }
                            }else {
                                LogUtils.i("我挂了");
                                loadMoreFailed(pageNum);
                            }

                        }

                        @Override
                        public void onError(okhttp3.Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("我故障了" + e);
                            loadMoreFailed(pageNum);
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
     * Rolls back the counter after a failed later page: page 3 failing sets pageNum to 2, so the
     * next load-more asks for 3 again. A failed page 1 changes nothing.
     */
    private void loadMoreFailed(int page) {
        if (page > 1) {
            pageNum = page - 1;
            mRecyclerView.loadMoreComplete();
            mRecyclerView.setPullRefreshEnabled(true);
        }
    }

    /**
     * Fetches the exchange good's detail. userId is added only when the user is logged in with a
     * non-empty id, and goodsId only when present, so either may be missing from the map.
     */
    private void doAsyncGetDetial() {
        Map<String, String> map = new HashMap<>();
        if (mUtils.isLogin() && !TextUtils.isEmpty(mUtils.getUid())) {
            map.put("userId", mUtils.getUid());
        }
        if (goodsIds != null) {
            map.put("goodsId", goodsIds);
        }
        LogUtils.i("商品详情传的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post().url("https://api.shop.example/app/goods/getExGoodsDetail")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseEntity<GoodDetailBean>>() {
                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            // The dialog is shown only while the activity is not finishing, so no
                            // dialog is attached to a closing window.
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(ConvertGoodsDetailActivity.this);
                                if (!ConvertGoodsDetailActivity.this.isFinishing()) {
                                    loadingDialog.show();
                                }
                            } else if (!ConvertGoodsDetailActivity.this.isFinishing()) {
                                loadingDialog.show();
                            }
                        }

                        @Override
                        public BaseEntity<GoodDetailBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("productDetails - json的值" + json);
                            BaseEntity<GoodDetailBean> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<GoodDetailBean>>() {
                            }.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseEntity<GoodDetailBean> entity) {
                            if (entity != null) {
                                // On 200 the detail is stored and handed to the adapter; every
                                // branch of this handler dismisses the dialog.
                                if (entity.getCode().equals("200")) {
                                    data = null;
                                    data = entity.getData();
                                    setData(entity.getData());
                                    mGoodsDetailAdapter.setData(entity.getData());
                                    dismissDialog3();
                                } else {
                                    dismissDialog3();
                                    ToastUtils.showToast(ConvertGoodsDetailActivity.this, entity.getMsg());
                                }
                            }else {
                                dismissDialog3();
                            }

                        }

                        @Override
                        public void onError(okhttp3.Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog3();
                            LogUtils.i("网络请求失败" + e);
                            // A cancelled call ends quietly, while other failures show a toast.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(ConvertGoodsDetailActivity.this, "网络故障,无法获取商品详情信息 ");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData(GoodDetailBean data) {

    }

    /**
     * Requests comments with an empty map and no key parameter. A 200 reply is not used, any other
     * code is shown as a toast, and the loading dialog is dismissed either way.
     */
    private void doAsyncGetJudge() {
        HashMap<String, String> map = new HashMap<>();
        OkHttpUtils.post().url("https://api.shop.example/icon_phone_s/homePage/commentTwo")
                .addParams("data", AESUtils.encryptData("YOUR_AES_KEY", URLBuilder.format(map)))
                .tag(this).build().execute(new Utils.MyResultCallback<BaseEntity<GoodsCommentData>>() {
            @Override
            public BaseEntity<GoodsCommentData> parseNetworkResponse(Response response) throws Exception {
                String json = response.body().string().trim();
                LogUtils.i(" commentTwo - json的值" + json);
                BaseEntity<GoodsCommentData> entity = new Gson().fromJson(json, new TypeToken<BaseEntity<GoodsCommentData>>() {
                }.getType());
                return entity;
            }

            @Override
            public void onResponse(BaseEntity<GoodsCommentData> entity) {
                if (entity != null) {
                    if (entity.getCode().equals("200")) {
                    } else {
                        ToastUtils.showToast(ConvertGoodsDetailActivity.this, entity.getMsg());
                    }
                }
                dismissDialog3();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i("网络故障" + e);
                dismissDialog3();
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(ConvertGoodsDetailActivity.this, "网络故障,无法获取评论信息 ");
                }
            }
        });
    }

    /**
     * 销毁dialog
     */
    private void dismissDialog3() {
        // Accepts a null dialog and always clears the field, so the next detail request's onBefore
        // creates a new one.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_convert_goods_detail;
    }

    /**
     * Banner paging callbacks required by CustomRollPagerView.ScrollChangeListener; none of them
     * acts on paging here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
