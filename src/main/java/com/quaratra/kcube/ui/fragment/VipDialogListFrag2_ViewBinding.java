/*
 * Binds the three views used by VipDialogListFrag2 with Butter Knife: the constructor finds each
 * view in source by its id and assigns it to the fragment's package-visible field, and unbind
 * clears the fields again.
 */
package com.quaratra.kcube.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class VipDialogListFrag2_ViewBinding implements Unbinder {
  private VipDialogListFrag2 target;

  public VipDialogListFrag2_ViewBinding(VipDialogListFrag2 target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.rlNoInfo = Utils.findRequiredViewAsType(source, R.id.fl_hosp_title_content, "field 'rlNoInfo'", RelativeLayout.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvNoInfo'", TextView.class);
  }

  @Override
  public void unbind() {
    VipDialogListFrag2 target = this.target;
    // The target is nulled on the first unbind, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.rlNoInfo = null;
    target.tvNoInfo = null;
  }
}
