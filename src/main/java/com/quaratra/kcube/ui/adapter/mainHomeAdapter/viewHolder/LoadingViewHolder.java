/*
 * Wraps a row view with no binding logic; the constructor only passes the view up.
 */
package com.quaratra.kcube.ui.adapter.mainHomeAdapter.viewHolder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LoadingViewHolder extends RecyclerView.ViewHolder{
    public LoadingViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
