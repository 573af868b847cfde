/*
 * A transfer dialog that inflates its layout and looks up the top image, balance text, three input
 * fields, send-code button, cancel and confirm views once in the constructor. It only exposes them
 * through getters. Filling text, validating input and handling every click are left to the caller.
 */
package com.quaratra.kcube.widget.controller.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.kcube.R;

/**
 * 转赠弹窗：输入受赠手机号、数量和短信验证码；按钮的动作由页面设置
 */
public class CustomDialog extends Dialog {

    /**
     * All eight views are resolved once from the inflated layout and never change afterwards.
     */
    private final ImageView ivTopBg;
    private final TextView currentIntegral;
    private final EditText phone;
    private final EditText amount;
    private final EditText code;
    private final TextView sendCode;
    private final View cancel;
    private final View confirm;

    public CustomDialog(Context context) {
        super(context, R.style.KcubeDialog);
        // The layout must be set before the findViewById calls below, or they would find nothing.
        setContentView(R.layout.dialog_transfer_points);
        ivTopBg = findViewById(R.id.transfer_top_bg);
        currentIntegral = findViewById(R.id.transfer_current_integral);
        phone = findViewById(R.id.transfer_phone);
        amount = findViewById(R.id.transfer_amount);
        code = findViewById(R.id.transfer_code);
        sendCode = findViewById(R.id.transfer_send_code);
        cancel = findViewById(R.id.transfer_cancel);
        confirm = findViewById(R.id.transfer_confirm);
    }

    /** Top picture. */
    public ImageView getIvTopBg() {
        return ivTopBg;
    }

    /** "当前可用积分 N". */
    public TextView getCurrentIntegral() {
        return currentIntegral;
    }

    /** Recipient phone. */
    public EditText getDesc() {
        return phone;
    }

    /** Amount to transfer. */
    public EditText getEtInputNum() {
        return amount;
    }

    /** SMS code. */
    public EditText getNickName() {
        return code;
    }

    /** "发送验证码" button, also showing the countdown. */
    public TextView getTitle() {
        return sendCode;
    }

    /**
     * No click handling is attached here, so tapping cancel does nothing until the caller sets a
     * listener, for example one that calls dismiss.
     */
    public View getllCancel() {
        return cancel;
    }

    /** Confirm button. */
    public View getUpdate() {
        return confirm;
    }
}
