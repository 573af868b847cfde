/*
 * Fills a label grid row holder's mFlow field with the TagFlowLayout found in its item view, and
 * clears it on unbind. Unbinding works only once: the target reference is nulled first, so a
 * second call throws.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

import zhoujian.flexbox.widget.TagFlowLayout;

public class ConverGoodsListAdapter$LabelIconGridViewHolder_ViewBinding implements Unbinder {
  private ConverGoodsListAdapter.LabelIconGridViewHolder target;

  public ConverGoodsListAdapter$LabelIconGridViewHolder_ViewBinding(ConverGoodsListAdapter.LabelIconGridViewHolder target,
      View source) {
    this.target = target;

    // Butter Knife throws if no view with this id exists or it is not a TagFlowLayout; the quoted
    // text only names the field in that error.
    target.mFlow = Utils.findRequiredViewAsType(source, R.id.tagflowlayout, "field 'mFlow'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    ConverGoodsListAdapter.LabelIconGridViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlow = null;
  }
}
