/*
 * Shows a payment result screen, reads the stored pay order id during view setup, and sends the
 * user on to either a MineOrderActivity tab or MainActivity, closing itself in both cases. The
 * progress dialog field is only released here, from onDestroy.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.praise.widget.CustomProgressDialog;

public class VipPayResultActivity extends BaseActivity {
    @BindView(R.id.pay_result_iv_state)
    ImageView ivState;
    @BindView(R.id.pay_result_tv_state)
    TextView tvState;
    @BindView(R.id.pay_result_tv1)
    TextView tv1;
    @BindView(R.id.pay_result_btn_order)
    TextView btnOrder;
    @BindView(R.id.pay_result_btn_bespeak)
    TextView btnBespeak;
    /**
     * Held so dismissDialog can close it; null means there is nothing to close.
     */
    CustomProgressDialog mDialog;

    private String oid;

    @Override
    protected void initView() {
        setTitleText("支付成功");
        // Reads the stored pay order id once, when the view is set up.
        oid = mUtils.getPayOrder();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_vip_pay_result;
    }

    /**
     * Both buttons share this handler, so the branch is chosen by the clicked view's id.
     */
    @OnClick({R.id.pay_result_btn_order, R.id.pay_result_btn_bespeak})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_result_btn_bespeak:

                Intent mineBespeak = new Intent(VipPayResultActivity.this, MineOrderActivity.class);
                // The page extra is an int here (2), while the order branch passes page as the
                // String "4", so each receiver must read the type it is given.
                mineBespeak.putExtra("page", 2);
                mineBespeak.putExtra("title", "待预约");
                startActivity(mineBespeak);
                // finish removes this result screen from the back stack, so pressing back on the
                // next screen does not return here.
                finish();
                break;

            case R.id.pay_result_btn_order:
                Intent main = new Intent(this, MainActivity.class);
                main.putExtra("page", "4");
                startActivity(main);
                finish();
                break;
        }
    }


    /**
     * 关闭提示框
     */
    private void dismissDialog() {
        // Nulling after dismiss makes any later call a no-op, so onDestroy can call this whether
        // or not a dialog was ever shown.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }
}
