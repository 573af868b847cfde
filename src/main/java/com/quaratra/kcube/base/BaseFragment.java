/*
 * Base class for plain fragments. Each time the view is created it inflates initLayoutId, binds
 * ButterKnife, fills the shared fields, then runs the init, initView, initData and initListener
 * hooks in that order; all four are empty by default. The unbinder is released with the view, so
 * the hooks run again whenever the view is rebuilt.
 */
package com.quaratra.kcube.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.widget.CustomProgressDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：布局、ButterKnife 绑定，然后 init/initView/initData/initListener
 */
public abstract class BaseFragment extends Fragment {

    protected UserUtils mUtils;
    protected Context mContext;
    protected CustomProgressDialog loadDialog;
    private View mView;
    private Unbinder unbinder;

    public abstract int initLayoutId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with false because the FragmentManager adds the returned view to the container
        // itself.
        mView = inflater.inflate(initLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        mUtils = UserUtils.getInstance();
        // The fragment is attached by the time onCreateView runs, so the activity is available
        // here; it also serves as the context for the dialog and the toasts.
        mContext = getActivity();
        loadDialog = new CustomProgressDialog(mContext);
        init();
        initView();
        initData();
        initListener();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void init() {
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initListener() {
    }

    /**
     * Returns the most recently inflated root, or null before onCreateView has run.
     */
    public View getmView() {
        return mView;
    }

    public void setToolBarColor(Activity activity, boolean whiteText) {
        BaseActivity.setToolBarColor(activity, whiteText);
    }

    public void showToast(String msg) {
        ToastUtils.showToast(mContext, msg);
    }
}
