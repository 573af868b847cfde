/*
 * Looks up the views of the MainHomeFrag layout from an inflated root, stores them in the
 * fragment's fields, and makes five layouts (advisory, scanning, search and the two tabs) forward
 * their clicks to the fragment's onViewClicked. The constructor does all the binding in one pass,
 * and unbind undoes it by nulling the fields and removing the listeners. The two calls must run in
 * that order, and unbind only once, because the cleared target is what marks the binding as
 * finished.
 */
package com.quaratra.kcube.ui.mainHomeFrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 主页
 */
public class MainHomeFrag_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views, kept so unbind can reach its fields; setting it to null is
   * how a second unbind is detected.
   */
  private MainHomeFrag target;

  /**
   * These five views are held only so unbind can remove the click listeners placed on them, since
   * the matching fragment fields are nulled before the listeners are detached.
   */
  private View advisoryClickView;
  private View scanningClickView;
  private View searchClickView;
  private View tab1ClickView;
  private View tab2ClickView;

  public MainHomeFrag_ViewBinding(MainHomeFrag target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws if the id is absent from source, and the message
    // names the field, so a layout lacking any of these ids fails here instead of with a later
    // NullPointerException.
    target.fragHomeVHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'fragHomeVHead'");
    // For clickable views the lookup is split: the plain View is found once, then castView checks
    // it is a LinearLayout, and the same object is both stored in the field and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.advisory_layout, "field 'advisoryLayout' and method 'onViewClicked'");
    target.advisoryLayout = Utils.castView(view, R.id.advisory_layout, "field 'advisoryLayout'", LinearLayout.class);
    advisoryClickView = view;
    // Butter Knife's debouncing listener drops a click that arrives while an earlier one is still
    // pending. All five listeners call the same onViewClicked, so the fragment must tell them
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call, and throws if the
    // layout holds a different widget class under this id.
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.scanning_layout, "field 'scanningLayout' and method 'onViewClicked'");
    target.scanningLayout = Utils.castView(view, R.id.scanning_layout, "field 'scanningLayout'", LinearLayout.class);
    scanningClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_search, "field 'llHomeSearch' and method 'onViewClicked'");
    target.llHomeSearch = Utils.castView(view, R.id.ll_home_search, "field 'llHomeSearch'", LinearLayout.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHomeTopTablayout = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'llHomeTopTablayout'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title_1, "field 'tvTitle1'", TextView.class);
    // Dividers are bound as plain View, so any widget type is accepted for them.
    target.vDivider1 = Utils.findRequiredView(source, R.id.v_divider_1, "field 'vDivider1'");
    view = Utils.findRequiredView(source, R.id.ll_tab_1, "field 'llTab1' and method 'onViewClicked'");
    target.llTab1 = Utils.castView(view, R.id.ll_tab_1, "field 'llTab1'", LinearLayout.class);
    tab1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.vDivider2 = Utils.findRequiredView(source, R.id.v_divider_2, "field 'vDivider2'");
    view = Utils.findRequiredView(source, R.id.ll_tab_2, "field 'llTab2' and method 'onViewClicked'");
    target.llTab2 = Utils.castView(view, R.id.ll_tab_2, "field 'llTab2'", LinearLayout.class);
    tab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler, refresh layout and empty-state views are bound without listeners, so unbind
    // only has to null their fields.
    target.xrecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'xrecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvTabDesc = Utils.findRequiredViewAsType(source, R.id.tv_tab_desc, "field 'tvTabDesc'", TextView.class);
    target.noInfoIv = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'noInfoIv'", ImageView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied locally because the field is cleared before the fragment's fields are
    // nulled through this copy.
    MainHomeFrag target = this.target;
    // A second unbind finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every bound field of the fragment is null, so fragment code must not use
    // these views after unbind.
    target.fragHomeVHead = null;
    target.advisoryLayout = null;
    target.tvLocation = null;
    target.scanningLayout = null;
    target.llHomeSearch = null;
    target.llHomeTopTablayout = null;
    target.banner = null;
    target.tvTitle1 = null;
    target.vDivider1 = null;
    target.llTab1 = null;
    target.tvTitle2 = null;
    target.vDivider2 = null;
    target.llTab2 = null;
    target.xrecyclerView = null;
    target.refreshLayout = null;
    target.tvTabDesc = null;
    target.noInfoIv = null;
    target.emptyView = null;

    // Each anonymous listener captures the fragment. Clearing it removes the reference from the
    // view tree back to the fragment, and the held view is then dropped as well.
    advisoryClickView.setOnClickListener(null);
    advisoryClickView = null;
    scanningClickView.setOnClickListener(null);
    scanningClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    tab1ClickView.setOnClickListener(null);
    tab1ClickView = null;
    tab2ClickView.setOnClickListener(null);
    tab2ClickView = null;
  }
}
