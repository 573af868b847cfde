/*
 * Pages fragments through a FragmentStatePagerAdapter bound to the given FragmentManager; as
 * written it reports zero pages and getItem returns null, so it supplies no fragments.
 */
package com.quaratra.kcube.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

public class mFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    public mFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        return null;
    }

    @Override
    public int getCount() {
        return 0;
    }
}
