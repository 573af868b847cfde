/*
 * Fills the product fragment's list and progress fields from views in the inflated root, found by
 * id. The list view is fetched as the category list view type, so the layout must declare that
 * class. unbind then drops both references and the fragment itself.
 */
package com.quaratra.kcube.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.kcube.ui.adapter.ConverGoodListCategoryView;
import com.quaratra.praise.view.ProgressLayout;

public class MineOrderFragsss_ViewBinding implements Unbinder {
  private MineOrderFragsss target;

  public MineOrderFragsss_ViewBinding(MineOrderFragsss target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", ConverGoodListCategoryView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    MineOrderFragsss target = this.target;
    // A repeated unbind is rejected, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
  }
}
