/*
 * Fills a tab row holder's navigationHorizontal field with the MyNavigationHorizontal found in its
 * item view, and clears that field on unbind. Unbinding is one-shot: the target is nulled before
 * the field is cleared, so a repeated unbind throws instead of touching the holder again.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.kcube.view.MyNavigationHorizontal;

public class ConverGoodsListAdapter$TabLayoutViewHolder_ViewBinding implements Unbinder {
  private ConverGoodsListAdapter.TabLayoutViewHolder target;

  public ConverGoodsListAdapter$TabLayoutViewHolder_ViewBinding(ConverGoodsListAdapter.TabLayoutViewHolder target,
      View source) {
    this.target = target;

    // Fails at construction if the view with this id is missing or has another type.
    target.navigationHorizontal = Utils.findRequiredViewAsType(source, R.id.MyNavigationHorizontal, "field 'navigationHorizontal'", MyNavigationHorizontal.class);
  }

  @Override
  public void unbind() {
    ConverGoodsListAdapter.TabLayoutViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationHorizontal = null;
  }
}
