/*
 * Connects MineFrag's annotated view fields and click handler to a view hierarchy, and disconnects
 * them again. The constructor looks up each required view by id, casts it where a typed field is
 * needed, and routes clicks on the settings icon and the settings text to onViewClicked through
 * debouncing listeners. unbind clears the target's fields and listeners, and calling it a second
 * time throws IllegalStateException.
 */
package com.quaratra.kcube.ui.mainHomeFrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFrag_ViewBinding implements Unbinder {
  private MineFrag target;

  private View mineIvSettingView;

  private View tvSettingView;

  public MineFrag_ViewBinding(final MineFrag target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing, so the layout must contain every one of these
    // ids.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.fragHomeVHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'fragHomeVHead'");
    target.llHomeTopTablayout = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'llHomeTopTablayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mine_iv_setting, "field 'mineIvSetting' and method 'onViewClicked'");
    target.mineIvSetting = Utils.castView(view, R.id.mine_iv_setting, "field 'mineIvSetting'", ImageView.class);
    // Kept so that unbind can detach the listener, because the fragment holds no field for
    // tv_setting.
    mineIvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFrag target = this.target;
    // Clearing target first means any later unbind call fails fast instead of acting on nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.fragHomeVHead = null;
    target.llHomeTopTablayout = null;
    target.mineIvSetting = null;
    target.refreshLayout = null;

    mineIvSettingView.setOnClickListener(null);
    mineIvSettingView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
  }
}
