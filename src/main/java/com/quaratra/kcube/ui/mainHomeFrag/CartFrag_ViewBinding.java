/*
 * Connects a CartFrag to its inflated layout: the constructor finds fifteen views by id, casts
 * each to its field's type and stores it in the fragment, then puts click listeners on seven of
 * those same ids, each passing the clicked view to the fragment's onViewClicked. Those seven views
 * are kept in view0 to view6 so that unbind can detach their listeners. unbind also nulls every
 * bound field, and it may run only once; a second call throws.
 */
package com.quaratra.kcube.ui.mainHomeFrag;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.quaratra.kcube.R;
import com.quaratra.praise.view.ProgressLayout;

public class CartFrag_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private CartFrag target;

  /**
   * view0 to view6 hold, in order, the head view, the select-all check box, shopping_cart_tv1, the
   * edit row, tv_solve, tv_clear and tv_delete, kept only so that unbind can remove their
   * listeners.
   */
  private View view0;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  /**
   * Every lookup is required: if the layout lacks any of these ids, or holds a view of another
   * class under one of them, construction throws IllegalStateException naming the quoted field or
   * method.
   */
  public CartFrag_ViewBinding(final CartFrag target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.shopping_cart_check, "field 'cbAll'", CheckBox.class);
    target.shoppingCartTv1 = Utils.findRequiredViewAsType(source, R.id.shopping_cart_tv1, "field 'shoppingCartTv1'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.shopping_cat_total, "field 'tvTotal'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.shopping_cart_rlBottom, "field 'llBottom'", LinearLayout.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.frag_cart_tv_delete, "field 'tvDelete'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.frag_cart_tv_edit, "field 'tvEdit'", TextView.class);
    // vHead is typed as plain View, so any view class under this id passes the cast.
    target.vHead = Utils.findRequiredViewAsType(source, R.id.frag_cart_head, "field 'vHead'", View.class);
    target.tvSolve = Utils.findRequiredViewAsType(source, R.id.frag_cart_tv_solve, "field 'tvSolve'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    target.rlEdit = Utils.findRequiredViewAsType(source, R.id.frag_cart_rl_edit, "field 'rlEdit'", RelativeLayout.class);
    target.accountInfo = Utils.findRequiredViewAsType(source, R.id.rl_cart_account_info, "field 'accountInfo'", ConstraintLayout.class);
    // Each click target is fetched again by id rather than read from its field, then stored for
    // unbind.
    view = Utils.findRequiredView(source, R.id.frag_cart_head, "method 'onViewClicked'");
    view0 = view;
    // ButterKnife's debouncing listener filters rapid repeat taps; every listener here calls the
    // same onViewClicked with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A CheckBox toggles its checked state before its click listener runs, so onViewClicked sees
    // the new state of cbAll.
    view = Utils.findRequiredView(source, R.id.shopping_cart_check, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_cart_tv1, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_cart_rl_edit, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_cart_tv_solve, "method 'onViewClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_cart_tv_delete, "method 'onViewClicked'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and cleared first, so a second unbind hits the null check and
    // throws instead of clearing twice.
    CartFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views it no longer shows.
    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.cbAll = null;
    target.shoppingCartTv1 = null;
    target.tvTotal = null;
    target.llBottom = null;
    target.tvDelete = null;
    target.tvEdit = null;
    target.vHead = null;
    target.tvSolve = null;
    target.titleTv = null;
    target.tvGoodNum = null;
    target.tvClear = null;
    target.rlEdit = null;
    target.accountInfo = null;
    // Each anonymous listener captures the fragment, so it is removed to stop the views keeping
    // the fragment reachable.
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
    view6.setOnClickListener(null);
    view6 = null;
  }
}
