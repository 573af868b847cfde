package com.quaratra.praise.view.pageMenu.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** 类说明：PageMenuLayout 里一个菜单格子的 ViewHolder，initView 找控件，bindView 填数据 */
public abstract class AbstractHolder<T> extends RecyclerView.ViewHolder {

    public AbstractHolder(View itemView) {
        super(itemView);
        initView(itemView);
    }

    protected abstract void initView(View itemView);

    /** @param pos the index of data in the whole list (not within the page) */
    public abstract void bindView(RecyclerView.ViewHolder holder, T data, int pos);
}
