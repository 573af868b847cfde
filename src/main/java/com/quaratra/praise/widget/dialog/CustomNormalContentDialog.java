/*
 * Shows a titled message dialog from dialog_normal_content and exposes its four text views, so
 * callers set texts and replace click handlers through the getters.
 */
package com.quaratra.praise.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.quaratra.praise.common_util.R;

/**
 * 通用提示框：标题、内容、取消 / 确定（取消默认 cancel()，确定由调用方设置）
 */
public class CustomNormalContentDialog extends Dialog {

    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvConfirm;
    private final TextView tvCancel;

    public CustomNormalContentDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_normal_content);
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvConfirm = findViewById(R.id.tv_confirm);
        tvCancel = findViewById(R.id.tv_cancel);
        // cancel() runs any OnCancelListener before dismissing, while confirm only dismisses. A
        // caller that sets its own confirm click listener replaces this dismiss and must close the
        // dialog itself.
        tvCancel.setOnClickListener(v -> cancel());
        tvConfirm.setOnClickListener(v -> dismiss());
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    public TextView getTvConfirm() {
        return tvConfirm;
    }

    public TextView getTvCancel() {
        return tvCancel;
    }
}
