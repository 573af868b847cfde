/*
 * Fills StoreFrag's ten annotated view fields from a view hierarchy, wires the two tab header
 * containers to onViewClicked, and undoes both in unbind. The pager and the image and text views
 * are cast to their declared types, while the three underline views are looked up as plain Views.
 * Header clicks go through debouncing listeners, which drop a repeat click that arrives too soon
 * after the last one.
 */
package com.quaratra.kcube.ui.mainHomeFrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class StoreFrag_ViewBinding implements Unbinder {
  private StoreFrag target;

  private View rlPriLetterView;

  private View rlNoticeView;

  public StoreFrag_ViewBinding(final StoreFrag target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent, so the layout must hold all ten ids,
    // including iv_que_answers and tv_que_answers, even though StoreFrag never reads those two.
    target.ivPriLetter = Utils.findRequiredViewAsType(source, R.id.iv_pri_letter, "field 'ivPriLetter'", ImageView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpagers, "field 'mViewpager'", ViewPager.class);
    target.tvPriLetter = Utils.findRequiredViewAsType(source, R.id.tv_pri_letter, "field 'tvPriLetter'", TextView.class);
    target.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    target.ivQueAnswers = Utils.findRequiredViewAsType(source, R.id.iv_que_answers, "field 'ivQueAnswers'", ImageView.class);
    target.tvQueAnswers = Utils.findRequiredViewAsType(source, R.id.tv_que_answers, "field 'tvQueAnswers'", TextView.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.view_buttom_1, "field 'viewLine1'");
    target.viewLine2 = Utils.findRequiredView(source, R.id.view_buttom_2, "field 'viewLine2'");
    target.viewLine3 = Utils.findRequiredView(source, R.id.view_buttom_3, "field 'viewLine3'");
    View view;
    // The header containers have no field in StoreFrag, so only this binding keeps them, for
    // removing their listeners later.
    view = Utils.findRequiredView(source, R.id.rl_pri_letter, "method 'onViewClicked'");
    rlPriLetterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notice, "method 'onViewClicked'");
    rlNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreFrag target = this.target;
    // A second unbind throws rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPriLetter = null;
    target.mViewpager = null;
    target.tvPriLetter = null;
    target.ivNotice = null;
    target.tvNotice = null;
    target.ivQueAnswers = null;
    target.tvQueAnswers = null;
    target.viewLine1 = null;
    target.viewLine2 = null;
    target.viewLine3 = null;

    // Detaching the listeners drops their references to the fragment, so the views no longer keep
    // it reachable.
    rlPriLetterView.setOnClickListener(null);
    rlPriLetterView = null;
    rlNoticeView.setOnClickListener(null);
    rlNoticeView = null;
  }
}
