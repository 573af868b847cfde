/*
 * Fills and clears the title and description views of an ExplanDialogAdapters.ItemViewHolder.
 * ButterKnife's Utils throws at construction if either id is missing or is not a TextView; unbind
 * nulls both fields and throws if it is called a second time.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class ExplanDialogAdapters$ItemViewHolder_ViewBinding implements Unbinder {
  private ExplanDialogAdapters.ItemViewHolder target;

  public ExplanDialogAdapters$ItemViewHolder_ViewBinding(
      ExplanDialogAdapters.ItemViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.dialog_explan_tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dialog_explan_tv_desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ExplanDialogAdapters.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
  }
}
