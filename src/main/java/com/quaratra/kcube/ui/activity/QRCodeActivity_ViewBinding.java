/*
 * Connects QRCodeActivity's layout to its fields and click handler. The constructor looks up the
 * flash button and the scanner view, assigns them to the activity's fields, and attaches debounced
 * listeners that forward clicks on the flash, next and back views to onViewClicked. The three
 * clickable views are kept so unbind can detach their listeners and clear the activity's fields.
 * Only the first unbind succeeds; any later call throws IllegalStateException.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.quaratra.kcube.R;

public class QRCodeActivity_ViewBinding implements Unbinder {
  private QRCodeActivity target;

  private View viewBtnFlash;

  private View viewTitleRlNext;

  private View viewTitleLlBack;

  public QRCodeActivity_ViewBinding(QRCodeActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public QRCodeActivity_ViewBinding(final QRCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_flash, "field 'Ivflash' and method 'onViewClicked'");
    target.Ivflash = Utils.castView(view, R.id.btn_flash, "field 'Ivflash'", ImageButton.class);
    viewBtnFlash = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    view = Utils.findRequiredView(source, R.id.title_rl_next, "method 'onViewClicked'");
    viewTitleRlNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_ll_back, "method 'onViewClicked'");
    viewTitleLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QRCodeActivity target = this.target;
    // Clearing target first makes a second unbind fail instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Ivflash = null;
    target.mZXingView = null;

    viewBtnFlash.setOnClickListener(null);
    viewBtnFlash = null;
    viewTitleRlNext.setOnClickListener(null);
    viewTitleRlNext = null;
    viewTitleLlBack.setOnClickListener(null);
    viewTitleLlBack = null;
  }
}
