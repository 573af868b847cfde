/*
 * Binds the group name, count and nested member list views of one team row into MineTeamAdapter's
 * holder. unbind nulls those three fields and can run only once.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class MineTeamAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MineTeamAdapter.MyViewHolder target;

  public MineTeamAdapter$MyViewHolder_ViewBinding(MineTeamAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Required lookups throw if source lacks the id or the view is of another type, using the
    // quoted field name in the error.
    target.groupName = Utils.findRequiredViewAsType(source, R.id.group_name, "field 'groupName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineTeamAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the null check above.
    this.target = null;

    target.groupName = null;
    target.tvNum = null;
    target.recyclerView = null;
  }
}
