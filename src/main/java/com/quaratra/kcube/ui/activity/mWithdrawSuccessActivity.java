package com.quaratra.kcube.ui.activity;

import android.widget.TextView;

import butterknife.BindView;

import com.quaratra.kcube.R;
import com.quaratra.kcube.base.BaseActivity;
import com.quaratra.kcube.entity.UserAccountBean;
import com.quaratra.praise.utils.StringUtils;

/**
 * Shows the result of a withdrawal: a payee line and the amount, both taken from the Intent that
 * started it. initData reads cashMoney, bankType and a parcelled UserAccountBean and fills the two
 * bound text views. bankType "1" shows the user name, "3" shows a masked card number, and any
 * other value leaves the payee line as the layout set it.
 */
public class mWithdrawSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_myinfo_name)
    TextView tvWithName;
    @BindView(R.id.tv_myinfo_idnum)
    TextView tvWithPic;

    private UserAccountBean bean;
    private String cashMoney;
    private String bankType;
    /**
     * Scratch value for the masking loop; afterwards it holds the last group of the card number.
     */
    private String cardNum;

    @Override
    protected void initView() {
        setTitleText("提现成功");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        cashMoney = getIntent().getStringExtra("cashMoney");
        bankType = getIntent().getStringExtra("bankType");
        bean = getIntent().getParcelableExtra("bean");
        if (bankType.equals("1")) {
            tvWithName.setText("(支付宝)"+bean.getUserName());
        } else if (bankType.equals("3")) {
            // Splits on single spaces, keeps the first and last groups and replaces each middle
            // group with ****, joining them with no separator; "6222 1234 5678 9012" becomes
            // "6222********9012" before formatBankNum, and a one-group account is kept whole.
            String[] ss = bean.getUserAccount().split(" ");
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < ss.length; i++) {
                if (i == 0 || i == ss.length - 1) {
                    cardNum = ss[i];
                } else {
                    cardNum = "****";
                }
                buffer.append(cardNum);
            }
            tvWithName.setText("(银行卡)"+StringUtils.formatBankNum(buffer.toString()));
        }
        // The amount is shown for every bankType, even when the payee line is left unchanged.
        tvWithPic.setText(cashMoney+"元");

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_withdraw_result;
    }

}
