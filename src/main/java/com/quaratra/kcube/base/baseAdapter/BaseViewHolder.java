/*
 * RecyclerView holder that caches child views by id, so repeated binds of the same row skip
 * findViewById. The setters return the holder, so calls can be chained.
 */
package com.quaratra.kcube.base.baseAdapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * BaseMultiItemQuickAdapter 的 ViewHolder：按 id 缓存子 View
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked: a wrong target type fails with ClassCastException where the result is
     * assigned, and a missing id yields null.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * The id must name a TextView inside the item.
     */
    public BaseViewHolder setText(@IdRes int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    /** Makes the child clickable (nothing listens for child clicks yet). */
    public BaseViewHolder addOnClickListener(@IdRes int viewId) {
        getView(viewId).setClickable(true);
        return this;
    }
}
