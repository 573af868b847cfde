/*
 * Fills the category row holder's name text view and wrap-content grid view from the row by id,
 * and releases both references on unbind.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.WrapContentGridView;

public class RightAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RightAdapter.MyViewHolder target;

  public RightAdapter$MyViewHolder_ViewBinding(RightAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the field when the id is absent or the view has
    // another type, so the row layout must carry both ids.
    target.mName = Utils.findRequiredViewAsType(source, R.id.second_name, "field 'mName'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.classify_content_gridview, "field 'gridView'", WrapContentGridView.class);
  }

  @Override
  public void unbind() {
    RightAdapter.MyViewHolder target = this.target;
    // Clearing target before the fields makes a repeated unbind throw here instead of silently
    // nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.gridView = null;
  }
}
