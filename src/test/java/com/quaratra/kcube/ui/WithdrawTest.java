/*
 * Covers withdrawals reached from the Mine tab: binding a bank card in AddUnionBankActivity,
 * withdrawing through a confirm dialog to mWithdrawSuccessActivity, the records in
 * LaunchCashListActivity, and the refusals along the way. withdraw() checks the available amount
 * before handing back the page. bankCard() clicks the account row and waits for its label, and
 * withdrawAmount() enters an amount and confirms the dialog. cash() reads userCash from the
 * server, so deductions are checked there rather than on screen.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.ui.activity.AddUnionBankActivity;
import com.quaratra.kcube.ui.activity.LaunchCashListActivity;
import com.quaratra.kcube.ui.activity.mWithdrawSuccessActivity;
import com.quaratra.kcube.ui.activity.myWithdraws2Activity;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/** Withdrawals from the Mine tab's 提现: a bank account, the withdrawal, its records and the checks. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Before
    public void setUp() {
        AppRunner.server();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * cash is the amount as the page formats it, for example 100.00 after fundCash("100"). The
     * page fills it asynchronously, hence the wait before the exact check.
     */
    private static Activity withdraw(String cash) throws InterruptedException {
        Activity main = AppRunner.mineTab();
        main.findViewById(R.id.tv_cash).performClick();
        Activity withdraw = AppRunner.next(main);
        assertTrue(withdraw instanceof myWithdraws2Activity);
        AppRunner.idle(() -> text(withdraw, R.id.tv_withdraw_pic_all).contains(cash));
        assertEquals("当前可提现" + cash + "元", text(withdraw, R.id.tv_withdraw_pic_all));
        return withdraw;
    }

    private static void bankCard(Activity withdraw, String shown) throws InterruptedException {
        AppRunner.idle();
        // Clicking this row is what makes the account label change to shown. Every call passes a
        // bank-card text as shown.
        withdraw.findViewById(R.id.rl_wechat).performClick();
        AppRunner.idle(() -> text(withdraw, R.id.tv_withdraw_accuount_name).equals(shown));
        assertEquals(shown, text(withdraw, R.id.tv_withdraw_accuount_name));
    }

    private static void withdrawAmount(Activity withdraw, String amount) throws InterruptedException {
        ((EditText) withdraw.findViewById(R.id.et_withdraw_pic)).setText(amount);
        // The button opens a CustomNormalContentDialog. Idling first lets that dialog exist, and
        // confirming it is what sends the withdrawal.
        withdraw.findViewById(R.id.btn_withdraw_pic).performClick();
        AppRunner.idle();
        ((CustomNormalContentDialog) ShadowDialog.getLatestDialog()).getTvConfirm().performClick();
    }

    private static String cash() throws InterruptedException {
        JsonObject mine = AppRunner.callJson(cb -> HttpUtils.doAsyncGetMyInfo(cb));
        return mine.getAsJsonObject("data").get("userCash").getAsString();
    }

    @Test
    public void addABankCardAndWithdraw() throws Exception {
        AppRunner.newUser(null);
        AppRunner.fundCash("100");
        Activity withdraw = withdraw("100.00");
        // Before any card is bound the label reads 暂无银行卡账号. After binding, it shows the last four
        // digits, 7890 of 6222021234567890.
        bankCard(withdraw, "暂无银行卡账号");
        withdraw.findViewById(R.id.tv_withdraw_accuount_change).performClick();
        Activity bank = AppRunner.next(withdraw);
        assertTrue(bank instanceof AddUnionBankActivity);
        ((EditText) bank.findViewById(R.id.et_name)).setText("王小二");
        ((EditText) bank.findViewById(R.id.et_card_num)).setText("6222021234567890");
        ((EditText) bank.findViewById(R.id.et_card_bank_name)).setText("工商银行");
        ((EditText) bank.findViewById(R.id.et_card_bank_name_branch)).setText("春熙路支行");
        bank.findViewById(R.id.third_login_btn_confirm).performClick();
        AppRunner.idle(bank::isFinishing);
        assertEquals("银行卡绑定成功", AppRunner.toast());

        bankCard(withdraw, "提现到银行卡：**** **** **** 7890");
        withdrawAmount(withdraw, "30");
        // A withdrawal that succeeds finishes the page and starts the success page. That page
        // shows the amount as entered, 30元, and the masked card, and the balance goes from 100.00
        // to 70.00.
        AppRunner.idle(withdraw::isFinishing);
        Activity done = AppRunner.next(withdraw);
        assertTrue(done instanceof mWithdrawSuccessActivity);
        assertEquals("30元", text(done, R.id.tv_myinfo_idnum));
        assertEquals("(银行卡)**** **** **** 7890", text(done, R.id.tv_myinfo_name));
        assertEquals("70.00", cash());
    }

    @Test
    public void theWithdrawalRecords() throws Exception {
        AppRunner.newUser(null);
        AppRunner.fundCash("50");
        // The account and a 20 withdrawal are created directly with commonPost, reusing the
        // accountId from the first response. The page therefore opens at 50 - 20 = 30.00, with one
        // 待审核 record.
        Map<String, String> account = new HashMap<>();
        account.put("userId", UserUtils.getInstance().getUid());
        account.put("userName", "王小二");
        account.put("userAccount", "6222021234567890");
        account.put("bankType", "3");
        JsonObject saved = AppRunner.callJson(cb -> HttpUtils.commonPost("/app/user/saveUserAccount", account, cb));
        Map<String, String> cash = new HashMap<>();
        cash.put("userId", UserUtils.getInstance().getUid());
        cash.put("accountId", saved.getAsJsonObject("data").get("accountId").getAsString());
        cash.put("cashMoney", "20");
        cash.put("cashType", "3");
        AppRunner.callJson(cb -> HttpUtils.commonPost("/app/user/saveUsercash", cash, cb));

        Activity withdraw = withdraw("30.00");
        withdraw.findViewById(R.id.title_rl_next).performClick();
        Activity records = AppRunner.next(withdraw);
        assertTrue(records instanceof LaunchCashListActivity);
        AppRunner.idle(() -> AppRunner.texts(records.findViewById(R.id.xrecyclerView)).contains("¥20.00"));
        assertTrue(AppRunner.texts(records.findViewById(R.id.xrecyclerView)).contains("¥20.00"));
        assertTrue(AppRunner.texts(records.findViewById(R.id.xrecyclerView)).contains("待审核"));
    }

    @Test
    public void noAmountNoAccountAndMoreThanTheBalanceAreRefused() throws Exception {
        AppRunner.newUser(null);
        AppRunner.fundCash("10");
        Activity withdraw = withdraw("10.00");
        // Refusals in order: no amount; an amount while the default account type has nothing
        // bound; a bank form with no name; and finally 500 against a 10.00 balance.
        withdraw.findViewById(R.id.btn_withdraw_pic).performClick();
        assertEquals("请输入提现金额", AppRunner.toast());
        AppRunner.idle();
        ((EditText) withdraw.findViewById(R.id.et_withdraw_pic)).setText("5");
        AppRunner.idle(() -> text(withdraw, R.id.tv_withdraw_accuount_name).equals("暂无支付宝账号"));
        withdraw.findViewById(R.id.btn_withdraw_pic).performClick();
        assertEquals("未授权支付宝", AppRunner.toast());
        AppRunner.idle();

        bankCard(withdraw, "暂无银行卡账号");
        withdraw.findViewById(R.id.tv_withdraw_accuount_change).performClick();
        Activity bank = AppRunner.next(withdraw);
        AppRunner.idle();
        bank.findViewById(R.id.third_login_btn_confirm).performClick();
        assertEquals("请输入持卡人姓名", AppRunner.toast());
        ((EditText) bank.findViewById(R.id.et_name)).setText("王小二");
        ((EditText) bank.findViewById(R.id.et_card_num)).setText("6222021234567890");
        ((EditText) bank.findViewById(R.id.et_card_bank_name)).setText("工商银行");
        ((EditText) bank.findViewById(R.id.et_card_bank_name_branch)).setText("春熙路支行");
        AppRunner.idle();
        bank.findViewById(R.id.third_login_btn_confirm).performClick();
        AppRunner.idle(bank::isFinishing);

        bankCard(withdraw, "提现到银行卡：**** **** **** 7890");
        withdrawAmount(withdraw, "500");
        AppRunner.idle(() -> "可提现余额不足".equals(AppRunner.toast()));
        assertEquals("可提现余额不足", AppRunner.toast());
        // The refused withdrawal leaves userCash at 10.00.
        assertEquals("10.00", cash());
    }
}
