/*
 * Binds the tv_city_name text view of a CityViewHolder row to its tvCityName field and clears it
 * in unbind; a second unbind throws IllegalStateException.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class HospAddListAdapter$CityViewHolder_ViewBinding implements Unbinder {
  private HospAddListAdapter.CityViewHolder target;

  @UiThread
  public HospAddListAdapter$CityViewHolder_ViewBinding(HospAddListAdapter.CityViewHolder target,
      View source) {
    this.target = target;

    // The row layout must contain this id as a TextView, or binding throws while the holder is
    // being constructed.
    target.tvCityName = Utils.findRequiredViewAsType(source, R.id.tv_city_name, "field 'tvCityName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HospAddListAdapter.CityViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCityName = null;
  }
}
