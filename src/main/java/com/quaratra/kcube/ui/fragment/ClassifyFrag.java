/*
 * Shows a two-pane category screen: a left list of category titles and a right list with the
 * selected category's content. initData wires both RecyclerViews and adapters, then loads the
 * titles over HTTP, marks the first title selected and fetches its content. Tapping a title clears
 * the right pane, fetches that category's content and moves the selection flag to the tapped
 * title. Both loads parse JSON with Gson into the shared mTitle list and classifyContentBean
 * field. They switch the ProgressLayout between content, empty and network-error states, and retry
 * taps repeat the failed request.
 */
package com.quaratra.kcube.ui.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.http.HttpBeanCallback;
import com.quaratra.kcube.base.http.HttpListBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.entity.BaseEntity;
import com.quaratra.kcube.entity.BaseListEntity;
import com.quaratra.kcube.entity.ClassifyBean;
import com.quaratra.kcube.entity.ClassifyContentBean;
import com.quaratra.kcube.ui.adapter.LeftAdapter;
import com.quaratra.kcube.ui.adapter.RightAdapter;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.view.ProgressLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @Describe:  分类
 */

public class ClassifyFrag extends BaseFragment {
    private static final String TAG = "ChooseTypeActivity";

    public int mPosition = 0;

    @BindView(R.id.left_recycler)
    protected RecyclerView titleRecyclerView;

    @BindView(R.id.contentRecyclerview)
    RecyclerView contentRecyclerView;

    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;

    //适配器
    private LeftAdapter mTitleAdapter;
    private RightAdapter mContentAdapter;

    /**
     * Backing list shared with mTitleAdapter, so the click handler and the adapter index the same
     * title objects.
     */
    private List<ClassifyBean> mTitle = new ArrayList<>();//导航标签
    /**
     * Starts empty so the content adapter has a non-null bean before the first response; each
     * successful content load replaces it.
     */
    private ClassifyContentBean classifyContentBean = new ClassifyContentBean();

    @BindView(R.id.title_tv)
    TextView tvTitle;
    @BindView(R.id.title_ll_black_iv)
    ImageView ivCancel;


    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("全部分类");
        ivCancel.setVisibility(View.GONE);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // hidden is false in this branch, so setToolBarColor always receives false when the
            // fragment becomes visible.
            setToolBarColor(getActivity(), hidden);
        }
    }

    @Override
    public void initData() {
        super.initData();

        //为Recyclerview设置适配器
        mTitleAdapter = new LeftAdapter(getContext(), mTitle);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        titleRecyclerView.setLayoutManager(linearLayoutManager);
        titleRecyclerView.setAdapter(mTitleAdapter);

        // The content adapter gets the initial empty bean and mUtils; later results reach it
        // through setData rather than through a new adapter.
        mContentAdapter = new RightAdapter(getContext(), classifyContentBean, mUtils);
        contentRecyclerView.setAdapter(mContentAdapter);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        contentRecyclerView.setLayoutManager(lm);

        //点击左侧切换右侧recyclerview
        mTitleAdapter.setOnItemLeftClckListener(new LeftAdapter.OnItemLeftClckListener() {
            @Override
            public void onItemLeftClck(int position) {
                LogUtils.i("点击了======" + position);
                // Clearing first keeps the previous category's items from showing while the new
                // request is pending.
                mContentAdapter.clearData();
                doAsyncGetContent(mTitle.get(position).classifyId);

                // Exactly one title ends up flagged: tapping position 2 of 4 gives flags false,
                // false, true, false, and the single notifyDataSetChanged below redraws them all.
                for (int i = 0; i < mTitle.size(); i++) {
                    if (position == i) {
                        mTitle.get(i).setClicked(true);
                    } else {
                        mTitle.get(i).setClicked(false);
                    }
                }
                mTitleAdapter.notifyDataSetChanged();

            }
        });
        doAsyncGetTitle();
    }

    /**
     * 执行获取 scroll title数据
     */
    private void doAsyncGetTitle() {
        // The content state is shown before the request, so the empty or error view appears only
        // once a response calls for it.
        mProgressLayout.showContent();
        HttpUtils.getClassTitleList(new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                Log.i(TAG, "onSuccess: " + response);
                if (code == 200) {
                    BaseListEntity entity = new Gson().fromJson(response, new TypeToken<BaseListEntity<ClassifyBean>>() {
                    }.getType());
                    // Titles are appended to the list the adapter already holds, not swapped for a
                    // new list.
                    mTitle.addAll(entity.getData());
                    mTitleAdapter.setList(mTitle);
                    // With no titles, selection and the content request are skipped, but the
                    // adapter is still notified.
                    if (!entity.getData().isEmpty()) {
                        ((ClassifyBean) entity.getData().get(0)).setClicked(true);//标签页默认选中第一个
                        doAsyncGetContent(((ClassifyBean) entity.getData().get(0)).classifyId);//左侧第一个
                    }

                    mTitleAdapter.notifyDataSetChanged();

                } else {
                    // A non-200 code shows the empty state with a click listener that does
                    // nothing, so there is no retry from here.
                    mProgressLayout.showNone(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });

                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i("我故障了" + e);
                // A cancelled call only gets cancel() again and leaves the layout as it is; any
                // other failure shows the network-error view, and tapping it repeats the title
                // request.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    // 网络请求 异常 处理
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doAsyncGetTitle();
                        }
                    });

                }
            }
        });
    }

    /**
     * Fetches the second-level content for one category id and hands it to the content adapter. A
     * non-200 code and a transport error both show the network-error view, whose tap retries with
     * the same id captured in the final parameter.
     */
    private void doAsyncGetContent(final String classifyId) {

        HttpUtils.getClassTwoList(classifyId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String response) {
                Log.i(TAG, "doAsyncGetContent: " + response);
                if (code == 200) {
                    BaseEntity entity = new Gson().fromJson(response, new TypeToken<BaseEntity<ClassifyContentBean>>() {
                    }.getType());

                    // The field is reassigned so it refers to the bean the adapter last received.
                    classifyContentBean = (ClassifyContentBean) entity.getData();
                    mContentAdapter.setData(classifyContentBean);
                    mProgressLayout.showContent();
                } else {
                    // 网络请求 异常 处理
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doAsyncGetContent(classifyId);
                        }
                    });

                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i("我故障了" + e);
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    // 网络请求 异常 处理
                    mProgressLayout.showNetError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            doAsyncGetContent(classifyId);
                        }
                    });

                }
            }
        });


    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_main_classify;
    }


}
