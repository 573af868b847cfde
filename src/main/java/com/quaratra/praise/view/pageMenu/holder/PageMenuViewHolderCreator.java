/*
 * Supplies the cell layout id and wraps each inflated cell in a holder.
 */
package com.quaratra.praise.view.pageMenu.holder;

import android.view.View;

/** 类说明：给 PageMenuLayout 提供格子布局和对应的 ViewHolder */
public interface PageMenuViewHolderCreator {
    AbstractHolder createHolder(View itemView);

    int getLayoutId();
}
