/*
 * Connects EditAddAddressActivity's annotated fields to the views found under a root view and
 * sends clicks on the region text and the save button to onViewClicked; unbind reverses both
 * steps. The single-argument constructor uses the window's decor view as that root, so the
 * activity's layout must already be set when it runs.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.SwitchView;

public class EditAddAddressActivity_ViewBinding implements Unbinder {
  private EditAddAddressActivity target;

  private View tvEditAddCityView;

  private View btnWithdrawPicView;

  public EditAddAddressActivity_ViewBinding(EditAddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a layout missing any of these ids fails here rather than leaving a
   * null field.
   */
  public EditAddAddressActivity_ViewBinding(final EditAddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.viewHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'viewHead'");
    target.etContactsName = Utils.findRequiredViewAsType(source, R.id.et_contacts_name, "field 'etContactsName'", EditText.class);
    target.etContactsPhone = Utils.findRequiredViewAsType(source, R.id.et_contacts_phone, "field 'etContactsPhone'", EditText.class);
    target.etAdd = Utils.findRequiredViewAsType(source, R.id.et_edit_detailed_address, "field 'etAdd'", EditText.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.settlement_cart_switch_btn, "field 'switchBtn'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_add_city, "field 'tvEditAddCity' and method 'onViewClicked'");
    target.tvEditAddCity = Utils.castView(view, R.id.tv_edit_add_city, "field 'tvEditAddCity'", TextView.class);
    // The clickable views are kept so unbind can remove their listeners.
    tvEditAddCityView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before handing the view to
    // onViewClicked, which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw_pic, "field 'btnWithdrawPic' and method 'onViewClicked'");
    target.btnWithdrawPic = Utils.castView(view, R.id.btn_withdraw_pic, "field 'btnWithdrawPic'", Button.class);
    btnWithdrawPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddAddressActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHead = null;
    target.etContactsName = null;
    target.etContactsPhone = null;
    target.etAdd = null;
    target.switchBtn = null;
    target.tvEditAddCity = null;
    target.btnWithdrawPic = null;

    // Removing the listeners drops their references to the activity.
    tvEditAddCityView.setOnClickListener(null);
    tvEditAddCityView = null;
    btnWithdrawPicView.setOnClickListener(null);
    btnWithdrawPicView = null;
  }
}
