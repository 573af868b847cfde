/*
 * Binds the six views of a HotRecommAdapters row holder from the inflated view: title, content,
 * image, price, stock and the outer RelativeLayout. ButterKnife's findRequiredViewAsType fails
 * when an id is absent or names a view of another type. unbind clears every field and nulls the
 * target first, so calling it twice throws IllegalStateException.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class HotRecommAdapters$HotRecommViewHolder_ViewBinding implements Unbinder {
  private HotRecommAdapters.HotRecommViewHolder target;

  public HotRecommAdapters$HotRecommViewHolder_ViewBinding(HotRecommAdapters.HotRecommViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes its field name, which appears in the error raised when the view cannot be
    // found.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_title1, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_content1, "field 'tvContent'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.home_hot_iv1, "field 'iv'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_price1, "field 'tvPrice'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_stock, "field 'tvStock'", TextView.class);
    target.hotlll = Utils.findRequiredViewAsType(source, R.id.home_hot_ll1, "field 'hotlll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HotRecommAdapters.HotRecommViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.iv = null;
    target.tvPrice = null;
    target.tvStock = null;
    target.hotlll = null;
  }
}
