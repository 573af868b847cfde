/*
 * Dialog with a time label, a confirm view and a close area. Both the confirm view and the close
 * area dismiss the dialog unless the caller replaces their listeners through the getters.
 */
package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quaratra.praise.common_util.R;

/**
 * 预约成功弹窗：显示预约时间，确认按钮和关闭按钮默认关闭弹窗
 */
public class ReserSucDialog extends Dialog {

    private final TextView force;
    private final TextView time;
    private final View close;

    public ReserSucDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_reser_suc);
        force = findViewById(R.id.tv_force);
        time = findViewById(R.id.tv_time);
        close = findViewById(R.id.rl_close);
        // A caller's setOnClickListener on getForce() replaces this dismiss, so a replacement
        // listener has to close the dialog itself.
        force.setOnClickListener(v -> dismiss());
        close.setOnClickListener(v -> dismiss());
    }

    public TextView getForce() {
        return force;
    }

    public TextView getTime() {
        return time;
    }

    public View rlClose() {
        return close;
    }
}
