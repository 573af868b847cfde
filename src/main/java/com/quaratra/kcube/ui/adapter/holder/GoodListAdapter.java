/*
 * Adapter that shows each HomeListBean of a caller-supplied list as one line of text, the item's
 * String.valueOf form, in a single-TextView layout.
 */
package com.quaratra.kcube.ui.adapter.holder;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.entity.HomeListBean;

import java.util.List;

public class GoodListAdapter extends RecyclerView.Adapter {
    private static String TAG = "MultiTypeAdapter";

    public class SimpleTextViewHolder extends RecyclerView.ViewHolder {

        TextView text;

        public SimpleTextViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.textView);

        }
    }

    /**
     * Kept by reference, so entries the caller adds to this list are counted and shown after a
     * notify call.
     */
    private final List<HomeListBean> dataSet;

    public GoodListAdapter(List<HomeListBean> dataSet) {
        this.dataSet = dataSet;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_text, parent, false);
        SimpleTextViewHolder vh = new SimpleTextViewHolder(view);
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a recycled holder is only reused for that same
        // position; onCreateViewHolder ignores the type and inflates the same layout for every
        // one.
        return position;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof SimpleTextViewHolder) {
            TextView view = ((SimpleTextViewHolder) holder).text;
            Object string = dataSet.get(position);
            Log.i(TAG, "onBindViewHolder: "+string);
            // String.valueOf prints "null" for a null entry and otherwise the bean's toString.
            view.setText(String.valueOf(string));
        }

    }
}
