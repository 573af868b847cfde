/*
 * Shows a home list fetched by a POST to the shop's home index endpoint, parsed into
 * BaseEntity<mConvertListEntity> and handed to ConverHomeAdapter, with ProgressLayout switching
 * between content and a network error view. The BaseFragment lifecycle drives the flow: init
 * registers with EventBus, initView configures the recycler and adapter, and initData triggers the
 * first refresh. A RefreshPageEvent repeats that refresh later. Every refresh path ends in
 * setRefreshComplete, and onDestroy unregisters from EventBus.
 */
package com.quaratra.kcube.ui.fragment;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.mConvertListEntity;
import com.quaratra.kcube.event.RefreshPageEvent;
import com.quaratra.kcube.ui.adapter.convertHomeAdapter.ConverHomeAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.Utils;
import com.quaratra.kcube.view.ConvertListHomeXRecyclerView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.pinnedheader.PinnedHeaderItemDecoration;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConverHomeFrag extends BaseFragment {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.ll_home_top_tablayout)
    RelativeLayout llTop;
    @BindView(R.id.xrecyclerView)
    ConvertListHomeXRecyclerView mHeadRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    /**
     * Page counter shared by both loading callbacks; onRefresh resets it to 1 and onLoadMore adds
     * one, so two load-mores after a refresh give 3.
     */
    private int pageNum = 1;//初始页数
    private ConverHomeAdapter converHomeAdapter;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The toolbar colour is reapplied only when the fragment becomes visible, so the argument
        // passed here is always true.
        if (!hidden)
            setToolBarColor(getActivity(), !hidden);
    }

    @Override
    public void init() {
        super.init();
        //注册事件
        EventBus.getDefault().register(this);
    }

    //刷新页面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(RefreshPageEvent event) {
        refresh();
    }

    @Override
    public void initData() {
        super.initData();
        refresh();

    }


    @Override
    public void initView() {
        super.initView();
        mHeadRecyclerView.initLayoutManager();
        mHeadRecyclerView.setRefreshProgressStyle(22);
        mHeadRecyclerView.setLoadingMoreProgressStyle(2);
        mHeadRecyclerView.setLoadingMoreEnabled(false);//关闭到底加载更多事件
        // The adapter gets the context, the background image and the top bar, so it must be built
        // after the views are bound.
        converHomeAdapter = new ConverHomeAdapter(getContext(), ivBg, llTop, mUtils);
        mHeadRecyclerView.setAdapter(converHomeAdapter);
        mHeadRecyclerView.setHasFixedSize(true);
        //吸顶效果
        mHeadRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
    }

    /**
     * Reinstalls the loading listener on each call, replacing any earlier one, and then starts the
     * list's refresh.
     */
    private void refresh() {


        mHeadRecyclerView.setLoadingListener(new ConvertListHomeXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {

                pageNum = 1;
                // The Handler is tied to the calling thread's looper, so refreshData runs on that
                // thread half a second later.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        refreshData();
                    }
                }, 500);//0.5秒后执行Runnable中的run方法
            }

            @Override
            public void onLoadMore() {
                pageNum = pageNum + 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // Pull refresh stays off while more items load; setRefreshComplete turns
                        // it back on.
                        mHeadRecyclerView.setPullRefreshEnabled(false);
                        loadMoreData();
                    }
                }, 500);//0.5秒后执行Runnable中的run方法
            }
        });
        mHeadRecyclerView.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//解绑事件
    }


    /**
     * 下拉刷新
     */
    private void refreshData() {
        OkHttpUtils
                .post()
                .url("https://www.shop.example/app/home/shoppingIndex")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<mConvertListEntity>>() {
                    @Override
                    public BaseEntity<mConvertListEntity> parseNetworkResponse(Response response) throws Exception {
                        // The body can be read only once, so the trimmed string is kept for both
                        // logging and parsing.
                        final String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        // A TypeToken is needed because the nested generic type is erased at
                        // runtime and a plain class literal cannot express it.
                        BaseEntity<mConvertListEntity> baseEntity = new Gson().fromJson(json, new TypeToken<BaseEntity<mConvertListEntity>>() {
                        }.getType());
                        return baseEntity;
                    }

                    @Override
                    public void onResponse(BaseEntity<mConvertListEntity> response) {


                        // With null data the adapter keeps its old items and the layout stays in
                        // its current state, but the refresh indicator is still stopped.
                        if (response.getData() != null) {
                            converHomeAdapter.setData(response.getData());
                            mProgressLayout.showContent();
                        }
                        setRefreshComplete();

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        Log.i("TAG ", "onError: " + e.toString());
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        // Stops the refresh indicator even on failure, so the list does not stay
                        // stuck in its refreshing state.
                        setRefreshComplete();
                    }
                });
    }

    public void setRefreshComplete() {
        // The null check skips the call when the recycler view reference is not set.
        if (mHeadRecyclerView != null) {
            mHeadRecyclerView.setPullRefreshEnabled(true);
            // Ends the refresh animation started by mHeadRecyclerView.refresh().
            mHeadRecyclerView.refreshComplete();//刷新完成调用
        }
    }


    private void loadMoreData() {

    }

    @Override
    public int initLayoutId() {
        return R.layout.activtity_convet_home_list;
    }


    @OnClick(R.id.ll_home_search)
    public void onViewClicked() {
        // Opens the search screen with the two fixed string arguments that IntentToSearch expects.
        IntentUtils.IntentToSearch(getContext(),"2","1");
    }
}
