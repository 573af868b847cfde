/*
 * Stores the top image view of the MainHomeAdapter.SecKillViewHolder row into its field, and
 * clears that field again on unbind.
 */
package com.quaratra.kcube.ui.adapter.homeListAdapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class MainHomeAdapter$SecKillViewHolder_ViewBinding implements Unbinder {
  private MainHomeAdapter.SecKillViewHolder target;

  public MainHomeAdapter$SecKillViewHolder_ViewBinding(MainHomeAdapter.SecKillViewHolder target,
      View source) {
    this.target = target;

    // Throws, naming the field, if source has no iv_class_top_img view or it is not an ImageView.
    target.ivClassTopImg = Utils.findRequiredViewAsType(source, R.id.iv_class_top_img, "field 'ivClassTopImg'", ImageView.class);
  }

    @Override
    public void unbind() {
        MainHomeAdapter.SecKillViewHolder target = this.target;
        // Unbinding twice throws, since the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClassTopImg = null;
    }
}
