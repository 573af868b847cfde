/*
 * Links the fragment's two view fields to views found by id under the given root view, and unbind
 * sets them back to null. Butter Knife's findRequiredViewAsType throws when a view is missing or
 * has another type.
 */
package com.quaratra.kcube.ui.fragment.searchFrag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchHospListFrag_ViewBinding implements Unbinder {
    private SearchHospListFrag target;

    public SearchHospListFrag_ViewBinding(SearchHospListFrag target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    }

    @Override
    public void unbind() {
        SearchHospListFrag target = this.target;
        // target is cleared after the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mProgressLayout = null;
    }
}
