/*
 * Shows one hospital's goods in a two-column pull-to-refresh grid that is loaded from the server
 * page by page. instant() stores the hospital id in the arguments. initView restores them, builds
 * the grid and sends item taps to the goods detail page, and initData installs the
 * refresh/load-more listener and starts the first refresh. A refresh resets pageNum to 1 and
 * replaces mList; a load-more advances pageNum and appends, and each failed or empty load rolls
 * pageNum back. onDestroyView cancels requests and nulls mRecyclerView, so callbacks that arrive
 * late return early.
 */
package com.quaratra.kcube.ui.fragment.hospFrag;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.HospSearchListBean;
import com.quaratra.kcube.ui.adapter.hospDetailsAdapter.CommendListAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.WrapContentGridLayoutManager;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.view.ProgressLayout;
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

/**
 * 医院详情的"商品"页：该医院的全部商品
 */
public class HospProjectFrag extends BaseFragment {

    private static final String TAG = "HospProjectFrag";
    private XRecyclerView mRecyclerView;
    private ProgressLayout mProgressLayout;
    private CommendListAdapter mAdapter;
    /**
     * Declared final and only changed in place. It is handed to CommendListAdapter, and each
     * change is followed by notifyDataSetChanged; click positions index into it.
     */
    private final List<HospSearchListBean> mList = new ArrayList<>();

    //页签类型（2 = 商品）
    private int type;
    private String hospitalId;
    /**
     * One-based page index sent to the server; it starts at 1 and every refresh sets it back to 1.
     */
    private int pageNum = 1;
    /**
     * Items requested per page.
     */
    private int pageSize = 10;

    /**
     * Sets the fields directly and also copies them into the arguments Bundle, because the
     * framework keeps a fragment's arguments when it recreates the fragment, while plain fields
     * start again at their defaults.
     */
    public static HospProjectFrag instant(int type, String hospitalId) {
        HospProjectFrag fragment = new HospProjectFrag();
        fragment.type = type;
        fragment.hospitalId = hospitalId;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putString("hospitalId", hospitalId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_hosp_project;
    }

    @Override
    public void initView() {
        super.initView();
        if (getArguments() != null) {
            // The current field value is the fallback, so a missing key keeps what instant() set.
            type = getArguments().getInt("type", type);
            hospitalId = getArguments().getString("hospitalId", hospitalId);
        }
        mRecyclerView = getmView().findViewById(R.id.xrecyclerView);
        mProgressLayout = getmView().findViewById(R.id.progress_layout);
        // Two columns per row.
        mRecyclerView.setLayoutManager(new WrapContentGridLayoutManager(getContext(), 2));
        // The spacings are given in dp and converted to pixels for the screen's density.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 10),
                AuthorUtils.dip2px(getContext(), 7), 0));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new CommendListAdapter(getContext(), mList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CommendListAdapter.ProductDetailClickListener() {
            // Example: position 1 opens mList.get(0). Position 0, which is the header, and any
            // position past the end of the list do nothing.
            @Override
            public void onItemClicks(View view, int position) {
                //位置含刷新头
                if (position - 1 >= 0 && position - 1 < mList.size()) {
                    IntentUtils.IntentToOtherGoodsDetial(getContext(), mList.get(position - 1).getGoods_id());
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The listener must be installed before the refresh() call at the end of this method,
        // because that call goes through it.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Reset before the delayed fetch, so params() reads page 1 when doRefreshData runs
                // 500 ms later.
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
                // Advanced before the request, and every failure or empty result in loadMoreData
                // moves it back. Example: with pages 1 and 2 loaded, pageNum becomes 3; if page 3
                // comes back empty, it returns to 2.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have been destroyed during the 500 ms delay.
                        if (mRecyclerView == null) {
                            return;
                        }
                        // Pull-to-refresh is blocked while a page loads, so a refresh cannot reset
                        // pageNum and clear mList during an append. Both the response and the
                        // error callback of loadMoreData enable it again.
                        mRecyclerView.setPullRefreshEnabled(false);
                        loadMoreData();
                    }
                }, 500);
            }
        });
        // Starts the first load: XRecyclerView.refresh() shows the header and calls the listener's
        // onRefresh.
        mRecyclerView.refresh();
    }

    /**
     * Built fresh on each call, so it carries pageNum as it stands when the request is made;
     * numbers are sent as decimal strings.
     */
    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("hospitalId", hospitalId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    private void doRefreshData() {
        // Clears any earlier empty or error state before loading.
        mProgressLayout.showContent();
        Map<String, String> map = params();
        LogUtils.i(TAG + " 传输的值" + URLBuilder.format(map));
        try {
            // The formatted params pass through AESUtils.encryptData and go out as 'data'; the key
            // string passes through RSAUtils.encryptByPublicKey and goes out as 'key'. tag(this)
            // lets onDestroyView cancel the request.
            OkHttpUtils.post()
                    .url("https://api.hospital-app.example/app/goods/getHospitalGoods")
                    .addParams("data", AESUtils.encryptData("YOUR_16_BYTE_KEY", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_BYTE_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HospSearchListBean>>() {
                        @Override
                        public BaseListEntity<HospSearchListBean> parseNetworkResponse(Response response) throws Exception {
                            // The body is read as text and trimmed before Gson parses it. The
                            // anonymous TypeToken keeps the HospSearchListBean type argument,
                            // which erasure would otherwise drop.
                            String json = response.body().string().trim();
                            LogUtils.i(TAG + " json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<HospSearchListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HospSearchListBean> response) {
                            // onDestroyView nulls mRecyclerView, so a reply that arrives after the
                            // view is gone is dropped here.
                            if (mRecyclerView == null) {
                                return;
                            }
                            // The refresh header is stopped whatever the outcome.
                            mRecyclerView.refreshComplete();
                            // Success means the code string "200"; a null response or any other
                            // code takes the error branch.
                            if (response != null && "200".equals(response.getCode())) {
                                // The list is cleared even when data is null, so an accepted reply
                                // without items leaves the list empty and shows the empty state
                                // below.
                                mList.clear();
                                if (response.getData() != null) {
                                    mList.addAll(response.getData());
                                }
                                mAdapter.notifyDataSetChanged();
                                if (mList.isEmpty()) {
                                    // The retry returns to content and refreshes, which starts
                                    // again from page 1.
                                    mProgressLayout.showNone(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mProgressLayout.showContent();
                                            mRecyclerView.refresh();
                                        }
                                    });
                                }
                            } else {
                                if (response != null) {
                                    // The server's message is shown, then the same network-error
                                    // state that a failed request shows.
                                    ToastUtils.showToast(getContext(), response.getMsg());
                                }
                                showNetError();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (mRecyclerView == null) {
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            // A cancelled call shows no error state; any other failure shows the
                            // network-error view.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                showNetError();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the page that onLoadMore advanced pageNum to and appends its items to mList.
     */
    private void loadMoreData() {
        Map<String, String> map = params();
        LogUtils.i(TAG + " 传输的值" + URLBuilder.format(map));
        try {
            OkHttpUtils.post()
                    .url("https://api.hospital-app.example/app/goods/getHospitalGoods")
                    .addParams("data", AESUtils.encryptData("YOUR_16_BYTE_KEY", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_16_BYTE_KEY"))
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HospSearchListBean>>() {
                        @Override
                        public BaseListEntity<HospSearchListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i(TAG + " json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<HospSearchListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HospSearchListBean> response) {
                            if (mRecyclerView == null) {
                                return;
                            }
                            // Re-enabled first, so every outcome below leaves pull-to-refresh
                            // available again.
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (response != null && "200".equals(response.getCode())) {
                                // An empty or missing page marks the end: setNoMore(true) stops
                                // further load-more, and pageNum returns to the last page that had
                                // items.
                                if (response.getData() == null || response.getData().size() == 0) {
                                    mRecyclerView.setNoMore(true);
                                    pageNum--;
                                } else {
                                    mList.addAll(response.getData());
                                    mAdapter.notifyDataSetChanged();
                                    mRecyclerView.loadMoreComplete();
                                }
                            } else {
                                if (response != null) {
                                    ToastUtils.showToast(getContext(), response.getMsg());
                                }
                                // A rejected page is undone the same way, so the next load-more
                                // asks for the same page again.
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (mRecyclerView == null) {
                                return;
                            }
                            // Same rollback as for a rejected reply; the toast is skipped when the
                            // call was cancelled.
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(getContext(), "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The retry restores the content view and calls refresh(), which goes through onRefresh and
     * reloads from page 1.
     */
    private void showNetError() {
        mProgressLayout.showNetError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mProgressLayout.showContent();
                mRecyclerView.refresh();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every request tagged with this fragment. Nulling mRecyclerView makes the
        // callbacks and delayed runnables that check it return early.
        OkHttpUtils.getInstance().cancelTag(this);
        mRecyclerView = null;
    }
}
