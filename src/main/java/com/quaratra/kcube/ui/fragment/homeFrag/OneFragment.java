/*
 * Plain Fragment that inflates the goods list layout, binds its RecyclerView with ButterKnife and
 * sets up a two-column staggered grid with vertical scrolling disabled. If a CustomViewpager was
 * supplied, the root view is registered with it at position 0. setData only stores the list, and
 * instant() returns one shared instance held in a static field. setmViewpage must be called before
 * the view is created for the pager registration to take place.
 */
package com.quaratra.kcube.ui.fragment.homeFrag;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.HomeListBean;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.view.CustomViewpager;

import java.util.ArrayList;
import java.util.List;

public class OneFragment extends Fragment {

    /**
     * Filled by the first instant() call and returned on every later call for the rest of the
     * process.
     */
    private static OneFragment oneFragment;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    private List<HomeListBean> news;
    private CustomViewpager mViewpage;

    private static final String TAG = "HomeGoodsFragment";

    /**
     * Starts with an empty list so news is non-null before setData runs.
     */
    public OneFragment() {
        news = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "HomeGoodsFragment===== onCreateView");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout_ attributes are not resolved against the
        // container.
        View view = inflater.inflate(R.layout.fragment_home_good_list, null);
        // Binding has to precede initView, which reads mRecyclerView.
        ButterKnife.bind(this, view);
        // The null check lets the fragment create its view without a pager; when one is set, the
        // root view is passed with index 0.
        if (mViewpage != null)
            mViewpage.setObjectForPosition(view, 0);
        initView();
        return view;
    }

    public void initView() {
        StaggeredGridLayoutManager staggeredLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(AuthorUtils.dip2px(getContext(), 10), AuthorUtils.dip2px(getContext(), 7), 0));
        mRecyclerView.setLayoutManager(staggeredLayoutManager);

    }

    /**
     * Only the field is replaced; no adapter update or refresh happens here.
     */
    public void setData(List<HomeListBean> news) {
        this.news = news;
    }

    public void setmViewpage(CustomViewpager mViewpage) {
        this.mViewpage = mViewpage;
    }

    /**
     * Lazily creates the instance on the first call and returns the same object afterwards.
     */
    public static Fragment instant() {
        if (oneFragment == null) {
            oneFragment = new OneFragment();
        }
        return oneFragment;
    }
}
