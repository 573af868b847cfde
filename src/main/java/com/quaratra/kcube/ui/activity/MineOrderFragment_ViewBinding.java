/*
 * Binds MineOrderFragment's six view fields from a given root, and sends clicks on
 * search_modify_cancel and search_modify_et to its onViewClicked method. Both click views are kept
 * in private fields so unbind can detach their listeners later. unbind nulls the fields and
 * listeners and throws if it is called a second time.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.google.android.material.tabs.TabLayout;

public class MineOrderFragment_ViewBinding implements Unbinder {
    private MineOrderFragment target;

    private View view2131233071;
    private View view2131233072;

    /**
     * vLine and vLine2 are declared as plain View, so they use findRequiredView with no type cast.
     * The other fields are checked against their declared widget types.
     */
    public MineOrderFragment_ViewBinding(final MineOrderFragment target, View source) {
        this.target = target;

        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
        target.searchRlBack = Utils.findRequiredViewAsType(source, R.id.search_rl_back, "field 'searchRlBack'", RelativeLayout.class);
        target.vLine2 = Utils.findRequiredView(source, R.id.mine_order_vline, "field 'vLine2'");
        // These two views are click-only. They have no fragment field, so the fields in this class
        // are their only references here.
        view = Utils.findRequiredView(source, R.id.search_modify_cancel, "method 'onViewClicked'");
        view2131233071 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_modify_et, "method 'onViewClicked'");
        view2131233072 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears the six fragment fields, then removes both listeners, which capture target, so
     * neither view keeps the fragment reachable.
     */
    @Override
    public void unbind() {
        MineOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.mViewpager = null;
        target.vLine = null;
        target.rlTitle = null;
        target.searchRlBack = null;
        target.vLine2 = null;

        view2131233071.setOnClickListener(null);
        view2131233071 = null;
        view2131233072.setOnClickListener(null);
        view2131233072 = null;
    }
}
