/*
 * Connects the category grid holder's two fields to the page menu layout with id pagemenu and to
 * the indicator with id main_home_entrance_indicator, and releases both on unbind. Binding starts
 * from ButterKnife.bind in the holder's constructor.
 */
package com.quaratra.kcube.ui.adapter.convertHomeAdapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.pageMenu.IndicatorView;
import com.quaratra.praise.view.pageMenu.PageMenuLayout;

public class ConverHomeAdapter$ClassIconGridViewHolder_ViewBinding implements Unbinder {
  private ConverHomeAdapter.ClassIconGridViewHolder target;

  @UiThread
  public ConverHomeAdapter$ClassIconGridViewHolder_ViewBinding(
      ConverHomeAdapter.ClassIconGridViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the view is missing from the item.
    target.mPageMenuLayout = Utils.findRequiredViewAsType(source, R.id.pagemenu, "field 'mPageMenuLayout'", PageMenuLayout.class);
    target.entranceIndicatorView = Utils.findRequiredViewAsType(source, R.id.main_home_entrance_indicator, "field 'entranceIndicatorView'", IndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConverHomeAdapter.ClassIconGridViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageMenuLayout = null;
    target.entranceIndicatorView = null;
  }
}
