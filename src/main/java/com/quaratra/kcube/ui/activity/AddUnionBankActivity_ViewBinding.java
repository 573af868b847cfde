/*
 * Finds AddUnionBankActivity's four input fields and confirm button by id and routes button clicks
 * to onViewClicked; unbind clears every field and removes that click listener.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class AddUnionBankActivity_ViewBinding implements Unbinder {
  private AddUnionBankActivity target;

  /**
   * The button view is kept here so unbind can still remove its listener after the target's field
   * has been nulled.
   */
  private View thirdLoginBtnConfirmView;

  public AddUnionBankActivity_ViewBinding(AddUnionBankActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddUnionBankActivity_ViewBinding(final AddUnionBankActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    target.etCardBankName = Utils.findRequiredViewAsType(source, R.id.et_card_bank_name, "field 'etCardBankName'", EditText.class);
    target.etCardBankNameBranch = Utils.findRequiredViewAsType(source, R.id.et_card_bank_name_branch, "field 'etCardBankNameBranch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.third_login_btn_confirm, "field 'thirdLoginBtnConfirm' and method 'onViewClicked'");
    target.thirdLoginBtnConfirm = Utils.castView(view, R.id.third_login_btn_confirm, "field 'thirdLoginBtnConfirm'", Button.class);
    thirdLoginBtnConfirmView = view;
    // The debouncing listener ignores repeat clicks in quick succession, which keeps rapid taps
    // from sending the save request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddUnionBankActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCardNum = null;
    target.etCardBankName = null;
    target.etCardBankNameBranch = null;
    target.thirdLoginBtnConfirm = null;

    thirdLoginBtnConfirmView.setOnClickListener(null);
    thirdLoginBtnConfirmView = null;
  }
}
