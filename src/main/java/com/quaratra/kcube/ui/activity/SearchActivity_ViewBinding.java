/*
 * Wires a SearchActivity to its layout. A search text field and two StackLabel lists are looked up
 * under a source view and stored into the activity's fields. Four clickable views each get a
 * debouncing listener that forwards to the activity's onViewClicked. The clickable views are also
 * kept here so unbind can detach their listeners and drop every reference, after which the binding
 * cannot be used again.
 */
package com.quaratra.kcube.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;
import com.kongzue.stacklabelview.StackLabel;

public class SearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind reads a null here as a sign that it has
     * already run.
     */
    private SearchActivity target;

    private View view2131231095;
    private View view2131231004;
    private View view2131230878;
    private View view2131231003;

    public SearchActivity_ViewBinding(SearchActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content must already
        // be set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(final SearchActivity target, View source) {
        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.search_modify_et, "field 'etContent'", EditText.class);
        // This view is looked up once, then both cast into the activity field and given a
        // listener. findRequiredView throws when the id is absent, so a layout without this view
        // fails here at construction.
        view = Utils.findRequiredView(source, R.id.search_modify_clean, "field 'ivClean' and method 'onViewClicked'");
        target.ivClean = Utils.castView(view, R.id.search_modify_clean, "field 'ivClean'", ImageView.class);
        view2131231095 = view;
        // Each of the four listeners passes the clicked view to the same onViewClicked, and the
        // debouncing base class suppresses rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hintHots = Utils.findRequiredViewAsType(source, R.id.search_modify_hots, "field 'hintHots'", StackLabel.class);
        target.hintHistory = Utils.findRequiredViewAsType(source, R.id.search_modify_history, "field 'hintHistory'", StackLabel.class);
        view = Utils.findRequiredView(source, R.id.search_modify_clean_history, "field 'rlClean' and method 'onViewClicked'");
        target.rlClean = Utils.castView(view, R.id.search_modify_clean_history, "field 'rlClean'", RelativeLayout.class);
        view2131231004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back and cancel views get only a listener and no activity field, so the stored view
        // reference is the binding's only handle on them.
        view = Utils.findRequiredView(source, R.id.search_rl_back, "method 'onViewClicked'");
        view2131230878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_modify_cancel, "method 'onViewClicked'");
        view2131231003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.ivClean = null;
        target.hintHots = null;
        target.hintHistory = null;
        target.rlClean = null;

        // Removing each listener drops its captured reference to the activity, so a view that
        // outlives the screen does not keep the activity reachable.
        view2131231095.setOnClickListener(null);
        view2131231095 = null;
        view2131231004.setOnClickListener(null);
        view2131231004 = null;
        view2131230878.setOnClickListener(null);
        view2131230878 = null;
        view2131231003.setOnClickListener(null);
        view2131231003 = null;
    }
}
