/*
 * Shows a dialog pinned to the bottom of the screen at full width. It holds an address selector
 * set to five tabs and a close button that dismisses the dialog. All views are looked up in
 * onCreate, so both getters return null until the dialog has been created. Tapping outside the
 * dialog does not cancel it.
 */
package com.quaratra.praise.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.quaratra.praise.common_util.R;
import com.quaratra.praise.view.AddressSelector;

public class AreaPickerView extends Dialog {
    private Context context = null;
    private AddressSelector addressSelector;
    private ImageView ivBtn;
    private AreaPickerViewCallback areaPickerViewCallback;

    /**
     * Keeps the caller's context and hands the theme to Dialog, which uses it to style the window.
     */
    public AreaPickerView(Context context, int theme) {
        super(context, theme);
        this.context = context;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_pickerview);
        Window dialogWindow = getWindow();
        // Bottom gravity together with a MATCH_PARENT width makes the dialog span the screen along
        // its bottom edge. The changed attributes only take effect once they are written back with
        // setAttributes.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialogWindow.setAttributes(lp);
        //点击位置外不消失
        setCanceledOnTouchOutside(false);


        Window win = this.getWindow();
        win.setWindowAnimations(R.style.PickerAnim);
        addressSelector = findViewById(R.id.address);
        addressSelector.setTabAmount(5);
        ivBtn = findViewById(R.id.iv_btn);
        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * The field is assigned only in onCreate, so this returns null if called before the dialog has
     * been created.
     */
    public AddressSelector getAddressSelector() {
        if (addressSelector != null) {

            return addressSelector;
        }

        return null;
    }

    /**
     * Returns null before onCreate has run, for the same reason as getAddressSelector.
     */
    public ImageView getIvBtn() {
        if (ivBtn != null) {

            return ivBtn;
        }

        return null;
    }


    public void setAreaPickerViewCallback(AreaPickerViewCallback areaPickerViewCallback) {
        this.areaPickerViewCallback = areaPickerViewCallback;
    }





    /**
     * Only delegates to Dialog.dismiss. The close button's click listener goes through this
     * override.
     */
    @Override
    public void dismiss() {


        super.dismiss();
    }

    public interface AreaPickerViewCallback {
        void callback(int... positions);
    }

}
