/*
 * Wires the views of a HospDeatilsActivity layout into the activity's fields. It also routes
 * clicks on the black back icon, the white back icon and the search text to the activity's
 * onViewClicked method. The constructor looks up each view by id under the given root and fails if
 * a view is absent or of the wrong type. It keeps the three clickable views so that unbind can
 * detach their listeners. unbind clears every field and may run only once.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.quaratra.kcube.R;
import com.quaratra.praise.view.StarBar;

public class HospDeatilsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private HospDeatilsActivity target;

  /**
   * Held only so unbind can remove the click listener that the constructor sets.
   */
  private View view0;

  private View view1;

  private View view2;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set before this runs.
   */
  public HospDeatilsActivity_ViewBinding(HospDeatilsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospDeatilsActivity_ViewBinding(final HospDeatilsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the stated class; the quoted
    // string names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.vHead = Utils.findRequiredViewAsType(source, R.id.frag_home_v_head, "field 'vHead'", View.class);
    target.rlGoodTopTablayout = Utils.findRequiredViewAsType(source, R.id.rl_hospital_title_all, "field 'rlGoodTopTablayout'", RelativeLayout.class);
    target.titleLlBlackIv = Utils.findRequiredViewAsType(source, R.id.title_ll_black_iv, "field 'titleLlBlackIv'", ImageView.class);
    target.titleLlWhiteIv = Utils.findRequiredViewAsType(source, R.id.title_ll_white_iv, "field 'titleLlWhiteIv'", ImageView.class);
    target.searchModifyEt = Utils.findRequiredViewAsType(source, R.id.search_modify_et, "field 'searchModifyEt'", TextView.class);
    target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
    target.tvHospScore = Utils.findRequiredViewAsType(source, R.id.tv_hosp_score, "field 'tvHospScore'", TextView.class);
    target.tvHospTitle = Utils.findRequiredViewAsType(source, R.id.tv_hosp_title, "field 'tvHospTitle'", TextView.class);
    // The view already bound to titleLlBlackIv is looked up again so a click handler can be
    // attached; DebouncingOnClickListener hands each accepted click to doClick.
    view = Utils.findRequiredView(source, R.id.title_ll_black_iv, "method 'onViewClicked'");
    view0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_ll_white_iv, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_modify_et, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HospDeatilsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewpager = null;
    target.vHead = null;
    target.rlGoodTopTablayout = null;
    target.titleLlBlackIv = null;
    target.titleLlWhiteIv = null;
    target.searchModifyEt = null;
    target.mStar = null;
    target.tvHospScore = null;
    target.tvHospTitle = null;
    // Listeners are cleared before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
