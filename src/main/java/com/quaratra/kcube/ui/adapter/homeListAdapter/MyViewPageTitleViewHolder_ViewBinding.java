/*
 * Finds the tab layout, tab strip, two tab text buttons and view pager in the section view and
 * assigns them to the MyViewPageTitleViewHolder fields that its constructor binds; unbind nulls
 * the same fields.
 */
package com.quaratra.kcube.ui.adapter.homeListAdapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.quaratra.kcube.R;

public class MyViewPageTitleViewHolder_ViewBinding implements Unbinder {
  private MyViewPageTitleViewHolder target;

  /**
   * Every lookup throws, naming the field, if source lacks the id or the view has a different
   * type, so the layout must hold all five views before bindData can use them.
   */
  public MyViewPageTitleViewHolder_ViewBinding(MyViewPageTitleViewHolder target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'tabLayout'", XTabLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", LinearLayout.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_like, "field 'tvLike'", TextView.class);
    target.tvGoodStore = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_good_store, "field 'tvGoodStore'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

    @Override
    public void unbind() {
        MyViewPageTitleViewHolder target = this.target;
        // Calling unbind a second time throws, since the first call cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.mTabLayout = null;
        target.tvLike = null;
        target.tvGoodStore = null;
        target.mViewPager = null;
    }
}
