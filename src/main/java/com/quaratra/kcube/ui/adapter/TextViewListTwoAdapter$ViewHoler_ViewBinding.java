/*
 * Connects a TextViewListTwoAdapter.ViewHoler to the number and content TextViews of its row
 * layout, and disconnects them again on unbind.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class TextViewListTwoAdapter$ViewHoler_ViewBinding implements Unbinder {
  private TextViewListTwoAdapter.ViewHoler target;

  public TextViewListTwoAdapter$ViewHoler_ViewBinding(TextViewListTwoAdapter.ViewHoler target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is absent under source or
    // is not a TextView.
    target.tvListNum = Utils.findRequiredViewAsType(source, R.id.tv_list_num, "field 'tvListNum'", TextView.class);
    target.textListContent = Utils.findRequiredViewAsType(source, R.id.text_list_content, "field 'textListContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TextViewListTwoAdapter.ViewHoler target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvListNum = null;
    target.textListContent = null;
  }
}
