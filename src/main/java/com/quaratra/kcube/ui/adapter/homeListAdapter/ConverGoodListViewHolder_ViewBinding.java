/*
 * Binds the sort-bar views and the pager of ConverGoodListViewHolder to their layout ids. The
 * constructor looks each id up in the source view and assigns it to the holder's field;
 * ButterKnife's findRequiredViewAsType throws if a view is missing or of a different type. unbind
 * nulls every field and may be called only once.
 */
package com.quaratra.kcube.ui.adapter.homeListAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class ConverGoodListViewHolder_ViewBinding implements Unbinder {
  private ConverGoodListViewHolder target;

  public ConverGoodListViewHolder_ViewBinding(ConverGoodListViewHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when a lookup fails.
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.goods_list_ll_default, "field 'llDefault'", LinearLayout.class);
    target.llCount = Utils.findRequiredViewAsType(source, R.id.goods_list_ll_count, "field 'llCount'", LinearLayout.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_ll_price, "field 'llPrice'", LinearLayout.class);
    target.llFilter = Utils.findRequiredViewAsType(source, R.id.goods_list_ll_filter, "field 'llFilter'", LinearLayout.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_default, "field 'tvDefault'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_count, "field 'tvCount'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_price, "field 'tvPrice'", TextView.class);
    target.ivCount = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_count, "field 'ivCount'", ImageView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_iv_price, "field 'ivPrice'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ConverGoodListViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, which marks this binding as used.
    this.target = null;

    target.llDefault = null;
    target.llCount = null;
    target.llPrice = null;
    target.llFilter = null;
    target.tvDefault = null;
    target.tvCount = null;
    target.tvPrice = null;
    target.ivCount = null;
    target.ivPrice = null;
    target.mViewPager = null;
  }
}
