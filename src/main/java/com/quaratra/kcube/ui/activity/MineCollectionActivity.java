/*
 * Shows the user's collection screen as a tab bar over a pager, with one MineCollectFrag per
 * title. initView calls the title-bar helpers, builds the single "商品" tab and its fragment, and
 * then joins adapter, pager and tabs. initData selects the page index passed in the intent's
 * "page" extra.
 */
package com.quaratra.kcube.ui.activity;

import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.ui.adapter.MineOrderTabAdapter;
import com.quaratra.kcube.ui.fragment.MineCollectFrag;
import com.quaratra.kcube.view.NoScrollViewPager;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.tabLayoutUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MineCollectionActivity extends BaseActivity {


    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;


    /**
     * These are parallel lists: the fragment at index i belongs to the title at index i, and the
     * adapter receives both together.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected void initView() {
        setTitleText("我的收藏");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        showShadow(rlTitle);
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
        tabLayoutUtils.setTabWidth(tabLayout, 100);
        mTitle.add("商品");
        // Creates one fragment per title and passes it the tab index; with the one title added
        // above, the loop runs once, for index 0.
        for(int i = 0; i < mTitle.size(); i++){
            LogUtils.i("我添加了" + i);
            mFragment.add(MineCollectFrag.instant(i));
        }
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, false);
        mViewpager.setAdapter(adapter);
        // Links tab selection to pager paging and fills the tabs from the adapter's titles, so the
        // adapter must be set first.
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Falls back to the first page when the intent has no "page" extra.
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_collection;
    }
}
