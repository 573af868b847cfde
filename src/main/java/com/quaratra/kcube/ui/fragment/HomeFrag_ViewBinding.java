/*
 * Connects HomeFrag's view fields and click handling to an inflated layout, and undoes this on
 * unbind. The constructor fills each field from the source view. For the tab labels, the
 * goods-list controls and the search row it also sets a debouncing click listener that forwards to
 * target.onViewClicked, and it keeps each clicked view in a field of its own. unbind clears the
 * target's fields, removes those listeners and drops the kept views. It can run only once, because
 * a second call finds target null and throws.
 */
package com.quaratra.kcube.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.quaratra.kcube.R;
import com.quaratra.praise.view.InterceptScrollView;

public class HomeFrag_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; unbind uses that null to detect a repeated call.
   */
  private HomeFrag target;

  /**
   * These views are kept only so that unbind can remove their click listeners. The four goods-list
   * views and the search view stay null when the layout does not contain them.
   */
  private View tvHomeTablayoutLikeView;

  private View tvHomeTablayoutGoodStoreView;

  private View tvHomeTablayoutBigShotView;

  private View goodsListLlCountView;

  private View goodsListLlAllProjectView;

  private View goodsListLlSortView;

  private View goodsListLlFilterView;

  private View tvHomeTablayoutChosenView;

  private View tvHomeTablayoutHospitalView;

  private View tvHomeTablayoutDoctorView;

  private View llHomeSearchView;

  /**
   * source must be the root that contains every required id. target is stored so that unbind can
   * reach the same fragment later.
   */
  public HomeFrag_ViewBinding(final HomeFrag target, View source) {
    this.target = target;

    // Reused holder for each view that receives both a field and a listener.
    View view;
    // Each required lookup throws, with the quoted field name in its message, when the id is
    // missing or the view is of another type. The layout must therefore contain every one of these
    // ids.
    target.ivCommCircle = Utils.findRequiredViewAsType(source, R.id.iv_comm_circle, "field 'ivCommCircle'", ImageView.class);
    target.container_top = Utils.findRequiredViewAsType(source, R.id.container_top, "field 'container_top'", LinearLayout.class);
    target.container_normal = Utils.findRequiredViewAsType(source, R.id.container_normal, "field 'container_normal'", LinearLayout.class);
    target.tvCommCircle = Utils.findRequiredViewAsType(source, R.id.tv_comm_circle, "field 'tvCommCircle'", TextView.class);
    target.ivAllProject = Utils.findRequiredViewAsType(source, R.id.iv_all_project, "field 'ivAllProject'", ImageView.class);
    target.tvAllProject = Utils.findRequiredViewAsType(source, R.id.tv_all_project, "field 'tvAllProject'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.tvort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvort'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'viewPager'", ViewPager.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    // viewPlace and vHead are plain View fields, so the lookup checks only that the view exists,
    // not its type.
    target.viewPlace = Utils.findRequiredView(source, R.id.view_place, "field 'viewPlace'");
    target.homeTitleBarLayout = Utils.findRequiredViewAsType(source, R.id.home_title_bar_layout, "field 'homeTitleBarLayout'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.home_tablayout, "field 'tabLayout'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", InterceptScrollView.class);
    target.vHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'vHead'");
    // The message names both the field and the method because this one view serves both; castView
    // then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_home_tablayout_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_home_tablayout_like, "field 'tvLike'", TextView.class);
    tvHomeTablayoutLikeView = view;
    // The debouncing listener ignores a tap that arrives while the previous one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every handler calls the same method, so HomeFrag has to tell the views apart by the view
        // it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_tablayout_good_store, "field 'tvGoodStore' and method 'onViewClicked'");
    target.tvGoodStore = Utils.castView(view, R.id.tv_home_tablayout_good_store, "field 'tvGoodStore'", TextView.class);
    tvHomeTablayoutGoodStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_tablayout_big_shot, "field 'tvBigShot' and method 'onViewClicked'");
    target.tvBigShot = Utils.castView(view, R.id.tv_home_tablayout_big_shot, "field 'tvBigShot'", TextView.class);
    tvHomeTablayoutBigShotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id and the next three goods-list ids are optional. When findViewById returns null, no
    // listener is set and the kept field stays null.
    view = source.findViewById(R.id.goods_list_ll_count);
    if (view != null) {
      goodsListLlCountView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.goods_list_ll_all_project);
    if (view != null) {
      goodsListLlAllProjectView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.goods_list_ll_sort);
    if (view != null) {
      goodsListLlSortView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    view = source.findViewById(R.id.goods_list_ll_filter);
    if (view != null) {
      goodsListLlFilterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
    // The chosen, hospital and doctor tabs are required, like the first three tabs.
    view = Utils.findRequiredView(source, R.id.tv_home_tablayout_chosen, "field 'tvChosen' and method 'onViewClicked'");
    target.tvChosen = Utils.castView(view, R.id.tv_home_tablayout_chosen, "field 'tvChosen'", TextView.class);
    tvHomeTablayoutChosenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_tablayout_hospital, "field 'tvospital' and method 'onViewClicked'");
    target.tvospital = Utils.castView(view, R.id.tv_home_tablayout_hospital, "field 'tvospital'", TextView.class);
    tvHomeTablayoutHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_tablayout_doctor, "field 'tvDoctor' and method 'onViewClicked'");
    target.tvDoctor = Utils.castView(view, R.id.tv_home_tablayout_doctor, "field 'tvDoctor'", TextView.class);
    tvHomeTablayoutDoctorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search row is optional in the same way as the goods-list controls.
    view = source.findViewById(R.id.ll_home_search);
    if (view != null) {
      llHomeSearchView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    // A local copy, so the fragment's fields can still be cleared after this.target is set to
    // null.
    HomeFrag target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the guard above rejects every later call.
    this.target = null;

    // Nulling these fields stops HomeFrag from holding views of a layout that is no longer in use.
    target.ivCommCircle = null;
    target.container_top = null;
    target.container_normal = null;
    target.tvCommCircle = null;
    target.ivAllProject = null;
    target.tvAllProject = null;
    target.ivSort = null;
    target.tvort = null;
    target.ivFilter = null;
    target.tvFilter = null;
    target.viewPager = null;
    target.refreshLayout = null;
    target.viewPlace = null;
    target.homeTitleBarLayout = null;
    target.tabLayout = null;
    target.tvChosen = null;
    target.tvGoodStore = null;
    target.tvLike = null;
    target.tvospital = null;
    target.tvBigShot = null;
    target.tvDoctor = null;
    target.recyclerview = null;
    target.mScrollView = null;
    target.vHead = null;

    // The constructor sets every required view before it returns, so these are cleared without a
    // null check.
    tvHomeTablayoutLikeView.setOnClickListener(null);
    tvHomeTablayoutLikeView = null;
    tvHomeTablayoutGoodStoreView.setOnClickListener(null);
    tvHomeTablayoutGoodStoreView = null;
    tvHomeTablayoutBigShotView.setOnClickListener(null);
    tvHomeTablayoutBigShotView = null;
    // Optional views need a null check because the constructor may have left them null.
    if (goodsListLlCountView != null) {
      goodsListLlCountView.setOnClickListener(null);
    }
    goodsListLlCountView = null;
    if (goodsListLlAllProjectView != null) {
      goodsListLlAllProjectView.setOnClickListener(null);
    }
    goodsListLlAllProjectView = null;
    if (goodsListLlSortView != null) {
      goodsListLlSortView.setOnClickListener(null);
    }
    goodsListLlSortView = null;
    if (goodsListLlFilterView != null) {
      goodsListLlFilterView.setOnClickListener(null);
    }
    goodsListLlFilterView = null;
    tvHomeTablayoutChosenView.setOnClickListener(null);
    tvHomeTablayoutChosenView = null;
    tvHomeTablayoutHospitalView.setOnClickListener(null);
    tvHomeTablayoutHospitalView = null;
    tvHomeTablayoutDoctorView.setOnClickListener(null);
    tvHomeTablayoutDoctorView = null;
    if (llHomeSearchView != null) {
      llHomeSearchView.setOnClickListener(null);
    }
    llHomeSearchView = null;
  }
}
