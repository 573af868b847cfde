/*
 * Binds the five views of a team-member row into a MineTeamMemberAdapter.MyViewHolder by looking
 * each one up by id in the row view, and clears those fields again on unbind.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineTeamMemberAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MineTeamMemberAdapter.MyViewHolder target;

  public MineTeamMemberAdapter$MyViewHolder_ViewBinding(MineTeamMemberAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is missing from the row or the view is not of
    // the given class, and the quoted field name in the message says which holder field was
    // affected.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.contribution = Utils.findRequiredViewAsType(source, R.id.contribution, "field 'contribution'", TextView.class);
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @Override
  public void unbind() {
    MineTeamMemberAdapter.MyViewHolder target = this.target;
    // A second unbind throws here because the target reference is nulled just below, so the view
    // fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.groupName = null;
    target.tvPhone = null;
    target.contribution = null;
    target.vDivider = null;
  }
}
