package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

/**
 * Connects mWithdrawSuccessActivity's two text fields to views in its layout and clears them in
 * unbind; there are no click listeners to manage.
 */
public class mWithdrawSuccessActivity_ViewBinding implements Unbinder {
  private mWithdrawSuccessActivity target;

  public mWithdrawSuccessActivity_ViewBinding(mWithdrawSuccessActivity target) {
    // The decor view is the root, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public mWithdrawSuccessActivity_ViewBinding(mWithdrawSuccessActivity target, View source) {
    this.target = target;

    // Throws if either id is missing from the layout or is not a TextView.
    target.tvWithName = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_name, "field 'tvWithName'", TextView.class);
    target.tvWithPic = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_idnum, "field 'tvWithPic'", TextView.class);
  }

  @Override
  public void unbind() {
    mWithdrawSuccessActivity target = this.target;
    // A second unbind throws, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithName = null;
    target.tvWithPic = null;
  }
}
