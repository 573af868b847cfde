/*
 * Looks up the page menu (id pagemenu) and the entrance indicator view in a category row and
 * stores them in MainHomeAdapter.ClassIconGridViewHolder. unbind releases both, and it can run
 * only once because it clears target first.
 */
package com.quaratra.kcube.ui.adapter.homeListAdapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.pageMenu.IndicatorView;
import com.quaratra.praise.view.pageMenu.PageMenuLayout;

public class MainHomeAdapter$ClassIconGridViewHolder_ViewBinding implements Unbinder {
  private MainHomeAdapter.ClassIconGridViewHolder target;

  public MainHomeAdapter$ClassIconGridViewHolder_ViewBinding(MainHomeAdapter.ClassIconGridViewHolder target,
      View source) {
    this.target = target;

    target.mPageMenuLayout = Utils.findRequiredViewAsType(source, R.id.pagemenu, "field 'mPageMenuLayout'", PageMenuLayout.class);
    target.entranceIndicatorView = Utils.findRequiredViewAsType(source, R.id.main_home_entrance_indicator, "field 'entranceIndicatorView'", IndicatorView.class);
  }

  @Override
  public void unbind() {
    MainHomeAdapter.ClassIconGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Target is nulled before the views are released, so a repeat call stops at the check above
    // instead of touching a holder that was already cleared.
    target.mPageMenuLayout = null;
    target.entranceIndicatorView = null;
  }
}
