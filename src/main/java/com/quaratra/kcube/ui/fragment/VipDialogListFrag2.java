/*
 * Shows a paged list of user bill entries in a pull-to-refresh XRecyclerView, fetched through
 * HttpUtils.getUserBill and parsed with Gson. lazyLoad installs the loading listener and starts a
 * refresh. A refresh resets to page 1 and replaces the contents of mList, while load-more advances
 * pageNum and appends to it. Both paths wait 500 ms before requesting, and the adapter renders
 * mList directly. A "no data" panel appears when a refresh returns nothing or fails, and pageNum
 * is rolled back when a load-more page is empty or fails.
 */
package com.quaratra.kcube.ui.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.LazyLoadFragment;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.myBillListBean;
import com.quaratra.kcube.ui.adapter.MineBillListAdapter;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class VipDialogListFrag2 extends LazyLoadFragment {

    private int flag;

    /**
     * Factory that sets flag straight on the new instance before returning it.
     */
    public static VipDialogListFrag2 instant(int flag){
        VipDialogListFrag2 fragment = new VipDialogListFrag2();
        fragment.flag = flag;
        return fragment;
    }


    @BindView(R.id.xrecyclerView)
    XRecyclerView mRecyclerView;

    @BindView(R.id.fl_hosp_title_content)
    RelativeLayout rlNoInfo;
    @BindView(R.id.tv_order_content)
    TextView tvNoInfo;


    MineBillListAdapter mAdapter;

    /**
     * Shared with the adapter, so the refresh and load-more callbacks change it in place and then
     * only call notifyDataSetChanged.
     */
    List<myBillListBean.UserBillsBean> mList = new ArrayList<>();

    /**
     * Holds the page that was last requested. onLoadMore raises it before the request and the
     * callbacks lower it again when that page brings nothing, so a later load-more asks for the
     * same page.
     */
    private int pageNum = 1;    //当前页码
    private int pageSize = 10;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The list is replaced before the adapter is built, so the adapter holds this instance and
        // not the one from the field initializer.
        mList = new ArrayList<>();
        mAdapter = new MineBillListAdapter(getActivity(), (List) mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setRefreshProgressStyle(22);//设置刷新样式
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setAdapter(mAdapter);

    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine_vip;
    }

    @Override
    protected void lazyLoad() {         //先加载生命周期 再加载数据走接口

        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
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
                        loadMoreData();
                        // Pull-refresh stays off while a page is appended, and each load-more
                        // callback path turns it back on.
                        mRecyclerView.setPullRefreshEnabled(false);
                    }
                }, 500);

            }
        });
        mRecyclerView.refresh();
    }

    /**
     * 刷新数据
     */
    private void doRefreshData() {
        HttpUtils.getUserBill(String.valueOf(pageNum), "0", "", "0", "",
                new HttpBeanCallback() {
                    @Override
                    public void onSuccess(int code, String message, String body) {
                        Gson gson = new Gson();
                        BaseEntity<myBillListBean> billListBean = gson.fromJson(body, new TypeToken<BaseEntity<myBillListBean>>() {
                        }.getType());
                        if (code == 200) {
                            // Cleared on any 200 reply, even before the data is checked, so a
                            // refresh never leaves earlier pages in front of page 1.
                            mList.clear();
                            if (billListBean.getData() != null) {
                                if (billListBean.getData().userBills.size() != 0) {
                                    mList.addAll(billListBean.getData().userBills);
                                    mAdapter.notifyDataSetChanged();
                                    rlNoInfo.setVisibility(View.GONE);
                                } else if (billListBean.getData().userBills.size() == 0) {
                                    mAdapter.notifyDataSetChanged();
                                    // An empty first page shows the placeholder panel instead of a
                                    // blank list.
                                    rlNoInfo.setVisibility(View.VISIBLE);
                                    setTextViewInfo();
                                }
                            }
                        } else {
                            ToastUtils.showToast(getContext(), message);
                            rlNoInfo.setVisibility(View.VISIBLE);
                            setTextViewInfo();
                        }
                        // Runs on every successful reply, whether the code is 200 or not, so the
                        // refresh header always stops.
                        mRecyclerView.refreshComplete();
                    }
                });
    }

    public void setTextViewInfo() {
        tvNoInfo.setText("暂无数据");
    }

    /**
     * 加载更多
     */
    private void loadMoreData() {
        HttpUtils.getUserBill(String.valueOf(pageNum), "0", "", "0", "",
                new HttpBeanCallback() {
                    @Override
                    public void onSuccess(int code, String message, String body) {
                        Gson gson = new Gson();
                        BaseEntity<myBillListBean> billListBean = gson.fromJson(body, new TypeToken<BaseEntity<myBillListBean>>() {
                        }.getType());
                        if (code == 200) {
                            if (billListBean.getData() != null) {
                                if (billListBean.getData().userBills.size() != 0) {
                                    // Appends after the existing rows. For example, after pages 1
                                    // and 2 with ten rows each, page 3 adds rows 21 onward.
                                    mList.addAll(billListBean.getData().userBills);
                                    mAdapter.notifyDataSetChanged();
                                    mRecyclerView.loadMoreComplete();
                                } else if (billListBean.getData().userBills.size() == 0) {
                                    mRecyclerView.setNoMore(true);
                                    // Undoes the increment from onLoadMore. For example, if page 3
                                    // was loaded and page 4 comes back empty, pageNum goes from 4
                                    // back to 3 and no-more is shown.
                                    pageNum--;
                                }
                            }
                        } else {
                            ToastUtils.showToast(getActivity(), message);
                            // A non-200 reply also undoes the increment, so the next pull asks for
                            // the same page again.
                            pageNum--;
                            mRecyclerView.loadMoreComplete();
                        }
                        mRecyclerView.setPullRefreshEnabled(true);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // The loading footer is stopped and pull-refresh is turned back on before
                        // the error is sorted, so both happen for cancelled and failed calls
                        // alike.
                        super.onError(call, e);
                        mRecyclerView.loadMoreComplete();
                        mRecyclerView.setPullRefreshEnabled(true);
                        if (call.isCanceled()) {
                            LogUtils.i("我进入到加载更多cancel了");
                            call.cancel();
                        } else {
                            // The rollback happens only above page 1. For example, a failed
                            // request for page 2 brings pageNum back to 1.
                            if (pageNum != 1) {
                                LogUtils.i("加载更多的Log");
                                ToastUtils.showToast(getActivity(), "网络故障,请稍后再试");
                                pageNum--;
                            }
                        }
                    }
                });
    }

    /**
     * Only passes the call to the superclass.
     */
    @Override   //销毁生命周期
    public void onDestroy() {
        super.onDestroy();
    }
}
