/*
 * Binds five text views and the top image view of SalesmanInfoActivity by id, with no click
 * handlers. unbind nulls those six fields and works only once.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class SalesmanInfoActivity_ViewBinding implements Unbinder {
  private SalesmanInfoActivity target;

  /**
   * Searches the window's decor view, which holds the views only after the activity's content view
   * is set.
   */
  public SalesmanInfoActivity_ViewBinding(SalesmanInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or bound to a view of another type, makes the lookup throw an
   * exception naming the field.
   */
  public SalesmanInfoActivity_ViewBinding(SalesmanInfoActivity target, View source) {
    this.target = target;

    target.tvSaleManeTitleTime = Utils.findRequiredViewAsType(source, R.id.tv_sale_mane_title_time, "field 'tvSaleManeTitleTime'", TextView.class);
    target.tvSaleManeTitleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_mane_title_name, "field 'tvSaleManeTitleName'", TextView.class);
    target.tvSaleManeTitlePhone = Utils.findRequiredViewAsType(source, R.id.tv_sale_mane_title_phone, "field 'tvSaleManeTitlePhone'", TextView.class);
    target.tvSaleManeTitleIdCode = Utils.findRequiredViewAsType(source, R.id.tv_sale_mane_title_id_code, "field 'tvSaleManeTitleIdCode'", TextView.class);
    target.tvSaleManeTitleBankCode = Utils.findRequiredViewAsType(source, R.id.tv_sale_mane_title_bank_code, "field 'tvSaleManeTitleBankCode'", TextView.class);
    target.ivTopImg = Utils.findRequiredViewAsType(source, R.id.iv_sale_man_top_bg, "field 'ivTopImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SalesmanInfoActivity target = this.target;
    // target is cleared before the fields, so calling unbind again throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaleManeTitleTime = null;
    target.tvSaleManeTitleName = null;
    target.tvSaleManeTitlePhone = null;
    target.tvSaleManeTitleIdCode = null;
    target.tvSaleManeTitleBankCode = null;
    target.ivTopImg = null;
  }
}
