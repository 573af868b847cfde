/*
 * RecyclerView adapter for lists that mix item layouts. Each item's getItemType picks the layout
 * registered with addItemType, onCreateViewHolder inflates it into a BaseViewHolder, and
 * onBindViewHolder hands the holder, the item and its position to convert.
 */
package com.quaratra.kcube.base.baseAdapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.praise.listener.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 多布局 RecyclerView 适配器：条目的 getItemType() 决定用 addItemType 登记的哪个布局，内容交给 convert
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    protected Context mContext;
    private final List<T> mData;
    /**
     * Maps each item type to a layout resource; 0 means the type is unregistered.
     */
    private final SparseIntArray layouts = new SparseIntArray();

    /**
     * The given list is used directly, so later changes to it need a notify call before they show.
     */
    public BaseMultiItemQuickAdapter(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
    }

    /**
     * Must be called for every type the data can hold before rows are created.
     */
    protected void addItemType(int type, @LayoutRes int layoutResId) {
        layouts.put(type, layoutResId);
    }

    protected abstract void convert(K helper, T item, int position);

    @Override
    public int getItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    /** K is BaseViewHolder itself for every user of this adapter. */
    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Set from the first created holder, so it stays null until the list first lays out rows.
        mContext = parent.getContext();
        int layout = layouts.get(viewType, 0);
        if (layout == 0) {
            // Example: an item returning type 2 when only type 1 is registered fails here with "no
            // layout registered for item type 2".
            throw new IllegalStateException("no layout registered for item type " + viewType);
        }
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
