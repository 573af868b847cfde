/*
 * Shows a two-column, paged product list with sort toggles (default, sales, price) and a
 * price-range filter popup, all driven by a pull-to-refresh XRecyclerView. initData loads the
 * hospital types and resolves coordinates, either from stored values or from a location request,
 * then doAsyncGetDoctorInfo installs the refresh and load-more listeners and triggers the first
 * refresh. Refresh goes to doAsyncGetData, which replaces the page, and load-more goes to
 * loadMoreData, which appends. Both build their parameters with listParams from the shared sort,
 * filter and page fields. Each request AES-encrypts the parameters under a fresh random session
 * key and sends that key RSA-encrypted alongside. Results land in datas, the list the adapter was
 * built on.
 */
package com.quaratra.kcube.ui.activity;

import android.graphics.Color;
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
import com.quaratra.kcube.entity.GoodsListEntity;
import com.quaratra.kcube.entity.HospTypeEntity;
import com.quaratra.kcube.entity.LocitionBean;
import com.quaratra.kcube.entity.ProductsBean;
import com.quaratra.kcube.ui.adapter.ConverGoodListAdapter;
import com.quaratra.kcube.utils.IntentUtils;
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
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Screen state lives in mutable fields shared by the click handlers, the popup and the network
 * callbacks, all of which run on the main thread.
 */
public class MineConverGoodListActivity extends BaseActivity {

    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;


    @BindView(R.id.goods_list_tv_default)
    TextView tvDefault;

    @BindView(R.id.goods_list_tv_count)
    TextView tvCount;

    @BindView(R.id.goods_list_iv_count)
    ImageView ivCount;

    @BindView(R.id.goods_list_iv_price)
    ImageView ivPrice;

    @BindView(R.id.goods_list_tv_price)
    TextView tvPrice;

    @BindView(R.id.goods_list_ll_filter)
    LinearLayout llFilter;

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;


    private static final String TAG = "HomeGoodListActivity";
    /**
     * The session key alphabet has 62 characters and keys are 16 characters long, so each key
     * draws 16 independent symbols from 62.
     */
    private static final String SESSION_KEY_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final int SESSION_KEY_LENGTH = 16;
    /**
     * One shared SecureRandom serves every key generation.
     */
    private static final SecureRandom SESSION_KEY_RANDOM = new SecureRandom();
    /**
     * One-based page index. Refresh resets it to 1, load-more increments it before the request,
     * and failed or empty load-more responses decrement it back so the same page is asked for
     * again.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * countTag and priceTag record each sort button's arrow state. A tap moves "default" or "low"
     * to "high" and moves "high" to "low".
     */
    private String countTag = "default";
    private String priceTag = "default";


    private ConverGoodListAdapter itemAdapter;

    /**
     * Filled by doRefreshData and doRequestData and cleared by the error-retry handlers. The
     * adapter itself was constructed with datas, not with this list.
     */
    List<GoodsListEntity> mList;

    //多布局管理器
    private GridLayoutManager gridLayoutManager;

    //经度
    double longitude;
    //纬度
    double latitude;
    /**
     * Sent as sortSalesVolume. It starts at "1", the first sales tap sets it to "0", and a price
     * tap sets it to null, which drops the parameter from listParams.
     */
    private String composite = "1";
    /**
     * Sent as sortPrice: "" by default, null in sales mode (the parameter is omitted), "1" for
     * price high-to-low and "0" for low-to-high.
     */
    private String orderby = "";

    /**
     * The price bounds are raw text from the filter popup. An empty string means no bound was
     * entered, and listParams still sends it.
     */
    private String endPrice = "";
    private String startPrice = "";
    /**
     * Cleared by the popup's reset button and sent only by doRefreshData and doRequestData.
     */
    private String hospitalTypeId="";
    /**
     * Null until the first sort tap. Default sets "", sales sets "xl", and price sets "jgd" or
     * "jgg" depending on direction.
     */
    private String orderStr;
    private String classifyId;


    /**
     * titlColor switches the title bar to the dark-on-light style only when it equals "yes".
     * homeType is forwarded as a request parameter when present.
     */
    private String titlColor;
    private String homeType;


    //存储医院类型集合
    private List<HospTypeEntity> data;

    @Override
    protected int getContentView() {
        return R.layout.activity_home_goods_list;
    }

    @Override
    protected void initView() {
        setTitleText("商品列表");
        // ADJUST_NOTHING stops the window from resizing when the keyboard opens, for example while
        // typing in the popup's price fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        titlColor = getIntent().getStringExtra("titlColor");
        homeType = getIntent().getStringExtra("homeType");
        if (!TextUtils.isEmpty(titlColor)) {
            if (titlColor.equals("yes")) {
                setTitleColor(getResources().getColor(R.color.black));
                setBlackVisibility();
                setTablayoutColor(getResources().getColor(R.color.white));
            }
        }

        // Created here, before any request can run, so the callbacks and retry handlers can clear
        // and fill it.
        mList = new ArrayList<>();
        // Marks the default sort as active at start, which matches the initial empty orderby.
        tvDefault.setSelected(true);
        classifyId=getIntent().getStringExtra("classifyId");
        gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // The adapter keeps the datas reference. Every update therefore mutates datas in place
        // with clear/addAll followed by notifyDataSetChanged. Assigning a new list to datas would
        // leave the adapter showing the old one.
        itemAdapter = new ConverGoodListAdapter(this,datas);

        mRecyclerView.setAdapter(itemAdapter);
        // The grid spacing is 10dp sideways and 7dp below each item, converted to pixels for the
        // current screen density.
        int margin = AuthorUtils.dip2px(MineConverGoodListActivity.this, 10);
        int bottomMargin = AuthorUtils.dip2px(MineConverGoodListActivity.this, 7);
        SpacesItemDecoration decoration = new SpacesItemDecoration(margin, bottomMargin, Color.TRANSPARENT);
        decoration.setCurrentChildPosition(0);
        mRecyclerView.addItemDecoration(decoration);

        itemAdapter.setOnItemClickListener(new ConverGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View views, int pos) {
                // pos is treated as one-based here: pos 1 opens datas.get(0), and pos 3 opens
                // datas.get(2).
                IntentUtils.IntentToGoodsDetial(MineConverGoodListActivity.this, datas.get(pos - 1).productId, views);
            }
        });
    }


    @Override
    protected void initData() {

        //获取商铺到类型
        AsyncGetHospType();
        // Stored coordinates are used only when both are present. Double.parseDouble throws
        // NumberFormatException if a stored value is not numeric, for example an empty string.
        if (mUtils.getLatitude() != null && mUtils.getLongitude() != null) {
            latitude = Double.parseDouble(mUtils.getLatitude());
            longitude = Double.parseDouble(mUtils.getLongitude());
            doAsyncGetDoctorInfo();
        } else {
            // Without stored coordinates, the list load waits until the location request finishes.
            doAsyncGetLoc();
        }
    }

    /**
     * Asks the server for a location, then starts list loading on success, on an unusable response
     * and on error alike. If the request fails, longitude and latitude stay at their default 0.0.
     */
    private void doAsyncGetLoc() {
        OkHttpUtils.post()
                .url("https://api.mall.example/app/genericClass/location")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
                    @Override
                    public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                        // The response body can be read only once, so the whole JSON string is
                        // taken here and then parsed.
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        Gson gson = new Gson();
                        BaseEntity<LocitionBean> entity = gson.fromJson(json, new TypeToken<BaseEntity<LocitionBean>>() {
                        }.getType());
                        return entity;
                    }


                    @Override
                    public void onResponse(BaseEntity<LocitionBean> response) {
                        // A null response, a non-200 code or null data skip the coordinate update
                        // but still fall through to doAsyncGetDoctorInfo below.
                        if (response != null)
                            if (response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    longitude = response.getData().getLongitude();
                                    latitude = response.getData().getLatitude();
                                }
                            }
                        doAsyncGetDoctorInfo();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // Resets the list's refresh state before loading continues, so the header
                        // is not left spinning.
                        mRecyclerView.setPullRefreshEnabled(true);
                        mRecyclerView.refreshComplete();
                        doAsyncGetDoctorInfo();
                    }

                });
    }

    /**
     * Installs the load listener and then calls refresh(). Refresh is wired to doAsyncGetData, so
     * this starts the first page load. The sort and filter handlers also call refresh(), and that
     * reaches doAsyncGetData only once this listener is set.
     */
    private void doAsyncGetDoctorInfo() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh always starts again from the first page, which doAsyncGetData then
                // replaces wholesale.
                pageNum = 1;
                // Both handlers wait 500 ms on a Handler bound to the main looper before
                // requesting, so the callbacks update views on the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doAsyncGetData();
                    }
                }, 500);


            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request. loadMoreData's failure paths undo it,
                // so a failed page 3 leaves pageNum at 2 and the next load-more retries page 3.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Pull-to-refresh is disabled while a page is appending so that a refresh
                        // cannot run at the same time. Every loadMoreData callback path turns it
                        // back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                        loadMoreData();
                    }
                }, 500);

            }
        });
        //先加载控件，加载控件完步后下拉刷新控件
        mRecyclerView.refresh();
    }


    /**
     * Each sort button updates the sort fields and the selection and arrow visuals, then calls
     * refresh() to reload from page 1. The filter button opens the price popup instead.
     */
    @OnClick({R.id.goods_list_ll_default, R.id.goods_list_ll_count, R.id.goods_list_ll_price, R.id.goods_list_ll_filter})
    public void onClick(View v) {
        switch (v.getId()) {
            // Default clears orderStr, orderby and both arrow states. composite is left as it was,
            // so sortSalesVolume keeps its last value if one is set.
            case R.id.goods_list_ll_default: //默认状态
                orderStr="";
                countTag = "default";
                priceTag = "default";

                tvCount.setSelected(false);
                tvPrice.setSelected(false);

                ivCount.setImageResource(R.mipmap.sort_by_default);
                ivPrice.setImageResource(R.mipmap.sort_by_default);

                tvDefault.setSelected(true);
                orderby = "";
                mRecyclerView.refresh();
                break;

            // Trace, starting from default: the first tap gives countTag "high" with composite
            // "0". The second gives "low", where composite keeps the "1" set above. The third
            // gives "high" with "0" again. orderby is null in every case, so sortPrice is left
            // out.
            case R.id.goods_list_ll_count: //销量
                priceTag = "default";
                composite = "1";
                orderStr="xl";

                tvDefault.setSelected(false);
                tvPrice.setSelected(false);
                ivPrice.setImageResource(R.mipmap.sort_by_default);

                tvCount.setSelected(true);

                // The "low" and "default" branches are identical. Only "high" flips the arrow to
                // ascending.
                switch (countTag) {
                    case "low":
                        countTag = "high";
                        ivCount.setImageResource(R.mipmap.high_to_low);
                        orderby = null;
                        composite = "0";
                        break;
                    case "default":
                        countTag = "high";
                        ivCount.setImageResource(R.mipmap.high_to_low);
                        orderby = null;
                        composite = "0";
                        break;
                    case "high":
                        countTag = "low";
                        ivCount.setImageResource(R.mipmap.low_to_high);
                        orderby = null;
                        break;
                }
                mRecyclerView.refresh();
                break;

            // A price tap resets the sales state and sets composite to null, so sortSalesVolume is
            // omitted. The first tap gives orderby "1" with "jgd", and the next gives "0" with
            // "jgg".
            case R.id.goods_list_ll_price://价格
                countTag = "default";
                composite = null;
                tvDefault.setSelected(false);
                tvCount.setSelected(false);
                ivCount.setImageResource(R.mipmap.sort_by_default);
                tvPrice.setSelected(true);
                switch (priceTag) {
                    case "low":
                        priceTag = "high";
                        orderStr="jgd";
                        ivPrice.setImageResource(R.mipmap.high_to_low);
                        orderby = "1";
                        break;
                    case "default":
                        priceTag = "high";
                        orderStr="jgd";
                        ivPrice.setImageResource(R.mipmap.high_to_low);
                        orderby = "1";
                        break;
                    case "high":
                        priceTag = "low";
                        orderStr="jgg";
                        ivPrice.setImageResource(R.mipmap.low_to_high);
                        orderby = "0";
                        break;
                }
                mRecyclerView.refresh();
                break;

            case R.id.goods_list_ll_filter: //筛选
                showPopView();
                break;

        }
    }

    /**
     * 获取医院的type
     */
    private void AsyncGetHospType() {
        // Fetches the hospital type list and stores it in data. A null response, null data or an
        // error leaves data unchanged, and an error is only logged.
        OkHttpUtils
                .post()
                .url("https://api.mall.example/app/goods/getHospitalType")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseListEntity<HospTypeEntity>>() {
                    @Override
                    public BaseListEntity<HospTypeEntity> parseNetworkResponse(Response response) throws Exception {
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);

                        Gson gson = new Gson();
                        BaseListEntity<HospTypeEntity> entity = gson.fromJson(json, new TypeToken<BaseListEntity<HospTypeEntity>>() {
                        }.getType());
                        return entity;
                    }

                    @Override
                    public void onResponse(BaseListEntity<HospTypeEntity> response) {

                        // Only a non-null list replaces data, so an empty but non-null list does
                        // overwrite an earlier one.
                        if (response != null && response.getData() != null) {
                            data = response.getData();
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
     * Opens the filter popup below the filter bar, prefilled with the last applied bounds. Reset
     * only empties the fields and hospitalTypeId. Confirm copies both fields into startPrice and
     * endPrice and reloads, so entering 50 with no maximum gives startPrice "50" and endPrice "".
     */
    private void showPopView() {

        // A fresh view is inflated on every open, so the field contents come only from the prefill
        // below.
        View view = View.inflate(this, R.layout.popup_conver_pic, null);
        //show（anchor）  anchor:设置的参考View

        PopWindow show = new PopWindow.Builder(MineConverGoodListActivity.this)
                .setStyle(PopWindow.PopWindowStyle.PopDown)
                .setView(view)
                .setControlViewAnim(null, R.anim.btn_rotate_anim_1, R.anim.btn_rotate_anim_2, true).show(llFilter);

        EditText evLowestPic = view.findViewById(R.id.ev_lowest_pic);
        EditText evHighestPic = view.findViewById(R.id.ev_highest_pic);
        TextView tvResetBtn = view.findViewById(R.id.tv_reset_btn);
        TextView tvDetermineBtn = view.findViewById(R.id.tv_determine_btn);
        // Empty bounds are left blank rather than written into the field.
        if (!startPrice.equals("")) {
            evLowestPic.setText(startPrice);
        }

        if (!endPrice.equals("")) {
            evHighestPic.setText(endPrice);
        }

        tvResetBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset clears hospitalTypeId immediately. The price fields change in the fields
                // only, and startPrice and endPrice are updated only by confirm.
                hospitalTypeId = "";
                evLowestPic.setText("");
                evHighestPic.setText("");
            }
        });
        tvDetermineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is stored unchecked, so non-numeric or reversed bounds go to the server
                // as typed.
                startPrice = evLowestPic.getText().toString();
                endPrice = evHighestPic.getText().toString();
                // The popup is closed before reloading, and refresh() then requests page 1 with
                // the new bounds.
                show.dismiss();
                mRecyclerView.refresh();
            }
        });

    }


    /**
     * Holds the item count before the most recent append in loadMoreData.
     */
    private int oldContentSize;
    /**
     * Initialised at construction, before initView runs, so the adapter receives a non-null list.
     */
    private List<ProductsBean> datas = new ArrayList<>();
    /**
     * Loads page 1 and replaces datas. Every response path re-enables pull-to-refresh and
     * completes the refresh so the header stops. A network error leaves the shown items and state
     * view as they were.
     */
    private void doAsyncGetData() {
        //参数内容
        Map<String, String> params = listParams();
        LogUtils.i("doAsyncGetData ======  传输的值" + URLBuilder.format(params));

        // Hybrid encryption: a new 16-character session key AES-encrypts the formatted parameters,
        // and the key itself is RSA-encrypted with the public key. Both are posted as the form
        // fields data and key.
        String sessionKey = null;
        try {
            sessionKey = newSessionKey();
            String data = AESUtils.encryptData(sessionKey, URLBuilder.format(params));
            String encryptKey = RSAUtils.encryptByPublicKey(sessionKey);

            OkHttpUtils.post()
                    .url("https://api.mall.example/app/product/getProductList")
                    .addParams("data", data)
                    .addParams("key", encryptKey)
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<ProductsBean>>() {
                        @Override
                        public BaseListEntity<ProductsBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i("HomeGoodListActivity", "doAsyncGetData -- json的值" + json);

                            Gson gson = new Gson();
                            BaseListEntity<ProductsBean> entity = gson.fromJson(json, new TypeToken<BaseListEntity<ProductsBean>>() {
                            }.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<ProductsBean> response) {
                            // Code 200 with items shows the list. Code 200 with an empty or null
                            // list shows the empty state. A null response or any other code falls
                            // through to the network-error view below.
                            if (response != null)
                                if (response.getCode().equals("200")) {
                                    if (response.getData() != null) {
                                        // Clear followed by addAll swaps the whole page in place,
                                        // so a new sort or filter drops the previous items instead
                                        // of appending to them.
                                        datas.clear();
                                        datas.addAll(response.getData());
                                        Log.i("HomeGoodListActivity", "+++++size+++: " + datas.size());
                                        if (datas == null || datas.size() == 0) {
                                            // The empty-state view gets a click listener that does
                                            // nothing, so tapping it does not retry.
                                            mProgressLayout.showNone(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                }
                                            });
                                            mRecyclerView.setPullRefreshEnabled(true);
                                            mRecyclerView.refreshComplete();
                                            return;
                                        } else {
                                            itemAdapter.notifyDataSetChanged();

                                            mProgressLayout.showContent();
                                            mRecyclerView.setPullRefreshEnabled(true);
                                            mRecyclerView.refreshComplete();
                                            return;
                                        }
                                    } else {
                                        mProgressLayout.showNone(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                                        mRecyclerView.setPullRefreshEnabled(true);
                                        mRecyclerView.refreshComplete();
                                        return;
                                    }
                                }

                            // Tapping the error view clears mList when it has items and calls
                            // refresh(), which runs doAsyncGetData again from page 1.
                            mProgressLayout.showNetError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mList != null && !mList.isEmpty()) {
                                        mList.clear();
                                        itemAdapter.notifyDataSetChanged();
                                    }
                                    mRecyclerView.refresh();
                                }
                            });
                            // Logs the server message, or null when there was no response at all.
                            Log.i("HomeGoodListActivity", "我挂了" + (response != null ? response.getMsg() : null));
                            mRecyclerView.setPullRefreshEnabled(true);
                            mRecyclerView.refreshComplete();

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            // On a transport error only the refresh state is reset, and the last
                            // loaded items stay on screen.
                            super.onError(call, e);
                            mRecyclerView.setPullRefreshEnabled(true);
                            mRecyclerView.refreshComplete();
                            Log.i("HomeGoodListActivity", "doAsyncGetData ----我故障了--" + e);
                        }
                    });

        } catch (Exception e) {
            // If key generation or encryption throws, the exception is printed and no request is
            // sent.
            e.printStackTrace();
        }


    }


    /** 刷新和加载更多共用的请求参数（页码、排序、筛选） */
    private Map<String, String> listParams() {
        // Builds the parameters shared by refresh and load-more. userId is added only when logged
        // in, and classifyId and homeType only when non-null. A null orderby or composite leaves
        // its key out. Both price bounds and orderStr are always put. Example, logged out, after
        // one price tap with classifyId "7": pageNum=1, pageSize=10, classifyId=7, sortPrice=1,
        // endPrice="", startPrice="", orderStr=jgd.
        Map<String, String> params = new HashMap<>();
        if(UserUtils.getInstance().isLogin()){
            params.put("userId",UserUtils.getInstance().getUid());
        }
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        if (classifyId != null) {
            params.put("classifyId",classifyId);
        }
        if (homeType != null) {
            params.put("homeType",homeType);
        }
        if (orderby!=null) {
            params.put("sortPrice", orderby);
        }
        params.put("endPrice", endPrice);
        params.put("startPrice", startPrice);
        if (composite!=null) {
            params.put("sortSalesVolume", composite);
        }
        // orderStr is null until the first sort tap, and HashMap stores that null value under the
        // key.
        params.put("orderStr", orderStr);
        return params;
    }

    /**
     * Requests the page already advanced by onLoadMore and appends it to datas. Empty pages,
     * non-200 codes and null responses roll pageNum back by one so the same page number is
     * requested next time.
     */
    private void loadMoreData() {


        Map<String, String> params = listParams();

        LogUtils.i("loadMoreData ==== 传输的值" + URLBuilder.format(params));

        String sessionKey = null;
        try {

            sessionKey = newSessionKey();


            String data = AESUtils.encryptData(sessionKey, URLBuilder.format(params));
            String encryptKey = RSAUtils.encryptByPublicKey(sessionKey);
            OkHttpUtils.post()
                    .url("https://api.mall.example/app/product/getProductList")
                    .addParams("data", data)
                    .addParams("key", encryptKey)
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<ProductsBean>>() {
                        @Override
                        public BaseListEntity<ProductsBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i("HomeGoodListActivity", "doAsyncGetData -- json的值" + json);

                            Gson gson = new Gson();
                            BaseListEntity<ProductsBean> entity = gson.fromJson(json, new TypeToken<BaseListEntity<ProductsBean>>() {
                            }.getType());
                            return entity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<ProductsBean> response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    if (response.getData() != null) {
                                        // An empty page ends paging with setNoMore. The rollback
                                        // means pageNum again points at the last page that
                                        // returned items.
                                        if (response != null && response.getData().size() != 0) {
                                            // The count is recorded before the append. For
                                            // example, 10 items before and 10 new ones gives
                                            // oldContentSize 10 and datas size 20.
                                            oldContentSize = datas.size();
                                            datas.addAll(response.getData());
                                            itemAdapter.notifyDataSetChanged();
                                            mRecyclerView.loadMoreComplete();
                                        } else {
                                            mRecyclerView.setNoMore(true);
                                            pageNum--;
                                        }
                                    } else {
                                        // With code 200 but null data, the page number is kept and
                                        // only the content view is shown.
                                        mProgressLayout.showContent();
                                    }
                                } else {
                                    // A non-200 code shows the server's message and rolls the page
                                    // back.
                                    ToastUtils.showToast(MineConverGoodListActivity.this, response.getMsg());
                                    pageNum--;
                                    mRecyclerView.loadMoreComplete();

                                }
                            } else {
                                ToastUtils.showToast(MineConverGoodListActivity.this, "网络故障,请稍后再试");
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                            }
                            // Re-enables the pull-to-refresh that onLoadMore turned off, on every
                            // response path.
                            mRecyclerView.setPullRefreshEnabled(true);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            // A cancelled call gets no toast and no page rollback. Only the
                            // loading state is reset.
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {
                                // The rollback happens only when pageNum is not 1, so a first-page
                                // failure leaves it at 1.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(MineConverGoodListActivity.this, "网络故障,请稍后再试");
                                    pageNum--;
                                }
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Alternative first-page loader for another endpoint. It sends the coordinates, isSeckill "0"
     * and hospitalTypeId in plain put calls, so null sort fields are stored as null values rather
     * than left out. Results replace mList.
     */
    private void doRefreshData() {

        // Switches to the content view before the request, so an earlier empty or error view is
        // cleared while loading.
        mProgressLayout.showContent();
        Map<String, String> params = new HashMap<>();

        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("hospitalLongitude", String.valueOf(longitude));
        params.put("hospitalLatitude", String.valueOf(latitude));
        params.put("classifyId", classifyId);
        params.put("isSeckill", "0");
        params.put("sortPrice", orderby);
        params.put("endPrice", endPrice);
        params.put("startPrice", startPrice);
        params.put("sortSalesVolume", composite);
        params.put("hospitalTypeId", hospitalTypeId);

        LogUtils.i("传输的值" + URLBuilder.format(params));

        String sessionKey = null;
        try {

            sessionKey = newSessionKey();
            String data = AESUtils.encryptData(sessionKey, URLBuilder.format(params));
            String encryptKey = RSAUtils.encryptByPublicKey(sessionKey);
            OkHttpUtils
                    .post()
                    .url("https://api.mall.example/app/goodsClassify/getExSubordinateGoodsClassify")
                    .addParams("data", data)
                    .addParams("key", encryptKey)
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<GoodsListEntity>>() {
                        @Override
                        public BaseListEntity<GoodsListEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值。" + json);
                            Gson gson = new Gson();
                            BaseListEntity<GoodsListEntity> ret = gson.fromJson(json, new TypeToken<BaseListEntity<GoodsListEntity>>() {
                            }.getType());
                            return ret;
                        }

                        @Override
                        public void onResponse(BaseListEntity<GoodsListEntity> response) {
                            if (response != null) {
                                if (response.getCode().equals("200")) {
                                    if (response.getData() != null && response.getData().size() != 0) {
                                        // Replaces mList in place, the same way doAsyncGetData
                                        // replaces datas.
                                        mList.clear();
                                        mList.addAll(response.getData());
                                        itemAdapter.notifyDataSetChanged();
                                        mProgressLayout.showContent();
                                        mRecyclerView.setPullRefreshEnabled(true);
                                        mRecyclerView.refreshComplete();
                                        return;
                                    } else {
                                        mProgressLayout.showNone(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        });
                                        mRecyclerView.setPullRefreshEnabled(true);
                                        mRecyclerView.refreshComplete();
                                        return;
                                    }

                                }
                            }
                            // Code 200 returns earlier, so this logs only a non-200 code and its
                            // message.
                            if (response != null) {
                                LogUtils.i("返回错误了" + response.getMsg() + response.getCode());
                            }
                            mProgressLayout.showNetError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mList != null && !mList.isEmpty()) {
                                        mList.clear();
                                        itemAdapter.notifyDataSetChanged();
                                    }
                                    mRecyclerView.refresh();
                                }
                            });
                            mRecyclerView.setPullRefreshEnabled(true);
                            mRecyclerView.refreshComplete();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            LogUtils.i("网络故障了" + e);
                            mRecyclerView.refreshComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            // A cancelled call only resets the refresh state. Any other failure
                            // shows the retry view, which reloads from page 1.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mList != null && !mList.isEmpty()) {
                                            mList.clear();
                                            itemAdapter.notifyDataSetChanged();
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Draws each of the 16 characters with nextInt(62) as an index into the alphabet, so index 0
     * gives 'A' and 61 gives '9'. A new key is made for every request.
     */
    public static String newSessionKey() {
        StringBuilder sb = new StringBuilder(SESSION_KEY_LENGTH);
        for (int i = 0; i < SESSION_KEY_LENGTH; i++) {
            sb.append(SESSION_KEY_CHARS.charAt(SESSION_KEY_RANDOM.nextInt(SESSION_KEY_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * Appending loader for the goods endpoint. It sends the same parameters as doRefreshData and
     * adds results to mList, with the same page rollback rules as loadMoreData.
     */
    private void doRequestData() {

        Map<String, String> params = new HashMap<>();

        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("hospitalLongitude", String.valueOf(longitude));
        params.put("hospitalLatitude", String.valueOf(latitude));
        params.put("sortPrice", orderby);
        params.put("classifyId", classifyId);
        params.put("isSeckill", "0");
        params.put("endPrice", endPrice);
        params.put("startPrice", startPrice);
        params.put("sortSalesVolume", composite);
        params.put("hospitalTypeId", hospitalTypeId);

        LogUtils.i("传输的值" + URLBuilder.format(params));

        String sessionKey = null;
        try {

            sessionKey = newSessionKey();
            String data = AESUtils.encryptData(sessionKey, URLBuilder.format(params));
            String encryptKey = RSAUtils.encryptByPublicKey(sessionKey);
            OkHttpUtils
                    .post()
                    .url("https://api.mall.example/app/goods/getGoods")
                    .addParams("data", data)
                    .addParams("key", encryptKey)
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<GoodsListEntity>>() {
                        @Override
                        public BaseListEntity<GoodsListEntity> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("json的值。" + json);
                            Gson gson = new Gson();
                            BaseListEntity<GoodsListEntity> ret = gson.fromJson(json, new TypeToken<BaseListEntity<GoodsListEntity>>() {
                            }.getType());
                            return ret;
                        }

                        @Override
                        public void onResponse(BaseListEntity<GoodsListEntity> response) {
                            if (response != null) {

                                if (response.getCode().equals("200")) {

                                    if (response.getData() != null) {

                                        if (response.getData().size() != 0) {
                                            // Appends without clearing, so the page is added after
                                            // the items already in mList.
                                            mList.addAll(response.getData());
                                            itemAdapter.notifyDataSetChanged();
                                            mRecyclerView.loadMoreComplete();
                                        } else if (response.getData().size() == 0) {
                                            mRecyclerView.setNoMore(true);
                                            pageNum--;
                                        }
                                    }
                                    // Runs for every code-200 response, including an empty or null
                                    // list.
                                    mProgressLayout.showContent();
                                } else {
                                    ToastUtils.showToast(MineConverGoodListActivity.this, response.getMsg());
                                    pageNum--;
                                    mRecyclerView.loadMoreComplete();
                                }
                            } else {
                                ToastUtils.showToast(MineConverGoodListActivity.this, "网络故障,请稍后再试");
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                            }
                            mRecyclerView.setPullRefreshEnabled(true);
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (call.isCanceled()) {
                                LogUtils.i("我进入到加载更多cancel了");
                                call.cancel();
                            } else {
                                // As in loadMoreData, the rollback and toast are skipped when
                                // pageNum is 1.
                                if (pageNum != 1) {
                                    LogUtils.i("加载更多的Log");
                                    ToastUtils.showToast(MineConverGoodListActivity.this, "网络故障,请稍后再试");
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
