/*
 * Bottom-anchored, full-width dialog that builds one row per payment method from view_pay_mode and
 * keeps a single checked index. Each row selects itself on click through setCheckPosition, which
 * updates every row's RadioButton. Callers read getCheckedPosition and attach their own handler to
 * getBtnFinish.
 */
package com.quaratra.kcube.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quaratra.kcube.R;

/**
 * 底部支付方式弹窗：显示金额和支付方式（0 支付宝，1 微信），单选，确认按钮由调用方处理
 */
public class MineOrderPayDialog extends Dialog {

    private final TextView price;
    private final LinearLayout modes;
    private final TextView btnFinish;
    /**
     * Kept across setCustomDialog calls and clamped there to the new number of rows.
     */
    private int checkedPosition;

    public MineOrderPayDialog(Context context) {
        super(context, R.style.KcubeBottomDialog);
        setContentView(R.layout.dialog_order_pay);
        price = findViewById(R.id.order_pay_price);
        modes = findViewById(R.id.order_pay_modes);
        btnFinish = findViewById(R.id.order_pay_finish);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** One row per payment method (name and icon at the same index), and the amount to pay. */
    public void setCustomDialog(String[] payModes, Integer[] payIcons, String payPrice) {
        // A null amount clears the text; otherwise the yuan sign is added in front, so "9.90"
        // shows as ¥9.90.
        price.setText(payPrice == null ? "" : "¥" + payPrice);
        // Old rows are removed first, so a repeated call rebuilds the list instead of appending to
        // it.
        modes.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < payModes.length; i++) {
            final int position = i;
            View row = inflater.inflate(R.layout.view_pay_mode, modes, false);
            ((TextView) row.findViewById(R.id.pay_mode_name)).setText(payModes[i]);
            if (payIcons != null && i < payIcons.length && payIcons[i] != null) {
                ((ImageView) row.findViewById(R.id.pay_mode_icon)).setImageResource(payIcons[i]);
            }
            row.setOnClickListener(v -> setCheckPosition(position));
            modes.addView(row);
        }
        // Example: a stored index of 2 with two methods becomes min(2,1)=1; with no methods it
        // becomes 0 and nothing is checked.
        setCheckPosition(Math.min(checkedPosition, Math.max(0, payModes.length - 1)));
    }

    public void setCheckPosition(int position) {
        // There is no range check: an index outside the rows is stored, and every RadioButton is
        // left unchecked.
        checkedPosition = position;
        for (int i = 0; i < modes.getChildCount(); i++) {
            ((RadioButton) modes.getChildAt(i).findViewById(R.id.pay_mode_check)).setChecked(i == position);
        }
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public TextView getBtnFinish() {
        return btnFinish;
    }
}
