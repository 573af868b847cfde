/*
 * Binds six views of a DoctorGoodListActivity to its fields and releases them again. The
 * constructor finds each view by id under a source view, which defaults to the window's decor
 * view, and casts it to the field's type. unbind nulls the same fields and the stored target, so
 * it works only once.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.kcube.view.ExpandableLayout;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kongzue.stacklabelview.StackLabel;

public class DoctorGoodListActivity_ViewBinding implements Unbinder {
  private DoctorGoodListActivity target;

  @UiThread
  public DoctorGoodListActivity_ViewBinding(DoctorGoodListActivity target) {
    // Searching from the decor view only finds views once the activity's layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoctorGoodListActivity_ViewBinding(DoctorGoodListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another type, makes the helper throw
    // with the quoted field name in its message.
    target.mStackLabel = Utils.findRequiredViewAsType(source, R.id.stacklabel_modify_hots, "field 'mStackLabel'", StackLabel.class);
    target.safetyInfo = Utils.findRequiredViewAsType(source, R.id.app_detail_safety_info, "field 'safetyInfo'", ExpandableLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.address_manage_ll, "field 'noData'", LinearLayout.class);
    target.llExpand = Utils.findRequiredViewAsType(source, R.id.ll_expand_merge, "field 'llExpand'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorGoodListActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStackLabel = null;
    target.safetyInfo = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.noData = null;
    target.llExpand = null;
  }
}
