/*
 * Searches one hospital's goods by name and shows the results in a paged pull-to-refresh list. The
 * hospital id comes from the launching intent. doSearch stores the trimmed keyword and calls
 * refresh, whose onRefresh resets pageNum to 1 and, after 500 ms, runs doRefreshData. Reaching the
 * end of the list increments pageNum and, after the same delay, runs loadMoreData with
 * pull-to-refresh switched off until a callback turns it back on. Both requests build their
 * parameters with params(), send them through AESUtils.encryptData as "data" with a
 * RSAUtils.encryptByPublicKey result as "key", and parse the body into BaseListEntity. A refresh
 * replaces mList and a load-more appends to it.
 */
package com.quaratra.kcube.ui.activity;

import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.HospSearchListBean;
import com.quaratra.kcube.ui.adapter.HospSearchListAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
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
 * 医院内搜索：按名称搜索该医院的商品
 */
public class HospSearchListActivity extends BaseActivity {

    /**
     * Prefix for the log lines that record the request map and the raw response.
     */
    private static final String TAG = "HospSearchListActivity";
    //列表类型：0 商品
    private static final int TYPE_GOODS = 0;

    private EditText etSearch;
    private XRecyclerView mRecyclerView;
    private ProgressLayout mProgressLayout;
    private HospSearchListAdapter mAdapter;
    private final List<HospSearchListBean> mList = new ArrayList<>();

    private String hospitalId;
    /**
     * Empty at first, so the first refresh sends no goodsName and lists the hospital's goods
     * unfiltered.
     */
    private String keyWord = "";
    /**
     * pageNum starts at 1. onRefresh resets it, onLoadMore increments it before the request, and
     * each failed or empty load-more decrements it so the next scroll asks for the same page
     * again.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected int getContentView() {
        return R.layout.activity_hosp_search_list;
    }

    @Override
    protected void initView() {
        // If the extra is absent, hospitalId is null and goes into the request map as a null
        // value.
        hospitalId = getIntent().getStringExtra("hospitalId");
        setTitleText("搜索");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        etSearch = findViewById(R.id.hosp_search_et);
        mRecyclerView = findViewById(R.id.xrecyclerView);
        mProgressLayout = findViewById(R.id.progress_layout);
        TextView tvSearch = findViewById(R.id.hosp_search_btn);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Other actions return false so
                // the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new HospSearchListAdapter(this, mList, mUtils, TYPE_GOODS);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new HospSearchListAdapter.MineOrderAllClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //位置含刷新头
                if (position - 1 >= 0 && position - 1 < mList.size()) {
                    IntentUtils.IntentToOtherGoodsDetial(HospSearchListActivity.this, mList.get(position - 1).getGoods_id());
                }
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // pageNum is reset right away, but the request itself goes out 500 ms later
                // through a Handler on the current thread's looper.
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
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // While pull-to-refresh is off, the user cannot pull a refresh that would
                        // reset pageNum during a page request. Both loadMoreData callbacks turn it
                        // back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                        loadMoreData();
                    }
                }, 500);
            }
        });
        mRecyclerView.refresh();
    }

    private void doSearch() {
        // An empty or whitespace-only entry clears the keyword, so the search then lists every
        // goods item of the hospital again.
        keyWord = etSearch.getText().toString().trim();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
        }
        // Pull-to-refresh is re-enabled before refresh(), because a pending load-more may have
        // switched it off.
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.refresh();
    }

    private Map<String, String> params() {
        Map<String, String> map = new HashMap<>();
        map.put("hospitalId", hospitalId);
        // goodsName is sent only when a keyword exists, while the paging fields are always sent.
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("goodsName", keyWord);
        }
        // Values are sent as strings: the second page at the default size becomes pageNum "2" and
        // pageSize "10".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    private void doRefreshData() {
        // The content view is shown first, so a refresh after an empty or error state displays the
        // list area again.
        mProgressLayout.showContent();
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
                            // An empty body makes Gson return null, which onResponse treats as a
                            // failure.
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<HospSearchListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HospSearchListBean> response) {
                            if (isFinishing()) {
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            // The code is compared as the string "200". A null response or any
                            // other code shows the message when there is one, then the
                            // network-error page.
                            if (response != null && "200".equals(response.getCode())) {
                                // A successful refresh replaces the list. If the result is empty,
                                // the search-empty state appears with a retry that refreshes from
                                // page 1.
                                mList.clear();
                                if (response.getData() != null) {
                                    mList.addAll(response.getData());
                                }
                                mAdapter.notifyDataSetChanged();
                                if (mList.isEmpty()) {
                                    mProgressLayout.showSearch(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            mProgressLayout.showContent();
                                            mRecyclerView.refresh();
                                        }
                                    });
                                }
                            } else {
                                if (response != null) {
                                    ToastUtils.showToast(HospSearchListActivity.this, response.getMsg());
                                }
                                showNetError();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (isFinishing()) {
                                return;
                            }
                            mRecyclerView.refreshComplete();
                            // A cancelled call shows no error page, and any other error shows the
                            // network-error page.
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
                            if (isFinishing()) {
                                return;
                            }
                            // Pull-to-refresh is restored before the code is checked, so every
                            // response path re-enables it.
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (response != null && "200".equals(response.getCode())) {
                                // A missing or empty page marks the end: setNoMore stops further
                                // loading, and pageNum steps back, e.g. from 3 to 2, so it again
                                // names the last page that held data.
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
                                    ToastUtils.showToast(HospSearchListActivity.this, response.getMsg());
                                }
                                // On a non-200 code the page number is rolled back, so the next
                                // scroll requests the same page again.
                                pageNum--;
                                mRecyclerView.loadMoreComplete();
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            if (isFinishing()) {
                                return;
                            }
                            // An error also rolls back pageNum and restores both list states. A
                            // toast appears only when the call was not cancelled.
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                            mRecyclerView.setPullRefreshEnabled(true);
                            if (!call.isCanceled()) {
                                ToastUtils.showToast(HospSearchListActivity.this, "网络故障,请稍后再试");
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared error state whose retry shows the content and refreshes from page 1.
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
    protected void onDestroy() {
        // Cancels every request tagged with this activity. Callbacks that still arrive are also
        // stopped by their isFinishing checks.
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroy();
    }
}
