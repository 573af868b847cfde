/*
 * Connects MineVipFragment's annotated fields to views in its inflated layout and forwards clicks
 * to its onViewClicked. The constructor looks up each id in source, casts the view to the field
 * type and assigns it to the target. The seven clickable views are also kept here so that unbind
 * can remove their listeners. A failed lookup throws with the quoted field and method description.
 * unbind clears the fields and listeners, and a second call throws.
 */
package com.quaratra.kcube.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class MineVipFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private MineVipFragment target;

  /**
   * Views that carry a click listener, kept only so unbind can detach it.
   */
  private View ivBannerView;
  private View btnSolveView;
  private View viewCancelView;
  private View clOneView;
  private View clTwoView;
  private View clThreeView;
  private View protocolView;

  public MineVipFragment_ViewBinding(final MineVipFragment target, View source) {
    this.target = target;

    // Reused for each click target: the view is found, cast into the fragment field when one
    // exists, stored here, then given a listener.
    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.ivHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeadImg'", RoundedImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_vip_nickname, "field 'tvNickname'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_vip_phone, "field 'tvPhone'", TextView.class);
    target.tvTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue, "field 'tvTotalRevenue'", TextView.class);
    target.tvTotaCash = Utils.findRequiredViewAsType(source, R.id.tv_expenses_total_cash, "field 'tvTotaCash'", TextView.class);
    target.tvExpensesTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_expenses_total_revenue, "field 'tvExpensesTotalRevenue'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_cart_cb, "field 'checkBox'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_banner_vip, "field 'ivBanner' and method 'onViewClicked'");
    target.ivBanner = Utils.castView(view, R.id.iv_banner_vip, "field 'ivBanner'", ImageView.class);
    ivBannerView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confrim_pay, "field 'btnSolve' and method 'onViewClicked'");
    target.btnSolve = Utils.castView(view, R.id.confrim_pay, "field 'btnSolve'", TextView.class);
    btnSolveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_ll_white_iv, "field 'viewCancel' and method 'onViewClicked'");
    target.viewCancel = Utils.castView(view, R.id.title_ll_white_iv, "field 'viewCancel'", ImageView.class);
    viewCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom_btn, "field 'llBottom'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // cl_1, cl_2, cl_3 and the protocol text have no field in the fragment. They are looked up
    // only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.cl_1, "method 'onViewClicked'");
    clOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_2, "method 'onViewClicked'");
    clTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_3, "method 'onViewClicked'");
    clThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buttom_protocol, "method 'onViewClicked'");
    protocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineVipFragment target = this.target;
    // Rejects a second unbind, since the target reference is already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields drops its references to the old view tree.
    target.titleTv = null;
    target.ivHeadImg = null;
    target.tvNickname = null;
    target.tvPhone = null;
    target.tvTotalRevenue = null;
    target.tvTotaCash = null;
    target.tvExpensesTotalRevenue = null;
    target.checkBox = null;
    target.ivBanner = null;
    target.btnSolve = null;
    target.viewCancel = null;
    target.llBottom = null;
    target.mRecyclerView = null;

    // Each listener holds the target fragment, so it is removed before the view reference is
    // dropped.
    ivBannerView.setOnClickListener(null);
    ivBannerView = null;
    btnSolveView.setOnClickListener(null);
    btnSolveView = null;
    viewCancelView.setOnClickListener(null);
    viewCancelView = null;
    clOneView.setOnClickListener(null);
    clOneView = null;
    clTwoView.setOnClickListener(null);
    clTwoView = null;
    clThreeView.setOnClickListener(null);
    clThreeView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
  }
}
