/*
 * Connects ClassifyFrags' title text, back icon, XRecyclerView and ProgressLayout fields to views
 * found by id. Each lookup throws an exception naming the field if the view is missing or of the
 * wrong type. unbind nulls target before the fields, so it works once and throws on a second call.
 */
package com.quaratra.kcube.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ClassifyFrags_ViewBinding implements Unbinder {
  private ClassifyFrags target;

  public ClassifyFrags_ViewBinding(ClassifyFrags target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.ivCancel = Utils.findRequiredViewAsType(source, R.id.title_ll_black_iv, "field 'ivCancel'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    ClassifyFrags target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment with no references to these views after unbind.
    target.tvTitle = null;
    target.ivCancel = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;
  }
}
