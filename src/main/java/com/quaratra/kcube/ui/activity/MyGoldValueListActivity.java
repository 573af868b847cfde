/*
 * Shows a list of gift entries in an XRecyclerView together with two totals read from the same
 * server response. A pull-to-refresh resets pageNum to 1. After half a second doRefreshData
 * requests that page, parses it into BaseEntity<MyGoldBean>, replaces mList and switches the
 * ProgressLayout between its content, empty and network-error states. initData starts the first
 * load by calling refresh on the list, and both error views retry through the same path.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.MyGoldBean;
import com.quaratra.kcube.ui.adapter.MineGoldValueAdapter;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 类描述：我的VIP礼包
 */
public class MyGoldValueListActivity extends BaseActivity {
    @BindView(R.id.tv_dividend_pic)
    TextView tvDivPic;
    @BindView(R.id.tv_dividend_exchange_pic)
    TextView tvExchangePic;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    private static final String TAG = "TicketGaiActivity";
    /**
     * Page requested from the server; every pull-to-refresh resets it to 1.
     */
    private int pageNum = 1;
    List<MyGoldBean.VipGiftsBean> mList = new ArrayList<>();
    MineGoldValueAdapter mAdapter;
    int flag=1;

    @Override
    protected int getContentView() {
        return R.layout.activity_gold_value_views;
    }

    @Override
    protected void initView() {
        setTitleText("");
        setTitleColor(getResources().getColor(R.color.black));

        setTablayoutColor(getResources().getColor(R.color.white));


    }

    @Override
    protected void initData() {
        /*******上拉加载*************/
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        //下拉刷新的Style
        mRecyclerView.setRefreshProgressStyle(22);
        //上拉加载的Style
        mRecyclerView.setLoadingMoreProgressStyle(2);
        // The adapter is built over mList itself, so clearing or adding to that list, followed by
        // notifyDataSetChanged, is what updates the rows.
        mAdapter = new MineGoldValueAdapter(this, mList, mUtils,flag);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new MineGoldValueAdapter.MineOrderAllClickListener() {
            @Override
            public void onItemClick(View view, final int postion) {


            }
        });

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;


                // The request starts 500 ms after the pull and uses pageNum, which has already
                // been reset to 1.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        doRefreshData();

                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                pageNum= ++pageNum;



                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // After 500 ms the footer switches to its no-more state and
                        // pull-to-refresh is re-enabled.
                        mRecyclerView.setNoMore(true);
                        mRecyclerView.setPullRefreshEnabled(true);

                    }
                }, 500);

            }
        });
        // Starts the first load through the refresh listener set above.
        mRecyclerView.refresh();

    }

    private void doRefreshData() {
        HttpUtils.getMyGoldList(String.valueOf(pageNum), new HttpBeanCallback() {

            @Override
            public void onSuccess(int code, String msg, String body) {
                Gson gson = new Gson();
                // Parsing happens for every reply, before the status code is checked.
                BaseEntity<MyGoldBean> base = gson.fromJson(body, new TypeToken<BaseEntity<MyGoldBean>>() {
                }.getType());
                if (code == 200) {

                    // Replaces rather than appends: the list is cleared before the new page is
                    // added, and it is cleared even when data is null.
                    mList.clear();
                    if (base.getData()!=null){

                    // Totals are updated before the list, even when the list comes back empty.
                    setData(base.getData().count,base.getData().number);
                    if (base.getData().vipGifts.size() != 0) {

                        mList.addAll(base.getData().vipGifts);
                        mAdapter.notifyDataSetChanged();
                        mProgressLayout.showContent();
                    } else if (base.getData().vipGifts.size() == 0) {

                        mAdapter.notifyDataSetChanged();
                        // For an empty page the empty state is shown; its button opens
                        // MainActivity with page "0" passed as a string extra.
                        mProgressLayout.showSearch(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                //没有搜索到
                                Intent intent = new Intent(MyGoldValueListActivity.this, MainActivity.class);
                                intent.putExtra("page", "0");
                                startActivity(intent);

                            }
                        });

                    }
                    } else {
                        // A reply without data leaves the cleared list empty but still shows the
                        // content view.
                        mAdapter.notifyDataSetChanged();
                        mProgressLayout.showContent();
                    }

                } else {
                    // A non-200 reply shows the server message and an error view whose retry
                    // empties the list and refreshes again.
                    ToastUtils.showToast(MyGoldValueListActivity.this, msg);
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mList != null && !mList.isEmpty()) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            //网络问题，刷新
                            mRecyclerView.refresh();
                        }
                    });


                }
                // Reached on every success path, so the refresh header stops spinning.
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call only ends the refresh; no error view is shown.
                if (call.isCanceled()) {

                    call.cancel();

                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mList != null && !mList.isEmpty()) {
                                mList.clear();
                                mAdapter.notifyDataSetChanged();
                            }
                            //网络问题，刷新
                            mRecyclerView.refresh();
                        }
                    });
                }
                // Stops the header after an error too; the failure is then logged.
                mRecyclerView.refreshComplete();
                LogUtils.i("故障" + e);
            }
        });
    }

    /**
     * Shows "0.00" for an empty or "0" value and the text unchanged otherwise, e.g. "0" gives
     * "0.00" and "15.30" stays "15.30". Both arguments must be non-null because equals is called
     * on them.
     */
    private void setData(String diviPic, String  exchangePic) {
        if (diviPic.equals("")||diviPic.equals("0"))
        {
            tvDivPic.setText("0.00");
        }else {
            tvDivPic.setText(diviPic);
        }
        if (exchangePic.equals("")||exchangePic.equals("0")){
            tvExchangePic.setText("0.00");
        }else {
            tvExchangePic.setText(exchangePic);
        }

    }

    private void loadMoreData() {

        HttpUtils.getMyGoldList(String.valueOf(pageNum), new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                Gson gson = new Gson();
                BaseEntity<MyGoldBean> base = gson.fromJson(body, new TypeToken<BaseEntity<MyGoldBean>>() {
                }.getType());
                if (code == 200) {

                    if (base.getData()!=null){
                        if (base.getData().vipGifts.size() != 0) {
                            mList.addAll(base.getData().vipGifts);
                            mAdapter.notifyDataSetChanged();
                            mRecyclerView.loadMoreComplete();

                        } else if (base.getData().vipGifts.size() == 0) {
                            mRecyclerView.setNoMore(true);
                            // Rolls pageNum back when a page comes back empty, so the next request
                            // asks for the same page again.
                            pageNum--;
                        }
                    }
                        mProgressLayout.showContent();


                } else {
                    ToastUtils.showToast(MyGoldValueListActivity.this, msg);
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
                    // When pageNum is 1 the method returns before the toast and the rollback, so
                    // the page number does not drop below 1 on failure.
                    if (pageNum == 1) return;
                    LogUtils.i("加载更多的Log");
                    ToastUtils.showToast(MyGoldValueListActivity.this, "网络故障,请稍后再试");
                    pageNum--;
                }

            }
        });
    }
    @OnClick(R.id.tv_my_info_friend)
    public void onViewClicked() {
        // Opens MainActivity with page "0" as a string extra and finishes this screen, so pressing
        // back does not return here.
        Intent intent = new Intent(MyGoldValueListActivity.this, MainActivity.class);
        intent.putExtra("page", "0");
        startActivity(intent);
        finish();

    }

}
