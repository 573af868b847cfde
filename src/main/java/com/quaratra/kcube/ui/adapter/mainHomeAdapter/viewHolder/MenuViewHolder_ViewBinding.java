/*
 * Binds a MenuViewHolder's page menu layout and entrance indicator to views found by id in the
 * given source view, and releases them again on unbind.
 */
package com.quaratra.kcube.ui.adapter.mainHomeAdapter.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.pageMenu.IndicatorView;
import com.quaratra.praise.view.pageMenu.PageMenuLayout;

public class MenuViewHolder_ViewBinding implements Unbinder {
  private MenuViewHolder target;

  public MenuViewHolder_ViewBinding(MenuViewHolder target, View source) {
    this.target = target;

    target.mPageMenuLayout = Utils.findRequiredViewAsType(source, R.id.pagemenu, "field 'mPageMenuLayout'", PageMenuLayout.class);
    target.entranceIndicatorView = Utils.findRequiredViewAsType(source, R.id.main_home_entrance_indicator, "field 'entranceIndicatorView'", IndicatorView.class);
  }

  @Override
  public void unbind() {
    // Clearing the target before nulling its fields makes a second unbind call throw instead of
    // silently repeating, and afterwards the holder keeps no references to these views.
    MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageMenuLayout = null;
    target.entranceIndicatorView = null;
  }
}
