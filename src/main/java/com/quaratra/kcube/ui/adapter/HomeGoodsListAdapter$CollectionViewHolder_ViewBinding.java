/*
 * Binds the eight views of HomeGoodsListAdapter.CollectionViewHolder by resource id and nulls them
 * in unbind. The holder's constructor relies on these fields being set before it reads iv's layout
 * params. unbind is allowed only once per binding.
 */
package com.quaratra.kcube.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class HomeGoodsListAdapter$CollectionViewHolder_ViewBinding implements Unbinder {
  private HomeGoodsListAdapter.CollectionViewHolder target;

  public HomeGoodsListAdapter$CollectionViewHolder_ViewBinding(
      HomeGoodsListAdapter.CollectionViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException naming the field. The
    // view handed to the holder must therefore contain all eight ids with these types.
    target.tvOp = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_op, "field 'tvOp'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvHospName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_price, "field 'tvPrice'", TextView.class);
    target.tvJudge = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_judge, "field 'tvJudge'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_hot, "field 'tvHot'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.goods_list_iv, "field 'iv'", ImageView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_return, "field 'tvReturn'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeGoodsListAdapter.CollectionViewHolder target = this.target;
    // Reading target into a local and then clearing it makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOp = null;
    target.tvHospName = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvJudge = null;
    target.tvHot = null;
    target.iv = null;
    target.tvReturn = null;
  }
}
