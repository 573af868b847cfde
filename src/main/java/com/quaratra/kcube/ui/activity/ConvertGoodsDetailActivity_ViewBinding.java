/*
 * Connects ConvertGoodsDetailActivity to its layout. The constructor looks up each view by id in
 * the given root, stores it in the activity's matching field, and attaches debounced click
 * listeners that forward to the activity's onClick for the convert button, the return view and the
 * share view. unbind reverses this by nulling the fields and removing the listeners. It can run
 * only once, since a second call finds target null and throws IllegalStateException.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ConvertGoodsDetailActivity_ViewBinding implements Unbinder {
    private ConvertGoodsDetailActivity target;

    private View btnGoConvertView;
    private View goodsDetialRlReturnView;
    private View goodsDetialRlShareView;

    public ConvertGoodsDetailActivity_ViewBinding(ConvertGoodsDetailActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set for
        // the lookups to find their ids.
        this(target, target.getWindow().getDecorView());
    }

    public ConvertGoodsDetailActivity_ViewBinding(final ConvertGoodsDetailActivity target, View source) {
        this.target = target;

        // Each findRequired lookup throws if the id is absent from source, and the description
        // string names the field or method in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_detail_title, "field 'tvTitle'", TextView.class);
        target.vHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'vHead'");
        target.rlGoodTopTablayout = Utils.findRequiredViewAsType(source, R.id.rl_toolbar_all, "field 'rlGoodTopTablayout'", RelativeLayout.class);
        target.imReturn = Utils.findRequiredViewAsType(source, R.id.im_return, "field 'imReturn'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.btn_go_convert, "field 'btnGoConvert' and method 'onClick'");
        target.btnGoConvert = Utils.castView(view, R.id.btn_go_convert, "field 'btnGoConvert'", TextView.class);
        // The view is kept so unbind can detach its listener.
        btnGoConvertView = view;
        // Debouncing drops a click that arrives right after another, so a quick double tap calls
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_content, "field 'mRecyclerView'", XRecyclerView.class);
        // The return and share views have no field in the activity; only their listeners are
        // wired, so only these view references are kept.
        view = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "method 'onClick'");
        goodsDetialRlReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goods_detial_rl_share, "method 'onClick'");
        goodsDetialRlShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ConvertGoodsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that a repeated unbind fails on the check above.
        this.target = null;

        target.tvTitle = null;
        target.vHead = null;
        target.rlGoodTopTablayout = null;
        target.imReturn = null;
        target.btnGoConvert = null;
        target.mRecyclerView = null;

        btnGoConvertView.setOnClickListener(null);
        btnGoConvertView = null;
        goodsDetialRlReturnView.setOnClickListener(null);
        goodsDetialRlReturnView = null;
        goodsDetialRlShareView.setOnClickListener(null);
        goodsDetialRlShareView = null;
    }
}
