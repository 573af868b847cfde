/*
 * Lists the user's team in a pull-to-refresh list filled by a network request. initData builds the
 * adapter and the list and installs the refresh listener. Each onResume starts a refresh, and 500
 * ms later doAsyncGetAddress runs. The reply is parsed with Gson into BaseListEntity<TeamBean>.
 * Code "200" with a non-empty list hands the items to the adapter, and an empty list shows a
 * no-info state. Any other reply, or a network failure, shows a retry view that clears mList and
 * refreshes again. Load-more is disabled, so there is no paging.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.TeamBean;
import com.quaratra.kcube.ui.adapter.MineTeamAdapter;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的团队
 */
public class MineTeamActivity extends BaseActivity {
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.address_manage_ll)
    LinearLayout llNomore;
    /**
     * The retry handlers clear this list; fetched items go to the adapter through setList and are
     * not stored here.
     */
    private List<TeamBean> mList;
    private MineTeamAdapter addrAdapter;
    private boolean isFinish = false;
    @BindView(R.id.title_ll_white_iv)
    public ImageView titleLlWhiteIv;
    @BindView(R.id.title_ll_black_iv)
    public ImageView titleLlBlackIv;
    @BindView(R.id.title_left_tv_)
    public TextView titleLeftTv;
    @BindView(R.id.title_ll_back)
    public RelativeLayout titleLlBack;
    @BindView(R.id.title_tv)
    public TextView titleTv;
    @BindView(R.id.title_tv_next)
    public TextView titleTvNext;
    @BindView(R.id.title_top_right_iv)
    public ImageView titleTopRightIv;
    @BindView(R.id.title_rl_next)
    public RelativeLayout titleRlNext;
    @BindView(R.id.title_fm)
    public RelativeLayout titleFm;
    @BindView(R.id.frag_home_v_head)
    public View fragHomeVHead;
    @BindView(R.id.title_view)
    public View titleView;
    @BindView(R.id.title_layout)
    public LinearLayout titleLayout;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.address_manage_new_address)
    public TextView addressManageNewAddress;

    @Override
    protected int getContentView() {
        return R.layout.activity_receive_goods_adds;
    }

    @Override
    protected void initView() {
        setTitleText("我的团队");
        tvDesc.setText("暂无卡包");
        addressManageNewAddress.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        addrAdapter = new MineTeamAdapter(this, mList);
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // With load-more off, the empty onLoadMore never fires, and pull-to-refresh is the only
        // thing that starts a fetch.
        mRecyclerView.setLoadingMoreEnabled(false);
        mRecyclerView.setAdapter(addrAdapter);
        addrAdapter.setOnItemClickListener(new MineTeamAdapter.SpendDetialClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The Handler is built on the thread that calls onRefresh, and it runs the fetch
                // 500 ms after the refresh begins.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        doAsyncGetAddress();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    protected void onResume() {
        // Refreshing on every resume reloads the list when the user comes back from another
        // screen; the refresh goes through the loading listener and so ends in the delayed fetch.
        mRecyclerView.refresh();
        super.onResume();
    }

    /**
     * 异步请求
     */
    private void doAsyncGetAddress() {
        // Clears any earlier error or no-info state before the new request.
        mProgressLayout.showContent();
        try {
            HttpUtils.myTeam(new Utils.MyResultCallback<BaseListEntity<TeamBean>>() {
                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    // Stops the refresh spinner so the list can be pulled again after a failure.
                    mRecyclerView.refreshComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                    // A cancelled call shows nothing; only other failures bring up the retry view.
                    if (call.isCanceled()) {
                        call.cancel();
                    } else {
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry takes the same path as onResume: it clears what mList
                                // holds, then calls refresh, which fetches again after the delay.
                                if (mList != null && !mList.isEmpty()) {
                                    mList.clear();
                                    addrAdapter.notifyDataSetChanged();
                                }
                                mRecyclerView.refresh();
                            }
                        });
                    }
                }

                @Override
                public BaseListEntity<TeamBean> parseNetworkResponse(Response response) throws Exception {
                    String json = response.body().string().trim();
                    LogUtils.i("myTeam --json的值" + json);
                    final Gson gson = new Gson();
                    // Java erases generic types, so the anonymous TypeToken subclass keeps
                    // BaseListEntity<TeamBean>; this lets Gson build TeamBean items instead of
                    // generic maps.
                    TypeToken<BaseListEntity<TeamBean>> type = new TypeToken<BaseListEntity<TeamBean>>() {
                    };
                    return gson.fromJson(json, type.getType());
                }

                @Override
                public void onResponse(BaseListEntity<TeamBean> response) {
                    // Success needs the code string "200" and non-null data. For example, code
                    // "200" with an empty list shows no-info, and code "500" shows the retry view.
                    if (response.getCode().equals("200") && response.getData() != null) {
                        if (response.getData().size() != 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            llNomore.setVisibility(View.GONE);
                            isFinish = true;
                            addrAdapter.setList(response.getData());
                            mProgressLayout.showContent();
                        } else if (response.getData().size() == 0) {
                            // The click handler is empty, so tapping the no-info view does
                            // nothing.
                            mProgressLayout.showNoInfo(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            });
                        }
                    } else {
                        LogUtils.i("故障" + response.getMsg());
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (mList != null && !mList.isEmpty()) {
                                    mList.clear();
                                    addrAdapter.notifyDataSetChanged();
                                }
                                mRecyclerView.refresh();
                            }
                        });
                    }
                    // Every onResponse branch ends here, stopping the spinner and allowing another
                    // pull.
                    mRecyclerView.setPullRefreshEnabled(true);
                    mRecyclerView.refreshComplete();
                }
            });
        } catch (Exception ex) {
            // Exceptions thrown while the request is being started are printed and otherwise
            // ignored; request failures come in through onError.
            ex.printStackTrace();
        }
    }


    /**
     * The title bar's right-hand area opens EditAddAddressActivity. The "type" extra is the string
     * "0", not an int, so the receiver must read it with getStringExtra.
     */
    @OnClick(R.id.title_rl_next)
    public void onViewClicked() {
        Intent intent = new Intent(this, EditAddAddressActivity.class);
        intent.putExtra("type", "0");
        startActivity(intent);
    }
}
