/*
 * Binds and clears the two views of DoctorDetailActivity: the constructor looks each id up in the
 * root view and fails if it is missing or of another type, and unbind nulls both fields.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DoctorDetailActivity_ViewBinding implements Unbinder {
  private DoctorDetailActivity target;

  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
    // Uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'mRecyclerView'", XRecyclerView.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.address_manage_ll, "field 'noData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DoctorDetailActivity target = this.target;
    // A second unbind throws, since the target reference is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.noData = null;
  }
}
