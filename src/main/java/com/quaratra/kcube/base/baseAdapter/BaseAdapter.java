/*
 * Base adapter for ListView and GridView. Subclasses supply a layout per view type and fill each
 * item in handleItem. getView inflates a row once, stores a ViewHolder in its tag and reuses both
 * when the list recycles the row. ViewHolder caches child lookups per row, so each id is searched
 * for only on first use.
 */
package com.quaratra.kcube.base.baseAdapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView 适配器基类：按 getItemLayoutId 填充条目，复用 ViewHolder，内容交给 handleItem
 */
public abstract class BaseAdapter extends android.widget.BaseAdapter {

    private final LayoutInflater inflater;
    /**
     * Never null, because setData replaces null with an empty list. The list passed in is kept as
     * is, so later changes to it need another notifyDataSetChanged.
     */
    private List<?> data = new ArrayList<>();

    public BaseAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    /** Fills one item; isRecycle is true when the view was reused. */
    public abstract void handleItem(int viewType, int position, Object item, ViewHolder holder, boolean isRecycle);

    public abstract int getItemLayoutId(int viewType);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        // A recycled view already carries a holder in its tag, set in the else branch below. The
        // view may still show the previous item, so handleItem must reset every child it uses.
        boolean isRecycle = convertView != null;
        ViewHolder holder;
        if (isRecycle) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Not attached to the parent, because AdapterView adds the row itself and rejects
            // children added by inflate.
            convertView = inflater.inflate(getItemLayoutId(viewType), parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        handleItem(viewType, position, getItem(position), holder, isRecycle);
        return convertView;
    }

    /** Finds each child view of an item once. */
    public static class ViewHolder {
        private final View itemView;
        private final SparseArray<View> views = new SparseArray<>();

        ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /**
         * cls.cast throws ClassCastException when the view is not of that class, and returns null
         * when the id is missing from the row.
         */
        public <T extends View> T get(int id, Class<T> cls) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return cls.cast(view);
        }
    }
}
