/*
 * Connects six views of DonateTicketActivity to its fields and sends taps on one button to
 * onViewClicked. The constructor resolves every id under the source view and keeps the button so
 * that unbind can detach its listener. unbind clears the fields, the listener and the stored
 * button, and throws if it is called again.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DonateTicketActivity_ViewBinding implements Unbinder {
  private DonateTicketActivity target;

  /**
   * This view is kept only so unbind can remove its click listener, since no activity field holds
   * it.
   */
  private View tvMyInfoFriendView;

  @UiThread
  public DonateTicketActivity_ViewBinding(DonateTicketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DonateTicketActivity_ViewBinding(final DonateTicketActivity target, View source) {
    this.target = target;

    View view;
    target.tvDivPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_pic, "field 'tvDivPic'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.rlNoInfo = Utils.findRequiredViewAsType(source, R.id.fl_hosp_title_content, "field 'rlNoInfo'", RelativeLayout.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvNoInfo'", TextView.class);
    target.tvDividendPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_yset_pic, "field 'tvDividendPic'", TextView.class);
    target.ivNo = Utils.findRequiredViewAsType(source, R.id.no_info_iv, "field 'ivNo'", ImageView.class);
    // The message names a method rather than a field because this view is bound only for its
    // click.
    view = Utils.findRequiredView(source, R.id.tv_my_info_friend, "method 'onViewClicked'");
    tvMyInfoFriendView = view;
    // DebouncingOnClickListener filters out rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DonateTicketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDivPic = null;
    target.mRecyclerView = null;
    target.rlNoInfo = null;
    target.tvNoInfo = null;
    target.tvDividendPic = null;
    target.ivNo = null;

    // Removing the listener stops the button from calling into the activity after unbinding.
    tvMyInfoFriendView.setOnClickListener(null);
    tvMyInfoFriendView = null;
  }
}
