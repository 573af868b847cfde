/*
 * Binds the goods-detail screen's views to fields of GoodsDetailsActivity and sends clicks on six
 * views to its onClick, using ButterKnife helpers. The one-argument constructor binds against the
 * window's decor view, and the two-argument one does the lookups. unbind reverses both. Each
 * clicked view is kept in view0 to view5 so that unbind can detach its listener. unbind has to
 * come after binding, and only once.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.kcube.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
  private GoodsDetailsActivity target;

  private View view0;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  /**
   * Uses the decor view as the lookup root, so the activity's layout must already be set, or the
   * required lookups below fail.
   */
  public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // from the layout, and the typed lookup also throws when the view has a different class.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_detial_rv, "field 'mRecyclerView'", XRecyclerView.class);
    target.vHead = Utils.findRequiredView(source, R.id.goods_detial_rl_head, "field 'vHead'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_detial_beizhu, "field 'tvTitle'", TextView.class);
    target.tvCollet = Utils.findRequiredViewAsType(source, R.id.goods_detial_collet, "field 'tvCollet'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.goods_detial_addcart, "field 'tvBuy'", TextView.class);
    target.rlGoodTopTablayout = Utils.findRequiredViewAsType(source, R.id.goods_detial_rl, "field 'rlGoodTopTablayout'", RelativeLayout.class);
    target.imReturn = Utils.findRequiredViewAsType(source, R.id.im_return, "field 'imReturn'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.goods_detial_ll, "field 'llBottom'", LinearLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.goods_detial_collet_icon, "field 'ivCollect'", ImageView.class);
    // Views bound only for clicks are not stored on the activity, so view0 is the only reference
    // that unbind can later clear.
    view = Utils.findRequiredView(source, R.id.goods_detial_store, "method 'onClick'");
    view0 = view;
    // DebouncingOnClickListener drops further clicks until the main thread runs its reset, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detial_add, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is both a field and a click source: it is found once, cast to RelativeLayout for
    // rlReturn, and also kept as view2.
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "field 'rlReturn' and method 'onClick'");
    target.rlReturn = Utils.castView(view, R.id.goods_detial_rl_return, "field 'rlReturn'", RelativeLayout.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detial_buy, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_like, "field 'rlLike' and method 'onClick'");
    target.rlLike = Utils.castView(view, R.id.goods_detial_rl_like, "field 'rlLike'", RelativeLayout.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detial_buys, "field 'btnBuy' and method 'onClick'");
    target.btnBuy = Utils.castView(view, R.id.goods_detial_buys, "field 'btnBuy'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and the click listeners, so the views and the listeners no
   * longer reach the activity after unbinding.
   */
  @Override
  public void unbind() {
    GoodsDetailsActivity target = this.target;
    // A second call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.vHead = null;
    target.rlReturn = null;
    target.tvTitle = null;
    target.tvCollet = null;
    target.tvBuy = null;
    target.rlGoodTopTablayout = null;
    target.imReturn = null;
    target.llBottom = null;
    target.rlLike = null;
    target.ivCollect = null;
    target.btnBuy = null;
    // Listeners are removed through the saved views, because several of these views are referenced
    // nowhere else.
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
