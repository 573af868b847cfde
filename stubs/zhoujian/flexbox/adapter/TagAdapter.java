// Replacement of zhoujian's flexbox tag library (zhoujian.flexbox; Maven coordinates unknown), which no
// registry serves: the adapter base a TagFlowLayout shows. A subclass only builds the view of one tag
// (addTag); the base adds the tags to the layout, keeps the selection (single select: a click selects
// that tag only) and reports it to the OnFlexboxSubscribeListener. Selection is shown with
// View.setSelected unless onSelectedChanged is overridden.
package zhoujian.flexbox.adapter;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import zhoujian.flexbox.interfaces.OnFlexboxSubscribeListener;
import zhoujian.flexbox.widget.TagFlowLayout;

public abstract class TagAdapter<V extends View, T> {
    protected final Context mContext;
    protected final List<T> source;
    private final List<T> selectedItems = new ArrayList<>();
    private final List<V> views = new ArrayList<>();
    private OnFlexboxSubscribeListener<T> onSubscribeListener;

    /** @param selectItems items of {@code source} shown selected at first (copied; others are ignored) */
    public TagAdapter(Context context, List<T> source, List<T> selectItems) {
        this.mContext = context;
        this.source = source == null ? new ArrayList<T>() : source;
        if (selectItems != null) {
            for (T item : selectItems) {
                if (this.source.contains(item)) {
                    selectedItems.add(item);
                }
            }
        }
    }

    /** Builds the view showing one tag. */
    protected abstract V addTag(T item);

    /** Shows whether a tag is selected. */
    protected void onSelectedChanged(V view, T item, boolean selected) {
        view.setSelected(selected);
    }

    public void setOnSubscribeListener(OnFlexboxSubscribeListener<T> listener) {
        onSubscribeListener = listener;
    }

    /** Selects only {@code item} (null: nothing) and updates the tags, without calling the listener. */
    public void singleSelectMode(T item) {
        selectedItems.clear();
        if (item != null && source.contains(item)) {
            selectedItems.add(item);
        }
        updateSelection();
    }

    /** Called by TagFlowLayout.setAdapter: fills the layout with one view per tag. */
    public void attachTo(TagFlowLayout layout) {
        layout.removeAllViews();
        views.clear();
        for (int i = 0; i < source.size(); i++) {
            final int index = i;
            V view = addTag(source.get(i));
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(index);
                }
            });
            views.add(view);
            layout.addView(view);
        }
        updateSelection();
    }

    private void onTagClick(int index) {
        selectedItems.clear();
        selectedItems.add(source.get(index));
        updateSelection();
        if (onSubscribeListener != null) {
            onSubscribeListener.onSubscribe(new ArrayList<>(selectedItems));
        }
    }

    private void updateSelection() {
        for (int i = 0; i < views.size() && i < source.size(); i++) {
            T item = source.get(i);
            onSelectedChanged(views.get(i), item, selectedItems.contains(item));
        }
    }
}
