/*
 * Shows a doctor's details as three swipeable tabs: basic information, certificates and honours.
 * initView reads the doctor id from the launching intent and styles the title bar. initData then
 * builds one fragment per tab for that id and gives the fragments and titles to a pager adapter.
 * It also links the tab strip to the pager. initData uses the doctorId read in initView, so it
 * must run after it.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.ui.adapter.MineOrderTabAdapter;
import com.quaratra.kcube.ui.fragment.doctorDetailFrag.DoctorDetailFrag1;
import com.quaratra.kcube.ui.fragment.doctorDetailFrag.DoctorDetailFrag2;
import com.quaratra.kcube.ui.fragment.doctorDetailFrag.DoctorDetailFrag3;
import com.quaratra.praise.common_util.tabLayoutUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class DoctorPresentActivity extends BaseActivity {

    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.title_view)
    View vLine;
    /**
     * Titles and fragments are paired by index, so both lists must be filled in the same order and
     * to the same length.
     */
    private List<String> mTitle =new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private String doctorId;
    @Override
    protected int getContentView() {
        return R.layout.activity_doctor_presenter;
    }

    @Override
    protected void initView() {
        setTitleText("医生信息");
        doctorId = getIntent().getStringExtra("doctorId");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(rlTitle);
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        mViewpager.setCurrentItem(getIntent().getIntExtra("page",0));
    }

    @Override
    protected void initData() {
        mTitle.add("基础信息");
        mTitle.add("医生证件");
        mTitle.add("荣誉奖项");

        // Each fragment gets the same doctorId; if the intent had no "doctorId" extra, they all
        // receive null.
        mFragment.add(DoctorDetailFrag1.newInstance(doctorId));
        mFragment.add(DoctorDetailFrag2.newInstance(doctorId));
        mFragment.add(DoctorDetailFrag3.newInstance(doctorId));
        MineOrderTabAdapter mAdapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment,false);
        mViewpager.setAdapter(mAdapter);
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(mAdapter);
        tabLayoutUtils.setTabWidth(tabLayout,60);
        // Opens the tab given by the intent's "page" extra, or 0 when it is absent; for example,
        // page 2 selects the honours tab.
        mViewpager.setCurrentItem(getIntent().getIntExtra("page",0));
    }


}
