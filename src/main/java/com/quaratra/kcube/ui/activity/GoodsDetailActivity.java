/*
 * Shows one product's detail page. On start it requests the product detail and the first page of
 * recommended products, and both feed a single adapter in a two-column list whose scroll offset
 * fades the title bar in. The bottom bar calls support, toggles the favourite, buys and shares,
 * and favourite, buy and share need a login. Buying fetches the product's spec options and then
 * goes straight to the order screen or opens a spec dialog whose submission does so. Shared fields
 * hold it together: data keeps the loaded detail, pageNum and RecomData track recommendation
 * paging, and loadingDialog is the progress dialog that dismissDialog3 clears.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpListBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.GoodBean;
import com.quaratra.kcube.entity.GoodDetailBean;
import com.quaratra.kcube.entity.GoodsCommentData;
import com.quaratra.kcube.ui.adapter.ExplanDialogAdapters;
import com.quaratra.kcube.ui.adapter.GoodsDetailContentAdapter;
import com.quaratra.kcube.utils.CornerTransform;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.DensityUtil;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.CustomRefundDialog;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import io.github.wongxd.skulibray.specSelect.SpecSelectFragment;
import io.github.wongxd.skulibray.specSelect.bean.GoodsSkuBean;
import io.github.wongxd.skulibray.specSelect.listener.ShowGoodImgListener;
import io.github.wongxd.skulibray.specSelect.listener.SubmitSpecCombListener;
import io.github.wongxd.skulibray.specSelect.sku.ProductModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 商品详情页面
 */
public class GoodsDetailActivity extends BaseActivity {
    /**
     * Holds both the detail sections and the recommended products, and its accumulated scroll
     * drives the title bar fade.
     */
    @BindView(R.id.recyclerView_content)
    XRecyclerView mRecyclerView;
    /**
     * Header strip: its measured height is taken off the fade distance, and its background fades
     * together with the title bar.
     */
    @BindView(R.id.frag_home_v_head)
    View vHead;
    @BindView(R.id.im_return)
    ImageView imReturn;
    @BindView(R.id.tv_good_detail_title)
    TextView tvTitle;
    @BindView(R.id.rl_toolbar_all)
    RelativeLayout rlGoodTopTablayout;
    @BindView(R.id.goods_detial_llbottom)
    LinearLayout llGoodDetail;
    /**
     * Shown in place of the list and bottom bar when the detail request returns a code other than
     * 200.
     */
    @BindView(R.id.rl_goods_detail_no)
    RelativeLayout rlNoDetail;

    @BindView(R.id.goods_detial_rl_like)
    RelativeLayout rlLike;
    /**
     * Favourite icon, set from data.isCollection on load and from the toggle request's response
     * code afterwards.
     */
    @BindView(R.id.goods_detial_iv_store)
    ImageView ivCollect;
    @BindView(R.id.tv_collet_)
    TextView tvCollet;
    @BindView(R.id.goods_detial_rl_return)
    RelativeLayout rlReturn;
    @BindView(R.id.ll_all_buttom)
    LinearLayout llBottom;
    @BindView(R.id.goods_detial_buy)
    LinearLayout btnBuy;
    @BindView(R.id.tv_share)
    TextView tvShare;
    /**
     * Extra share label, visible only when the detail gives a non-empty shareButton text; it then
     * also shrinks tvShare.
     */
    @BindView(R.id.tv_share_tag)
    TextView tvShareTag;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    /**
     * Extra buy label, visible only when the detail gives a non-empty buyButton text; it then also
     * shrinks tvBuy.
     */
    @BindView(R.id.tv_buy_tag)
    TextView tvBuyTag;
    //商品详情
    private GoodDetailBean data;
    private GoodsDetailContentAdapter mGoodsDetailAdapter;
    /**
     * Stays 0 until the header's first layout pass, then becomes the dis150 dimension minus the
     * header height.
     */
    private int mHeight; // 透明度转变length
    /**
     * Running sum of every dy passed to onScrolled, so it tracks the list's vertical offset;
     * nothing here resets it.
     */
    private int tempY; // 位移距离
    private CustomProgressDialog loadingDialog;
    private static final String TAG = "GoodsDetailActivity";

    /**
     * Starts at 1 and rises before each load-more request; an empty or failed later page steps it
     * back, so it names the last page actually received.
     */
    private int pageNum = 1; // 页数
    private String productId;
    /**
     * Quantity handed to the order screen; it stays "1" until a spec dialog submission replaces it
     * with the chosen count.
     */
    private String productNum = "1";
    /**
     * The spec row sets "0" and the buy button sets "2"; the value is passed on to the spec dialog
     * too.
     */
    private String productChooseType; // 是属于 加入购物车（1）还是立即购买（2）
    /**
     * Id of the last submitted spec combination, null before any submission; it is passed
     * unchanged to the order screen.
     */
    private String skuId = null;
    /**
     * Created on first use in showDialogs and then reused for later parameter views.
     */
    CustomRefundDialog refundDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_detail;
    }

    /**
     * Reads the product id from the launching intent, and every request on this page uses it. It
     * then wires the list, its spacing, the adapter's row callbacks and the scroll fade. data is
     * still null when the adapter is built, so the detail reaches it later through setData.
     */
    @Override
    protected void initView() {
        productId = getIntent().getStringExtra("productId");
        hideTitle();
        transTitle(vHead);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setHeaderShow(false);
        mGoodsDetailAdapter = new GoodsDetailContentAdapter(this, data, mUtils);
        mRecyclerView.setAdapter(mGoodsDetailAdapter);
        SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(this, 10), AuthorUtils.dip2px(this, 7), 4);
        mRecyclerView.addItemDecoration(decoration);
        decoration.setCurrentChildPosition(4);
        //监听布局发生改变的监听对象
        ViewTreeObserver vto = vHead.getViewTreeObserver();
        // Waits for a layout pass so vHead.getHeight() returns its real size instead of 0.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so mHeight is measured once.
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // 透明度由完全透明到完全不透明所需的滑动距离，减去头部高度
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });

        //点击推荐商品
        mGoodsDetailAdapter.setOnRecommentItemClickListener(new GoodsDetailContentAdapter.RecommentItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Recommended items start at adapter position 4, so position 4 maps to RecomData
                // index 0. This page finishes so the new detail page replaces it instead of
                // stacking.
                IntentUtils.IntentToOtherGoodsDetial(GoodsDetailActivity.this, RecomData.get(position - 4).productId);
                finish();
            }
        });
        mGoodsDetailAdapter.setOnSpecItemClickListener(new GoodsDetailContentAdapter.SpecItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Fetches the spec options in mode "0". With attributes present the spec dialog
                // opens in that mode.
                productChooseType = "0";
                doAsyncGetPream();

            }
        });
        mGoodsDetailAdapter.setOnParameterItemClickListener(new GoodsDetailContentAdapter.ParameterItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // data is null until the detail request succeeds, so taps before that do nothing.
                if (data != null && data.productParameter != null) {
                    showDialogs(data.productParameter);
                }

            }
        });

        //监听recyclerView的滑动效果
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Accumulates deltas, because onScrolled gives only the change since the last
                // call.
                tempY = tempY + dy;
                LogUtils.i("tempY的值" + tempY);
                // 根据滑动距离逐步改变标题栏的透明度，超过mHeight后完全不透明
                if (tempY <= 0) {
                    // At or above the top the bar is fully transparent and the back button
                    // background fully opaque.
                    tvTitle.setTextColor(Color.argb((int) 0, 255, 255, 255));
                    vHead.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255);
                } else if (tempY > 0 && tempY < mHeight) {
                    // Linear fade: with mHeight 300 and tempY 150, scale is 0.5 and alpha 127
                    // after the int cast. The bar takes red at alpha 127 and the back button
                    // background drops to 128.
                    float scale = (float) tempY / mHeight;
                    float alpha = (255 * scale);
                    vHead.setBackgroundColor(Color.argb((int) alpha, 245, 46, 63));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) alpha, 245, 46, 63));
                    tvTitle.setTextColor(Color.argb((int) alpha, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255 - (int) alpha);
                } else {
                    // Reached once tempY is at least mHeight. This includes any positive scroll
                    // before mHeight is measured, because mHeight is then 0.
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    rlGoodTopTablayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    vHead.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    imReturn.getBackground().setAlpha(0);
                }
            }

        });


    }

    /**
     * The parameter shadows the data field. Each call puts a new adapter on the one dialog's list
     * and reattaches the finish listener, which only dismisses, so the instance is kept for reuse.
     */
    public void showDialogs(List<GoodDetailBean.ProductParameterBean> data) {
        if (refundDialog == null) {
            refundDialog = new CustomRefundDialog(this);
            refundDialog.setCustomDialog();
        }
        refundDialog.getDialogRy().setAdapter(new ExplanDialogAdapters(this, data));
        refundDialog.getTitle().setText("商品说明");
        if (!refundDialog.isShowing()) {
            refundDialog.show();
        }
        refundDialog.getBtnFinish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundDialog.dismiss();
            }
        });
    }

    /**
     * 切换商品收藏状态
     */
    public void doAsyncCollect() {
        // Toggles the favourite on the server: code 200 means it is now favourited, 300 means it
        // is now removed, and any other code shows the server message and leaves the icon as it
        // was.
        HttpUtils.getProductCollet(productId, new HttpBeanCallback() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Reuses the shared loading dialog if present, otherwise creates one;
                // dismissDialog3 nulls it, so normally each request builds a fresh one.
                if (loadingDialog == null) {
                    loadingDialog = new CustomProgressDialog(GoodsDetailActivity.this);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
            }

            @Override
            public void onSuccess(int code, String msg, String json) {
                if (code == 200) {
                    tvCollet.setText("已收藏");
                    ivCollect.setImageDrawable(getDrawable(R.drawable.ic_heart_collet));
                    tvCollet.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else if (code == 300) {
                    tvCollet.setText("收藏");
                    tvCollet.setTextColor(getResources().getColor(R.color.C64_64_64));
                    ivCollect.setImageDrawable(getDrawable(R.drawable.ic_heart_collet_no));
                } else {
                    ToastUtils.showToast(GoodsDetailActivity.this, msg);
                }
                // Every success outcome closes the loading dialog, whatever the code.
                dismissDialog3();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                dismissDialog3();
                LogUtils.i("网络请求失败 " + e);
                // A cancelled call is cancelled again without a toast; only genuine failures show
                // the network message.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(GoodsDetailActivity.this, "网络故障,请稍后再试 ");
                }
                // A second call is a no-op, since the first one already nulled loadingDialog.
                dismissDialog3();
            }
        });

    }

    /**
     * Favourite, buy and share send a logged-out user to the login screen instead. The support
     * call needs a non-empty phone in the loaded detail.
     */
    @OnClick({R.id.goods_detial_rl_like, R.id.goods_detial_buy, R.id.ll_share, R.id.goods_detial_store, R.id.goods_detial_rl_return, R.id.im_return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_detial_rl_like:
                // Both null checks matter because data is null before the detail arrives.
                if (data != null && data.phone != null && !data.phone.equals("")) {
                    showCallDialog(data.phone);
                }
                break;
            case R.id.goods_detial_rl_return:  //返回
                onBackPressed();
                break;
            case R.id.goods_detial_store: //收藏
                if (mUtils.isLogin()) {
                    doAsyncCollect();
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.goods_detial_buy:  //购买
                if (mUtils.isLogin()) {
                    // Mode "2" makes both the no-attribute path and the spec dialog submission
                    // open the order screen.
                    productChooseType = "2";
                    doAsyncGetPream();
                } else {
                    IntentUtils.IntentToLogin(this);
                }

                break;
            case R.id.ll_share:  //分享
                if (mUtils.isLogin()) {
                    // Opens the share page in a web view, with the current user's id appended as
                    // the userId query parameter.
                    IntentUtils.IntentToCommonWebView(mContext, true, false, R.color.white, true, "/h5/share.html" + "?userId=" + mUtils.getUid());
                } else {
                    IntentUtils.IntentToLogin(mContext);
                }
                break;
        }

    }

    /**
     * Support-call dialog; dismissDialog nulls it, so each showCallDialog builds a new one.
     */
    CustomNormalContentDialog mDialog;

    /**
     * Rejects an empty number with a toast, then shows the dialog with the number in its text.
     * Both buttons close it, and confirm first opens the dialer.
     */
    private void showCallDialog(final String contactTel) {
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(this, "无法获取联系电话，请检查网络稍后再试");
            return;
        }
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(this);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mDialog.getTvTitle().setText("客服热线");
        if (!TextUtils.isEmpty(contactTel)) {
            mDialog.getTvContent().setText("拨打" + contactTel + "热线，联系官方客服");
        }
        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + contactTel));
                startActivity(intent);
                dismissDialog();
            }
        });
        mDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    /**
     * Dropping the reference means the next call creates a dialog and attaches fresh listeners.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Detail and first recommendation page are requested together, and their responses can arrive
     * in either order. The load-more listener is registered after both requests start.
     */
    @Override
    protected void initData() {
        doAsyncGetDetial();
        doAsyncGetList();
        setRefresh();
    }

    private void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // The page number rises before the request, so the response handler sees the page
                // it asked for.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Pull-to-refresh stays off while a page loads. Both the success and error
                        // paths of doAsyncGetList turn it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                        doAsyncGetList();
                    }
                }, 500);
            }
        });
    }

    /**
     * Fetches the product's SKU attributes and combinations. There is no onBefore here, so no
     * loading dialog shows, and a non-200 code only toasts the message.
     */
    private void doAsyncGetPream() {
        HttpUtils.getProductPreameter(productId, new HttpBeanCallback() {

            @Override
            public void onSuccess(int code, String msg, String json) {
                BaseEntity<GoodsSkuBean> response = null;
                // The body is parsed before the code check but used only when the code is 200.
                response = new Gson().fromJson(json, new TypeToken<BaseEntity<GoodsSkuBean>>() {
                }.getType());
                if (code == 200) {
                    showProductSku(response);
                } else {
                    ToastUtils.showToast(GoodsDetailActivity.this, msg);
                }

            }
        });

    }

    /**
     * 显示goodsSku
     *
     * @param response 商品规格数据
     */
    private void showProductSku(BaseEntity<GoodsSkuBean> response) {
        // With no attributes there is nothing to choose: "1" goes to the cart and "2" straight to
        // the order screen with the current productNum and skuId, while any other mode stops here.
        if (response.getData().getAttrs().size() ==0   && response.getData().getAttrs().size() ==0 ){
            if (productChooseType.equals("1")) {
                doAddCart();
            } else if (productChooseType.equals("2")) {
                IntentUtils.IntentToGoodsOrder(this, productId, productNum, skuId,null);
            }
            return;
        }

        // Flattens every attribute's values into one list, walking attributes and values from last
        // to first. For example [Color:{red,blue}, Size:{S}] gives S, blue, red.
        List<ProductModel.AttributesEntity.AttributeMembersEntity> skuSalesAttributeList = new ArrayList<>();
        for (int i = response.getData().getAttrs().size() - 1; i >= 0; i--) {
            ProductModel.AttributesEntity skuSalesAttributeEntity = new ProductModel.AttributesEntity();
            skuSalesAttributeEntity.setName(response.getData().getAttrs().get(i).getKeyName());
            skuSalesAttributeEntity.setId(0);
            for (int k = response.getData().getAttrs().get(i).getValue().size() - 1; k >= 0; k--) {
                ProductModel.AttributesEntity.AttributeMembersEntity skuSalesAttributeMembersEntity =
                        new ProductModel.AttributesEntity.AttributeMembersEntity(0,
                                response.getData().getAttrs().get(i).getValue().get(k).getId(),
                                response.getData().getAttrs().get(i).getValue().get(k).getName());
                skuSalesAttributeList.add(skuSalesAttributeMembersEntity);
            }
        }

        // Opens the spec dialog with the product image (null if the detail has not loaded), the
        // flattened values, the mode, the raw SKU data and the out-of-stock message.
        SpecSelectFragment.showDialog(GoodsDetailActivity.this,
                data != null ? data.productImg : null,
                skuSalesAttributeList,
                productChooseType,
                response.getData(),
                "该规格已无库存！")
                .setShowGoodImgListener(new ShowGoodImgListener() {
                    @Override
                    public void displayImg(ImageView imageView, String url) {
                        // Loads each image as a bitmap with 5dp rounded corners, falling back to
                        // the default square image on error.
                        Glide.with(GoodsDetailActivity.this)
                                .asBitmap()
                                .load(url)
                                .error(R.mipmap.img_defult_square)
                                .transform(new CornerTransform(GoodsDetailActivity.this, DensityUtil.dip2px(getBaseContext(), 5)))
                                .into(imageView);
                    }
                })
                //规格选择提交：加入购物车（1）或立即购买（2）
                .setSubmitSpecCombListener(new SubmitSpecCombListener() {
                    @Override
                    public void onSubmit(GoodsSkuBean.CombsBean bean, int goodsCount, String type, List<ProductModel.AttributesEntity.AttributeMembersEntity> mAttributeMemberList) {
                        // Stores the chosen combination and count in fields, so the order screen
                        // and any later no-attribute path use them.
                        skuId = bean.getId();
                        productNum = String.valueOf(goodsCount);
                        if (type.equals("1")) {
                            doAddCart();
                        } else if (type.equals("2")) {
                            Log.i(TAG, "onSubmit: " + productId + " productNum : " + productNum + " skuId : " + skuId);
                            IntentUtils.IntentToGoodsOrder(GoodsDetailActivity.this, productId, productNum, skuId,null);
                        }

                    }
                });


    }

    /**
     * Recommendations accumulated across pages. The same list is handed to the adapter each time,
     * and the item click listener indexes into it.
     */
    List<GoodBean> RecomData = new ArrayList<>();


    //获取 商品推荐数据
    private void doAsyncGetList() {
        // Page 1 replaces the list; later pages append, or if empty mark the end and step pageNum
        // back so the next load-more asks for the same page again. A null list or a non-200 code
        // is only logged.
        HttpUtils.getRecommendProductList(String.valueOf(pageNum), new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                BaseListEntity<GoodBean> response = new Gson().fromJson(json, new TypeToken<BaseListEntity<GoodBean>>() {
                }.getType());
                if (code == 200) {
                    if (response.getData() != null) {
                        //设置商品的adapter
                        if (pageNum == 1) {
                            RecomData.clear();
                            RecomData.addAll(response.getData());
                            mGoodsDetailAdapter.setRecomData(RecomData);
                            // Turns pull-to-refresh back on after onLoadMore disabled it.
                            mRecyclerView.setPullRefreshEnabled(true);
                            mRecyclerView.refreshComplete();
                        } else {
                            if (response.getData().size() != 0) {
                                RecomData.addAll(response.getData());
                                mGoodsDetailAdapter.setRecomData(RecomData);
                                mRecyclerView.loadMoreComplete();
                            } else if (response.getData().size() == 0) {
                                mRecyclerView.setNoMore(true);
                                // For example, if page 3 comes back empty pageNum returns to 2,
                                // and the next load-more requests page 3 again.
                                pageNum--;
                            }
                            mRecyclerView.setPullRefreshEnabled(true);
                        }
                    } else {
                        LogUtils.i("返回错误了" + msg);
                    }
                } else {
                    LogUtils.i("我挂了" + msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Every error ends the loading state. Only a failed page after the first, and not
                // a cancelled one, rolls pageNum back and toasts.
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                //网络错误的时候，pageNum的page--;后面这几个来判断
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(GoodsDetailActivity.this, "网络故障,请稍后再试");
                        pageNum--;
                    }
                }
            }
        });
    }

    //请求设置详情布局
    private void doAsyncGetDetial() {
        // Loads the product detail. On 200 it stores it, gives it to the adapter, updates the
        // bottom bar and reveals the list. Otherwise it shows the message and the empty view, then
        // closes the page after 1.5 seconds.
        HttpUtils.getProductDetails(productId, null, new HttpBeanCallback() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                if (loadingDialog == null) {
                    loadingDialog = new CustomProgressDialog(GoodsDetailActivity.this);
                    // Showing is skipped while the activity is finishing, since a dialog cannot be
                    // added to a closing window.
                    if (!isFinishing()) {
                        loadingDialog.show();
                    }
                } else {
                    if (!isFinishing()) {
                        loadingDialog.show();
                    }
                }
            }

            @Override
            public void onSuccess(int code, String msg, String json) {
                BaseEntity<GoodDetailBean> response = new Gson().fromJson(json, new TypeToken<BaseEntity<GoodDetailBean>>() {
                }.getType());
                if (code == 200) {
                    data = null;
                    // response.getData() may be null; setViewData and every user of data check for
                    // that.
                    data = response.getData();
                    mGoodsDetailAdapter.setData(response.getData());
                    dismissDialog3();
                    setViewData();
                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    dismissDialog3();
                    showToast(msg);
                    // The delay lets the toast be read before the page closes.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1500);
                    rlNoDetail.setVisibility(View.VISIBLE);
                    llGoodDetail.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                dismissDialog3();
                LogUtils.i("网络请求失败" + e);
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(GoodsDetailActivity.this, "网络故障,无法获取商品详情信息 ");
                }
            }
        });
    }

    //设置收藏状态及分享、购买按钮文字
    private void setViewData() {
        // isCollection 0 shows the unfavourited state and 1 the favourited one; any other value
        // leaves the defaults from the layout. Each tag label is hidden with a 14sp main text when
        // empty, otherwise shown with a 12sp main text.
        if (data != null) {
            if (data.isCollection == 0) {
                tvCollet.setText("收藏");
                tvCollet.setTextColor(getResources().getColor(R.color.C64_64_64));
                ivCollect.setImageDrawable(getDrawable(R.drawable.ic_heart_collet_no));
            } else if (data.isCollection == 1) {
                tvCollet.setText("已收藏");
                ivCollect.setImageDrawable(getDrawable(R.drawable.ic_heart_collet));
                tvCollet.setTextColor(getResources().getColor(R.color.colorPrimary));
            }


            if (TextUtils.isEmpty(data.shareButton)) {
                tvShare.setTextSize(14);
                tvShareTag.setVisibility(View.GONE);
            } else {
                tvShare.setTextSize(12);
                tvShareTag.setVisibility(View.VISIBLE);
                tvShareTag.setText(data.shareButton);
            }

            if (TextUtils.isEmpty(data.buyButton)) {
                tvBuy.setTextSize(14);
                tvBuyTag.setVisibility(View.GONE);
            } else {
                tvBuy.setTextSize(12);
                tvBuyTag.setVisibility(View.VISIBLE);
                tvBuyTag.setText(data.buyButton);
            }
        }

    }

    //    添加商品到购物车
    private void doAddCart() {

    }

    //好评率
    private void doAsyncGetJudge() {
        // The body is an empty parameter map formatted by URLBuilder and encrypted with AESUtils
        // under this key. It is sent as the single data parameter.
        String key = "YOUR_AES_KEY";
        HashMap<String, String> tempMap = new HashMap<>();
        String json = URLBuilder.format(tempMap);
        OkHttpUtils
                .post()
                .url("https://api.shop.example/icon_phone_s/homePage/commentTwo")
                .addParams("data", AESUtils.encryptData(key, json))
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<GoodsCommentData>>() {

                    @Override
                    public BaseEntity<GoodsCommentData> parseNetworkResponse(Response response) throws Exception {
                        // Reads and trims the whole body before parsing it into a comment entity.
                        String temp = response.body().string().trim();
                        LogUtils.i(" commentTwo" + " - " + "json的值" + temp);
                        Gson gson = new Gson();
                        return gson.fromJson(temp, new TypeToken<BaseEntity<GoodsCommentData>>() {
                        }.getType());
                    }

                    @Override
                    public void onResponse(BaseEntity<GoodsCommentData> response) {
                        if (response != null) {
                            // This response's code is a string, unlike the int codes the HttpUtils
                            // callbacks receive.
                            if (!response.getCode().equals("200")) {
                                ToastUtils.showToast(GoodsDetailActivity.this, response.getMsg());
                            }
                        } else {
                            ToastUtils.showToast(GoodsDetailActivity.this, "网络故障,无法获取评论信息 ");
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
                            ToastUtils.showToast(GoodsDetailActivity.this, "网络故障,无法获取评论信息 ");
                        }
                    }
                });
    }

    /**
     * Dismisses and drops the shared loading dialog; the null check makes repeated calls harmless.
     */
    private void dismissDialog3() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
