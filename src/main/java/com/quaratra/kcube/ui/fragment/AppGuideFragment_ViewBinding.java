/*
 * Binds the two image views of AppGuideFragment by id from an inflated view and releases them
 * again. The constructor must run before the fields are used, and unbind may run only once.
 */
package com.quaratra.kcube.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.kcube.R;

public class AppGuideFragment_ViewBinding implements Unbinder {
    private AppGuideFragment target;

    public AppGuideFragment_ViewBinding(AppGuideFragment target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imageView'", ImageView.class);
        target.imageViews = Utils.findRequiredViewAsType(source, R.id.imgViews, "field 'imageViews'", ImageView.class);
    }

    @Override
    public void unbind() {
        AppGuideFragment target = this.target;
        // A second unbind call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.imageViews = null;
    }
}
