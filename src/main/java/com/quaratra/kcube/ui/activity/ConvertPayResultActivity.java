/*
 * Success screen for a paid points order with two buttons, each of which opens another screen and
 * finishes this one: the points order list at page 2, or the main activity with page "1".
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;

/**
 * 积分订单支付结果
 */
public class ConvertPayResultActivity extends BaseActivity implements View.OnClickListener {

    private TextView btnOrder;
    private TextView btnConvert;

    @Override
    protected int getContentView() {
        return R.layout.activity_convert_pay_result;
    }

    @Override
    protected void initView() {
        setTitleText("支付成功");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        btnOrder = findViewById(R.id.convert_pay_result_btn_order);
        btnConvert = findViewById(R.id.convert_pay_result_btn_convert);
        btnOrder.setOnClickListener(this);
        btnConvert.setOnClickListener(this);
    }

    /**
     * No data is loaded; the screen is built in initView only.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.convert_pay_result_btn_order:
                //查看订单：已支付的订单在"待发货"
                Intent order = new Intent(this, MyConvertOrderActivity.class);
                // An int extra here, while the main activity below gets the page as the string
                // "1".
                order.putExtra("page", 2);
                startActivity(order);
                finish();
                break;
            case R.id.convert_pay_result_btn_convert:
                //继续兑换：积分商城
                Intent main = new Intent(this, MainActivity.class);
                main.putExtra("page", "1");
                startActivity(main);
                finish();
                break;
        }
    }
}
