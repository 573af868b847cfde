/*
 * Shows a paged list of hospitals near a fixed coordinate, loaded by POST requests whose
 * parameters are AES-encrypted and sent together with an RSA-encrypted key. The location
 * constructor stores the coordinate and requests page 1. It then builds a one-column list over the
 * shared datas list and installs a scroll listener. When scrolling settles within four rows of the
 * end and no page is in flight, pageNum is raised and loadMoreData appends that page. isLoading
 * and pageNum are the paging state shared by the listener and the callbacks, and a failed or empty
 * page rolls pageNum back.
 */
package com.quaratra.kcube.ui.adapter.holder;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.HomeListBean;
import com.quaratra.kcube.ui.activity.HospDeatilsActivity;
import com.quaratra.kcube.ui.adapter.homeListAdapter.HomeHospListAdapter;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.ChildRecyclerView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public final class HospListCategoryView extends ChildRecyclerView {
    private static final String TAG = "HospListCategoryView";
    private HomeHospListAdapter itemAdapter;
    private Context context = null;
    /**
     * The same list object is handed to HomeHospListAdapter and read by the row click handler;
     * both fetch callbacks change it in place and then notify the adapter.
     */
    private List<HomeListBean> datas = new ArrayList<>();
    private double latitude;
    private double longitude;




    /**
     * Delegates through the four-argument constructor to the three-argument one with no attributes
     * and style 0. The coordinate must be stored before initData, because the request reads it.
     * The first request starts before the adapter exists, but its answer is asynchronous and the
     * callback checks getAdapter() for null.
     */
    public HospListCategoryView(Context context, double latitude, double longitude) {
        this(context, null,0,6);
        this.latitude =latitude;
        this.longitude =longitude;
        initData();
        initRecyclerView();
        initLoadMore();
    }

    /**
     * Keeps the context that is later used to build the adapter and to start the details activity.
     */
    public HospListCategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context =context;


    }

    /**
     * The flags argument is not used; this only forwards to the three-argument constructor.
     */
    public HospListCategoryView(Context context, AttributeSet attrs, int defStyleAttr, int flags) {
        this(context, attrs, defStyleAttr);
    }

    /**
     * Used for inflation from XML; on this path the coordinate stays 0.0 and no request, adapter
     * or scroll listener is set up.
     */
    public HospListCategoryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4);
    }

    private final void initRecyclerView() {
        // A single vertical span lays rows out like a plain list, and getLastVisibleItem relies on
        // this manager being a StaggeredGridLayoutManager.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        this.setLayoutManager(manager);
        itemAdapter = new HomeHospListAdapter(this.context,datas);
        this.setAdapter(itemAdapter);

        itemAdapter.setOnItemClickListener(new HomeHospListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getContext(), HospDeatilsActivity.class);
                // The click position indexes datas directly, so it must match the adapter's rows;
                // the hospital id travels as the "hospitalId" extra.
                intent.putExtra("hospitalId",datas.get(position).getHospital_id());
                context.startActivity(intent);
            }
        });

    }

    private final void initLoadMore() {
        this.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when the scroll state changes, not on every pixel of scrolling. For
                // example, with 20 rows loaded the next page is asked for once the last visible
                // position is 16 or more.
                if (!isLoading && getLastVisibleItem(HospListCategoryView.this) >= getTotalItemCount(HospListCategoryView.this) - 4) {
                    // The flag and the page number are set before the request, so later scroll
                    // events cannot send the same page twice; the callbacks clear the flag and
                    // undo the increment on failure.
                    isLoading = true;
                    pageNum++;
                    HospListCategoryView.this.onLoadMore();
                }

            }

        });

    }

    /**
     * Returns -1 when the manager is not a StaggeredGridLayoutManager.
     */
    public final int getLastVisibleItem(RecyclerView recyclerView) {
        int lastVisibleItem = -1;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof StaggeredGridLayoutManager) {
            // With one span only slot 0 is filled and slot 1 stays 0, so the larger of the two is
            // the real position; for example, a last visible row 7 gives [7, 0] and returns 7.
            int[] lastPositions = new int[2];
            ((StaggeredGridLayoutManager)layoutManager).findLastVisibleItemPositions(lastPositions);
            lastVisibleItem = lastPositions[0] > lastPositions[1] ? lastPositions[0] : lastPositions[1];
        }

        return lastVisibleItem;
    }

    /**
     * Returns -1 when no adapter is attached, otherwise the adapter's current row count.
     */
    public final int getTotalItemCount(RecyclerView recyclerView) {
        int totalItemCount = -1;
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            totalItemCount = adapter.getItemCount();
        }

        return totalItemCount;
    }

    private final void initData() {
        doAsyncGetData();
    }



    private final void onLoadMore() {
        loadMoreData();


    }


    //分页加载
    int pageNum = 1;
    boolean isLoading = false;

    /**
     * Always asks for page 1, 10 rows, with the stored longitude and latitude. The parameter map
     * is formatted by URLBuilder and encrypted into "data", and the request is tagged with this
     * view.
     */
    private void doAsyncGetData() {

        Map<String, String> map = new HashMap<>();

        map.put("pageNum", "1");
        map.put("pageSize", String.valueOf(10));
        map.put("hospitalLongitude", String.valueOf(longitude));
        map.put("hospitalLatitude", String.valueOf(latitude));

        LogUtils.i("doAsyncGetData ======  传输的值"+ URLBuilder.format(map));

        try {
            OkHttpUtils.post()
                    .url("https://app-server.example/app/goods/getHospital")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B",  URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值"+json);
                            // A TypeToken is needed because the generic type
                            // BaseListEntity<HomeListBean> is erased at runtime and Gson could not
                            // otherwise build HomeListBean items.
                            BaseListEntity<HomeListBean> baseListEntity = new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                            return baseListEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> baseListEntity) {
                            if (baseListEntity != null && baseListEntity.getCode().equals("200")) {
                                if (baseListEntity.getData() != null ) {
                                    // Clearing before adding makes this first-page result replace
                                    // any rows already shown instead of appending to them.
                                    datas.clear();
                                    datas.addAll(baseListEntity.getData());
                                    Log.i(TAG, "+++++size+++: " + datas.size());

                                    if (datas == null || datas.size() == 0) {
                                        return;
                                    }
                                    RecyclerView.Adapter adapter = getAdapter();
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }


                                }
                            }else {
                                // A null body or a code other than "200" leaves the list as it was
                                // and only logs the server message.
                                Log.i(TAG, "我挂了"+(baseListEntity != null ? baseListEntity.getMsg() : null));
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
     * Sends the pageNum already raised by the scroll listener; for example, the first trigger
     * after the initial load asks for page 2.
     */
    private void loadMoreData() {

        Map<String, String> map = new HashMap<>();


        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(10));
        map.put("hospitalLongitude", String.valueOf(longitude));
        map.put("hospitalLatitude", String.valueOf(latitude));

        LogUtils.i("loadMoreData ==== 传输的值"+URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://app-server.example/app/goods/getHospital")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B",URLBuilder.format(map) ))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HomeListBean>>() {
                        @Override
                        public BaseListEntity<HomeListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            Log.i(TAG, "doAsyncGetData -- json的值" + json);
                            BaseListEntity<HomeListBean> baseListEntity = new Gson().fromJson(json, new TypeToken<BaseListEntity<HomeListBean>>() {
                            }.getType());
                            return baseListEntity;
                        }

                        @Override
                        public void onResponse(BaseListEntity<HomeListBean> baseListEntity) {
                            // Cleared before any other check, so every outcome of this callback
                            // lets the next scroll trigger run.
                            isLoading = false;

                            if (baseListEntity != null && baseListEntity.getCode().equals("200")) {
                                if (baseListEntity.getData() != null) {
                                    // An empty page steps pageNum back, so the next trigger asks
                                    // for the same number again; for example, an empty page 3
                                    // resets pageNum to 2 and the following scroll asks for page
                                    // 3.
                                    if (baseListEntity == null || baseListEntity.getData().size() == 0) {
                                        pageNum--;
                                        return;
                                    }
                                    // New rows are appended after the existing ones, so earlier
                                    // pages stay in place.
                                    datas.addAll(baseListEntity.getData());

                                    if (datas == null || datas.size() == 0) {
                                        return;
                                    }

                                    RecyclerView.Adapter adapter = getAdapter();
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }


                                }
                            }
                            else {
                                // A non-"200" answer also steps the page number back so that page
                                // can be asked for again.
                                pageNum--;
                                Log.i(TAG, "我挂了"+(baseListEntity != null ? baseListEntity.getMsg() : null));
                            }

                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "doAsyncGetData ----我故障了--" + e);
                            // On a network or parse error the flag is cleared and the page is
                            // rolled back, the same as for a failed answer.
                            isLoading = false;
                            pageNum--;
                            if (call.isCanceled()) {
                                call.cancel();
                            }
                        }

                    });
        } catch (Exception e) {
            e.printStackTrace();
            // Covers exceptions thrown while encrypting or building the request, before any
            // callback could run.
            isLoading = false;
            pageNum--;
        }

    }
}
