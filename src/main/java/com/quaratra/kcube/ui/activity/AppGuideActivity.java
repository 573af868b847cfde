/*
 * First-run guide: marks the guide as seen, builds one AppGuideFragment for each entry in
 * Constant.appGuideRes1, and pages through them. A text link shows only on page index 2, and
 * tapping it opens MainActivity and closes the guide. The adapter counts pages from imgRes but
 * takes them from fragmentList, so the two lists are kept the same size by the loop that builds
 * the fragments.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.base.Constant;
import com.quaratra.kcube.ui.fragment.AppGuideFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppGuideActivity extends BaseActivity {


    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_to_main)
    TextView tvGoMain;

    List<Integer> imgRes;
    List<Fragment> fragmentList;
    List<Integer> imgRess;


    @Override
    protected int getContentView() {
        return R.layout.activity_app_guide;
    }

    @Override
    protected void initView() {
        // Written before any paging, so the flag is stored even if the user leaves before reaching
        // the link.
        mUtils.saveIsFirstDirect(false);

        imgRes = new ArrayList<>();
        imgRess = new ArrayList<>();
        imgRes.clear();
        imgRess.clear();
        imgRes.addAll(Arrays.asList(Constant.appGuideRes1));
        imgRess.addAll(Arrays.asList(Constant.appGuideRes2));

        fragmentList = new ArrayList<>();
        for (int i = 0; i < imgRes.size(); i++) {
            // Each fragment gets only its index i.
            fragmentList.add(AppGuideFragment.getInstance(i));
        }

        mViewPager.setAdapter(new MyAdapter(getSupportFragmentManager(), imgRes, fragmentList));
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Visibility is tied to the fixed index 2, the third page, and not to getCount();
                // with three images that is the last page.
                if (position == 2) {
                    tvGoMain.setVisibility(View.VISIBLE);
                } else {
                    tvGoMain.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_to_main)
    public void onViewClicked() {
        // The start request comes before finish, and the transition override comes after finish so
        // it applies to this exit.
        startActivity(new Intent(this, MainActivity.class));
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * getCount comes from imgRes and getItem from fragmentList, so a position past the end of
     * fragmentList would throw if the lists ever differed in length.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        List<Integer> imgRes;
        List<Fragment> fragmentList;

        public MyAdapter(FragmentManager fm, List<Integer> imgRes, List<Fragment> fragmentList) {
            super(fm);
            this.imgRes = imgRes;
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return imgRes.size();
        }
    }
}
