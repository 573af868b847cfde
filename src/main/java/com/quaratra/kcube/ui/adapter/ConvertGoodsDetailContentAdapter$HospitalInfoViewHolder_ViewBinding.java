/*
 * Binds a holder's description, freight and tax text views together with three relative layouts,
 * and clears all six references in unbind.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class ConvertGoodsDetailContentAdapter$HospitalInfoViewHolder_ViewBinding implements Unbinder {
  private ConvertGoodsDetailContentAdapter.HospitalInfoViewHolder target;

  /**
   * Lookups are limited to source. Every id must exist there with the stated type, or construction
   * throws and names the quoted field.
   */
  public ConvertGoodsDetailContentAdapter$HospitalInfoViewHolder_ViewBinding(final ConvertGoodsDetailContentAdapter.HospitalInfoViewHolder target, View source) {
    this.target = target;

    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvTaxes = Utils.findRequiredViewAsType(source, R.id.tv_taxes, "field 'tvTaxes'", TextView.class);
    target.rlDesc = Utils.findRequiredViewAsType(source, R.id.rl_desc, "field 'rlDesc'", RelativeLayout.class);
    target.rlTaxes = Utils.findRequiredViewAsType(source, R.id.rl_taxes, "field 'rlTaxes'", RelativeLayout.class);
    target.rlFreight = Utils.findRequiredViewAsType(source, R.id.rl_freight, "field 'rlFreight'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ConvertGoodsDetailContentAdapter.HospitalInfoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target reference first makes any later unbind call fail at the check above.
    this.target = null;

    // All six fields set in the constructor are cleared, so the holder keeps no view references
    // after unbinding.
    target.tvDesc = null;
    target.tvFreight = null;
    target.tvTaxes = null;
    target.rlDesc = null;
    target.rlTaxes = null;
    target.rlFreight = null;
  }
}
