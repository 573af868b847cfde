/*
 * Shows goods as a two-column staggered grid and pages them in from the server based on a latitude
 * and longitude. The coordinate constructor sets up the layout, attaches a scroll listener and
 * requests the first page. The first page replaces the contents of datas. Scrolling near the
 * bottom increments pageNum and requests the next page, which is appended to the end. The datas
 * list is shared with the adapter, so each change to it is followed by a notify call. The
 * isLoadMore flag lets only one load-more request run at a time.
 */
package com.quaratra.kcube.ui.adapter.holder;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.HomeListBean;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.ChildRecyclerView;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

public final class GoodListCategoryView extends ChildRecyclerView {
    private static final String TAG = "GoodListCategoryView";
    private Context context = null;

    private List<HomeListBean> datas = new ArrayList<>();
    private double latitude;
    private double longitude;

    /**
     * Chains to the four-argument constructor, which drops its last int. The coordinates are
     * stored before initData runs because the request reads them. initRecyclerView runs before
     * initData so the adapter exists when the response calls getAdapter().
     */
    public GoodListCategoryView(Context context, double latitude, double longitude) {
        this(context, null, 0, 6);
        this.latitude = latitude;
        this.longitude = longitude;
        this.initRecyclerView();
        this.initLoadMore();
        this.initData();
    }

    /**
     * The adapter is given the same datas instance that the callbacks later clear and fill. That
     * is why the callbacks mutate the list in place and then notify the adapter.
     */
    private final void initRecyclerView() {
        this.setBackgroundColor(getResources().getColor(R.color.CFFF5F5F5));
        // Two spans. getLastVisibleItem depends on this because it sizes its position array to 2.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // The spacing values are given in dp and converted to pixels for the current screen
        // density.
        this.addItemDecoration(new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 10), AuthorUtils.dip2px(getContext(), 7), 0));
        this.setLayoutManager(layoutManager);
        this.setAdapter(new GoodListAdapter(datas));
        this.setHasFixedSize(true);
    }

    /**
     * Holds the list size just before an append, which is the first position of the inserted
     * range.
     */
    int oldContentSize;

    /**
     * Page index starting at 1. It is incremented before each load-more request and decremented
     * when that request fails or returns an empty page, so the next scroll asks for the same page
     * again.
     */
    int pageNum = 1;
    int pageSize = 30;

    /**
     * Set to false when a load-more request starts and back to true in that request's onResponse
     * or onError. This blocks repeated scroll events from sending overlapping requests.
     */
    private boolean isLoadMore = true;

    private final void initLoadMore() {
        this.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                Log.i(TAG, "onScrollStateChanged:111 " + getLastVisibleItem(GoodListCategoryView.this) + " getTotalItemCount :  " + getTotalItemCount(GoodListCategoryView.this));
                // Triggers when the last visible position is within two of the end. For example,
                // with 30 items and position 28 visible, 28 >= 30 - 2 is true, so page 2 is
                // requested.
                boolean isBottom = getLastVisibleItem(GoodListCategoryView.this) >= getTotalItemCount(GoodListCategoryView.this) - 2;
                if (isBottom && isLoadMore) {
                    isLoadMore = false;
                    pageNum++;
                    onLoadMore();
                }
            }
        });
    }

    /**
     * Asks the staggered layout manager for the last visible position in each of the two spans and
     * returns the larger one. Returns -1 when the layout manager is missing or of another type.
     */
    public final int getLastVisibleItem(RecyclerView recyclerView) {
        int lastPosition = -1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof StaggeredGridLayoutManager) {
            int[] positions = new int[2];
            ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(positions);
            lastPosition = positions[0] > positions[1] ? positions[0] : positions[1];
        }
        return lastPosition;
    }

    /**
     * Returns -1 when no adapter is set.
     */
    public final int getTotalItemCount(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        return adapter != null ? adapter.getItemCount() : -1;
    }

    private final void initData() {
        doAsyncGetData();
    }

    /**
     * Builds the paging and coordinate parameters and formats them into one string. That string is
     * AES-encrypted and sent as "data", and the AES key is RSA-encrypted and sent as "key". The
     * request is tagged with this view.
     */
    private void doAsyncGetData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));//第几页
        params.put("pageSize", String.valueOf(pageSize));//每页数量
        params.put("hospitalLongitude", String.valueOf(longitude));//医院经度
        params.put("hospitalLatitude", String.valueOf(latitude));//医院纬度
        LogUtils.i("doAsyncGetData ======  传输的值" + URLBuilder.format(params));

        try {
            OkHttpUtils.post().url("https://www.app-server.example/app/goods/getGoods")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            // The requireNonNull call throws if the response has no body, so that
                            // case never reaches Gson.
                            String json = Objects.requireNonNull(response.body()).string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);

                            Gson gson = new Gson();
                            return gson.fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            // Only a code of "200" with non-null data changes the list. Here the
                            // whole list is replaced, because this request is the first page.
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    datas.clear();
                                    datas.addAll(response.getData());
                                    if (datas != null) {
                                        int size = datas.size();
                                        // The list was replaced, not appended, so a full refresh
                                        // is used instead of a range insert.
                                        getAdapter().notifyDataSetChanged();
                                    }

                                }
                            } else {
                                Log.i(TAG, "我挂了" + (response != null ? response.getMsg() : null));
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
     * Sends the same request as doAsyncGetData, using the pageNum the scroll listener has already
     * incremented. Instead of replacing the results, it appends them to the list.
     */
    private void loadMoreData() {
        Map<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));//第几页
        params.put("pageSize", String.valueOf(pageSize));//每页数量
        params.put("hospitalLongitude", String.valueOf(longitude));//医院经度
        params.put("hospitalLatitude", String.valueOf(latitude));//医院纬度
        LogUtils.i("loadMoreData ==== 传输的值" + URLBuilder.format(params));

        try {
            OkHttpUtils.post().url("https://www.app-server.example/app/goods/getGoods")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(params)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = Objects.requireNonNull(response.body()).string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);

                            Gson gson = new Gson();
                            return gson.fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> response) {
                            // Reopens the gate on every response, whatever its code, so a later
                            // scroll can trigger another request.
                            isLoadMore = true;
                            if (response != null && response.getCode().equals("200")) {
                                if (response.getData() != null) {
                                    // An empty page is treated as the end of the data. The page
                                    // number is rolled back and nothing is added.
                                    if (response == null || response.getData().size() == 0) {
                                        pageNum--;
                                        return;
                                    }
                                    // For example, with 30 existing items and 30 new ones, the
                                    // call is notifyItemRangeInserted(30, 30). This lets the grid
                                    // animate only the new cells.
                                    oldContentSize = datas.size();
                                    datas.addAll(response.getData());
                                    if (datas != null) {
                                        int size = datas.size();
                                        getAdapter().notifyItemRangeInserted(oldContentSize, size - oldContentSize);
                                    }
                                }
                            } else {
                                Log.i(TAG, "我挂了" + (response != null ? response.getMsg() : null));
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // Restores both the gate and the page number, so the failed page is
                            // requested again on the next scroll to the bottom.
                            isLoadMore = true;
                            pageNum--;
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
     * The scroll listener calls this after it has already cleared isLoadMore and incremented
     * pageNum.
     */
    private final void onLoadMore() {
        loadMoreData();
    }

    /**
     * The last int parameter is not used.
     */
    public GoodListCategoryView(Context paramContext, AttributeSet paramAttributeSet, int paramInt1, int paramInt2) {
        this(paramContext, paramAttributeSet, paramInt1);
    }

    /**
     * Keeps the context passed in, in addition to passing it to the superclass.
     */
    public GoodListCategoryView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        this.context = paramContext;
    }

    /**
     * The constructor used when the view is inflated from a layout. It does not call the init
     * methods, so a view built this way gets no layout manager, adapter, scroll listener or data
     * load from this class.
     */
    public GoodListCategoryView(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0, 4);
    }
}
