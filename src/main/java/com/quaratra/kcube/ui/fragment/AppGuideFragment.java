/*
 * Shows one guide page. getInstance stores the page index in the arguments, and initView uses that
 * index to pick one image from each of Constant's two resource arrays.
 */
package com.quaratra.kcube.ui.fragment;

import android.os.Bundle;
import android.widget.ImageView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.kcube.base.Constant;

import butterknife.BindView;

/**
 * 引导页的一页
 */
public class AppGuideFragment extends BaseFragment {

    @BindView(R.id.imgView)
    ImageView imageView;
    @BindView(R.id.imgViews)
    ImageView imageViews;

    public static AppGuideFragment getInstance(int position) {
        AppGuideFragment fragment = new AppGuideFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_app_guide;
    }

    @Override
    public void initView() {
        // Both arrays are read at the same position, so an index past the end of either array
        // throws here.
        int position = getArguments().getInt("position");
        imageView.setImageResource(Constant.appGuideRes1[position]);
        imageViews.setImageResource(Constant.appGuideRes2[position]);
    }
}
