/*
 * Connects the activity's three view fields to views found by id under a root view and sets them
 * back to null on unbind.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ConverSearchListActivity_ViewBinding implements Unbinder {
    private ConverSearchListActivity target;

    public ConverSearchListActivity_ViewBinding(ConverSearchListActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ConverSearchListActivity_ViewBinding(ConverSearchListActivity target, View source) {
        this.target = target;

        // Binding fails with an error that names the field if the view is missing or has another
        // type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
        target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    }

    @Override
    public void unbind() {
        ConverSearchListActivity target = this.target;
        // target is nulled next, so a second unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mProgressLayout = null;
        target.vLine = null;
    }
}
