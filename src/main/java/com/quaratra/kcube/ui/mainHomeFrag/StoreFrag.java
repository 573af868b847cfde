/*
 * Shows a two-page message pager whose tabs carry the titles "私信" and "通知", with an underline
 * marking the current tab. initView builds one MineMsgFrag for each title and keeps the underlines
 * in step with swipes through a page-change listener. Taps on either tab header move the pager and
 * update the underlines directly.
 */
package com.quaratra.kcube.ui.mainHomeFrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.ui.adapter.MineMsgAdapter;
import com.quaratra.kcube.ui.fragment.MineMsgFrag;

import java.util.ArrayList;
import java.util.List;

/**
 * K立方 商家
 */
public class StoreFrag extends BaseFragment {

    @BindView(R.id.iv_pri_letter)
    ImageView ivPriLetter;
    @BindView(R.id.viewpagers)
    ViewPager mViewpager;
    @BindView(R.id.tv_pri_letter)
    TextView tvPriLetter;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.tv_notice)
    TextView tvNotice;
    @BindView(R.id.iv_que_answers)
    ImageView ivQueAnswers;
    @BindView(R.id.tv_que_answers)
    TextView tvQueAnswers;
    @BindView(R.id.view_buttom_1)
    View viewLine1;
    @BindView(R.id.view_buttom_2)
    View viewLine2;
    @BindView(R.id.view_buttom_3)
    View viewLine3;
    /**
     * Parallel lists: the fragment at index i is the page for the title at index i.
     */
    private List<Fragment> mFragment = new ArrayList<Fragment>();
    private List<String> mTitle = new ArrayList<>();

    @Override
    public int initLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    public void initView() {
        super.initView();
        mTitle.add("私信");
        mTitle.add("通知");

        for (int i = 0; i < mTitle.size(); i++) {
            // Each page gets its tab index, 0 or 1.
            mFragment.add(MineMsgFrag.instant(i));
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        MineMsgAdapter adapter = new MineMsgAdapter(getChildFragmentManager(), mTitle, mFragment);
        mViewpager.setAdapter(adapter);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                selectCurrentText(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void selectCurrentText(int i) {
        switch (i) {
            case 0:
                mViewpager.setCurrentItem(0);
                viewLine1.setVisibility(View.VISIBLE);
                viewLine2.setVisibility(View.GONE);
                viewLine3.setVisibility(View.GONE);
                break;
            case 1:
                mViewpager.setCurrentItem(1);
                viewLine1.setVisibility(View.GONE);
                viewLine2.setVisibility(View.VISIBLE);
                viewLine3.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.rl_pri_letter, R.id.rl_notice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_pri_letter:
                // The explicit underline update keeps the tab right even when the page is already
                // current and ViewPager fires no selection event.
                mViewpager.setCurrentItem(0);
                selectCurrentText(0);
                break;
            case R.id.rl_notice:
                mViewpager.setCurrentItem(1);
                selectCurrentText(1);
                break;
        }
    }
}
