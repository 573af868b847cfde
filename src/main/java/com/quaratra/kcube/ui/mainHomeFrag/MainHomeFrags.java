/*
 * Home screen fragment that reads the top-section data from a bundled JSON text file, hands it to
 * a MainListAdapter and shows it in a ParentRecyclerView with pull-to-refresh. init must run
 * before initView because it parses the data, creates the handler and then builds the adapter that
 * initView installs. No real loading happens here: both a pull refresh and the adapter's tab
 * loading are finished by messages posted to uiHandler 800 ms later. Those messages then update
 * the refresh layout, the adapter and MyApplication.isRefesh.
 */
package com.quaratra.kcube.ui.mainHomeFrag;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.MyApplication;
import com.quaratra.kcube.entity.MainHomeTopDataBean;
import com.quaratra.kcube.ui.adapter.mainHomeAdapter.MainListAdapter;
import com.quaratra.kcube.ui.adapter.mainHomeAdapter.helper.SyncScrollHelpers;
import com.quaratra.praise.common_util.JsonUtils;
import com.quaratra.praise.view.customrecyclerview.ParentRecyclerView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainHomeFrags extends BaseFragment {
    /**
     * Fields below are filled by MainHomeFrags_ViewBinding from fragment_main_homes and are null
     * after it unbinds.
     */
    @BindView(R.id.main_back_img2)
    ImageView mainBackImg2;
    @BindView(R.id.main_back_img1)
    ImageView mainBackImg1;
    @BindView(R.id.main_top_logo)
    ImageView mainTopLogo;
    @BindView(R.id.main_message)
    TextView mainMessage;
    @BindView(R.id.main_scan)
    TextView mainScan;
    @BindView(R.id.main_toolbar)
    ConstraintLayout mainToolbar;
    @BindView(R.id.main_recycler_view)
    ParentRecyclerView parentRecyclerView;
    @BindView(R.id.main_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.main_search_back)
    View mainSearchBack;
    @BindView(R.id.main_search_icon)
    ImageView mainSearchIcon;
    @BindView(R.id.main_search_camera)
    ImageView mainSearchCamera;
    @BindView(R.id.main_search_layout)
    ConstraintLayout mainSearchLayout;
    @BindView(R.id.home_float_close_btn)
    ImageView homeFloatCloseBtn;
    @BindView(R.id.home_float_layout)
    FrameLayout homeFloatLayout;

    MainListAdapter listAdapter;
    /**
     * Created in initHandler; the null checks in both callbacks keep them from posting before it
     * exists.
     */
    private Handler uiHandler;
    /**
     * Message codes: 0 ends a pull refresh, 1 tells the adapter its tabs are loaded.
     */
    private static final int MSG_TYPE_REFRESH_FINISHED = 0;
    private static final int MSG_TYPE_TABS_LOADED = 1;

    private MainHomeTopDataBean mainHomeTopDataBean;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_main_homes;
    }

    @Override
    public void init() {
        super.init();
        String topDataJson = JsonUtils.getJson("main_home_top_data.txt", getContext());
        // The parsed bean is passed straight into the adapter in initAdapter, so it must be set
        // before that call.
        mainHomeTopDataBean = new Gson().fromJson(topDataJson, MainHomeTopDataBean.class);
        // The handler is created before the adapter because the adapter's loading listener posts
        // to uiHandler.
        initHandler();
        initAdapter();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();

        parentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        parentRecyclerView.setAdapter(listAdapter);

        // initLayout is called before the two sync calls that tie the recycler's scrolling and the
        // refresh layout's pull-down to it.
        SyncScrollHelpers syncScrollHelpers = new SyncScrollHelpers(getActivity(), getmView());
        syncScrollHelpers.initLayout();
        syncScrollHelpers.syncRecyclerViewScroll(parentRecyclerView);
        syncScrollHelpers.syncRefreshPullDown(smartRefreshLayout);

        // A pull refresh is completed 800 ms later by MSG_TYPE_REFRESH_FINISHED. For example,
        // pulling at time t calls finishRefresh at t plus 800 ms.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            if (null != uiHandler)
                uiHandler.sendEmptyMessageDelayed(MSG_TYPE_REFRESH_FINISHED, 800);
        });
    }

    private void initHandler() {
        // A Handler built without a Looper uses the looper of the thread that calls initHandler,
        // so the messages are handled on that thread.
        uiHandler = new Handler(msg -> {
            if (msg.what == MSG_TYPE_REFRESH_FINISHED) {
                smartRefreshLayout.finishRefresh();//加载完成
                listAdapter.setTabsLoaded(false);
                MyApplication.getContext();
                MyApplication.isRefesh = true;
            } else if (msg.what == MSG_TYPE_TABS_LOADED) {
                if (null != listAdapter)
                    listAdapter.onTabsLoaded();
            }
            // Returning false lets the Handler's own handleMessage run too; it is not overridden
            // here, so nothing more happens.
            return false;
        });
    }

    private void initAdapter() {
        listAdapter = new MainListAdapter(this, mainHomeTopDataBean);
        // When the adapter starts loading tabs it calls invoke, and the fragment answers 800 ms
        // later with MSG_TYPE_TABS_LOADED, which calls onTabsLoaded.
        listAdapter.setLoadingTabsListener(new MainListAdapter.LoadingTabsListener() {
            @Override
            public void invoke() {
                if (null != uiHandler)
                    uiHandler.sendEmptyMessageDelayed(MSG_TYPE_TABS_LOADED, 800);
            }
        });
    }
}
