/*
 * Robolectric tests for the seeded account's money records. Before each test the test server is
 * started and that account is logged in. Each test then reaches one record screen, either through
 * the Mine tab or by starting it directly with an Intent. It waits for the data the following
 * assertions need and then checks labels and list rows. The helpers read a TextView's text,
 * collect every text under a screen's xrecyclerView and start an activity by class, leaning on
 * AppRunner for starting, waiting and walking views.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.ui.activity.MineCashVoucherActivity;
import com.quaratra.kcube.ui.activity.MyBillListActivity;
import com.quaratra.kcube.ui.activity.MyContributionValueListActivity;
import com.quaratra.kcube.ui.activity.MyGoldValueListActivity;
import com.quaratra.kcube.ui.activity.MySubsidyListActivity;
import com.quaratra.praise.dialog.WithdrawDocDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The seeded user's records: the commission bills (Mine tab 账单), VIP gifts, contribution and subsidies.
 * MyGoldValueListActivity, MyContributionValueListActivity and MineCashVoucherActivity are started by nothing
 * in the app; they are opened with the Intent their own code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * The server is started before the login call, and every test then runs as that one seeded
     * account, so the sums asserted below belong to it.
     */
    @Before
    public void setUp() throws Exception {
        AppRunner.server();
        AppRunner.login("13800000000");
    }

    /**
     * Casts the found view to TextView: a view of another type throws ClassCastException, and an
     * id absent from the screen throws NullPointerException, failing the test on that line.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Every text drawn under the screen's xrecyclerView, so contains(...) checks a single cell's
     * text such as an amount or a row title.
     */
    private static List<String> rows(Activity activity) {
        return AppRunner.texts(activity.findViewById(R.id.xrecyclerView));
    }

    private static Activity open(Class<?> screen) {
        return AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    @Test
    public void theBillsOfAMonth() throws Exception {
        Activity main = AppRunner.mineTab();
        AppRunner.clickMine(main, R.id.tv_content_zd);
        Activity bills = AppRunner.next(main);
        assertTrue(bills instanceof MyBillListActivity);
        // Waits only for the income label's prefix, so the exact 0.00 asserted next is a real
        // check and not the wait condition itself.
        AppRunner.idle(() -> text(bills, R.id.tv_income).startsWith("收入"));
        assertEquals("收入：0.00", text(bills, R.id.tv_income));

        bills.findViewById(R.id.tv_date_choose).performClick();
        AppRunner.pickMonth(2025, 1);
        // Picking January 2025 reloads the list; the wait is on the +12.50 row, and the date label
        // and the income header are then checked against the same month.
        AppRunner.idle(() -> rows(bills).contains("+12.50"));
        assertEquals("2025年01月", text(bills, R.id.tv_date_choose));
        assertTrue(rows(bills).contains("+12.50"));
        assertEquals("收入：12.50", text(bills, R.id.tv_income));
    }

    @Test
    public void theVipGifts() throws Exception {
        Activity gold = open(MyGoldValueListActivity.class);
        AppRunner.idle(() -> rows(gold).contains("新人礼包"));
        assertTrue(rows(gold).contains("x1"));
        assertEquals("1", text(gold, R.id.tv_dividend_pic));
        assertEquals("1", text(gold, R.id.tv_dividend_exchange_pic));
    }

    @Test
    public void theContributionOfAMonth() throws Exception {
        Activity contribution = open(MyContributionValueListActivity.class);
        // Waits for any text in the total label before asserting its value; the month filter
        // afterwards only changes the rows, where the +20.00 entry is checked once its type text
        // appears.
        AppRunner.idle(() -> text(contribution, R.id.tv_dividend_pic).length() > 0);
        assertEquals("20.00", text(contribution, R.id.tv_dividend_pic));
        contribution.findViewById(R.id.tv_date_choose).performClick();
        AppRunner.pickMonth(2025, 1);
        AppRunner.idle(() -> rows(contribution).contains("消费贡献值"));
        assertTrue(rows(contribution).contains("+20.00"));
    }

    @Test
    public void theCashSubsidiesAndTheirRules() throws Exception {
        // The extras title, sumCash and sumCoupon are what the subsidy screen reads from its
        // Intent; sumCash 8.00 matches the +8.00 row the subsidy list shows later.
        Activity subsidy = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MineCashVoucherActivity.class)
                .putExtra("title", "我的补贴").putExtra("sumCash", "8.00").putExtra("sumCoupon", "0"));
        assertEquals("现金补贴", text(subsidy, R.id.tv_collet_good_title));
        subsidy.findViewById(R.id.rl_collet_good_num).performClick();
        Activity list = AppRunner.next(subsidy);
        assertTrue(list instanceof MySubsidyListActivity);
        View page = list.findViewById(R.id.viewpager);
        // The subsidy rows sit in a view pager, so texts are gathered from the pager view rather
        // than from an xrecyclerView.
        AppRunner.idle(() -> AppRunner.texts(page).contains("会员消费补贴"));
        assertTrue(AppRunner.texts(page).contains("+8.00"));
        assertTrue(AppRunner.texts(page).contains("订单:20250115100000001"));

        list.findViewById(R.id.title_rl_next).performClick();
        // The wait checks the latest dialog's type, so the cast on the next line cannot fail once
        // it returns.
        AppRunner.idle(() -> ShadowDialog.getLatestDialog() instanceof WithdrawDocDialog);
        WithdrawDocDialog rules = (WithdrawDocDialog) ShadowDialog.getLatestDialog();
        assertEquals("补贴说明", rules.getTitle().getText().toString());
        assertTrue(rules.getDesc().getText().toString().startsWith("会员等级越高"));
    }
}
