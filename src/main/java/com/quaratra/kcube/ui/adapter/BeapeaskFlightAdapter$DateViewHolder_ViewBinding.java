/*
 * Attaches the five views of a flight date row to its holder's fields by resource id when
 * constructed, and clears them again in unbind.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class BeapeaskFlightAdapter$DateViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null here means the bindings were already cleared.
   */
  private BeapeaskFlightAdapter.DateViewHolder target;

  public BeapeaskFlightAdapter$DateViewHolder_ViewBinding(BeapeaskFlightAdapter.DateViewHolder target,
      View source) {
    this.target = target;

    // The two choose views are looked up as plain View, while the three text fields are cast to
    // TextView; a missing id makes the lookup fail with the quoted field name in its message.
    target.ivChooseLight = Utils.findRequiredView(source, R.id.iv_choose_light, "field 'ivChooseLight'");
    target.tvFilghtWeek = Utils.findRequiredViewAsType(source, R.id.tv_filght_week, "field 'tvFilghtWeek'", TextView.class);
    target.tvFilghtMonth = Utils.findRequiredViewAsType(source, R.id.tv_filght_month, "field 'tvFilghtMonth'", TextView.class);
    target.tvFilghtState = Utils.findRequiredViewAsType(source, R.id.tv_filght_state, "field 'tvFilghtState'", TextView.class);
    target.ivChooseLine = Utils.findRequiredView(source, R.id.iv_choose_line, "field 'ivChooseLine'");
  }

  @Override
  public void unbind() {
    BeapeaskFlightAdapter.DateViewHolder target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChooseLight = null;
    target.tvFilghtWeek = null;
    target.tvFilghtMonth = null;
    target.tvFilghtState = null;
    target.ivChooseLine = null;
  }
}
