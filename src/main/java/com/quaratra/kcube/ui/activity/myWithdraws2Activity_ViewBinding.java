/*
 * Binds thirteen views of a myWithdraws2Activity to its fields and sends clicks on eight views to
 * its onViewClicked(View), then undoes both on unbind. The constructor looks up each required id
 * in a source view. It assigns all the fields first and then installs debounced listeners, keeping
 * each clicked view in view0 to view7 so unbind can detach it. unbind clears the activity's fields
 * and those listeners, and throws if it is called a second time.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class myWithdraws2Activity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind; a null value afterwards marks the binding as
   * cleared.
   */
  private myWithdraws2Activity target;

  /**
   * view0 to view7 hold, in order, tv_withdraw_records, tv_withdraw_accuount_change,
   * tv_withdraw_pic_ss, title_rl_next, btn_withdraw_pic, rl_wechat, rl_alipay and rl_alipay_.
   */
  private View view0;

  private View view1;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  public myWithdraws2Activity_ViewBinding(myWithdraws2Activity target) {
    // Searches the window's decor view, so any id in the activity's whole view tree, such as
    // title_rl_next, can be found.
    this(target, target.getWindow().getDecorView());
  }

  public myWithdraws2Activity_ViewBinding(final myWithdraws2Activity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes findRequiredViewAsType throw with the field
    // name in its message; the field names here must match the activity's fields exactly as
    // written.
    target.tvWithdrawAccuount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_accuount_name, "field 'tvWithdrawAccuount'", TextView.class);
    target.tvAccuountChange = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_accuount_change, "field 'tvAccuountChange'", TextView.class);
    target.tvWithdrawPic_ = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_pic_, "field 'tvWithdrawPic_'", TextView.class);
    target.etPic = Utils.findRequiredViewAsType(source, R.id.et_withdraw_pic, "field 'etPic'", EditText.class);
    // btnWithdrawPic is bound as a TextView, so its layout element must be a TextView or a
    // subclass of it; the same view also gets a click listener below.
    target.btnWithdrawPic = Utils.findRequiredViewAsType(source, R.id.btn_withdraw_pic, "field 'btnWithdrawPic'", TextView.class);
    target.rlAlipay = Utils.findRequiredViewAsType(source, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    target.ivChooseCorner1 = Utils.findRequiredViewAsType(source, R.id.iv_choose_corner1, "field 'ivChooseCorner1'", ImageView.class);
    target.ivChooseCorner2 = Utils.findRequiredViewAsType(source, R.id.iv_choose_corner2, "field 'ivChooseCorner2'", ImageView.class);
    target.tvWithdrawPicAll = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_pic_all, "field 'tvWithdrawPicAll'", TextView.class);
    // Only the reference is bound here; no adapter or layout manager is set on this RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mrecyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.tvWithDrawContent = Utils.findRequiredViewAsType(source, R.id.tv_regular_withdraw_content, "field 'tvWithDrawContent'", TextView.class);
    target.tvAliPayUseName = Utils.findRequiredViewAsType(source, R.id.tv_aliPay_use_name, "field 'tvAliPayUseName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_records, "method 'onViewClicked'");
    view0 = view;
    // All eight listeners pass the clicked view to the same onViewClicked, so that handler tells
    // them apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_accuount_change, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_pic_ss, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_rl_next, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw_pic, "method 'onViewClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_wechat and rl_alipay are bound both as fields and as click sources, and the same view
    // instance serves both purposes.
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onViewClicked'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "method 'onViewClicked'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_alipay_ is a different id from rl_alipay; it gets its own listener but no field.
    view = Utils.findRequiredView(source, R.id.rl_alipay_, "method 'onViewClicked'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    myWithdraws2Activity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdrawAccuount = null;
    target.tvAccuountChange = null;
    target.tvWithdrawPic_ = null;
    target.etPic = null;
    target.btnWithdrawPic = null;
    target.rlAlipay = null;
    target.rlWechat = null;
    target.ivChooseCorner1 = null;
    target.ivChooseCorner2 = null;
    target.tvWithdrawPicAll = null;
    target.mRecyclerView = null;
    target.tvWithDrawContent = null;
    target.tvAliPayUseName = null;
    // Each listener is removed before its view reference is dropped, so the views stop holding
    // listeners that capture the activity.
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
    view7.setOnClickListener(null);
    view7 = null;
  }
}
