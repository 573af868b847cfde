/*
 * Bottom-sheet share dialog whose grid lists two fixed targets through a plain text adapter, plus
 * a cancel view that closes the dialog. Grid clicks go to whatever listener the caller installs.
 */
package com.quaratra.praise.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.quaratra.praise.common_util.R;

/**
 * 底部分享弹窗：第 0 项微信好友，第 1 项微信朋友圈，点击交给 setOnGridItemClickListener 的监听
 */
public class CustomShareDialog extends Dialog {

    /**
     * The array order fixes the positions passed to the item click listener, so reordering it
     * changes which target each position means.
     */
    private static final String[] TARGETS = {"微信好友", "微信朋友圈"};
    private final GridView gridView;

    public CustomShareDialog(Activity activity) {
        super(activity, R.style.ActionSheetDialogStyle);
        setContentView(R.layout.dialog_custom_share);
        gridView = findViewById(R.id.gv_share);
        gridView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, TARGETS));
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Until a listener is set, tapping a grid item does nothing. Tapping does not close the
     * dialog, so the listener must call dismiss itself if needed.
     */
    public void setOnGridItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }
}
