/*
 * Shows home list items in a two-column staggered grid, backed by MyInfoItemAdapter, with the
 * grid's own vertical scrolling disabled. initView builds the layout, spacing and an adapter
 * created with a null list. The adapter gets its items only when setData is called afterwards.
 */
package com.quaratra.kcube.ui.fragment.homeFrag;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.entity.HomeListBean;
import com.quaratra.kcube.ui.adapter.MyInfoItemAdapter;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeHospFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private MyInfoItemAdapter itemAdapter;
    private List<HomeListBean> news;
    private static final String TAG = "HomeHospFragment";

    @Override
    public int initLayoutId() {
        return R.layout.fragment_home_hosp_list;
    }


    @Override
    public void initView() {
        // This empty list stays in the field and is not passed to the adapter; the adapter
        // receives items only through setData.
        news = new ArrayList<>();
        // Two columns whose cells can differ in height. Returning false from canScrollVertically
        // leaves vertical scrolling to the enclosing view.
        StaggeredGridLayoutManager staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 10), AuthorUtils.dip2px(getContext(), 7), 0));
        mRecyclerView.setLayoutManager(staggeredLayoutManager);
        mRecyclerView.setLayoutManager(staggeredLayoutManager);
        itemAdapter = new MyInfoItemAdapter(getContext(), null);
        mRecyclerView.setAdapter(itemAdapter);
    }


    /**
     * itemAdapter is not null-checked here, so calling this before initView throws a
     * NullPointerException.
     */
    public void setData(List<HomeListBean> news) {
        this.news = news;
        itemAdapter.setData(news);

    }


}
