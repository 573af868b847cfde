/*
 * Connects a GoodsDetailActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor finds each required view under source, assigns it to the matching field of target,
 * and attaches click listeners that forward to target.onClick. The one-argument constructor uses
 * the window's decor view as source, so it must run after the content view is set. unbind() clears
 * the fields and detaches the listeners. It may be called only once, because a second call throws
 * IllegalStateException.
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

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  private GoodsDetailActivity target;

  /**
   * Each clickable view is kept so unbind can detach its listener. view0 to view5 follow the order
   * of the click bindings in the constructor.
   */
  private View view0;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Searches the whole decor view, which includes the content set by the activity.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup casts to the given class. The quoted text appears only in the error raised when
    // the id is absent or the type does not match.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'mRecyclerView'", XRecyclerView.class);
    target.vHead = Utils.findRequiredViewAsType(source, R.id.frag_home_v_head, "field 'vHead'", View.class);
    target.imReturn = Utils.findRequiredViewAsType(source, R.id.im_return, "field 'imReturn'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_title, "field 'tvTitle'", TextView.class);
    target.rlGoodTopTablayout = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_all, "field 'rlGoodTopTablayout'", RelativeLayout.class);
    target.llGoodDetail = Utils.findRequiredViewAsType(source, R.id.goods_detial_llbottom, "field 'llGoodDetail'", LinearLayout.class);
    target.rlNoDetail = Utils.findRequiredViewAsType(source, R.id.rl_goods_detail_no, "field 'rlNoDetail'", RelativeLayout.class);
    target.rlLike = Utils.findRequiredViewAsType(source, R.id.goods_detial_rl_like, "field 'rlLike'", RelativeLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.goods_detial_iv_store, "field 'ivCollect'", ImageView.class);
    target.tvCollet = Utils.findRequiredViewAsType(source, R.id.tv_collet_, "field 'tvCollet'", TextView.class);
    target.rlReturn = Utils.findRequiredViewAsType(source, R.id.goods_detial_rl_return, "field 'rlReturn'", RelativeLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_all_buttom, "field 'llBottom'", LinearLayout.class);
    target.btnBuy = Utils.findRequiredViewAsType(source, R.id.goods_detial_buy, "field 'btnBuy'", LinearLayout.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.tvShareTag = Utils.findRequiredViewAsType(source, R.id.tv_share_tag, "field 'tvShareTag'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.tvBuyTag = Utils.findRequiredViewAsType(source, R.id.tv_buy_tag, "field 'tvBuyTag'", TextView.class);
    // goods_detial_rl_like is also bound to the rlLike field above, so this one view fills a field
    // and also sends clicks.
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_like, "method 'onClick'");
    view0 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, which prevents double taps from triggering onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onClick with the clicked view, so onClick receives every
        // one of these clicks and can tell them apart only by view id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detial_buy, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_share and goods_detial_store have no field binding; they are only click targets.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detial_store, "method 'onClick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "method 'onClick'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // im_return is both the imReturn field and a click target, like goods_detial_buy and
    // goods_detial_rl_return above.
    view = Utils.findRequiredView(source, R.id.im_return, "method 'onClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // this.target is copied and then nulled before any other work, so a repeated unbind hits the
    // null check and throws.
    GoodsDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.vHead = null;
    target.imReturn = null;
    target.tvTitle = null;
    target.rlGoodTopTablayout = null;
    target.llGoodDetail = null;
    target.rlNoDetail = null;
    target.rlLike = null;
    target.ivCollect = null;
    target.tvCollet = null;
    target.rlReturn = null;
    target.llBottom = null;
    target.btnBuy = null;
    target.tvShare = null;
    target.tvShareTag = null;
    target.tvBuy = null;
    target.tvBuyTag = null;
    // Listeners are removed before the references are dropped, so the views no longer hold
    // anonymous listeners that point at target.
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
