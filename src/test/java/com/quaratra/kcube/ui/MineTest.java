/*
 * Checks how the Mine tab renders for a logged-in and a logged-out user, using LoginTest's
 * mineList and nickname. Row 0 is the head with nickname and star level, row 1 the centre block
 * with balances and entries; each is scrolled into view and awaited before it is read. Entry
 * clicks are checked through the intent Robolectric records for MainActivity. Logged in, the
 * entries tried lead to orders on page 1, bills and settings; logged out, every entry tried and
 * the settings icon lead to LoginActivity.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.ui.activity.LoginActivity;
import com.quaratra.kcube.ui.activity.MineOrderActivity;
import com.quaratra.kcube.ui.activity.MyBillListActivity;
import com.quaratra.kcube.ui.activity.SettingActivity;
import com.quaratra.kcube.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Mine tab: the profile, balances and entries of a logged-in user, and its logged-out state. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Before
    public void setUp() {
        AppRunner.server();
        // Must run before AppRunner.launch in each test, so the launched app already sees the
        // saved flag.
        UserUtils.getInstance().saveIsFirstDirect(false);
    }

    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView mine, int position) throws InterruptedException {
        mine.scrollToPosition(position);
        // Scrolling binds the row only once layout runs, so this waits until the holder exists
        // before reading it.
        AppRunner.idle(() -> mine.findViewHolderForAdapterPosition(position) != null);
        return mine.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Intent clickAndGetStarted(Activity main, View view) {
        view.performClick();
        AppRunner.idle();
        // getNextStartedActivity removes the intent it returns, so each call sees only the start
        // caused by its own click, and null if the click started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void loggedInShowsTheProfileBalancesAndEntries() throws Exception {
        // Creates and logs in a user; its phone gives the expected nickname and stored tel.
        String phone = AppRunner.newUser(null);
        Activity main = AppRunner.launch();
        RecyclerView mine = LoginTest.mineList(main);
        // The profile loads after launch, so this waits for the head to leave its logged-out
        // label.
        AppRunner.idle(() -> !LoginTest.nickname(mine).equals("点击登录"));
        View head = row(mine, 0);
        View center = row(mine, 1);
        assertEquals("用户" + phone.substring(7), text(head, R.id.tv_my_info_nickname));
        assertEquals("当前星级：0", text(head, R.id.tv_total_use));
        assertEquals(View.VISIBLE, head.findViewById(R.id.iv_level).getVisibility());
        // Logged in, a new user's balances read "0.00"; logged out they read "0" and "￥0", as the
        // second test checks.
        assertEquals("0.00", text(center, R.id.tv_points_balance));
        assertEquals("0.00", text(center, R.id.tv_money_balance));
        assertEquals("0.00", text(center, R.id.tv_total_income));
        assertEquals(phone, UserUtils.getInstance().getTel());

        // The order entry starts MineOrderActivity with "page" 1; -1 would mean the extra was
        // missing.
        Intent orders = clickAndGetStarted(main, center.findViewById(R.id.frag_mine_order_get));
        assertEquals(MineOrderActivity.class.getName(), orders.getComponent().getClassName());
        assertEquals(1, orders.getIntExtra("page", -1));
        assertEquals(MyBillListActivity.class.getName(),
                clickAndGetStarted(main, center.findViewById(R.id.tv_content_zd)).getComponent().getClassName());
        assertEquals(SettingActivity.class.getName(),
                clickAndGetStarted(main, main.findViewById(R.id.mine_iv_setting)).getComponent().getClassName());
    }

    @Test
    public void loggedOutShowsZerosAndEntriesLeadToLogin() throws Exception {
        // Logging out before the launch means the tab shows its logged-out state with nothing to
        // wait for.
        UserUtils.getInstance().logOut();
        Activity main = AppRunner.launch();
        RecyclerView mine = LoginTest.mineList(main);
        View head = row(mine, 0);
        View center = row(mine, 1);
        assertEquals("点击登录", text(head, R.id.tv_my_info_nickname));
        assertEquals(View.GONE, head.findViewById(R.id.tv_total_use).getVisibility());
        assertEquals(View.GONE, head.findViewById(R.id.iv_level).getVisibility());
        assertEquals("0", text(center, R.id.tv_points_balance));
        assertEquals("￥0", text(center, R.id.tv_money_balance));
        assertEquals("￥0", text(center, R.id.tv_total_income));

        // Each of these four entries starts LoginActivity while logged out.
        for (int id : new int[]{R.id.frag_mine_order_all, R.id.tv_content_zd, R.id.rl_my_team, R.id.tv_cash}) {
            assertEquals(LoginActivity.class.getName(), clickAndGetStarted(main, center.findViewById(id)).getComponent().getClassName());
        }
        assertEquals(LoginActivity.class.getName(),
                clickAndGetStarted(main, main.findViewById(R.id.mine_iv_setting)).getComponent().getClassName());
    }
}
