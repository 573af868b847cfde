/*
 * Binds the refund detail screen's views to the activity's fields by resource id and sends taps on
 * the bottom button to the activity's onViewClicked. unbind undoes both. The one-argument
 * constructor searches the whole window; the two-argument one accepts any root view. Each lookup
 * is required, so a missing id or a view of the wrong type fails while the binding is built, and
 * the error message uses the quoted field description.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class MineRefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, which marks the bindings as
   * cleared.
   */
  private MineRefundDetailActivity target;

  /**
   * Keeps the bottom button so unbind can detach its click listener; it is set only in the binding
   * constructor.
   */
  private View view7f080818;

  @UiThread
  public MineRefundDetailActivity_ViewBinding(MineRefundDetailActivity target) {
    // The decor view covers the whole window, so this constructor works only after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRefundDetailActivity_ViewBinding(final MineRefundDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mRefundListRecyclerview = Utils.findRequiredViewAsType(source, R.id.refund_list_recyclerview, "field 'mRefundListRecyclerview'", RecyclerView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.item_order_goods_iv, "field 'ivGoods'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_order_goods_tv_title, "field 'tvTitle'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.item_order_goods_tv_number, "field 'tvSku'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.item_order_goods_tv_style, "field 'tvPic'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.pay_bottom_drawback, "field 'tvNum'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.refundTvGoodStatusTitle3 = Utils.findRequiredViewAsType(source, R.id.refund_tv_good_status_title3, "field 'refundTvGoodStatusTitle3'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.item_order_goods_tv_price, "field 'tvProductPrice'", TextView.class);
    // The button is fetched untyped first because the same view fills tvButtom and also receives
    // the listener, and the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_buttom, "field 'tvButtom' and method 'onViewClicked'");
    target.tvButtom = Utils.castView(view, R.id.tv_buttom, "field 'tvButtom'", TextView.class);
    view7f080818 = view;
    // A debouncing listener ignores a quick second tap, so onViewClicked does not run twice for
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineRefundDetailActivity target = this.target;
    // A second unbind call fails here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefundListRecyclerview = null;
    target.ivGoods = null;
    target.tvTitle = null;
    target.tvSku = null;
    target.tvPic = null;
    target.tvNum = null;
    target.etRemarks = null;
    target.refundTvGoodStatusTitle3 = null;
    target.tvProductPrice = null;
    target.tvButtom = null;

    // The anonymous listener captures target, so it is detached to keep the button from holding on
    // to the activity.
    view7f080818.setOnClickListener(null);
    view7f080818 = null;
  }
}
