/*
 * Lists the user's delivery addresses in a pull-to-refresh list and also serves as an address
 * picker. When the screen is opened for a result (getCallingActivity is non-null), the title
 * changes and tapping a row returns that address as the Parcelable extra "UserAddress" with
 * RESULT_OK. Every load goes through mRecyclerView.refresh(), whose onRefresh callback runs
 * doGetAddress; initData, onRestart and both retry buttons start loads this way. doGetAddress
 * replaces mList with the response and switches the progress layout between the content, empty and
 * network-error states. Paging is off, so one request supplies the whole list.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.http.HttpListBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.UserAddressBean;
import com.quaratra.kcube.ui.adapter.GoodsAddrAdapter;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 收货地址列表：我的 → 地址；下单页以 startActivityForResult 打开时，点选一条地址带回 (extra "UserAddress")
 */
public class GoodsAddrsActivity extends BaseActivity {

    private XRecyclerView mRecyclerView;
    private ProgressLayout mProgressLayout;
    private GoodsAddrAdapter mAdapter;
    /**
     * The adapter receives this same list in its constructor and again through setList after each
     * load.
     */
    private final List<UserAddressBean> mList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_goods_addrs;
    }

    @Override
    protected void initView() {
        setTitleText(isChoosing() ? "选择收货地址" : "收货地址");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        mRecyclerView = findViewById(R.id.xrecyclerView);
        mProgressLayout = findViewById(R.id.progress_layout);
        TextView tvAdd = findViewById(R.id.goods_addrs_tv_add);
        tvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //新增地址
                Intent intent = new Intent(GoodsAddrsActivity.this, EditAddAddressActivity.class);
                // Sends "type" as the string "0". The list reloads through onRestart when the user
                // comes back from the edit screen.
                intent.putExtra("type", "0");
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // There is no paging: load-more is disabled, and onLoadMore only marks the end if it ever
        // runs.
        mRecyclerView.setLoadingMoreEnabled(false);
        mAdapter = new GoodsAddrAdapter(this, mList, mUtils.getUid(), mRecyclerView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GoodsAddrAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is offset by one because of the refresh header
                if (isChoosing() && position > 0 && position <= mList.size()) {
                    Intent intent = new Intent();
                    // The cast requires UserAddressBean to implement Parcelable; otherwise it
                    // throws ClassCastException at runtime.
                    intent.putExtra("UserAddress", (Parcelable) mList.get(position - 1));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                doGetAddress();
            }

            @Override
            public void onLoadMore() {
                mRecyclerView.setNoMore(true);
            }
        });
        // Starts the first load through refresh(), which shows the header spinner and then calls
        // onRefresh, instead of calling doGetAddress directly.
        mRecyclerView.refresh();
    }

    /** 从新增/编辑地址页返回时刷新列表 */
    @Override
    protected void onRestart() {
        super.onRestart();
        // onRestart also runs when the user returns from any other stopped state, not only from
        // the edit screen, so the list reloads in those cases too.
        mRecyclerView.refresh();
    }

    /** 由下单页 startActivityForResult 打开：选地址 */
    private boolean isChoosing() {
        return getCallingActivity() != null;
    }

    private void doGetAddress() {
        HttpUtils.getUserAddress(new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // A response that arrives after the screen has started finishing is dropped so
                // that no views are touched.
                if (isFinishing()) {
                    return;
                }
                // The header is stopped before the code is checked, so a non-200 answer does not
                // leave it spinning.
                mRecyclerView.refreshComplete();
                if (code == 200) {
                    BaseListEntity<UserAddressBean> entity = new Gson().fromJson(json,
                            new TypeToken<BaseListEntity<UserAddressBean>>() {
                            }.getType());
                    // The list is cleared even when data is null, so a 200 response without data
                    // shows the empty state.
                    mList.clear();
                    if (entity.getData() != null) {
                        mList.addAll(entity.getData());
                    }
                    mAdapter.setList(mList);
                    if (mList.isEmpty()) {
                        mProgressLayout.showNone(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRecyclerView.refresh();
                            }
                        });
                    } else {
                        mProgressLayout.showContent();
                    }
                } else {
                    // A non-200 code keeps the earlier list and progress state and only shows the
                    // message.
                    ToastUtils.showToast(GoodsAddrsActivity.this, msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (isFinishing()) {
                    return;
                }
                mRecyclerView.refreshComplete();
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Content is shown first so that the refresh header is visible while the
                        // retry loads.
                        mProgressLayout.showContent();
                        mRecyclerView.refresh();
                    }
                });
            }
        });
    }
}
