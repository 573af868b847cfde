/*
 * Links InviteFriendActivitys' fields to views found by id in the given root, or in the window's
 * decor view when none is given. It covers the QR image, two RelativeLayouts, an
 * UpDownViewSwitcher, four list views and four icon labels. Of these, only the forward view and
 * the tv_title_8 view get click listeners, and both send clicks to onViewClicked through
 * DebouncingOnClickListener. Each lookup throws if its id is missing from the layout or the view
 * has another type. unbind clears every bound field, removes both listeners and drops the saved
 * views. It can run only once, since the target is nulled first and a second call throws
 * IllegalStateException.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.UpDownViewSwitcher;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class InviteFriendActivitys_ViewBinding implements Unbinder {
  private InviteFriendActivitys target;

  private View viewForwardInvitation;

  /**
   * Holds the tv_title_8 view, so unbind can still remove its click listener after tvBtton is
   * nulled.
   */
  private View viewTitle8;

  public InviteFriendActivitys_ViewBinding(InviteFriendActivitys target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendActivitys_ViewBinding(final InviteFriendActivitys target, View source) {
    this.target = target;

    View view;
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_center_qr_code, "field 'ivQrCode'", ImageView.class);
    target.rlCenter1 = Utils.findRequiredViewAsType(source, R.id.rl_center_1, "field 'rlCenter1'", RelativeLayout.class);
    target.rlCenter4 = Utils.findRequiredViewAsType(source, R.id.rl_center_4, "field 'rlCenter4'", RelativeLayout.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.home_view_switcher, "field 'viewSwitcher'", UpDownViewSwitcher.class);
    view = Utils.findRequiredView(source, R.id.tv_forward_invitation, "field 'tvInvit' and method 'onViewClicked'");
    target.tvInvit = Utils.castView(view, R.id.tv_forward_invitation, "field 'tvInvit'", TextView.class);
    viewForwardInvitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id tv_title_8 fills the field tvBtton. The message string names both the field
    // and the method, so a failed lookup points to both.
    view = Utils.findRequiredView(source, R.id.tv_title_8, "field 'tvBtton' and method 'onViewClicked'");
    target.tvBtton = Utils.castView(view, R.id.tv_title_8, "field 'tvBtton'", TextView.class);
    viewTitle8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.grid_view_2, "field 'mRecyclerView2'", RecyclerView.class);
    target.mRecyclerView3 = Utils.findRequiredViewAsType(source, R.id.grid_view_3, "field 'mRecyclerView3'", RecyclerView.class);
    // This list is looked up as an XRecyclerView, not a plain RecyclerView, so the layout must
    // declare that type under grid_view_4 or the cast fails.
    target.mRecyclerView4 = Utils.findRequiredViewAsType(source, R.id.grid_view_4, "field 'mRecyclerView4'", XRecyclerView.class);
    target.tvIcon1 = Utils.findRequiredViewAsType(source, R.id.tv_icon_1, "field 'tvIcon1'", TextView.class);
    target.tvIcon2 = Utils.findRequiredViewAsType(source, R.id.tv_icon_2, "field 'tvIcon2'", TextView.class);
    target.tvIcon3 = Utils.findRequiredViewAsType(source, R.id.tv_icon_3, "field 'tvIcon3'", TextView.class);
    target.tvIcon4 = Utils.findRequiredViewAsType(source, R.id.tv_icon_4, "field 'tvIcon4'", TextView.class);
  }

  @Override
  public void unbind() {
    InviteFriendActivitys target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.rlCenter1 = null;
    target.rlCenter4 = null;
    target.viewSwitcher = null;
    target.tvInvit = null;
    target.tvBtton = null;
    target.mRecyclerView = null;
    target.mRecyclerView2 = null;
    target.mRecyclerView3 = null;
    target.mRecyclerView4 = null;
    target.tvIcon1 = null;
    target.tvIcon2 = null;
    target.tvIcon3 = null;
    target.tvIcon4 = null;

    // The listeners are removed only after the fields are cleared, because these saved views, not
    // the target's fields, are used here.
    viewForwardInvitation.setOnClickListener(null);
    viewForwardInvitation = null;
    viewTitle8.setOnClickListener(null);
    viewTitle8 = null;
  }
}
