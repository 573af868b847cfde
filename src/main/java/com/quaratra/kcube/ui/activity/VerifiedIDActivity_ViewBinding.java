/*
 * Binds the identity-verification screen. Each required view is found under a source view and
 * stored into the activity's fields. The submit button and both card areas send their clicks to
 * onViewClicked(View), while the root view's clicks go to the no-argument onViewClicked. unbind
 * must run only once: it clears the fields and removes all four listeners, and a second call
 * throws.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class VerifiedIDActivity_ViewBinding implements Unbinder {
  private VerifiedIDActivity target;

  /**
   * Kept apart from the typed field so unbind can remove the listener after that field is cleared.
   */
  private View pwdBtnView;

  /**
   * The source view itself, kept so its click listener can be removed in unbind.
   */
  private View viewSource;

  private View rlImgTrueView;

  private View rlImgFalseView;

  public VerifiedIDActivity_ViewBinding(VerifiedIDActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VerifiedIDActivity_ViewBinding(final VerifiedIDActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing from the layout.
    target.titleLlWhiteIv = Utils.findRequiredViewAsType(source, R.id.title_ll_white_iv, "field 'titleLlWhiteIv'", ImageView.class);
    target.etMyinfoName = Utils.findRequiredViewAsType(source, R.id.et_myinfo_name, "field 'etMyinfoName'", EditText.class);
    target.etMyinfoIdNum = Utils.findRequiredViewAsType(source, R.id.et_myinfo_id_num, "field 'etMyinfoIdNum'", EditText.class);
    target.etMyinfoExpirationDate = Utils.findRequiredViewAsType(source, R.id.et_myinfo_expiration_date, "field 'etMyinfoExpirationDate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mine_personal_pwd_btn, "field 'PwdBtn' and method 'onViewClicked'");
    target.PwdBtn = Utils.castView(view, R.id.mine_personal_pwd_btn, "field 'PwdBtn'", Button.class);
    pwdBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivIdTrue = Utils.findRequiredViewAsType(source, R.id.iv_id_true, "field 'ivIdTrue'", ImageView.class);
    target.ivIdFalse = Utils.findRequiredViewAsType(source, R.id.iv_id_false, "field 'ivIdFalse'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_name, "field 'tvName'", TextView.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_myinfo_idnum, "field 'tvIdNum'", TextView.class);
    // The root view gets its own debounced listener that calls the handler taking no view.
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The two card areas are only click targets, with no activity field, so only the local
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.rl_img_true, "method 'onViewClicked'");
    rlImgTrueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_img_false, "method 'onViewClicked'");
    rlImgFalseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifiedIDActivity target = this.target;
    // A second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleLlWhiteIv = null;
    target.etMyinfoName = null;
    target.etMyinfoIdNum = null;
    target.etMyinfoExpirationDate = null;
    target.PwdBtn = null;
    target.ivIdTrue = null;
    target.ivIdFalse = null;
    target.tvName = null;
    target.tvIdNum = null;

    pwdBtnView.setOnClickListener(null);
    pwdBtnView = null;
    // The root listener is removed as well, so the source view stops calling into the activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    rlImgTrueView.setOnClickListener(null);
    rlImgTrueView = null;
    rlImgFalseView.setOnClickListener(null);
    rlImgFalseView = null;
  }
}
