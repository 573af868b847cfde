/*
 * Reaches TicketGainActivity from the Mine tab's balance, always as a freshly registered user. One
 * test funds 30 and checks the balance and this month's recharge bill, then picks last month and
 * expects the bill gone. The other two go on to RechargeActivity. With a package under the WeChat
 * name installed, a 50 recharge ends at 待付款 and userCash stays 0.00. Without it, a recharge is
 * refused for no amount, for 0, and then for the missing app.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.ui.activity.RechargeActivity;
import com.quaratra.kcube.ui.activity.TicketGainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;

/** The wallet from the Mine tab: balance and bills by month, recharge. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Before
    public void setUp() {
        AppRunner.server();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * wallet() opens the Mine tab for whichever user is current, so each test calls newUser before
     * it.
     */
    private static Activity wallet() throws InterruptedException {
        Activity main = AppRunner.mineTab();
        main.findViewById(R.id.tv_money_balance).performClick();
        Activity wallet = AppRunner.next(main);
        assertTrue(wallet instanceof TicketGainActivity);
        return wallet;
    }

    @Test
    public void balanceAndTheBillsOfAMonth() throws Exception {
        AppRunner.newUser(null);
        // Funding 30 is expected to appear as the balance 30.00 and as a +30.00 bill in the
        // current month's list.
        AppRunner.fundCash("30");
        Activity wallet = wallet();
        View list = wallet.findViewById(R.id.xrecyclerView);
        AppRunner.idle(() -> AppRunner.texts(list).contains("余额充值"));
        assertEquals("30.00", text(wallet, R.id.tv_dividend_pic));
        assertTrue(AppRunner.texts(list).contains("+30.00"));

        // The picker is set to the month before now. The header then reads the year, 年, the month
        // padded to two digits (3 becomes 03), and 月.
        LocalDate lastMonth = LocalDate.now().minusMonths(1);
        wallet.findViewById(R.id.tv_date_choose).performClick();
        AppRunner.pickMonth(lastMonth.getYear(), lastMonth.getMonthValue());
        // The wait is for the recharge bill to leave the list, since the funding falls in the
        // current month.
        AppRunner.idle(() -> !AppRunner.texts(list).contains("余额充值"));
        assertEquals(lastMonth.getYear() + "年" + String.format("%02d", lastMonth.getMonthValue()) + "月",
                text(wallet, R.id.tv_date_choose));
        assertFalse(AppRunner.texts(list).contains("余额充值"));
    }

    @Test
    public void rechargeIsLeftUnpaid() throws Exception {
        AppRunner.newUser(null);
        // Installing a package under this name through the shadow package manager gets the
        // recharge past the 请先安装微信 check seen in the last test.
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        Activity wallet = wallet();
        // The test waits for the recharge link to be VISIBLE before clicking it.
        AppRunner.idle(() -> wallet.findViewById(R.id.tv_recharge).getVisibility() == View.VISIBLE);
        wallet.findViewById(R.id.tv_recharge).performClick();
        Activity recharge = AppRunner.next(wallet);
        assertTrue(recharge instanceof RechargeActivity);

        ((EditText) recharge.findViewById(R.id.et_money)).setText("50");
        recharge.findViewById(R.id.confrim_pay).performClick();
        AppRunner.idle(() -> String.valueOf(AppRunner.toast()).contains("待付款"));
        assertTrue(AppRunner.toast(), AppRunner.toast().contains("待付款"));
        JsonObject mine = AppRunner.callJson(cb -> HttpUtils.doAsyncGetMyInfo(cb));
        // userCash stays 0.00 because the recharge was never paid.
        assertEquals("0.00", mine.getAsJsonObject("data").get("userCash").getAsString());
    }

    @Test
    public void aRechargeNeedsAnAmountOfAtLeastOneAndWeChat() throws Exception {
        AppRunner.newUser(null);
        Activity wallet = wallet();
        AppRunner.idle(() -> wallet.findViewById(R.id.tv_recharge).getVisibility() == View.VISIBLE);
        wallet.findViewById(R.id.tv_recharge).performClick();
        Activity recharge = AppRunner.next(wallet);
        // Three submits in order: empty, then 0, then 50 with no package installed. Each one gets
        // the next refusal toast.
        recharge.findViewById(R.id.confrim_pay).performClick();
        assertEquals("请输入充值金额", AppRunner.toast());
        ((EditText) recharge.findViewById(R.id.et_money)).setText("0");
        AppRunner.idle();
        recharge.findViewById(R.id.confrim_pay).performClick();
        assertEquals("充值金额不能小于1", AppRunner.toast());
        ((EditText) recharge.findViewById(R.id.et_money)).setText("50");
        AppRunner.idle();
        recharge.findViewById(R.id.confrim_pay).performClick();
        AppRunner.idle();
        assertEquals("请先安装微信", AppRunner.toast());
    }
}
