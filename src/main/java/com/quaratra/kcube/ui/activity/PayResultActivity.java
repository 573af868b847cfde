/*
 * Screen shown after a goods order has been paid. It has two exits: the user's order list or the
 * main screen. Either button also finishes this screen, so pressing back later does not return to
 * it.
 */
package com.quaratra.kcube.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;

/**
 * 商品订单支付结果
 */
public class PayResultActivity extends BaseActivity implements View.OnClickListener {

    private TextView btnOrder;
    private TextView btnHome;

    @Override
    protected int getContentView() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initView() {
        setTitleText("支付成功");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        btnOrder = findViewById(R.id.pay_result_btn_order);
        btnHome = findViewById(R.id.pay_result_btn_home);
        btnOrder.setOnClickListener(this);
        btnHome.setOnClickListener(this);
    }

    /**
     * Nothing is loaded; the screen only holds the two buttons.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_result_btn_order:
                //查看订单：已支付的订单在"待发货"
                Intent order = new Intent(this, MineOrderActivity.class);
                // Here "page" is sent as an int.
                order.putExtra("page", 1);
                startActivity(order);
                finish();
                break;
            case R.id.pay_result_btn_home:
                //返回首页
                Intent main = new Intent(this, MainActivity.class);
                // Here "page" is sent as the String "0", not as an int like the order-list extra
                // above.
                main.putExtra("page", "0");
                startActivity(main);
                finish();
                break;
        }
    }
}
