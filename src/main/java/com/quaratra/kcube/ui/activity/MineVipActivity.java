/*
 * Hosts MineVipFragment in a full-screen container and passes it the "hospitalId" intent extra.
 * initView reads the extra before initData creates the fragment, because createFragment needs it.
 */
package com.quaratra.kcube.ui.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.ui.fragment.MineVipFragment;

/**
 * 我的卡包
 */
public class MineVipActivity extends BaseActivity {
    private String hospitalId;

    @Override
    protected int getContentView() {
        return R.layout.activity_custom_frame_layout;
    }

    @Override
    protected void initView() {
        hideTitle();
        hospitalId = getIntent().getStringExtra("hospitalId");
    }

    @Override
    protected void initData() {
        FragmentManager fragmentmanager = getSupportFragmentManager();
        Fragment frag = fragmentmanager.findFragmentById(R.id.ec_fragment_container1);
        // After the activity is recreated, the fragment manager already holds the restored
        // fragment, so a new one is added only when the container is empty.
        if (frag == null) {
            frag = createFragment();
            fragmentmanager.beginTransaction()
                    .add(R.id.ec_fragment_container1, frag)
                    .commit();
        }
    }

    /**
     * Subclasses can override this to put a different fragment in the same container.
     */
    protected Fragment createFragment() {
        return MineVipFragment.newInstance(hospitalId);
    }
}
