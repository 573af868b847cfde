/*
 * Information dialog that exposes a title, a description, a confirm view and a close icon through
 * getters. The confirm view and the icon both dismiss it by default, and the caller fills in the
 * texts.
 */
package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.praise.common_util.R;

/**
 * 说明弹窗：标题、可滚动的长文本、确认按钮和右上角关闭
 */
public class WithdrawDocDialog extends Dialog {

    private final TextView title;
    private final TextView desc;
    private final TextView force;
    private final ImageView ivClose;

    public WithdrawDocDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_withdraw_doc);
        title = findViewById(R.id.tv_title);
        desc = findViewById(R.id.tv_desc);
        force = findViewById(R.id.tv_force);
        ivClose = findViewById(R.id.iv_close);
        // With this movement method the TextView scrolls its own text on drag when the text is
        // taller than the view, so a long description needs no ScrollView in the layout.
        desc.setMovementMethod(new ScrollingMovementMethod());
        force.setOnClickListener(v -> dismiss());
        ivClose.setOnClickListener(v -> dismiss());
    }

    public TextView getTitle() {
        return title;
    }

    public TextView getDesc() {
        return desc;
    }

    public TextView getForce() {
        return force;
    }

    public ImageView getIvClose() {
        return ivClose;
    }
}
