/*
 * Shows a pull-to-refresh list of hospital addresses from the server, and when a row is tapped,
 * looks up that row's location and hands latitude, longitude and city back to the caller. initData
 * registers result code 0x5000 with an empty Intent before anything else, and the location
 * callback later puts extras on that same Intent object just before finish. Pulling down resets
 * pageNum and reloads after a 500 ms delay through doRefreshData. doRefreshData replaces mList as
 * a whole and switches the ProgressLayout between content, empty and network-error states. Each
 * error state retries by calling refresh() again.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.URLBuilder;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.HospAddListBean;
import com.quaratra.kcube.entity.LocitionBean;
import com.quaratra.kcube.ui.adapter.HospAddListAdapter;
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

public class AddListActivity extends BaseActivity {


    private static final String TAG = "AddListActivity";
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    private HospAddListAdapter mAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Backing list shared with the adapter; every successful refresh clears it and refills it from
     * the response.
     */
    List<HospAddListBean> mList = new ArrayList<>();
    /**
     * Page counter: onRefresh sets it back to 1 and onLoadMore increases it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Result Intent registered in initData; doAsyncGetLoc fills it with latitude, longitude and
     * city.
     */
    private Intent intent;

    @Override
    protected int getContentView() {
        return R.layout.activity_home_address_list;
    }

    @Override
    protected void initView() {
        setTitleText("选择城市");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // Registers the result before any selection, so leaving with back still returns 0x5000,
        // but with an Intent that has no location extras.
        setResult(0x5000,intent = new Intent());
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mAdapter = new HospAddListAdapter(this, mList);
        // Load-more is switched off, so the whole list comes from the single refresh request.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new HospAddListAdapter.setItemClicksListener() {
            @Override
            public void onItemClicks(View V, int position) {
                // The click position is shifted by one, so position 1 maps to mList.get(0); this
                // assumes one header row sits ahead of the data rows.
                doAsyncGetLoc(mList.get(position - 1).getAddress_names());
            }
        });
        // Installs the pull listeners and starts the first load.
        setRefresh();
    }

    /**
     * The listener has to be in place before refresh() at the end of this method, so the initial
     * load on open runs through onRefresh.
     */
    protected void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                // The Handler binds to the looper of the thread running this callback, and the
                // reload starts 500 ms after the pull.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新数据
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                // onLoadMore fetches no data; it only advances pageNum and disables pull refresh
                // 500 ms later.
                pageNum++;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);
            }
        });

        // Shows the refresh header and runs onRefresh above, so opening the screen loads the list.
        mRecyclerView.refresh();
    }

    /**
     * 获取经纬度
     */
    private void doAsyncGetLoc(String fistCity) {
        Map<String, String> map = new HashMap<>();
        map.put("firstCity", fistCity);
        try {
            OkHttpUtils.post()
                    .url("https://www.app-server.example/app/genericClass/location")
                    .addParams("data", AESUtils.encryptData("YOUR_AES_KEY_16B", URLBuilder.format(map)))
                    .addParams("key", RSAUtils.encryptByPublicKey("YOUR_AES_KEY_16B"))
                    .tag(this).build()
                    .execute(new Utils.MyResultCallback<BaseEntity<LocitionBean>>() {
                        @Override
                        public BaseEntity<LocitionBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("doAsyncGetData -- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseEntity<LocitionBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseEntity<LocitionBean> response) {
                            // The screen closes only when both the response and its data are
                            // present; otherwise it stays on the list with nothing shown to the
                            // user.
                            if (response != null && response.getData() != null) {
                                Double latitude = response.getData().getLatitude();
                                Double longitude = response.getData().getLongitude();
                                Log.e(TAG, "onResponse: " + latitude+"----------"+longitude );
                                // Java overload resolution picks putExtra(String, Serializable)
                                // for a boxed Double, so a null coordinate is stored as a null
                                // extra and does not fail here.
                                intent.putExtra("latitude",latitude);
                                intent.putExtra("longitude",longitude);
                                intent.putExtra("city",response.getData().getCity());
                                // Finishing delivers the Intent that initData registered, which
                                // now carries the three extras.
                                finish();

                            }
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            Log.i(TAG, "onError: " + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the full address list with no parameters. On code "200" it replaces mList, showing
     * the content or the empty view. Any other outcome toasts the server message, if there is one,
     * and shows the network-error view with a retry.
     */
    private void doRefreshData() {
        // Switches to content first, so a retry from the error view shows the list area while the
        // request runs.
        mProgressLayout.showContent();
        try {
            OkHttpUtils.post().url("https://www.app-server.example/app/home/getHospitalAddress")
                    .tag(this)
                    .build()
                    .execute(new Utils.MyResultCallback<BaseListEntity<HospAddListBean>>() {
                        @Override
                        public BaseListEntity<HospAddListBean> parseNetworkResponse(Response response) throws Exception {
                            String json = response.body().string().trim();
                            LogUtils.i("userOrders --- json的值" + json);
                            return new Gson().fromJson(json, new TypeToken<BaseListEntity<HospAddListBean>>() {
                            }.getType());
                        }

                        @Override
                        public void onResponse(BaseListEntity<HospAddListBean> response) {
                            if (response != null) {
                                // Only the string "200" counts as success; every other code falls
                                // through to the toast and error view below.
                                if (response.getCode().equals("200")) {
                                    // Cleared before filling, so a refresh replaces the rows
                                    // instead of appending to them.
                                    mList.clear();
                                    if (response.getData() != null) {
                                        if (response.getData().size() != 0) {
                                            mList.addAll(response.getData());
                                            mAdapter.setData(mList);
                                            mProgressLayout.showContent();
                                        } else if (response.getData().size() == 0) {
                                            mAdapter.setData(mList);
                                            // The empty-state view gets a listener that does
                                            // nothing, so tapping it does not reload.
                                            mProgressLayout.showNone(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            });
                                        }
                                    }
                                    // Ends the pull header on the success path; the return skips
                                    // the error handling below.
                                    mRecyclerView.refreshComplete();
                                    return;
                                }
                            }
                            if (response != null) {
                                ToastUtils.showToast(AddListActivity.this, response.getMsg());
                            }
                            // Retry clears any rows still shown and calls refresh(), which reloads
                            // through onRefresh after its 500 ms delay.
                            mProgressLayout.showNetError(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (mList != null) {
                                        if (!mList.isEmpty()) {
                                            mList.clear();
                                            mAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    mRecyclerView.refresh();
                                }
                            });
                            mRecyclerView.refreshComplete();
                        }

                        @Override
                        public void onError(Call call, Exception e) {
                            super.onError(call, e);
                            // A canceled call shows no error view; only other failures get the
                            // retry layout.
                            if (call.isCanceled()) {
                                call.cancel();
                            } else {
                                mProgressLayout.showNetError(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (mList != null) {
                                            if (!mList.isEmpty()) {
                                                mList.clear();
                                                mAdapter.notifyDataSetChanged();
                                            }
                                        }
                                        mRecyclerView.refresh();
                                    }
                                });
                            }
                            // Runs for both branches, so the refresh header stops spinning after a
                            // failure or a cancellation.
                            mRecyclerView.refreshComplete();
                            LogUtils.i("故障" + e);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
