/*
 * Connects ThreeFragment's mRecyclerView to the view with id recyclerview under the root, and
 * nulls it on unbind. The binding keeps the fragment reachable until unbind, which works once.
 */
package com.quaratra.kcube.ui.fragment.homeFrag;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class ThreeFragment_ViewBinding implements Unbinder {
  private ThreeFragment target;

  @UiThread
  public ThreeFragment_ViewBinding(ThreeFragment target, View source) {
    this.target = target;

    // Throws with the field name if recyclerview is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThreeFragment target = this.target;
    // A repeat unbind sees target as null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the field is cleared, so the binding stops holding the
    // fragment.
    this.target = null;

    target.mRecyclerView = null;
  }
}
