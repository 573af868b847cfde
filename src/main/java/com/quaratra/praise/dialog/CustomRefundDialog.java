/*
 * Bottom-sheet dialog with a title, a vertical RecyclerView and a finish button that closes it.
 * setCustomDialog builds the views, and the caller then fills the title and sets the list adapter
 * through the getters.
 */
package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.praise.common_util.R;

/**
 * 底部列表弹窗（商品参数说明）：标题、列表和完成按钮；setCustomDialog 之后才能取控件
 */
public class CustomRefundDialog extends Dialog {

    private RecyclerView dialogRy;
    private TextView title;
    private TextView btnFinish;

    public CustomRefundDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
    }

    /**
     * Must run before show and before any getter, since the getters return null until then.
     * Calling it again inflates the layout anew and replaces the views held here.
     */
    public void setCustomDialog() {
        setContentView(R.layout.dialog_custom_refund);
        dialogRy = findViewById(R.id.ry_dialog);
        // Only a layout manager is set here; the caller supplies the adapter.
        dialogRy.setLayoutManager(new LinearLayoutManager(getContext()));
        title = findViewById(R.id.tv_title);
        btnFinish = findViewById(R.id.btn_finish);
        btnFinish.setOnClickListener(v -> dismiss());
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public RecyclerView getDialogRy() {
        return dialogRy;
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getBtnFinish() {
        return btnFinish;
    }
}
