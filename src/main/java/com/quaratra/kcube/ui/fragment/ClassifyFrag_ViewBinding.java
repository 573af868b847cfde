/*
 * Connects ClassifyFrag's five view fields to views found by id in the inflated layout, and clears
 * them on unbind. Each lookup throws an exception naming the field if the id is missing or the
 * view has another type, so the layout must contain all five. unbind nulls target first, so it
 * works once and a second call throws.
 */
package com.quaratra.kcube.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.ProgressLayout;

public class ClassifyFrag_ViewBinding implements Unbinder {
    private ClassifyFrag target;

    public ClassifyFrag_ViewBinding(ClassifyFrag target, View source) {
        this.target = target;

        target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recycler, "field 'titleRecyclerView'", RecyclerView.class);
        target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRecyclerview, "field 'contentRecyclerView'", RecyclerView.class);
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
        target.ivCancel = Utils.findRequiredViewAsType(source, R.id.title_ll_black_iv, "field 'ivCancel'", ImageView.class);
    }

    @Override
    public void unbind() {
        ClassifyFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment holds no references to its bound views.
        target.titleRecyclerView = null;
        target.contentRecyclerView = null;
        target.mProgressLayout = null;
        target.tvTitle = null;
        target.ivCancel = null;
    }
}
