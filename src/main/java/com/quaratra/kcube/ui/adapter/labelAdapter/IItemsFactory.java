/*
 * Pairs a list of items with a RecyclerView adapter that can display such a list.
 */
package com.quaratra.kcube.ui.adapter.labelAdapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface IItemsFactory<Item> {

    List<Item> getItems();

    RecyclerView.Adapter<? extends RecyclerView.ViewHolder> createAdapter(List<Item> items);
}
