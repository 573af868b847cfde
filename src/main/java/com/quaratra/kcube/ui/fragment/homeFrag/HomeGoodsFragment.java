/*
 * Shows home list items in a two-column staggered grid, backed by MyInfoItemAdapter, with the
 * grid's own vertical scrolling disabled. initView creates an empty list, the layout, spacing and
 * adapter, and registers a click handler. setData later swaps the list and forwards it to the
 * adapter, so initView has to come first. Tapping an item opens the goods detail screen through
 * IntentUtils.
 */
package com.quaratra.kcube.ui.fragment.homeFrag;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.entity.HomeListBean;
import com.quaratra.kcube.ui.adapter.MyInfoItemAdapter;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class HomeGoodsFragment extends BaseFragment {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private MyInfoItemAdapter itemAdapter;
    private List<HomeListBean> news;
    private static final String TAG = "HomeGoodsFragment";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "HomeGoodsFragment===== onCreateView");
    }


    @Override
    public int initLayoutId() {
        return R.layout.fragment_home_good_list;
    }

    @Override
    public void initView() {
        news = new ArrayList<>();
        // The staggered manager lets the cells in each of the 2 columns keep their own heights.
        // Returning false from canScrollVertically leaves vertical scrolling to the parent.
        StaggeredGridLayoutManager staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        // Each initView call appends one more decoration, since addItemDecoration adds rather than
        // replaces.
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 10), AuthorUtils.dip2px(getContext(), 7), 0));
        mRecyclerView.setLayoutManager(staggeredLayoutManager);
        itemAdapter = new MyInfoItemAdapter(getContext(), news);
        mRecyclerView.setAdapter(itemAdapter);
        // The handler does not read pos, so every item makes the same call, with an empty string
        // and the tapped view.
        itemAdapter.setOnItemClickListener(new MyInfoItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                IntentUtils.IntentToGoodsDetial(getContext(), "", view);
            }
        });
    }

    /**
     * itemAdapter is created in initView, so this must be called after it or it throws a
     * NullPointerException.
     */
    public void setData(List<HomeListBean> news) {
        this.news = news;
        itemAdapter.setData(news);
    }


}
