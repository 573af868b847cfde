/*
 * Shows a two-column grid of products for the category id passed in the intent, with sort-by-sales
 * and sort-by-price toggles and a pop-up filter for hospital type and price range. initData
 * fetches the hospital types for the filter and, separately, gets coordinates either from stored
 * values or from a location request; only after coordinates are known does doAsyncGetDoctorInfo
 * install the XRecyclerView loading listener and trigger the first refresh. Pull-to-refresh resets
 * pageNum to 1 and replaces the list through doRefreshData, while load-more increments pageNum and
 * appends through doRequestData. Both requests build the same parameter map from shared fields,
 * which the sort buttons and the filter pop-up change before calling refresh.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.HospTypeEntity;
import com.quaratra.kcube.entity.LocitionBean;
import com.quaratra.kcube.entity.ProductsBean;
import com.quaratra.kcube.ui.adapter.HomeGoodsListAdapter;
import com.quaratra.kcube.ui.adapter.StringTagAdapter;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.popwindow.PopWindow;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.ProgressStyle;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import zhoujian.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhoujian.flexbox.widget.TagFlowLayout;

/**
 * The network callbacks in initData use mRecyclerView, mList, mAdapter and mProgressLayout, so the
 * view setup in initView has to be in place before any response arrives.
 */
public class HomeGoodListActivity extends BaseActivity {
    private static final String TAG = "HomeGoodListActivity";
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * Intent extra; only the exact value "yes" switches the title bar to black text on a white
     * bar, and a missing extra leaves the default look.
     */
    private String titlColor;
    /**
     * Backing list handed to the adapter in initView, so it is mutated in place and never
     * reassigned. A refresh clears and refills it, load-more appends to it, and item clicks index
     * into it.
     */
    List<ProductsBean> mList;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.goods_list_tv_default)
    TextView tvDefault;
    @BindView(R.id.goods_list_tv_count)
    TextView tvCount;
    @BindView(R.id.goods_list_tv_price)
    TextView tvPrice;
    @BindView(R.id.goods_list_iv_count)
    ImageView ivCount;
    @BindView(R.id.goods_list_iv_price)
    ImageView ivPrice;
    @BindView(R.id.goods_list_ll_filter)
    LinearLayout llFilter;

    private GridLayoutManager gridLayoutManager;
    HomeGoodsListAdapter mAdapter;

    //判断升序，降序
    private String countTag = "default";
    /**
     * Sort button state, one of "default", "high" (descending) or "low" (ascending). Clicking one
     * sort button resets the other to "default", so at most one of countTag and priceTag is
     * non-default at a time.
     */
    private String priceTag = "default";

    //默认排序的时候为"",升序为“1”，降序为“0”
    private String composite = "";
    //默认排序的时候为"",升序为“1”，降序为“0”
    private String orderby = "";
    /**
     * Price bounds are the raw text of the filter's two edit boxes, put into the request map
     * unchanged; an empty string means no bound.
     */
    private String endPrice = "";//价格区间
    private String startPrice = "";
    /**
     * Empty means no hospital type filter; otherwise the id looked up from the tag name chosen in
     * the pop-up.
     */
    private String hospitalTypeId = "";
    //商品分类id
    private String classifyId;
    /**
     * Stay 0.0 until initData or the location response fills them; product requests only start
     * after one of those has run.
     */
    double longitude;
    double latitude;
    /**
     * One-based page index. Load-more increments it first and the load-more callbacks decrement it
     * again on an empty page or a failure, so the next attempt asks for the same page.
     */
    private int pageNum = 1;
    /**
     * Page size sent with every product request.
     */
    private int pageSize = 10;
    //筛选项
    private List<HospTypeEntity> data;
    /**
     * Rebuilt on every pop-up opening from data: sourceData1 holds the type names and selectItems1
     * the matching ids at the same index.
     */
    private List<String> selectItems1 = new ArrayList<>();
    private List<String> sourceData1 = new ArrayList<>();
    /**
     * Name of the tag chosen in the pop-up, kept between openings so the selection can be
     * restored; null means nothing chosen.
     */
    private String selectedItem;

    @Override
    protected int getContentView() {
        return R.layout.activity_home_goods_list;
    }

    @Override
    protected void initView() {
        setTitleText("商品列表");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);    //键盘弹出时不调整布局
        titlColor = getIntent().getStringExtra("titlColor");
        // TextUtils.isEmpty also covers a missing extra, so equals is never called on null.
        if (!TextUtils.isEmpty(titlColor) && titlColor.equals("yes")) {
            setTitleColor(getResources().getColor(R.color.black));
            setBlackVisibility();
            setTablayoutColor(getResources().getColor(R.color.white));
        }
        mList = new ArrayList<>();
        //设置默认
        tvDefault.setSelected(true);
        classifyId = getIntent().getStringExtra("classifyId");
        // Two products per row.
        gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setRefreshProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallClipRotate);
        mAdapter = new HomeGoodsListAdapter(this, mList);
        mRecyclerView.setAdapter(mAdapter);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(AuthorUtils.dip2px(this, 10), AuthorUtils.dip2px(this, 7), 0);
        spacesItemDecoration.setCurrentChildPosition(0);
        mRecyclerView.addItemDecoration(spacesItemDecoration);
        // Opens the detail page for the tapped product, passing its productId.
        mAdapter.setOnItemClickListener(new HomeGoodsListAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                Intent intent = new Intent(HomeGoodListActivity.this, GoodsDetailActivity.class);
                // The listener's position is treated as one past the index in mList, so one is
                // subtracted before the lookup.
                intent.putExtra("productId", mList.get(postion - 1).productId);
                startActivity(intent);
            }
        });

    }

    /**
     * Each sort click clears the other sort's flag and icon, sets its own, then calls refresh,
     * which runs the pull-to-refresh path so the list reloads from page 1 with the new flags.
     */
    @OnClick({R.id.goods_list_ll_default, R.id.goods_list_ll_count, R.id.goods_list_ll_price,R.id.goods_list_ll_filter})
    public void onClick(View view) {
        switch (view.getId()) {
            // The default order sends empty strings for both sortSalesVolume and sortPrice, so no
            // sort is requested.
            case R.id.goods_list_ll_default:
                composite="";
                countTag = "default";
                priceTag = "default";
                tvCount.setSelected(false);
                tvPrice.setSelected(false);
                ivCount.setImageResource(R.mipmap.sort_by_default);
                ivPrice.setImageResource(R.mipmap.sort_by_default);
                tvDefault.setSelected(true);
                orderby="";
                mRecyclerView.refresh();
                break;
            case R.id.goods_list_ll_count:
                //价格切换为默认
                priceTag = "default";
                orderby="";
                tvDefault.setSelected(false);
                tvPrice.setSelected(false);
                ivPrice.setImageResource(R.mipmap.sort_by_default);
                tvCount.setSelected(true);
                // The first click sorts descending and later clicks alternate: default → high
                // ("0"), high → low ("1"), low → high ("0").
                switch (countTag) {
                    case "default": //默认，点击之后为降序
                        ivCount.setImageResource(R.mipmap.high_to_low);
                        countTag="high";
                        composite="0";
                        break;
                    case "high":    //降序,点击之后为升序
                        ivCount.setImageResource(R.mipmap.low_to_high);
                        countTag="low";
                        composite="1";
                        break;
                    case "low":     //升序，点击之后为降序
                        ivCount.setImageResource(R.mipmap.high_to_low);
                        countTag="high";
                        composite="0";
                        break;
                }
                mRecyclerView.refresh();
                break;
            case R.id.goods_list_ll_price:
                //销量切换为默认
                countTag = "default";
                composite="";
                tvDefault.setSelected(false);
                tvCount.setSelected(false);
                ivCount.setImageResource(R.mipmap.sort_by_default);
                tvPrice.setSelected(true);
                // Same cycle as the sales sort but on orderby: default → high ("0"), high → low
                // ("1"), low → high ("0").
                switch (priceTag) {
                    case "default": //默认，点击之后为降序
                        ivPrice.setImageResource(R.mipmap.high_to_low);
                        priceTag = "high";
                        orderby="0";
                        break;
                    case "high":    //降序,点击之后为升序
                        ivPrice.setImageResource(R.mipmap.low_to_high);
                        priceTag = "low";
                        orderby="1";
                        break;
                    case "low":     //升序，点击之后为降序
                        ivPrice.setImageResource(R.mipmap.high_to_low);
                        priceTag = "high";
                        orderby="0";
                        break;
                }
                mRecyclerView.refresh();
                break;
            // The filter pop-up only changes the shared fields; its confirm button is what
            // triggers the reload.
            case R.id.goods_list_ll_filter:
                showPopView();
                break;
            default:
                break;
        }
    }


    @Override
    protected void initData() {
        // The hospital type request runs on its own; nothing below waits for it, it only fills
        // data for the filter pop-up.
        AsyncGetHospType();
        // Stored coordinates are strings parsed as doubles; if either one is null, a location
        // request supplies both instead.
        if (mUtils.getLatitude() == null || mUtils.getLongitude() == null) {
            doAsyncGetLoc();
        } else {
            latitude = Double.parseDouble(mUtils.getLatitude());
            longitude = Double.parseDouble(mUtils.getLongitude());
            doAsyncGetDoctorInfo();
        }
    }

    /**
     * Posts with no parameters. Only a non-null response with code "200" and data sets the
     * coordinates and moves on to doAsyncGetDoctorInfo; any other response stops here without
     * installing the loading listener.
     */
    private void doAsyncGetLoc() {

        String httpUrl = "https://api.shop.example/app/genericClass/location";
        OkHttpUtils.post()//
                .url(httpUrl)
                .tag(this)
                .build()//
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                        // The body is read once and trimmed before Gson maps it onto
                        // BaseEntity<LocitionBean>.
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        Gson gson = new Gson();
                        BaseEntity<LocitionBean> returnData = gson.fromJson(json, new TypeToken<BaseEntity<LocitionBean>>() {
                        }.getType());
                        return returnData;
                    }

                    @Override
                    public void onResponse(BaseEntity<LocitionBean> response) {
                        if (response != null && response.getCode().equals("200") && response.getData() != null) {
                            longitude = response.getData().getLongitude();
                            latitude = response.getData().getLatitude();
                            doAsyncGetDoctorInfo();
                        }
                    }

                    @Override
                    public void onError(Call request, Exception e) {
                        // Re-enables pull-to-refresh and ends any refresh indicator so the list is
                        // not left spinning.
                        super.onError(request, e);
                        mRecyclerView.setPullRefreshEnabled(true);
                        mRecyclerView.refreshComplete();
                    }
                });
    }

    /**
     * Installs the refresh/load-more listener and then calls refresh, which starts the first page
     * load through onRefresh.
     */
    private void doAsyncGetDoctorInfo() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // pageNum is reset before the 500 ms delay, so a refresh always asks for page 1
                // whatever page load-more had reached.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request is sent; doRequestData's callbacks decrement it
                // when the page is empty or fails. For example, page 3 coming back empty sets
                // pageNum back to 2.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Pull-to-refresh is turned off while a page is appended; each
                        // doRequestData callback path turns it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                        doRequestData();
                    }
                }, 500);
            }
        });
        mRecyclerView.refresh();
    }

    /**
     * 获取医院的类型
     */
    private void AsyncGetHospType() {
        // Fetches hospital types as a BaseListEntity; on success the list is stored in data for
        // showPopView, and on error data keeps its previous value.
        String httpUrl = "https://api.shop.example/app/goods/getHospitalType";
        OkHttpUtils.post()//
                .url(httpUrl)
                .tag(this)
                .build()//
                .execute(new Utils.MyResultCallback<BaseListEntity<HospTypeEntity>>() {
                    @Override
                    public BaseListEntity<HospTypeEntity> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        Gson gson = new Gson();
                        BaseListEntity<HospTypeEntity> returnData = gson.fromJson(json, new TypeToken<BaseListEntity<HospTypeEntity>>() {
                        }.getType());
                        return returnData;
                    }

                    @Override
                    public void onResponse(BaseListEntity<HospTypeEntity> response) {
                        // Only a non-null list replaces data; until then the pop-up shows no tags.
                        if (response.getData() != null) {
                           data=response.getData();
                        }
                    }

                    @Override
                    public void onError(Call request, Exception e) {
                        super.onError(request, e);
                        Log.i(TAG, "onError: "+e);
                    }
                });
    }




    /**
     * 显示PopWindow
     */
    private void showPopView() {
        // 1、加载布局
        View popView= View.inflate(this, R.layout.popup_filter_list, null);

        // 2.构建Popwindow
        final PopWindow pop = new PopWindow.Builder(this)
                .setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(popView)
                .setControlViewAnim(null, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true)
                .show(llFilter);


        // 3.针对PopView中的控件进行操作
        //TagFlowLayout
        sourceData1.clear();
        // Both lists are cleared first so repeated openings do not add the same types twice.
        selectItems1.clear();
        // 医院类型可能尚未加载完成
        if (data != null) {
            // Names and ids are added in the same order, so index i in sourceData1 matches index i
            // in selectItems1.
            for (int i=0;i<data.size();i++){
                sourceData1.add(data.get(i).getLily_hospital_type_name());
                selectItems1.add(data.get(i).getLily_hospital_type_id());
            }
        }
        TagFlowLayout flowLayout1 = popView.findViewById(R.id.flow);
        final EditText evLowestPic = popView.findViewById(R.id.ev_lowest_pic);
        final EditText evHighestPic = popView.findViewById(R.id.ev_highest_pic);
        TextView tvResetBtn = popView.findViewById(R.id.tv_reset_btn);
        TextView tvDetermineBtn = popView.findViewById(R.id.tv_determine_btn);
        // Fills the price boxes with the bounds last confirmed, so reopening the pop-up shows the
        // active filter.
        if (!startPrice.equals("")){
            evLowestPic.setText(startPrice);
        }
        if (!endPrice.equals("")){
            evHighestPic.setText(endPrice);
        }

        // The tag adapter gets the names and the ids; callers here only read names back through
        // onSubscribe.
        final StringTagAdapter adapter1 = new StringTagAdapter(this, sourceData1, selectItems1);
        adapter1.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> selectedItems) {
                // Only the first selected name is used. The id is found by scanning data for the
                // first type whose name matches, so with duplicate names the earliest id wins, and
                // with no match hospitalTypeId keeps its previous value.
                selectedItem = selectedItems.get(0);
                for (HospTypeEntity source : data) {
                    if (source.getLily_hospital_type_name().equals(selectedItems.get(0))) {
                        hospitalTypeId = source.getLily_hospital_type_id();
                        break;
                    }
                }

                Log.e(TAG, "onSubscribe: "+selectedItems.size()+" ---- 选中的是："+selectedItems.get(0)+"-----"+hospitalTypeId);
            }
        });
        flowLayout1.setAdapter(adapter1);
        // Restores the earlier choice after the adapter is set, since the pop-up view is created
        // fresh each time.
        if (selectedItem != null) {
            adapter1.singleSelectMode(selectedItem);
        }

        //添加重置按钮的监听
        tvResetBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Reset clears the selection and hospitalTypeId at once but only empties the price
                // boxes; startPrice and endPrice change when confirm reads the empty boxes, and
                // nothing is reloaded until then.
                adapter1.singleSelectMode(null);
                selectedItem = null;
                hospitalTypeId="";
                evLowestPic.setText("");
                evHighestPic.setText("");

            }
        });

        //添加确定按钮的监听
        tvDetermineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The prices are taken as typed, without numeric checks; hospitalTypeId was
                // already set by onSubscribe, so refresh sends the complete filter and then the
                // pop-up closes.
                startPrice = evLowestPic.getText().toString();
                endPrice = evHighestPic.getText().toString();
                mRecyclerView.refresh();
                pop.dismiss();
            }
        });



    }

    /**
     * 加载刷新数据
     */
    private void doRefreshData() {
        // Builds the page-1 request from the shared fields; userId is added only for a logged-in
        // user, and every other key is sent on each call.
        Map<String, String> map = new HashMap<>();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("hospitalLongitude", String.valueOf( longitude));//经度
        map.put("hospitalLatitude",String.valueOf(latitude));//纬度
        map.put("classifyId", classifyId);//分类id
        // The flash-sale flag is always sent empty from this screen.
        map.put("isSeckill", "");//秒杀标识
        map.put("sortPrice", orderby);//零售价升序orderby=1,零售价降序0
        map.put("endPrice", endPrice);//终止价格
        map.put("startPrice", startPrice);//起始价格
        map.put("sortSalesVolume", composite);//按销量降序composite=0，销量升序composite=1
        map.put("hospitalTypeId", hospitalTypeId);//筛选医院类型

        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String httpUrl = "https://api.shop.example/app/product/getProductList";
            // The formatted map is AES-encrypted into the "data" parameter, and the same key
            // string, RSA-encrypted with the public key, goes in the "key" parameter.
            OkHttpUtils.post()//
                    .url(httpUrl)
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()//
                    .execute(new Utils.MyResultCallback<BaseListEntity<ProductsBean>>() {
                        @Override
                        public BaseListEntity<ProductsBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值。" + json);
                            Gson gson = new Gson();
                            BaseListEntity<ProductsBean> returnData = gson.fromJson(json, new TypeToken<BaseListEntity<ProductsBean>>() {
                            }.getType());
                            return returnData;
                        }

                        @Override
                        public void onResponse(BaseListEntity<ProductsBean> response) {
                            // Code "200" with a non-empty list replaces mList and shows the grid;
                            // code "200" with a null or empty list shows the empty state, whose
                            // click listener does nothing.
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null && response.getData().size() != 0) {
                                    mList.clear();
                                    mList.addAll(response.getData());
                                    mAdapter.notifyDataSetChanged();
                                    mProgressLayout.showContent();
                                } else {
                                    mProgressLayout.showNone(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                        }
                                    });
                                }
                                // Both success branches end the refresh and re-enable
                                // pull-to-refresh.
                                mRecyclerView.setPullRefreshEnabled(true);
                                mRecyclerView.refreshComplete();
                            } else {
                                if (response != null) {
                                    LogUtils.i("返回错误了" + response.getMsg() + response.getCode());
                                }
                                // Any other code, or a null response, shows the error view; its
                                // retry empties the list and calls refresh, which returns to this
                                // method through onRefresh.
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (mList != null && !mList.isEmpty()) {
                                            mList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                                mRecyclerView.setPullRefreshEnabled(true);
                                mRecyclerView.refreshComplete();
                            }
                        }

                        @Override
                        public void onError(Call request, Exception e) {
                            super.onError(request, e);
                            LogUtils.i("网络故障了" + e);
                            mRecyclerView.refreshComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            // A cancelled request shows no error view; only a real failure offers
                            // the retry that clears the list and refreshes.
                            if (request.isCanceled()) {
                                request.cancel();
                            } else {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (mList != null && !mList.isEmpty()) {
                                            mList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions from building or encrypting the request are only printed, and no callback
            // runs for that attempt.
            e.printStackTrace();
        }
    }
    /**
     * 加载更多数据
     */
    private void doRequestData() {
        // Sends the same keys as doRefreshData, with pageNum already incremented by onLoadMore,
        // and appends the result instead of replacing it.
        Map<String, String> map = new HashMap<>();
        if (UserUtils.getInstance().isLogin()) {
            map.put("userId", UserUtils.getInstance().getUid());
        }
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("hospitalLongitude", String.valueOf( longitude));//经度
        map.put("hospitalLatitude",String.valueOf(latitude));//纬度
        map.put("sortPrice", orderby);//零售价升序orderby=1,零售价降序0
        map.put("classifyId", classifyId);//分类id
        map.put("isSeckill", "");//秒杀标识
        map.put("endPrice", endPrice);//终止价格
        map.put("startPrice", startPrice);//起始价格
        map.put("sortSalesVolume", composite);//按销量降序composite=0，销量升序composite=1
        map.put("hospitalTypeId", hospitalTypeId);//筛选医院类型
        LogUtils.i("传输的值" + URLBuilder.format(map));
        try {
            String httpUrl = "https://api.shop.example/app/product/getProductList";
            OkHttpUtils.post()//
                    .url(httpUrl)
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()//
                    .execute(new Utils.MyResultCallback<BaseListEntity<ProductsBean>>() {
                        @Override
                        public BaseListEntity<ProductsBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值。" + json);
                            Gson gson = new Gson();
                            BaseListEntity<ProductsBean> returnData = gson.fromJson(json, new TypeToken<BaseListEntity<ProductsBean>>() {
                            }.getType());
                            return returnData;
                        }

                        @Override
                        public void onResponse(BaseListEntity<ProductsBean> response) {
                            if (response != null && response.getCode().equals("200")) {
                                // A non-empty page is appended and load-more ends; an empty page
                                // marks the list as having no more data and rolls pageNum back, so
                                // page 5 coming back empty leaves pageNum at 4.
                                if (response.getData() != null) {
                                    if (response.getData().size() != 0)

                                    {
                                        mList.addAll(response.getData());
                                        mAdapter.notifyDataSetChanged();
                                        mRecyclerView.loadMoreComplete();
                                    } else if (response.getData().size() == 0) {
                                        mRecyclerView.setNoMore(true);
                                        pageNum--;
                                    }
                                }
                                mProgressLayout.showContent();
                            } else {
                                // Shows the server message, or a fixed network-failure text when
                                // the response is null, then rolls the page back so the same page
                                // is asked for again.
                                ToastUtils.showToast(HomeGoodListActivity.this, response != null ? response.getMsg() : "网络故障,请稍后再试");
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                            }
                            mRecyclerView.setPullRefreshEnabled(true);
                        }

                        @Override
                        public void onError(Call request, Exception e) {
                            super.onError(request, e);
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (request.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                request.cancel();
                            } else {
                                // Load-more always runs with pageNum of at least 2, so this
                                // rollback applies: a failed page 2 sets pageNum back to 1.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(HomeGoodListActivity.this, "网络故障,请稍后再试");
                                    pageNum--;
                                }
                            }
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
