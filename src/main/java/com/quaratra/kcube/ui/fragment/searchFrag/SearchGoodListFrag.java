/*
 * Shows a paged two-column grid of goods that match the search filters passed in through the
 * fragment arguments. initData reads those filters and builds the list, then calls location.
 * location fills latitude and longitude from the values held by mUtils or from a location request,
 * and only after that does setRefresh attach the pull and load-more listener and start the first
 * refresh. A refresh reloads page one through doRefreshData and replaces homeListData, while
 * load-more fetches the next page through loadMoreData and appends it. pageNum is the page cursor
 * the two paths share: it is advanced before each load-more and stepped back when that page fails
 * or comes back empty.
 */
package com.quaratra.kcube.ui.fragment.searchFrag;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.http.HttpListBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.GoodBean;
import com.quaratra.kcube.entity.LocitionBean;
import com.quaratra.kcube.ui.adapter.homeListAdapter.HomeGoodListAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecorations;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.Response;

public class SearchGoodListFrag extends BaseFragment {

    private static final String TAG = "SearchGoodListFrag";
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    private HomeGoodListAdapter itemAdapter;
    /**
     * The search filters are read from the arguments in initData and passed unchanged to every
     * list request; any of them is null when its key is absent.
     */
    String goodsName;
    String classifyId;
    String laberId;
    /**
     * Set by location() or by the location response; both stay 0.0 when neither source supplies
     * them.
     */
    private double latitude;
    private double longitude;
    String type;
    /**
     * One-based page cursor shared by refresh and load-more: refresh resets it to 1, and load-more
     * advances it before sending its request.
     */
    private int pageNum = 1;

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;//初始化进度布局
    /**
     * The adapter gets this list when it is built and again through setData, and item clicks index
     * into it, so it has to match what the adapter shows.
     */
    List<GoodBean> homeListData = new ArrayList<>();
    /**
     * Puts the four filter strings in the argument bundle so they survive when the fragment is
     * recreated; initData reads them back under the same keys.
     */
    public static SearchGoodListFrag newInstance(String goodsName,String classifyId,String laberId,String type) {
        SearchGoodListFrag frag = new SearchGoodListFrag();
        Bundle bundle = new Bundle();
        bundle.putString("goodsName", goodsName);
        bundle.putString("classifyId", classifyId);
        bundle.putString("laberId", laberId);
        bundle.putString("type", type);
        frag.setArguments(bundle);
        return frag;
    }
    @Override
    public void initData() {
        super.initData();
        if (getArguments() != null) {
            goodsName = getArguments().getString("goodsName");
            classifyId = getArguments().getString("classifyId");
            laberId = getArguments().getString("laberId");
            type = getArguments().getString("type");
        }
        //获取经纬度
        location();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // The list is laid out by this two-column vertical grid.
        GridLayoutManager layout = new GridLayoutManager(getContext(), 2);
        mRecyclerView.setLayoutManager(layout);
        // Item spacing is given in dp and converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SpacesItemDecorations(AuthorUtils.dip2px(getContext(), 10), AuthorUtils.dip2px(getContext(), 7), 0));
        mRecyclerView.setRefreshProgressStyle(22);     // 设置下拉刷新样式
        mRecyclerView.setLoadingMoreProgressStyle(2);

        itemAdapter = new HomeGoodListAdapter(getContext(), homeListData);
        mRecyclerView.setAdapter(itemAdapter);
        // The click position is treated as one higher than the matching index in homeListData, so
        // position 1 opens the first good; its product id and the clicked view go to the detail
        // screen.
        itemAdapter.setOnItemClickListener(new HomeGoodListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //跳转商品详情
                IntentUtils.IntentToGoodsDetial(getContext(), homeListData.get(position - 1).productId, view);
            }
        });


    }
    /**
     * 下拉刷新回调
     */
    private void setRefresh() {

        // Both callbacks wait 500 ms on a Handler tied to the current thread's looper before they
        // request data.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again from the first page.
                pageNum = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doRefreshData();

                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and loadMoreData steps it back on
                // failure or an empty reply so the same page is asked for next time. Example:
                // after page 2 has loaded, pageNum becomes 3, and an empty reply sets no-more and
                // returns it to 2.
                pageNum = pageNum + 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadMoreData();
                        // Pull refresh is switched off while a page is being appended; every
                        // response branch of loadMoreData switches it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });
        // Starts the first load without a user pull, because refresh() runs the onRefresh callback
        // set above.
        mRecyclerView.refresh();
    }
    @Override
    public int initLayoutId() {
        return R.layout.fragment_search_list;
    }
    /**
     * 获取经纬度，本地没有时从接口获取
     */
    private void location() {
        // Stored coordinates are used only when both are present, and they are parsed from
        // strings.
        if (mUtils.getLatitude() != null && mUtils.getLongitude() != null) {
            latitude = Double.parseDouble(mUtils.getLatitude());
            longitude = Double.parseDouble(mUtils.getLongitude());
            setRefresh();
        } else {
            // Otherwise the location request supplies the coordinates and calls setRefresh from
            // its callback, so the first list load waits for that request.
            doAsyncGetLoc();
        }
    }

    /**
     * 通过接口得到经纬度
     */
    private void doAsyncGetLoc() {

        // Posts an empty JSON object and tags the request with this fragment, so it can be found
        // or cancelled by that tag.
        OkHttpUtils.postString().url("https://shop.example/app/genericClass/location")
                .content("{}")
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .tag(this)
                .build().execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {

            @Override
            public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {

                // The body is read once as a string and trimmed before Gson maps it to
                // BaseEntity<LocitionBean>.
                String json = response.body().string().trim();
                LogUtils.i("doAsyncGetData -- json的值" + json);

                return new Gson().fromJson(json, new TypeToken<BaseEntity<LocitionBean>>() {
                }.getType());
            }

            @Override
            public void onResponse(BaseEntity<LocitionBean> response) {
                // The coordinates change only when the reply has code "200" and data; in every
                // other case the earlier values stay, which are 0.0 at first.
                if (response != null) {
                    if (response.getCode().equals("200")) {
                        if (response.getData() != null) {
                            longitude = response.getData().getLongitude();
                            latitude = response.getData().getLatitude();

                        }

                    }

                }
                // The list is loaded whether or not a location came back, both here and in
                // onError.
                setRefresh();

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                setRefresh();
            }
        });

    }
    /**
     * 刷新第一页的数据
     */
    private void doRefreshData() {

        // onRefresh set pageNum to 1 just before this call, so this asks for the first page with
        // the current filters.
        HttpUtils.getHomeGoodList(String.valueOf(pageNum),goodsName,classifyId,laberId,type, "1", new HttpListBeanCallback() {


            @Override
            public void onSuccess(int code, String msg, String json) {

                Log.i(TAG, "onSuccess: "+json);
                // Only a callback code of 200 leads to parsing; unlike loadMoreData, the entity's
                // own code is not checked here.
                if (code == 200) {

                    BaseListEntity<GoodBean> entity= new Gson().fromJson(json, new
                            TypeToken<BaseListEntity<GoodBean>>() {
                            }.getType());
                    // A non-empty page replaces the whole list, which drops pages added by
                    // load-more. An empty or missing list switches to the empty view with a click
                    // handler that does nothing.
                    if (entity.getData() != null && entity.getData().size() != 0) {
                        homeListData.clear();
                        homeListData.addAll(entity.getData());
                        itemAdapter.setData(homeListData);
                        mProgressLayout.showContent();
                    } else {
                        itemAdapter.notifyDataSetChanged();
                        mProgressLayout.showNone(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });

                    }

                }else{
                    ToastUtils.showToast(getContext(),msg);
                    LogUtils.i("我挂了"+msg);
                    // The retry goes back through refresh(), so pageNum is reset to 1 and the
                    // delayed doRefreshData runs again.
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            //清空旧数据后重新刷新，防止列表重复
                            if (homeListData != null && !homeListData.isEmpty()) {
                                homeListData.clear();
                                itemAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }

                // This runs on every success path, so the pull-refresh header is dismissed
                // whatever the outcome.
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {

                super.onError(call, e);
                    // A cancelled call shows no error view; any other failure shows the retry
                    // view, which clears the list and refreshes as above.
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (homeListData!=null && !homeListData.isEmpty()){
                                    homeListData.clear();
                                    itemAdapter.notifyDataSetChanged();
                                }
                                mRecyclerView.refresh();
                            }
                        });

                    }
                mRecyclerView.refreshComplete();
                LogUtils.i("故障" + e);

            }
        });

    }
    /**
     * Appends page pageNum, already advanced by onLoadMore, to homeListData. Each failure path
     * steps pageNum back by one, and an empty page also marks the list as having no more.
     */
    private void loadMoreData() {

        HttpUtils.getHomeGoodList(String.valueOf(pageNum),goodsName,classifyId,laberId,type, "", new HttpListBeanCallback() {

            @Override
            public void onSuccess(int code, String msg, String json) {

                Log.i(TAG, "loadMoreData onSuccess: "+json);

                // The body is parsed before the callback code is checked, and entity may be null,
                // which the check below handles.
                BaseListEntity<GoodBean> entity= new Gson().fromJson(json, new
                        TypeToken<BaseListEntity<GoodBean>>() {
                        }.getType());
                if (code == 200) {
                    // Unlike the refresh path, the entity's own code must also be "200" before its
                    // data is used.
                    if (entity != null && entity.getCode().equals("200")) {
                        if (entity.getData() != null) {
                            if (entity.getData().size() != 0) {
                                homeListData.addAll(entity.getData());
                                itemAdapter.setData(homeListData);
                                mRecyclerView.loadMoreComplete();
                            } else if (entity.getData().size() == 0) {
                                // An empty page marks the end: no-more is shown and pageNum goes
                                // back to the last page that had data.
                                mRecyclerView.setNoMore(true);
                                pageNum --;
                            }
                        } else {
                            pageNum --;
                            mRecyclerView.loadMoreComplete();
                        }

                    } else {
                        ToastUtils.showToast(getContext(),msg);
                        pageNum --;
                        mRecyclerView.loadMoreComplete();
                    }
                    mRecyclerView.setPullRefreshEnabled(true);
                } else {
                    pageNum --;
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                }

            }

            @Override
            public void onError(Call call, Exception e) {

                super.onError(call, e);

                // Both completion calls run, and pull refresh is turned back on as in onSuccess.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);
                // A cancelled call leaves pageNum advanced. Any other failure above page 1 shows a
                // toast and steps back. Example: a failed request for page 3 sets pageNum to 2, so
                // the next load-more asks for page 3 again.
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else if (pageNum != 1) {
                    LogUtils.i("加载更多的Log");
                    ToastUtils.showToast(getActivity(),"网络故障,请稍后再试");
                    pageNum --;
                }
            }
        });

    }
}
