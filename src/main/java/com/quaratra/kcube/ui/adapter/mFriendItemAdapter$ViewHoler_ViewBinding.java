/*
 * Connects the avatar, phone and nickname views of a mFriendItemAdapter.ViewHoler to its row
 * layout, and releases them on unbind.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;

public class mFriendItemAdapter$ViewHoler_ViewBinding implements Unbinder {
  private mFriendItemAdapter.ViewHoler target;

  public mFriendItemAdapter$ViewHoler_ViewBinding(mFriendItemAdapter.ViewHoler target, View source
      ) {
    this.target = target;

    // The avatar must be a RoundedImageView; each required lookup throws, citing the quoted field,
    // when the id is missing or the type differs.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivHead'", RoundedImageView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.text_friend_phone, "field 'tvPhone'", TextView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.text_nick, "field 'tvNick'", TextView.class);
  }

  @Override
  public void unbind() {
    mFriendItemAdapter.ViewHoler target = this.target;
    // A repeated unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvPhone = null;
    target.tvNick = null;
  }
}
