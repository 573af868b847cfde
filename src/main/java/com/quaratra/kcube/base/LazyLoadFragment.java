/*
 * Delays a fragment's main load until the fragment is actually seen. onCreateView inflates, binds
 * and runs initView and initData, and tryLoad calls lazyLoad once the view exists and the fragment
 * is resumed, user-visible and not hidden. tryLoad is called from the three callbacks through
 * which visibility changes, covering ViewPager paging, show/hide switching and resuming.
 * Destroying the view resets both flags, so lazyLoad runs again for the next view.
 */
package com.quaratra.kcube.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quaratra.kcube.utils.UserUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 懒加载 Fragment：视图建好且对用户可见时调用一次 lazyLoad()
 */
public abstract class LazyLoadFragment extends Fragment {

    protected UserUtils mUtils;
    private Unbinder unbinder;
    /**
     * True from view creation until view destruction.
     */
    private boolean isPrepared;
    /**
     * Prevents a second lazyLoad for the same view.
     */
    private boolean isLoaded;

    protected abstract int setContentView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void lazyLoad();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(setContentView(), container, false);
        unbinder = ButterKnife.bind(this, view);
        mUtils = UserUtils.getInstance();
        initView();
        initData();
        // Set only after initView and initData, so lazyLoad never runs before them.
        isPrepared = true;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This can be called before the view exists; isPrepared then blocks the load until
        // onResume.
        super.setUserVisibleHint(isVisibleToUser);
        tryLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLoad();
    }

    private void tryLoad() {
        // Example: a resumed fragment that is hidden fails only the isHidden check, so it loads on
        // the first onHiddenChanged(false) after it is shown.
        if (isPrepared && !isLoaded && getUserVisibleHint() && !isHidden() && isResumed()) {
            isLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Reset so that a rebuilt view loads again.
        isPrepared = false;
        isLoaded = false;
        unbinder.unbind();
    }

    public void setToolBarColor(Activity activity, boolean whiteText) {
        BaseActivity.setToolBarColor(activity, whiteText);
    }

    public void showShadow(View v) {
        BaseActivity.showShadow(v);
    }
}
