/*
 * Binds the password-reset screen: each required view is found under a source view, stored into
 * the activity's fields, and clicks on the confirm button and the send text both go to the
 * activity's single onClick method. The constructor must run before the activity reads those
 * fields. unbind reverses it once, clearing the fields and detaching both listeners, and a second
 * call throws.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class UserForgotActivity_ViewBinding implements Unbinder {
  private UserForgotActivity target;

  /**
   * Keeps the confirm button as a plain View so unbind can still remove its listener after the
   * activity's typed field has been nulled.
   */
  private View btnConfirmView;

  private View tvSendView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set when this
   * constructor runs.
   */
  public UserForgotActivity_ViewBinding(UserForgotActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserForgotActivity_ViewBinding(final UserForgotActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field in its message, if the id is missing from the layout,
    // so a layout that drops an id fails here at bind time rather than later.
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.user_forgot_tv_tel, "field 'tvTel'", TextView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.user_forgot_et_tel, "field 'etTel'", EditText.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.user_forgot_tv_verify, "field 'tvVerify'", TextView.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.user_forgot_et_verify, "field 'etVerify'", EditText.class);
    target.tvNewPwd = Utils.findRequiredViewAsType(source, R.id.user_forgot_tv_newpwd, "field 'tvNewPwd'", TextView.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.user_forgot_et_newpwd, "field 'etNewPwd'", EditText.class);
    target.tvNewConfirm = Utils.findRequiredViewAsType(source, R.id.user_forgot_tv_newconfirm, "field 'tvNewConfirm'", TextView.class);
    target.etNewConfirm = Utils.findRequiredViewAsType(source, R.id.user_forgot_et_newconfirm, "field 'etNewConfirm'", EditText.class);
    // One lookup serves both as the typed button field and as the click target, which is why the
    // description names both uses.
    view = Utils.findRequiredView(source, R.id.user_forgot_btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.user_forgot_btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // The debouncing listener suppresses rapid repeated taps before forwarding the view to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_forgot_tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.user_forgot_tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // vLine stays a plain View, so no cast is applied.
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'llTop'", LinearLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so the clears below still reach
    // the activity while a second call finds null and throws.
    UserForgotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTel = null;
    target.etTel = null;
    target.tvVerify = null;
    target.etVerify = null;
    target.tvNewPwd = null;
    target.etNewPwd = null;
    target.tvNewConfirm = null;
    target.etNewConfirm = null;
    target.btnConfirm = null;
    target.tvSend = null;
    target.vLine = null;
    target.llTop = null;
    target.mScrollView = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
  }
}
