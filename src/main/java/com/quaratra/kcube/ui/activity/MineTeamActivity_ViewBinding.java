/*
 * Binds the team screen's title-bar views, its list, its progress layout and its empty-state
 * container to the activity's fields. Taps on the title's right-hand area go to onViewClicked
 * through a debouncing listener. Lookups are required, so a missing id or a wrong type fails at
 * bind time, naming the field. unbind nulls every field set here, detaches the listener and throws
 * if it is called twice.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MineTeamActivity_ViewBinding implements Unbinder {
  private MineTeamActivity target;

  /**
   * Holds the title's right-hand area so unbind can remove its click listener.
   */
  private View view7f0807c8;

  @UiThread
  public MineTeamActivity_ViewBinding(MineTeamActivity target) {
    // Uses the decor view so the lookups cover the whole window; the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineTeamActivity_ViewBinding(final MineTeamActivity target, View source) {
    this.target = target;

    View view;
    target.fragHomeVHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'fragHomeVHead'");
    target.titleLlWhiteIv = Utils.findRequiredViewAsType(source, R.id.title_ll_white_iv, "field 'titleLlWhiteIv'", ImageView.class);
    target.titleLlBlackIv = Utils.findRequiredViewAsType(source, R.id.title_ll_black_iv, "field 'titleLlBlackIv'", ImageView.class);
    target.titleLeftTv = Utils.findRequiredViewAsType(source, R.id.title_left_tv_, "field 'titleLeftTv'", TextView.class);
    target.titleLlBack = Utils.findRequiredViewAsType(source, R.id.title_ll_back, "field 'titleLlBack'", RelativeLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.titleTvNext = Utils.findRequiredViewAsType(source, R.id.title_tv_next, "field 'titleTvNext'", TextView.class);
    target.titleTopRightIv = Utils.findRequiredViewAsType(source, R.id.title_top_right_iv, "field 'titleTopRightIv'", ImageView.class);
    // Fetched untyped and then cast, because one view both fills titleRlNext and takes the click
    // listener.
    view = Utils.findRequiredView(source, R.id.title_rl_next, "field 'titleRlNext' and method 'onViewClicked'");
    target.titleRlNext = Utils.castView(view, R.id.title_rl_next, "field 'titleRlNext'", RelativeLayout.class);
    view7f0807c8 = view;
    // The debouncing listener drops a quick second tap, so the edit screen does not open twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleFm = Utils.findRequiredViewAsType(source, R.id.title_fm, "field 'titleFm'", RelativeLayout.class);
    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.addressManageNewAddress = Utils.findRequiredViewAsType(source, R.id.address_manage_new_address, "field 'addressManageNewAddress'", TextView.class);
    // Each lookup is independent, so their order does not matter, but all of them must succeed
    // before the constructor returns.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.llNomore = Utils.findRequiredViewAsType(source, R.id.address_manage_ll, "field 'llNomore'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineTeamActivity target = this.target;
    // A null target means unbind already ran, and a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragHomeVHead = null;
    target.titleLlWhiteIv = null;
    target.titleLlBlackIv = null;
    target.titleLeftTv = null;
    target.titleLlBack = null;
    target.titleTv = null;
    target.titleTvNext = null;
    target.titleTopRightIv = null;
    target.titleRlNext = null;
    target.titleFm = null;
    target.titleView = null;
    target.titleLayout = null;
    target.tvDesc = null;
    target.addressManageNewAddress = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.llNomore = null;

    // The listener captures the activity, so it is detached before the field is dropped.
    view7f0807c8.setOnClickListener(null);
    view7f0807c8 = null;
  }
}
