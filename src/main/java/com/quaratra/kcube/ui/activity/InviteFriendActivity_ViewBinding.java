/*
 * Links InviteFriendActivity's view fields to views found by id, using the window's decor view
 * when no root is given. Clicks on the forward, rules and invite views go to onViewClicked through
 * DebouncingOnClickListener, which drops clicks that come in too fast after one another. unbind
 * nulls the fields and removes the three listeners. It works once; a second call throws
 * IllegalStateException.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class InviteFriendActivity_ViewBinding implements Unbinder {
  private InviteFriendActivity target;

  /**
   * The clickable views are kept here as well as in the target, so unbind can still remove their
   * listeners after the target's fields are cleared.
   */
  private View viewForwardInvitation;

  private View viewRules;

  private View viewInvite;

  public InviteFriendActivity_ViewBinding(InviteFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteFriendActivity_ViewBinding(final InviteFriendActivity target, View source) {
    this.target = target;

    View view;
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_center_qr_code, "field 'ivQrCode'", ImageView.class);
    // findRequiredView and castView are done as separate steps because the untyped view is also
    // needed for the click listener and for unbind.
    view = Utils.findRequiredView(source, R.id.tv_forward_invitation, "field 'tvInvit' and method 'onViewClicked'");
    target.tvInvit = Utils.castView(view, R.id.tv_forward_invitation, "field 'tvInvit'", TextView.class);
    viewForwardInvitation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'onViewClicked'");
    target.tvRules = Utils.castView(view, R.id.tv_rules, "field 'tvRules'", TextView.class);
    viewRules = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "field 'tvInvite' and method 'onViewClicked'");
    target.tvInvite = Utils.castView(view, R.id.tv_invite, "field 'tvInvite'", TextView.class);
    viewInvite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InviteFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.tvInvit = null;
    target.mRecyclerView = null;
    target.tvRules = null;
    target.tvInvite = null;

    // Removing the listeners drops each anonymous listener's reference to the activity, since it
    // holds the final target.
    viewForwardInvitation.setOnClickListener(null);
    viewForwardInvitation = null;
    viewRules.setOnClickListener(null);
    viewRules = null;
    viewInvite.setOnClickListener(null);
    viewInvite = null;
  }
}
