/*
 * Shows a paged news list in an XRecyclerView with pull-to-refresh and load-more. Pulling resets
 * pageNum to 1 and reloads page one, replacing the contents of homeListData; loading more raises
 * pageNum and appends the next page. Both paths wait 500 ms before the HTTP request, parse the
 * JSON response with Gson and report completion back to the list. Tapping an item opens its url in
 * a web view, adding the user id when logged in.
 */
package com.quaratra.kcube.ui.fragment;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.http.HttpListBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.NewItemBean;
import com.quaratra.kcube.ui.adapter.homeListAdapter.HomeNewListAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecorations;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @Describe: 资讯
 */

public class ClassifyFrags extends BaseFragment {
    private static final String TAG = "ChooseTypeActivity";

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.title_ll_black_iv)
    ImageView ivCancel;
    /**
     * Page being requested, starting at 1; failed and empty load-more responses step it back, so
     * the next attempt asks for the same page again.
     */
    private int pageNum = 1;
    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;
    private HomeNewListAdapter itemAdapter;
    /**
     * Shared with itemAdapter: refresh clears and refills it, and load-more appends to it.
     */
    List<NewItemBean> homeListData = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("新闻");
        ivCancel.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // hidden is false in this branch, so setToolBarColor always receives true here.
            setToolBarColor(getActivity(), !hidden);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The first refresh posts its request 500 ms later, and by then the layout manager and
        // adapter set below are attached.
        setRefresh();

        //创建item之间的上下左右间距
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
        // The spacing values are converted from dp to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SpacesItemDecorations(AuthorUtils.dip2px (getContext(), 10), AuthorUtils.dip2px(getContext(), 7), 0));
        //设置刷新默认样式
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        //设置recyclerView样式
        itemAdapter = new HomeNewListAdapter(getContext(), homeListData);
        mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new HomeNewListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position is one higher than the list index, so position 1 opens
                // homeListData[0]. The url gets "&userId=…&webType=app" when the user is logged
                // in, otherwise only "&webType=app".
                String mUrl = "https://www.appserver.example" + homeListData.get(position - 1).url
                        + (mUtils.isLogin() ? "&userId=" + mUtils.getUid() + "&webType=app" : "&webType=app");
                IntentUtils.IntentToCommonWebView(getContext(), true, false, R.color.colorPrimary, true, true, mUrl);

            }
        });

    }

    private void setRefresh() {

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 means a refresh always requests the first page.
                pageNum = 1;
                //设置延时效果，则显示的刷新的样式
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        doRefreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                //设置延时效果，则显示的刷新的样式
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadMoreData();
                        // Pull-to-refresh stays off while a page loads so that a refresh cannot
                        // reset pageNum mid-load; each outcome in loadMoreData turns it back on.
                        mRecyclerView.setPullRefreshEnabled(false);

                    }
                }, 500);
            }
        });
        // Starts the first load through the listener registered above, so the listener must be set
        // first.
        mRecyclerView.refresh();
    }

    private void doRefreshData() {
        HttpUtils.getNewList(String.valueOf(pageNum), new HttpListBeanCallback() {

            @Override
            public void onSuccess(int code, String msg, String response) {
                Log.i(TAG, "getNewList === onSuccess: " + response);
                if (code == 200) {
                    BaseListEntity entity = new Gson().fromJson(response, new TypeToken<BaseListEntity<NewItemBean>>() {
                    }.getType());

                    // A 200 response with null or no items shows the empty state with a do-nothing
                    // listener and leaves the old list untouched.
                    if (entity.getData() == null || entity.getData().size() == 0) {
                        mProgressLayout.showNone(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                    } else {
                        // Clearing and then adding keeps the same list object that the adapter was
                        // given.
                        homeListData.clear();
                        homeListData.addAll(entity.getData());
                        itemAdapter.setData(homeListData);
                        mProgressLayout.showContent();
                    }
                } else {
                    //加载出错
                    ToastUtils.showToast(getContext(), msg);
                    LogUtils.i("我挂了" + msg);
                    // The retry clears any items on screen and starts a new pull refresh, which
                    // resets pageNum to 1.
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (homeListData != null && !homeListData.isEmpty()) {
                                homeListData.clear();
                                itemAdapter.notifyDataSetChanged();
                            }
                            mRecyclerView.refresh();
                        }
                    });
                }
                // Runs on every outcome of onSuccess so the pull header stops spinning.
                mRecyclerView.refreshComplete();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call only gets cancel() again; any other failure shows the retry
                // view.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (homeListData != null && !homeListData.isEmpty()) {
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

    private void loadMoreData() {
        HttpUtils.getNewList(String.valueOf(pageNum), new HttpListBeanCallback() {

            @Override
            public void onSuccess(int code, String msg, String response) {
                Log.i(TAG, "loadMoreData onSuccess: " + response);
                // The body is parsed before the HTTP code is checked, and its own code string must
                // also be "200" for the page to be accepted.
                BaseListEntity entity = new Gson().fromJson(response, new TypeToken<BaseListEntity<NewItemBean>>() {
                }.getType());
                if (code == 200) {

                    if (entity != null && entity.getCode().equals("200")) {
                        if (entity.getData() != null) {

                            // Example: if page 3 comes back empty, the list is marked as having no
                            // more data and pageNum returns to 2, so a later load-more asks for
                            // page 3 again. A null data list changes neither.
                            if (entity.getData().size() != 0) {
                                homeListData.addAll(entity.getData());
                                itemAdapter.setData(homeListData);

                                mRecyclerView.loadMoreComplete();
                            } else if (entity.getData().size() == 0) {
                                mRecyclerView.setNoMore(true);
                                pageNum--;
                            }

                        }
                    } else {
                        // When the body code is not "200", msg is shown, pageNum is stepped back
                        // and the load-more spinner ends.
                        ToastUtils.showToast(getContext(), msg);
                        pageNum--;
                        mRecyclerView.loadMoreComplete();

                    }
                    mRecyclerView.setPullRefreshEnabled(true);
                } else {
                    ToastUtils.showToast(getContext(), msg);
                    pageNum--;
                    mRecyclerView.loadMoreComplete();
                    mRecyclerView.setPullRefreshEnabled(true);
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // Both spinners stop and pull refresh is re-enabled first, so a cancelled call
                // also leaves the list usable.
                mRecyclerView.refreshComplete();
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);

                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    // On page 1 there is no page to step back to, so pageNum stays 1 and no toast
                    // is shown.
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                        pageNum--;
                    }
                }
            }
        });
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_main_classifys;
    }


}
