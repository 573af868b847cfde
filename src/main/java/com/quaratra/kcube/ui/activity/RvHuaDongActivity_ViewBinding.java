/*
 * Looks up the single RecyclerView by id, in the activity's window or in the given view, and
 * stores it in the activity. unbind clears the field and throws if called a second time.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class RvHuaDongActivity_ViewBinding implements Unbinder {
  private RvHuaDongActivity target;

  public RvHuaDongActivity_ViewBinding(RvHuaDongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RvHuaDongActivity_ViewBinding(RvHuaDongActivity target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_rvhuadong, "field 'mRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RvHuaDongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
  }
}
