/*
 * Shows an empty message list for either type. initView finds the progress layout, and initData
 * shows its "none" state with no click action attached.
 */
package com.quaratra.kcube.ui.fragment;

import android.os.Bundle;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseFragment;
import com.quaratra.praise.view.ProgressLayout;

/**
 * 消息列表：参数 type 0 私信，1 通知。服务器没有消息接口，两种都显示暂无数据
 */
public class MineMsgFrag extends BaseFragment {

    private ProgressLayout mProgressLayout;

    public static MineMsgFrag instant(int type) {
        MineMsgFrag frag = new MineMsgFrag();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        frag.setArguments(bundle);
        return frag;
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_mine_msg;
    }

    @Override
    public void initView() {
        super.initView();
        mProgressLayout = getmView().findViewById(R.id.progress_layout);
    }

    @Override
    public void initData() {
        super.initData();
        mProgressLayout.showNone(null);
    }
}
