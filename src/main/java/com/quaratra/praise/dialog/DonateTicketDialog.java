/*
 * Dialog that inflates a form with two text inputs and a confirm view and only exposes them. It
 * sets no click listeners, so the caller reads the inputs and wires the confirm view.
 */
package com.quaratra.praise.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.quaratra.praise.common_util.R;

/**
 * 赠送弹窗：输入赠送金额和受赠人手机号，确认按钮由调用方处理
 */
public class DonateTicketDialog extends Dialog {

    private final EditText nickName;
    private final EditText phone;
    private final TextView force;

    public DonateTicketDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_donate_ticket);
        nickName = findViewById(R.id.et_nick_name);
        phone = findViewById(R.id.et_phone);
        force = findViewById(R.id.tv_force);
    }

    /** 赠送金额输入框 */
    public EditText getNickName() {
        return nickName;
    }

    /** 受赠人手机号输入框 */
    public EditText getPhone() {
        return phone;
    }

    /**
     * Confirm view; what a click on it does is entirely up to the caller.
     */
    public TextView getForce() {
        return force;
    }
}
