/*
 * Fills imageStoreMore on the adapter's ViewHolder from its row view when ButterKnife.bind runs in
 * the holder constructor, and clears it on unbind. The lookup throws if the view is missing or is
 * not an ImageView. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.quaratra.kcube.ui.fragment.doctorDetailFrag;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class DoctorDetailFrag3$MyImgAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DoctorDetailFrag3.MyImgAdapter.ViewHolder target;

  @UiThread
  public DoctorDetailFrag3$MyImgAdapter$ViewHolder_ViewBinding(
      DoctorDetailFrag3.MyImgAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageStoreMore = Utils.findRequiredViewAsType(source, R.id.image_store_more, "field 'imageStoreMore'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorDetailFrag3.MyImgAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageStoreMore = null;
  }
}
