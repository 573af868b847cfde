/*
 * Shows exchange products for one category in a two-column staggered grid and pages more in as the
 * user nears the end. The category constructor stores the parent and child ids, builds the layout
 * and adapter, attaches the scroll listener and fires the first request. doAsyncGetData always
 * asks for page one and replaces the list, while loadMoreData asks for pageNum and appends. Both
 * encrypt the query the same way and share the datas list with the adapter. The setters change the
 * sort or price filters, reset pageNum to 1 and reload from the first page.
 */
package com.quaratra.kcube.ui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.ProductsBean;
import com.quaratra.kcube.ui.activity.MineConverGoodListActivity;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.ConverChildRecyclerView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public final class ConverGoodListCategoryView extends ConverChildRecyclerView {
    private static final String TAG = "GoodListCategoryView";
    private Context context = null;
    private ConverGoodListAdapter itemAdapter;

    /**
     * This is the same list instance handed to the adapter, so responses change it in place and
     * then notify the adapter instead of building a new list.
     */
    private List<ProductsBean> datas = new ArrayList<>();

    /**
     * Page last requested by a scroll load. It is bumped before the request and stepped back when
     * that page comes back empty or fails, so a retry asks for the same page again.
     */
    int pageNum = 1;
    /**
     * List size before an append, used as the start position for the range insert.
     */
    int oldContentSize;
    /**
     * Gate for scroll loads: it is cleared when a page request starts and set again in that
     * request's response or error callback, so only one more-page request is pending at a time.
     */
    private boolean isLoadMore = true;
    private String classifyParentid;
    private String classify_id;
    /**
     * Sent as sortSalesVolume and starts as "1". The price sort and both price bounds start empty
     * and are sent as empty strings.
     */
    private String composite = "1";
    private String orderby = "";
    private String endPrice = "";
    private String startPrice = "";

    public ConverGoodListCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This is the only constructor here that builds the list and loads data; the attribute-based
     * ones just store the context.
     */
    public ConverGoodListCategoryView(Context context, String parentid, String classify_id) {
        this(context, null);
        this.classifyParentid = parentid;
        this.classify_id = classify_id;
        initRecyclerView();
        initLoadMore();
        initData();
    }

    public ConverGoodListCategoryView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Forwards to the three-argument form; flags is not passed on.
     */
    public ConverGoodListCategoryView(Context context, AttributeSet attrs, int defStyle, int flags) {
        this(context, attrs, defStyle);
    }


    private final void initRecyclerView() {
        // Two spans, which matches the two-element array that getLastVisibleItem passes to
        // findLastVisibleItemPositions.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        addItemDecoration(new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 10), AuthorUtils.dip2px(getContext(), 7), 0));
        setLayoutManager(layoutManager);
        itemAdapter = new ConverGoodListAdapter(context, datas);
        setAdapter(itemAdapter);
        // The click reads datas by position, which stays aligned because the adapter was built
        // over this same list.
        itemAdapter.setOnItemClickListener(new ConverGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //to detial
                IntentUtils.IntentToConvertGoodsDetial(getContext(), datas.get(position).productId);
            }
        });

    }




    /**
     * 监听滚动实现上拉加载
     */
    private final void initLoadMore() {
        // A load fires once the last visible position is within four of the item count. For
        // example, with 20 items and last visible position 16, the check is 16 >= 16, so the next
        // page starts loading before the true end is reached.
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // 判断是否滚动到底部
                if ((getLastVisibleItem(ConverGoodListCategoryView.this) >= getTotalItemCount(ConverGoodListCategoryView.this) - 4) && isLoadMore) {
                    // 加载更多
                    isLoadMore = false;
                    // Incremented before the request so that loadMoreData reads the new page
                    // number.
                    ++pageNum;
                    onLoadMore();
                }

            }
        });
    }

    /**
     * 获取到可视区域的最后一个位置
     */
    public final int getLastVisibleItem(RecyclerView recyclerView) {
        int lastVisibleItemPosition = -1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        //获取RecyclerView的布局管理
        if (layoutManager != null && layoutManager instanceof StaggeredGridLayoutManager) {
            // One slot per span; each slot holds the last visible position in that column.
            int[] visibleItem = new int[2];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(visibleItem);
            // Takes the larger of the two columns, so [7, 8] yields 8. The result stays -1 when
            // the layout manager is not staggered.
            if (visibleItem[0] > visibleItem[1]) {
                lastVisibleItemPosition = visibleItem[0];
            } else {
                lastVisibleItemPosition = visibleItem[1];
            }
        }
        return lastVisibleItemPosition;
    }

    /**
     * 获取适配器的总数量
     */
    public final int getTotalItemCount(RecyclerView recyclerView) {
        // Returns -1 when no adapter is attached.
        int totalItemCount = -1;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        //获取当前RecyclerView的适配器
        if (adapter != null) {
            totalItemCount = adapter.getItemCount();
        }
        return totalItemCount;
    }

    /**
     * 加载更多
     */
    private final void onLoadMore() {
        loadMoreData();
    }


    public void setparameter(String composite, String orderby) {
        this.composite = composite;
        this.orderby = orderby;
        // Resetting the page keeps later scroll loads counting from the first page under the new
        // sort; setPicParam does the same for price bounds.
        this.pageNum = 1;
        initData();
    }

    public void setPicParam(String startPrice, String endPrice) {
        this.startPrice = startPrice;
        this.endPrice = endPrice;
        this.pageNum = 1;
        initData();
    }

    private final void initData() {
        doAsyncGetData();
    }

    private void doAsyncGetData() {
        // Query for the first page: pageNum here is fixed at "1" whatever the field holds, and the
        // page size is 10.
        Map<String, String> params = new HashMap<String, String>();
        //pageNum
        params.put("pageNum", "1");
        //pageSize
        params.put("pageSize", String.valueOf(10));
        // Category ids are sent only when set, while both price bounds are sent even when empty.
        if (classify_id != null) {
            params.put("classifyId", classify_id);
        }
        if (classifyParentid != null) {
            params.put("classifyParentid", classifyParentid);
        }
        //价格排序

        if (orderby != null) {
            params.put("sortPrice", orderby);
        }
//        endPrice
        params.put("endPrice", endPrice);
//        startPrice
        params.put("startPrice", startPrice);
        if (composite != null) {
            params.put("sortSalesVolume", composite);
        }
        LogUtils.i("doAsyncGetData ======  传输的值" + URLBuilder.format(params));
        try {
            // A fresh session key is made for each request. The query string is AES-encrypted with
            // it and sent as data, and the key itself is RSA-encrypted with the public key and
            // sent as key.
            String sessionKey = MineConverGoodListActivity.newSessionKey();
            OkHttpUtils.post()//
                    .url("https://api.example/app/product/getExGoods")
                    .addParams("data", AESUtils.encryptData(sessionKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(sessionKey))
                    .tag(this)//
                    .build()//
                    .execute(new Utils.MyResultCallback<BaseListEntity<ProductsBean>>() {
                        @Override
                        public BaseListEntity<ProductsBean> parseNetworkResponse(Response response) throws Exception {
                            // The body is read as text and parsed by Gson through a TypeToken,
                            // because the generic list type cannot be given as a plain class.
                            String bodyRes = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + bodyRes);
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseListEntity<ProductsBean>>() {
                            }.getType();
                            return gson.fromJson(bodyRes, type);
                        }

                        @Override
                        public void onResponse(BaseListEntity<ProductsBean> listBean) {
                            // Success is the string code "200". Any other code, or a null parsed
                            // result, only logs the message.
                            if (listBean != null && listBean.getCode().equals("200")) {
                                if (listBean.getData() != null) {
                                    // Replaces rather than appends, so a reload after a filter
                                    // change drops earlier pages. A null data field leaves the
                                    // list untouched.
                                    datas.clear();
                                    datas.addAll(listBean.getData());
                                    Log.i(TAG, "+++++size+++: " + datas.size());
                                    if (datas != null) {
                                        // 这个是全量刷新，使用大量的时候建议使用局部刷新
                                        itemAdapter.notifyDataSetChanged();
                                    }
                                }
                            } else {
                                Log.i(TAG, "我挂了" + (listBean != null ? listBean.getMsg() : null));
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);

                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Builds the same query and encryption as doAsyncGetData, except that pageNum comes from the
     * field and results are appended.
     */
    private void loadMoreData() {
        Map<String, String> params = new HashMap<String, String>();
        //pageNum
        params.put("pageNum", String.valueOf(pageNum));
        //pageSize

        params.put("pageSize", String.valueOf(10));
        if (classify_id != null) {
            params.put("classifyId", classify_id);
        }
        if (classifyParentid != null) {
            params.put("classifyParentid", classifyParentid);
        }
        //价格排序
        if (orderby != null) {
            params.put("sortPrice", orderby);
        }
//        endPrice
        params.put("endPrice", endPrice);
//        startPrice
        params.put("startPrice", startPrice);
        if (composite != null) {
            params.put("sortSalesVolume", composite);
        }
        LogUtils.i("loadMoreData ==== 传输的值" + URLBuilder.format(params));
        try {
            String sessionKey = MineConverGoodListActivity.newSessionKey();
            OkHttpUtils.post()//
                    .url("https://api.example/app/product/getExGoods")
                    .addParams("data", AESUtils.encryptData(sessionKey, URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey(sessionKey))
                    .tag(this)//
                    .build()//
                    .execute(new Utils.MyResultCallback<BaseListEntity<ProductsBean>>() {
                        @Override
                        public BaseListEntity<ProductsBean> parseNetworkResponse(Response response) throws Exception {
                            String bodyRes = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + bodyRes);
                            Gson gson = new Gson();
                            Type type = new TypeToken<BaseListEntity<ProductsBean>>() {
                            }.getType();
                            return gson.fromJson(bodyRes, type);
                        }

                        @Override
                        public void onResponse(BaseListEntity<ProductsBean> listBean) {
                            // Reopens scroll loading before checking the result, so a failed code
                            // does not block later attempts.
                            isLoadMore = true;
                            if (listBean != null && listBean.getCode().equals("200")) {
                                if (listBean.getData() != null) {
                                    // An empty page means no more data. pageNum is then stepped
                                    // back so the next scroll asks for the same page again instead
                                    // of skipping ahead.
                                    if (listBean != null && listBean.getData().size() != 0) {
                                        oldContentSize = datas.size();
                                        datas.addAll(listBean.getData());
                                        if (datas != null && datas.size() != 0) {
                                            // Notifies only the appended range: with 10 items
                                            // before and 10 added, the insert starts at 10 with a
                                            // count of 10.
                                            itemAdapter.notifyItemRangeInserted(oldContentSize, datas.size() - oldContentSize);
                                        }

                                    } else {
                                        // 没有更多数据，回退页码
                                        --pageNum;
                                    }

                                }

                            } else {
                                Log.i(TAG, "我挂了" + (listBean != null ? listBean.getMsg() : null));
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Same reset as a response: loading is reopened and pageNum is stepped
                            // back so the failed page is requested again.
                            isLoadMore = true;
                            --pageNum;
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


}
