/*
 * Shows one product's detail page. It reads the product id from the launching intent, fetches the
 * product details and the first page of recommended products into a two-column list, and fades the
 * header in as the list scrolls. The details feed the adapter and set the favourite icon and
 * bottom buttons, while recommendation pages accumulate in RecomData, which the adapter shares.
 * The spec row, add-to-cart and buy buttons each set productChooseType and then fetch the
 * product's specs; the result either adds to the cart, opens the order page or shows a spec picker
 * whose submission stores skuId and productNum for those same steps. One loading dialog field is
 * shared by the favourite, detail and cart requests: it is created when a request starts and
 * released by dismissDialog3.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.kcube.MainActivity;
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
import com.quaratra.kcube.entity.NormalEntity;
import com.quaratra.kcube.ui.adapter.ExplanDialogAdapters;
import com.quaratra.kcube.ui.adapter.GoodsDetailContentAdapter;
import com.quaratra.kcube.utils.ActivityUtil;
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
import com.quaratra.praise.utils.RSAUtils;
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
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fields marked BindView are filled by ButterKnife, so they hold views only after binding against
 * the layout from getContentView.
 */
public class GoodsDetailsActivity extends BaseActivity {

    @BindView(R.id.goods_detial_rv)
    XRecyclerView mRecyclerView;
    @BindView(R.id.goods_detial_rl_head)
    View vHead;
    @BindView(R.id.goods_detial_rl_return)
    RelativeLayout rlReturn;
    @BindView(R.id.goods_detial_beizhu)
    TextView tvTitle;
    //收藏
    @BindView(R.id.goods_detial_collet)
    TextView tvCollet;
    @BindView(R.id.goods_detial_addcart)
    TextView tvBuy;
    @BindView(R.id.goods_detial_rl)
    RelativeLayout rlGoodTopTablayout;
    @BindView(R.id.im_return)
    ImageView imReturn;
    @BindView(R.id.goods_detial_ll)
    LinearLayout llBottom;
    @BindView(R.id.goods_detial_rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.goods_detial_collet_icon)
    ImageView ivCollect;
    @BindView(R.id.goods_detial_buys)
    TextView btnBuy;

    private GoodsCommentData mJudge;

    //适配器
    private GoodsDetailContentAdapter mGoodsDetailAdapter;
    /**
     * Product details from the last successful detail request. It is null until that request
     * arrives, so the parameter, phone, cart and spec image paths check it before use.
     */
    private GoodDetailBean data;
    //偏移总量
    private int tempY;
    /**
     * Scroll distance over which the header goes from transparent to opaque. It is measured once
     * after layout as the dis150 dimension minus the header's height.
     */
    private int mHeight;
    //加载提示框
    private CustomProgressDialog loadingDialog;

    private String productId;
    /**
     * Recommended products from all pages loaded so far, in page order. The adapter receives this
     * same list, and its rows start at adapter position 4, as the click handler's offset shows.
     */
    List<GoodBean> RecomData = new ArrayList<>();
    /**
     * Recommendation page to request next. onLoadMore raises it before the request, and an empty
     * page or a failed load-more lowers it back.
     */
    private int pageNum = 1;

    /**
     * Parameter dialog, built on first use and then kept and reused.
     */
    CustomRefundDialog refundDialog;
    /**
     * Hotline dialog; dismissDialog clears it, so each showCallDialog builds a new one.
     */
    CustomNormalContentDialog mDialog;
    /**
     * Stays null until the spec picker submits a choice; doAddCart only sends it when it is set.
     */
    private String skuId = null; //选择的商品规格Id
    /**
     * Kept as a string because it goes straight into request forms and the order intent; the
     * picker's submit overwrites it.
     */
    private String productNum = "1";//购买的商品数量 默认1
    /**
     * Set to "0" by the spec row, "1" by add-to-cart and "2" by the buy buttons, and read later by
     * showProductSku once the spec reply arrives.
     */
    private String productChooseType;


    @Override
    protected void initView() {

        // Registers this page with ActivityUtil. onDestroy removes it, and the recommendation
        // click below reads the registry's size.
        ActivityUtil.addActivity(this);

        // The details, spec, favourite and order requests all use this id, so a launch without the
        // goodsId extra leaves it null.
        productId = getIntent().getStringExtra("goodsId");

        hideTitle();

        transTitle(vHead);//状态栏

        //RecyclerView
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setHeaderShow(false);//去掉可下拉的头

        // The adapter starts with data still null; doAsyncGetDetial hands it the details later
        // through setData.
        mGoodsDetailAdapter = new GoodsDetailContentAdapter(this, data, mUtils);
        mRecyclerView.setAdapter(mGoodsDetailAdapter);

        // Spacing values are given in dp and converted to pixels for the current screen density.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(AuthorUtils.dip2px(this, 10f), AuthorUtils.dip2px(this, 7f), 4);
        mRecyclerView.addItemDecoration(spacesItemDecoration);
        spacesItemDecoration.setCurrentChildPosition(4);

        // The header's height is only known after layout, so it is read in the first global layout
        // pass. The listener removes itself, so mHeight is computed only once.
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // For example, a dis150 of 450 px and a 150 px header give mHeight 300. Until this
                // runs, mHeight is 0, so any positive scroll takes the fully opaque branch below.
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });
        mGoodsDetailAdapter.setOnRecommentItemClickListener(new GoodsDetailContentAdapter.RecommentItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(GoodsDetailsActivity.this, GoodsDetailsActivity.class);
                // Adapter positions run four rows ahead of the recommendations, so position 6 maps
                // to RecomData index 2. The new page is another instance of this activity, opened
                // for that product.
                intent.putExtra("goodsId", RecomData.get(position-4).productId);
                startActivity(intent);
                // ActivityUtil is asked to remove an old activity only when its registry holds
                // more than one.
                if (ActivityUtil.activityList.size() >1) {
                    ActivityUtil.removeOldActivity();
                }
            }
        });
        mGoodsDetailAdapter.setOnSpecItemClickListener(new GoodsDetailContentAdapter.SpecItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Type 0 only opens the picker: showProductSku neither adds to the cart nor orders
                // for it when the product has no attributes.
                productChooseType = "0";
                doAsyncGetPream();
            }
        });
        mGoodsDetailAdapter.setOnParameterItemClickListener(new GoodsDetailContentAdapter.ParameterItemClickListener() {
            @Override
            public void onItemClick(View view) {
                if (data != null && data.productParameter != null) {
                    showDialogs(data.productParameter);
                }
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Deltas accumulate, so scrolling down 40 and then up 10 leaves tempY at 30.
                tempY += dy;

                LogUtils.i("tempY的值" + tempY);

                // At or above the top, the header, title and tab bar are fully transparent and the
                // back icon keeps its full background.
                if (tempY <= 0) {
                    tvTitle.setTextColor(Color.argb(0, 255, 255, 255));
                    vHead.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255);
                } else if (tempY > 0 && tempY < mHeight) {
                    // With mHeight 300 and tempY 150, scale is 0.5 and alpha 127. The header and
                    // tab bar are then half tinted while the back icon background drops to 128.
                    float scale = (float) tempY / mHeight;
                    float alpha = (255 * scale);
                    vHead.setBackgroundColor(Color.argb((int) alpha, 58, 148, 175));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb((int) alpha, 58, 148, 175));
                    tvTitle.setTextColor(Color.argb((int) alpha, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255 - (int) alpha);
                } else {
                    // Once past mHeight, the header uses the solid theme colour and the back icon
                    // background disappears.
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    rlGoodTopTablayout.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    vHead.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    imReturn.getBackground().setAlpha(0);
                }
            }
        });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_detail;
    }

    /**
     * Replaces the dialog's list adapter with the given parameters on every call. The finish
     * button listener is set again each time and only dismisses the dialog.
     */
    public void showDialogs(List<GoodDetailBean.ProductParameterBean> productParameter) {
        if (refundDialog == null) {
            refundDialog = new CustomRefundDialog(GoodsDetailsActivity.this);
            refundDialog.setCustomDialog();
        }

        refundDialog.getDialogRy().setAdapter(new ExplanDialogAdapters(GoodsDetailsActivity.this, productParameter));
        refundDialog.getTitle().setText("商品说明");
        // show is skipped when the dialog is already visible, so a repeat tap only refreshes its
        // content.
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
     * Sends the favourite request for productId. The reply code, not the current label, decides
     * the new state: 200 means the product is now favourited and 300 means it is not.
     */
    public void doAsyncCollect() {
        HttpUtils.getProductCollet(productId, new HttpBeanCallback(){
            @Override
            public void onSuccess(int code,String msg, String data) {
                if(code == 200) {
                    tvCollet.setText("已收藏");
                    ivCollect.setImageDrawable(getDrawable(R.drawable.ic_heart_collet));
                    tvCollet.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else if(code == 300) {
                    tvCollet.setText("收藏");
                    tvCollet.setTextColor(getResources().getColor(R.color.C64_64_64));
                    ivCollect.setImageDrawable(getDrawable(R.drawable.ic_heart_collet_no));
                } else {
                    ToastUtils.showToast(GoodsDetailsActivity.this,msg);
                }
                // The shared loading dialog is released on every success path, including
                // server-side error codes.
                dismissDialog3();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // The progress dialog is created again when none exists, because dismissDialog3
                // nulls it after each request.
                if (loadingDialog == null) {
                    loadingDialog = new CustomProgressDialog(GoodsDetailsActivity.this);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                dismissDialog3();
                LogUtils.i("网络请求失败 " + e);

                // A cancelled call gets no toast; only other failures tell the user about the
                // network.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障,请稍后再试 ");
                }
                dismissDialog3();
            }
        });
    }

    /**
     * The favourite, add-to-cart and both buy buttons require login and send the user to the login
     * page otherwise. Add and buy go through doAsyncGetPream with type 1 or 2.
     */
    @OnClick({R.id.goods_detial_store, R.id.goods_detial_add, R.id.goods_detial_rl_return
            , R.id.goods_detial_buy, R.id.goods_detial_rl_like, R.id.goods_detial_buys})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_detial_rl_return:
                onBackPressed();
                break;
            case R.id.goods_detial_store:
                if (mUtils.isLogin()) {
                    doAsyncCollect();
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.goods_detial_add:
                if (mUtils.isLogin()) {
                    productChooseType = "1";
                    doAsyncGetPream();
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            // Both buy buttons share one path; setViewData decides which of them is visible.
            case R.id.goods_detial_buy:
            case R.id.goods_detial_buys:
                if (mUtils.isLogin()) {
                    productChooseType = "2";
                    doAsyncGetPream();
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.goods_detial_rl_like:
                //拨打客服电话
                if(data != null) {
                    if(data.phone != null && !data.phone.equals("")) {
                        showCallDialog(data.phone);
                    }
                }
                break;
            case R.id.goods_detial_rlcart:
                Intent intent1 = new Intent(this, MainActivity.class);
                intent1.putExtra("page","3");
                startActivity(intent1);
                onBackPressed();
                break;
        }
    }

    /**
     * An empty number gives a toast and no dialog. Both dialog buttons end in dismissDialog, which
     * nulls mDialog, so the next call builds a fresh dialog.
     */
    private void showCallDialog(final String contactTel) {
        //拨打客服电话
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

        //设置内容
        mDialog.getTvTitle().setText("客服热线");
        if (!TextUtils.isEmpty(contactTel)) {
            mDialog.getTvContent().setText("拨打" + contactTel + "热线，联系官方客服");
        }

        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拨打电话
                Intent intent = new Intent();
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + contactTel));
                GoodsDetailsActivity.this.startActivity(intent);
                dismissDialog();
            }
        });

        mDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
    }

    /**
     * 取消
     */
    private void dismissDialog() {
        // Nulling the field after dismiss makes showCallDialog create a new dialog next time.
        if (mDialog != null) {
            //取消
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * 添加购物车
     */
    private void doAddCart() {
        // Builds the cart form from the current user, the product, productNum and, once a spec has
        // been picked, skuId.
        final Map<String, String> map = new HashMap<>();
        map.put("userId", mUtils.getUid());
        // Without loaded details nothing is sent and no loading dialog appears.
        if(data == null || data.productId == null) {
            return;
        }
        map.put("productId", data.productId);
        map.put("productNum", productNum);
        if (skuId != null) {
            map.put("skuId", skuId);
        }
        LogUtils.i("传输的值" + URLBuilder.format(map));

        // The form string is AES-encrypted into the data parameter and the key string is
        // RSA-encrypted into the key parameter. If either throws, no request is made; the catch
        // below only prints the trace, and the user sees no message.
        try {
            OkHttpUtils.post()
                    .url("https://api.shop.example/app/product/saveCart")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY", URLBuilder.format(map)))//数据
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY"))//key
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<NormalEntity>() {

                        @Override
                        public void onBefore(Request request) {
                            super.onBefore(request);
                            if (loadingDialog == null) {
                                loadingDialog = new CustomProgressDialog(GoodsDetailsActivity.this);
                                // The dialog is not shown if the activity is already finishing
                                // when the request starts.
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
                        public NormalEntity parseNetworkResponse(Response response) throws Exception {
                            // The raw body is logged and parsed into a NormalEntity before
                            // onResponse receives it.
                            String json = response.body().string().trim().toString();
                            LogUtils.i("json的值" + json);
                            return new Gson().fromJson(json, NormalEntity.class);
                        }

                        @Override
                        public void onResponse(NormalEntity response) {
                            if (response != null) {
                                // The code is compared as the string "200"; any other code shows
                                // the server's message.
                                if (response.getCode().equals("200")) {
                                    ToastUtils.showToast(GoodsDetailsActivity.this, "添加成功");
                                } else {
                                    ToastUtils.showToast(GoodsDetailsActivity.this, response.getMsg());
                                }
                            } else {
                                ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障,请稍后再试 ");
                            }

                            dismissDialog3();

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            dismissDialog3();
                            LogUtils.i("网络请求失败 获取轮播图错误" + e);
                            // A cancelled call is not reported to the user.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障,请稍后再试 ");
                            }

                        }
                    });
        } catch (Exception e) {
            // Encryption or request-building failures end here, with only a printed stack trace.
            e.printStackTrace();
        }

    }

    @Override
    protected void initData() {
        // Starts the detail request and the first recommendation page together, then installs the
        // load-more listener.
        doAsyncGetDetial();//商品详情的请求
        doAsyncGetList();
        setRefresh();
    }

    private void setRefresh() {
        // Pull-to-refresh does nothing. Load-more raises pageNum, waits 500 ms, disables
        // pull-to-refresh and requests that page; doAsyncGetList turns pull-to-refresh back on
        // when the reply is handled.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // pageNum is raised before the request so the callback's checks see the new page;
                // for example, the first load-more requests page 2.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullRefreshEnabled(false);
                        doAsyncGetList();
                    }
                }, 500);
            }
        });
    }


    /**
     * 获取商品规格列表
     */
    private void doAsyncGetPream() {

        // Fetches specs for productId on every tap, with no caching. Only code 200 reaches
        // showProductSku, which reads productChooseType as it stands when the reply arrives.
        HttpUtils.getProductPreameter(productId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                // The reply is parsed into a BaseEntity of GoodsSkuBean before the code is
                // checked.
                BaseEntity<GoodsSkuBean> response = new Gson().fromJson(data, new TypeToken<BaseEntity<GoodsSkuBean>>() {
                }.getType());
                if (code == 200) {
                    showProductSku(response);
                } else {
                    ToastUtils.showToast(GoodsDetailsActivity.this, msg);
                }
            }
        });

    }
    /**
     * A product with no attributes skips the picker: type 1 adds straight to the cart and type 2
     * opens the order page with the current productNum and skuId. Otherwise the attribute values
     * are flattened for SpecSelectFragment, which reports the chosen combination through onSubmit.
     */
    private void showProductSku(final BaseEntity<GoodsSkuBean> response){

        if (response.getData().getAttrs().size() == 0  && response.getData().getAttrs().size() == 0) {
            // 这里表示 没有规格
            if (productChooseType.equals("1")){
                //添加进购物车
                doAddCart();
            } else if(productChooseType.equals("2")) {
                //加入详情  拍下
                IntentUtils.IntentToGoodsOrder(GoodsDetailsActivity.this, productId, productNum, skuId, null);
            }

            return;
        }

        // 把规格数据转换成选择框需要的格式
        List<ProductModel.AttributesEntity.AttributeMembersEntity> list = new ArrayList<>();
        // Attributes and their values are walked from last to first, so the final attribute's
        // final value comes first. For attribute A with values a1, a2 and attribute B with b1, the
        // list order is b1, a2, a1.
        for (int i = response.getData().getAttrs().size()-1; i >= 0; i--) {
            ProductModel.AttributesEntity mDataAttributesEntity = new ProductModel.AttributesEntity();
            mDataAttributesEntity.setName(response.getData().getAttrs().get(i).getKeyName());
            mDataAttributesEntity.setId(0);
            for (int j = response.getData().getAttrs().get(i).getValue().size()-1; j >=0 ; j--) {
                list.add(new ProductModel.AttributesEntity.AttributeMembersEntity(
                        0,response.getData().getAttrs().get(i).getValue().get(j).getId(),
                        response.getData().getAttrs().get(i).getValue().get(j).getName()));
            }
        }

        // The picker receives the product image when details exist, the flattened values, the
        // current type, the full sku data and a message string for combinations without stock.
        SpecSelectFragment specSelectDialog = SpecSelectFragment.showDialog(GoodsDetailsActivity.this,
                data != null ? data.productImg : null, list, productChooseType, response.getData(),"该规格已无库存！");
        specSelectDialog.setShowGoodImgListener( new ShowGoodImgListener(){
            @Override
            public void displayImg(ImageView imgGoodHead, String imgUrl) {
                // Loads the picker's header image with corners rounded by 5 dp, falling back to
                // the default square image on error.
                Glide.with(GoodsDetailsActivity.this).
                        asBitmap().load(imgUrl)
                        .error(R.mipmap.img_defult_square)
                        .transform(new CornerTransform(GoodsDetailsActivity.this,
                                DensityUtil.dip2px(getBaseContext(), 5)))
                        .into(imgGoodHead);
            }
        }).setSubmitSpecCombListener(new SubmitSpecCombListener() {
            @Override
            public void onSubmit(GoodsSkuBean.CombsBean  skuCombs, int goodSum, String type, List<ProductModel.AttributesEntity.AttributeMembersEntity> list) {
                //已选中规格
                skuId = skuCombs.getId();
                productNum = String.valueOf(goodSum);
                // Type 1 adds to the cart and type 2 opens the order page; any other type only
                // stores the choice.
                if (type.equals("1")){
                    //添加进购物车
                      doAddCart();

                } else if(type.equals("2")) {
                    //加入详情  拍下
                    IntentUtils.IntentToGoodsOrder(GoodsDetailsActivity.this, productId, productNum, skuId, null);
                }
            }
        });

    }

  /**
   * Requests recommendation page pageNum. Page 1 replaces RecomData, later pages append, and an
   * empty later page marks the list as ending and steps pageNum back to the last page that had
   * items.
   */
  private void doAsyncGetList() {

        HttpUtils.getRecommendProductList(String.valueOf(pageNum), new HttpListBeanCallback() {

            @Override
            public void onSuccess(int code, String msg, String data) {

                BaseListEntity<GoodBean> responses = new Gson().fromJson(data, new TypeToken<BaseListEntity<GoodBean>>() {
                }.getType());
                if (code == 200) {
                    if (responses.getData() != null) {
                        if (pageNum == 1) {
                            RecomData.clear();
                            RecomData.addAll(responses.getData());
                            // The adapter gets the same list object again after each change, so it
                            // always shows every loaded page.
                            mGoodsDetailAdapter.setRecomData(RecomData);
                            mRecyclerView.setPullRefreshEnabled(true);
                            mRecyclerView.refreshComplete();
                        } else {
                            if (responses.getData().size() != 0) {
                                RecomData.addAll(responses.getData());
                                mGoodsDetailAdapter.setRecomData(RecomData);
                                mRecyclerView.loadMoreComplete();
                            } else if (responses.getData().size() == 0) {
                                mRecyclerView.setNoMore(true);
                                // If page 3 comes back empty, pageNum returns to 2.
                                pageNum -= 1;
                            }

                            mRecyclerView.setPullRefreshEnabled(true);
                        }
                    } else {
                        // A reply without a data list is only logged; the list and pageNum are
                        // left as they are.
                        LogUtils.i("返回错误了" + msg);
                    }
                } else {
                    LogUtils.i("我挂了" + msg);
                }
            }


            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Ends the load-more spinner and restores pull-to-refresh whatever the error.
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);

                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    // Only load-more failures are reported and rolled back; a failed first page
                    // leaves pageNum at 1 and shows no toast.
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障,请稍后再试");
                        pageNum -= 1;
                    }
                }
            }
        });

    }

    /**
     * 获取商品的信息
     */
    private void doAsyncGetDetial() {
        // Fetches details for productId, passing null as the second argument. On code 200 the
        // result becomes data, goes to the adapter and drives setViewData; otherwise the server's
        // message is shown.
        HttpUtils.getProductDetails(productId, null, new HttpBeanCallback() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                if (loadingDialog == null) {
                    loadingDialog = new CustomProgressDialog(GoodsDetailsActivity.this);
                    // As in the cart request, the dialog is not shown on a finishing activity.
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
            public void onSuccess(int code, String msg, String data) {
                BaseEntity<GoodDetailBean> response = new Gson().fromJson(data, new TypeToken<BaseEntity<GoodDetailBean>>() {
                }.getType());
                if (code == 200) {
                    GoodsDetailsActivity.this.data = null;
                    GoodsDetailsActivity.this.data = response.getData();
                    mGoodsDetailAdapter.setData(response.getData());
                    // The loading dialog is closed before the views are updated from the new data.
                    dismissDialog3();
                    //设置收藏的icon
                    setViewData();
                } else {
                    dismissDialog3();
                    ToastUtils.showToast(GoodsDetailsActivity.this, msg);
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
                    ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障,无法获取商品详情信息 ");
                }
            }
        });


    }

    /**
     * 设置收藏的icon
     */
    private void setViewData() {
        // An isCollection of 0 or 1 selects the favourite look; any other value leaves the views
        // unchanged.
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
            //设置底部按钮的显示
            if (data.isEquipment != null) {
                if (data.isEquipment.equals("0")) {
                    llBottom.setVisibility(View.VISIBLE);
                    tvBuy.setVisibility(View.GONE);
                } else if (data.isEquipment.equals("1")) {
                    llBottom.setVisibility(View.GONE);
                    tvBuy.setVisibility(View.VISIBLE);
                }
            } else {
                llBottom.setVisibility(View.VISIBLE);
                tvBuy.setVisibility(View.GONE);
            }
        }


    }

    /**
     * 商品的评论
     */
    private void doAsyncGetJudge() {
        // Posts an empty form, AES-encrypted into the data parameter with no key parameter, to the
        // comment endpoint. The reply is only checked for code 200, with its message shown
        // otherwise, and nothing is stored.
        Map<String, String> map = new HashMap<>();
        OkHttpUtils.post()
                .url("https://api.shop.example/icon_phone_s/homePage/commentTwo")
                .addParams("data", AESUtils.encryptData("YOUR_AES_KEY", URLBuilder.format(map)))//数据
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<GoodsCommentData>>() {

                    @Override
                    public BaseEntity<GoodsCommentData> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim().toString();
                        LogUtils.i(" commentTwo - json的值" + json);
                        return new Gson().fromJson(json, new TypeToken<BaseEntity<GoodsCommentData>>() {
                        }.getType());
                    }

                    @Override
                    public void onResponse(BaseEntity<GoodsCommentData> response) {
                        if (response != null) {
                            if (!response.getCode().equals("200")) {
                                ToastUtils.showToast(GoodsDetailsActivity.this, response.getMsg());
                            }
                        } else {
                            ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障,无法获取评论信息 ");
                        }

                        // Because the loading dialog field is shared, this also closes a dialog
                        // left open by another request.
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
                            ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障,无法获取评论信息 ");
                        }
                    }
                });
    }

    /**
     * A second call in a row does nothing, because the field is already null; the next request
     * start creates a new dialog.
     */
    private void dismissDialog3() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this page from the registry that initView added it to.
        ActivityUtil.removeActivity(this);
    }
}
