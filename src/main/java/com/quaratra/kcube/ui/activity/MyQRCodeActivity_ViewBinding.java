/*
 * Connects MyQRCodeActivity's QR ImageView and its save button, whose taps reach onViewClicked
 * through a debouncing listener. unbind clears both and throws if it is called a second time.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class MyQRCodeActivity_ViewBinding implements Unbinder {
  private MyQRCodeActivity target;

  /**
   * Kept only so unbind can remove the save button's listener, because the activity holds no field
   * for it.
   */
  private View viewSave;

  public MyQRCodeActivity_ViewBinding(MyQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQRCodeActivity_ViewBinding(final MyQRCodeActivity target, View source) {
    this.target = target;

    View view;
    target.ivQRCode = Utils.findRequiredViewAsType(source, R.id.iv_my_qr_code, "field 'ivQRCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyQRCodeActivity target = this.target;
    // A second unbind lands here, since the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQRCode = null;

    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
