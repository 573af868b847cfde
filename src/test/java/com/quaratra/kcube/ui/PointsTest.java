/*
 * Covers the points bills screen and the Mine tab's transfer dialog. Each test creates users with
 * AppRunner.newUser, where the last one created is the current user, funds points with
 * AppRunner.fundPoints, and reads the balance back from the server with points(). A transfer runs
 * in order: the title view requests a code, the code is read from the server's lastCode for the
 * sender's phone, typed into the nickname field and submitted with the update view. stopCountdowns
 * runs after each test to end the SMS countdown threads.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.ui.activity.MyCashCouponListActivity;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.kcube.widget.controller.dialog.CustomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;

/** Points: the points bills (Mine tab 积分) and the transfer dialog of the Mine tab with its SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    /**
     * Kept so the tests can read the SMS code the server issued.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        server = AppRunner.server();
    }

    /** The screens' SMS countdown threads spin until interrupted; the app never stops them. */
    @After
    public void stopCountdowns() throws InterruptedException {
        // Only live threads whose class name ends in $SMSThread are interrupted, up to 200 times
        // with a 20 ms join each, so each one is left after it dies or after about 4 s.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (int i = 0; i < 200 && t.isAlive() && t.getClass().getName().endsWith("$SMSThread"); i++) {
                t.interrupt(); // a second one if the first only cut its 1 s sleep short
                t.join(20);
            }
        }
    }

    private static String points() throws InterruptedException {
        // The balance is the userCoupon field of the my-info response, for example "399.00" after
        // funding.
        JsonObject mine = AppRunner.callJson(cb -> HttpUtils.doAsyncGetMyInfo(cb));
        return mine.getAsJsonObject("data").get("userCoupon").getAsString();
    }

    private static CustomDialog transferDialog(Activity main) throws InterruptedException {
        // The dialog is taken as the latest one shown after idling, so no other dialog may open in
        // between.
        AppRunner.clickMine(main, R.id.tv_transfer);
        AppRunner.idle();
        return (CustomDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void thePointsBills() throws Exception {
        AppRunner.newUser(null);
        AppRunner.fundPoints();
        Activity main = AppRunner.mineTab();
        AppRunner.clickMine(main, R.id.tv_points_balance);
        Activity points = AppRunner.next(main);
        assertTrue(points instanceof MyCashCouponListActivity);
        // Funding appears as one bill, "权益卡兑换积分", of +399.00, and the header total is 399.00.
        AppRunner.idle(() -> AppRunner.texts(points.findViewById(R.id.xrecyclerView)).contains("权益卡兑换积分"));
        assertTrue(AppRunner.texts(points.findViewById(R.id.xrecyclerView)).contains("+399.00"));
        assertEquals("399.00", ((TextView) points.findViewById(R.id.tv_dividend_pic)).getText().toString());
    }

    @Test
    public void transferPointsWithTheSmsCode() throws Exception {
        // The friend is created first and their uid kept, because the second newUser makes the
        // sender the current user.
        String friend = AppRunner.newUser(null);
        String friendId = UserUtils.getInstance().getUid();
        String me = AppRunner.newUser(null);
        AppRunner.fundPoints();
        Activity main = AppRunner.mineTab();
        CustomDialog dialog = transferDialog(main);
        assertTrue(dialog.isShowing());
        assertEquals("当前可用积分 399.00", dialog.getCurrentIntegral().getText().toString());

        // desc takes the friend's phone and etInputNum the amount; the title view then requests
        // the code.
        dialog.getDesc().setText(friend);
        dialog.getEtInputNum().setText("50");
        dialog.getTitle().performClick();
        // Waits both for the server to record a code for the sender and for the sent toast.
        AppRunner.idle(() -> server.lastCode(me) != null && "验证码已发送".equals(AppRunner.toast()));
        dialog.getNickName().setText(server.lastCode(me));
        dialog.getUpdate().performClick();
        AppRunner.idle(() -> !dialog.isShowing());
        assertFalse(dialog.isShowing());
        assertEquals("转赠成功", AppRunner.toast());
        // 399.00 minus the 50 sent leaves 349.00; saving the friend's uid then reads their
        // balance, 50.00.
        assertEquals("349.00", points());
        UserUtils.getInstance().saveUid(friendId);
        assertEquals("50.00", points());
    }

    @Test
    public void aTransferNeedsPhoneAmountTheRightCodeAndEnoughPoints() throws Exception {
        String friend = AppRunner.newUser(null);
        String me = AppRunner.newUser(null);
        AppRunner.fundPoints();
        Activity main = AppRunner.mineTab();
        CustomDialog dialog = transferDialog(main);
        // The checks come in order: the phone and the amount when requesting the code, then the
        // code on submit.
        dialog.getTitle().performClick();
        assertEquals("请输入转赠的手机号", AppRunner.toast());
        dialog.getDesc().setText(friend);
        dialog.getTitle().performClick();
        assertEquals("请输入转赠数量", AppRunner.toast());
        dialog.getUpdate().performClick();
        assertEquals("请输入验证码", AppRunner.toast());

        dialog.getEtInputNum().setText("50");
        dialog.getTitle().performClick();
        AppRunner.idle(() -> server.lastCode(me) != null && "验证码已发送".equals(AppRunner.toast()));
        String code = server.lastCode(me);
        // Picks a code sure to differ from the one issued.
        dialog.getNickName().setText(code.equals("000000") ? "111111" : "000000");
        dialog.getUpdate().performClick();
        AppRunner.idle(() -> "验证码错误".equals(AppRunner.toast()));
        assertEquals("验证码错误", AppRunner.toast());

        // 1000 exceeds the 399.00 balance, so even with the right code the transfer is refused,
        // the dialog stays open and the balance is unchanged.
        dialog.getEtInputNum().setText("1000");
        dialog.getNickName().setText(code);
        dialog.getUpdate().performClick();
        AppRunner.idle(() -> "积分余额不足".equals(AppRunner.toast()));
        assertEquals("积分余额不足", AppRunner.toast());
        assertTrue(dialog.isShowing());
        assertEquals("399.00", points());
    }
}
