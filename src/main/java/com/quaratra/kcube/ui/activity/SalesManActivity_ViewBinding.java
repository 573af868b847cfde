/*
 * Wires SalesManActivity to its layout. The constructor finds five display views and stores them
 * in the activity's fields. It then finds seven clickable views and gives each a debounced
 * listener that forwards the tapped view to the activity's onViewClicked. Each clickable view is
 * also kept in a field of this binding, which unbind uses to remove the listeners before dropping
 * all references. The binding is single-use: after unbind the activity's bound fields are null,
 * and a second unbind throws.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class SalesManActivity_ViewBinding implements Unbinder {
  private SalesManActivity target;

  private View ysetPicText1View;

  private View totalPicText1View;

  private View freezePicText1View;

  private View ysetPicText2View;

  private View totalPicText2View;

  private View ovalView;

  private View codeView;

  /**
   * Uses the window's decor view as the search root, so it must be constructed after the
   * activity's content view is in place.
   */
  public SalesManActivity_ViewBinding(SalesManActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SalesManActivity_ViewBinding(final SalesManActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes the lookup throw with the field named in the
    // message, so binding stops at the first mismatch.
    target.ttvTotal = Utils.findRequiredViewAsType(source, R.id.tv_dividend_yset_pic_text, "field 'ttvTotal'", TextView.class);
    target.tvCurrentDay = Utils.findRequiredViewAsType(source, R.id.tv_dividend_total_pic_text, "field 'tvCurrentDay'", TextView.class);
    target.tvCurrentYest = Utils.findRequiredViewAsType(source, R.id.tv_dividend_freeze_pic_text, "field 'tvCurrentYest'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_my_info_nickname, "field 'tvNickName'", TextView.class);
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'roundedImageView'", RoundedImageView.class);
    // These seven views are bound only for clicks, so the activity has no fields for them; the
    // description names the method instead.
    view = Utils.findRequiredView(source, R.id.tv_dividend_yset_pic_text1, "method 'onViewClicked'");
    ysetPicText1View = view;
    // The debouncing listener ignores a repeat tap until the first has been handled, which keeps a
    // quick double tap from starting the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dividend_total_pic_text1, "method 'onViewClicked'");
    totalPicText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dividend_freeze_pic_text1, "method 'onViewClicked'");
    freezePicText1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dividend_yset_pic_text2, "method 'onViewClicked'");
    ysetPicText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dividend_total_pic_text2, "method 'onViewClicked'");
    totalPicText2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_oval, "method 'onViewClicked'");
    ovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "method 'onViewClicked'");
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SalesManActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so that a second call fails the check above.
    this.target = null;

    target.ttvTotal = null;
    target.tvCurrentDay = null;
    target.tvCurrentYest = null;
    target.tvNickName = null;
    target.roundedImageView = null;

    // Each listener holds the activity through its captured target, so removing it lets the views
    // stop referencing the activity.
    ysetPicText1View.setOnClickListener(null);
    ysetPicText1View = null;
    totalPicText1View.setOnClickListener(null);
    totalPicText1View = null;
    freezePicText1View.setOnClickListener(null);
    freezePicText1View = null;
    ysetPicText2View.setOnClickListener(null);
    ysetPicText2View = null;
    totalPicText2View.setOnClickListener(null);
    totalPicText2View = null;
    ovalView.setOnClickListener(null);
    ovalView = null;
    codeView.setOnClickListener(null);
    codeView = null;
  }
}
