/*
 * Robolectric tests for the salesman screens: the home with its income figures, and the profile,
 * promoted orders, team list, withdrawal records and QR code screens reached from entries on it.
 * Each test either logs in the seeded account or builds its own data through AppRunner and
 * HttpUtils calls to the test server. It then opens the home with a bare Intent and clicks one
 * entry on it. salesmanWithAnOrderingRecruit briefly makes the recruit the current user to place
 * an order and then switches back, so the screens opened afterwards load the salesman's data.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.ui.activity.ExtendOrderListActivity;
import com.quaratra.kcube.ui.activity.MyQRCodeActivity;
import com.quaratra.kcube.ui.activity.SalesManActivity;
import com.quaratra.kcube.ui.activity.SalesmanInfoActivity;
import com.quaratra.kcube.ui.activity.SalesmanListActivity;
import com.quaratra.kcube.ui.activity.VipDialogList2Activity;
import com.quaratra.kcube.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The salesman's pages. SalesManActivity is started by nothing in the app; it is opened with the Intent its
 * code reads, and the others are reached from it.
 */
@RunWith(RobolectricTestRunner.class)
public class SalesmanTest {

    @Before
    public void setUp() {
        // Only the server is started here; each test chooses its own user.
        AppRunner.server();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Activity home() {
        Activity home = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), SalesManActivity.class));
        return home;
    }

    /**
     * Lets the home finish its first load before the entry is clicked, then returns the activity
     * the click started.
     */
    private static Activity open(Activity home, int entry) {
        AppRunner.idle();
        home.findViewById(entry).performClick();
        return AppRunner.next(home);
    }

    /**
     * Request parameters made of the current user's id plus alternating key and value arguments. A
     * later pair with the same key replaces an earlier one, userId included, and an odd argument
     * count throws ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, String> params(String... kv) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserUtils.getInstance().getUid());
        for (int i = 0; i < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    /** A new salesman with a recruit who has ordered; returns {recruit phone, order number}. */
    private static String[] salesmanWithAnOrderingRecruit() throws InterruptedException {
        AppRunner.newUser(null);
        String salesman = UserUtils.getInstance().getUid();
        String recruit = AppRunner.newUser(salesman);
        // params reads the current uid at call time, so this order (productId 302, one piece,
        // orderPayType 1) is placed as the recruit just created.
        JsonObject order = AppRunner.callJson(cb -> HttpUtils.payOrder(
                params("productId", "302", "productNum", "1", "orderPayType", "1"), cb));
        // Switches the current user back to the salesman so every screen opened next asks for the
        // salesman's data.
        UserUtils.getInstance().saveUid(salesman);
        // The order number comes from data.orderNum of the payOrder answer; it is the text the
        // promoted-order list must show.
        return new String[]{recruit, order.getAsJsonObject("data").get("orderNum").getAsString()};
    }

    @Test
    public void theHomeShowsTheIncome() throws Exception {
        AppRunner.login("13800000000");
        Activity home = home();
        AppRunner.idle(() -> text(home, R.id.tv_my_info_nickname).length() > 0);
        assertEquals("演示用户", text(home, R.id.tv_my_info_nickname));
        assertEquals("12.50", text(home, R.id.tv_dividend_yset_pic_text));
        assertEquals("0.00", text(home, R.id.tv_dividend_total_pic_text));
    }

    @Test
    public void theProfile() throws Exception {
        AppRunner.login("13800000000");
        Activity info = open(home(), R.id.tv_dividend_yset_pic_text2);
        assertTrue(info instanceof SalesmanInfoActivity);
        AppRunner.idle(() -> text(info, R.id.tv_sale_mane_title_phone).length() > 0);
        assertEquals("13800000000", text(info, R.id.tv_sale_mane_title_phone));
        assertEquals("演示用户", text(info, R.id.tv_sale_mane_title_name));
        assertEquals("2025-01-01 09:00:00", text(info, R.id.tv_sale_mane_title_time));
    }

    @Test
    public void thePromotedOrders() throws Exception {
        String[] recruit = salesmanWithAnOrderingRecruit();
        Activity orders = open(home(), R.id.tv_dividend_total_pic_text1);
        assertTrue(orders instanceof ExtendOrderListActivity);
        View list = orders.findViewById(R.id.xrecyclerView);
        AppRunner.idle(() -> AppRunner.texts(list).contains(recruit[1]));
        List<String> row = AppRunner.texts(list);
        assertTrue(row.toString(), row.contains("微信"));
        // The recruit's phone appears masked: the first three characters, four asterisks, then
        // everything from index 7, so an eleven-digit number keeps its last four digits.
        assertTrue(row.contains(recruit[0].substring(0, 3) + "****" + recruit[0].substring(7)));
    }

    @Test
    public void theTeamList() throws Exception {
        String[] recruit = salesmanWithAnOrderingRecruit();
        Activity team = open(home(), R.id.tv_dividend_total_pic_text2);
        assertTrue(team instanceof SalesmanListActivity);
        View list = team.findViewById(R.id.xrecyclerView);
        // A new user's nickname is "用户" followed by the phone from index 7, the same default the
        // settings test checks.
        AppRunner.idle(() -> AppRunner.texts(list).contains("用户" + recruit[0].substring(7)));
        assertTrue(AppRunner.texts(list).contains("普通会员"));
        assertTrue(AppRunner.texts(list).contains(recruit[0].substring(0, 3) + "****" + recruit[0].substring(7)));
    }

    @Test
    public void theCommissionWithdrawals() throws Exception {
        AppRunner.newUser(null);
        // Funds 50 in cash, saves a bank account (bankType 3) whose accountId is read from the
        // answer's data object, and withdraws 20 from it through the server; the list then must
        // show that -20.00.
        AppRunner.fundCash("50");
        JsonObject account = AppRunner.callJson(cb -> HttpUtils.commonPost("/app/user/saveUserAccount",
                params("userName", "王小二", "userAccount", "6222021234567890", "bankType", "3"), cb));
        AppRunner.callJson(cb -> HttpUtils.commonPost("/app/user/saveUsercash", params("accountId",
                account.getAsJsonObject("data").get("accountId").getAsString(), "cashMoney", "20", "cashType", "3"), cb));
        Activity records = open(home(), R.id.tv_dividend_yset_pic_text1);
        assertTrue(records instanceof VipDialogList2Activity);
        View list = records.findViewById(R.id.xrecyclerView);
        AppRunner.idle(() -> AppRunner.texts(list).contains("-20.00"));
        assertTrue(AppRunner.texts(list).contains("-20.00"));
    }

    @Test
    public void myQrCode() throws Exception {
        AppRunner.newUser(null);
        Activity qr = open(home(), R.id.iv_code);
        assertTrue(qr instanceof MyQRCodeActivity);
        ImageView code = qr.findViewById(R.id.iv_my_qr_code);
        // Waits until the ImageView has a drawable; the image content itself is not checked.
        AppRunner.idle(() -> code.getDrawable() != null);
        assertNotNull(code.getDrawable());
    }
}
