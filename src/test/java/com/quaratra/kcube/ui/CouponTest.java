/*
 * Checks the coupon screens of the Mine area: the card packet list, cash vouchers split by state
 * in a pager, and giving part of the frozen coupon balance away. frozen() reads userCouponFrozen
 * from the user-info call, so the gift tests compare the server's balance before and after. The
 * donate and voucher activities are started directly with an Intent, and giveDialog opens the gift
 * dialog from the donate page. The gift goes from the dialog's amount field to a share dialog;
 * tapping a share target ends in a toast, and the balance is still lowered by the amount.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.ui.activity.DonateTicketActivity;
import com.quaratra.kcube.ui.activity.MineCardPacketActivity;
import com.quaratra.kcube.ui.activity.MineCashVoucherActivity;
import com.quaratra.kcube.ui.activity.MineCashVoucherListActivity;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.praise.dialog.CustomShareDialog;
import com.quaratra.praise.dialog.DonateTicketDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Coupons: the card packet (Mine tab 卡包), cash vouchers by state and giving a coupon away.
 * MineCashVoucherActivity and DonateTicketActivity are started by nothing in the app; they are opened
 * with the Intent their own code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    @Before
    public void setUp() {
        AppRunner.server();
    }

    private static String frozen() throws InterruptedException {
        JsonObject mine = AppRunner.callJson(cb -> HttpUtils.doAsyncGetMyInfo(cb));
        // Returned as the server's string. giveACouponThroughAShareLink does BigDecimal arithmetic
        // on it.
        return mine.getAsJsonObject("data").get("userCouponFrozen").getAsString();
    }

    private static Activity donate() {
        return AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), DonateTicketActivity.class));
    }

    private static DonateTicketDialog giveDialog(Activity donate) {
        AppRunner.idle();
        donate.findViewById(R.id.tv_my_info_friend).performClick();
        AppRunner.idle();
        // The latest dialog is cast as it is: a different dialog fails with a ClassCastException,
        // and no dialog gives null.
        return (DonateTicketDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void theCardPacket() throws Exception {
        AppRunner.login("13800000000");
        Activity main = AppRunner.mineTab();
        AppRunner.clickMine(main, R.id.rl_my_card_packet);
        Activity packet = AppRunner.next(main);
        assertTrue(packet instanceof MineCardPacketActivity);
        View list = packet.findViewById(R.id.xrecyclerView);
        // Waits until the list's adapter holds more than one item.
        AppRunner.idle(() -> ((androidx.recyclerview.widget.RecyclerView) list).getAdapter().getItemCount() > 1);
        assertEquals(View.GONE, packet.findViewById(R.id.address_manage_ll).getVisibility());
        assertTrue(((androidx.recyclerview.widget.RecyclerView) list).getAdapter().getItemCount() > 1);
    }

    @Test
    public void cashVouchersByState() throws Exception {
        // The first new user receives the coupon: newUser's return value is kept as me and used as
        // the receiver, and myId is its uid.
        String me = AppRunner.newUser(null);
        String myId = UserUtils.getInstance().getUid();
        // A second new user becomes current, is given points by fundPoints, then gives "5" to the
        // first user, which later shows as +5.00.
        AppRunner.newUser(null);
        AppRunner.fundPoints();
        assertEquals("200", AppRunner.callJson(cb -> HttpUtils.giveCoupon("5", me, cb)).get("code").getAsString());
        // Switches the current uid back to the receiver, so the voucher screens load that user's
        // lists.
        UserUtils.getInstance().saveUid(myId);

        Activity vouchers = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MineCashVoucherActivity.class)
                .putExtra("title", "我的现金券").putExtra("sumCouponAlreadyUsed", "5.00").putExtra("sumCouponNotUsed", "0"));
        assertEquals("未使用", ((TextView) vouchers.findViewById(R.id.tv_collet_good_title)).getText().toString());
        vouchers.findViewById(R.id.rl_collet_good_num).performClick();
        Activity list = AppRunner.next(vouchers);
        assertTrue(list instanceof MineCashVoucherListActivity);
        ViewPager pager = list.findViewById(R.id.viewpager);
        AppRunner.idle(() -> AppRunner.texts(pager).contains("赠送券"));
        // The pager opens on page 0, which holds the received entry with +5.00.
        assertEquals(0, pager.getCurrentItem());
        assertTrue(AppRunner.texts(pager).contains("+5.00"));

        pager.setCurrentItem(1);
        AppRunner.idle(() -> AppRunner.texts(pager.getChildAt(1)).contains("暂无数据")); // its own answer (the refresh header shows at once)
        // The page at index 1 must not list the coupon just received.
        List<String> used = AppRunner.texts(pager.getChildAt(1));
        assertFalse(used.toString(), used.contains("赠送券"));
    }

    @Test
    public void giveACouponThroughAShareLink() throws Exception {
        AppRunner.login("13800000000");
        String before = frozen();
        Activity donate = donate();
        // Waits until the donate page shows the same frozen value the user-info call returned.
        AppRunner.idle(() -> before.equals(((TextView) donate.findViewById(R.id.tv_dividend_pic)).getText().toString()));
        assertEquals(before, ((TextView) donate.findViewById(R.id.tv_dividend_pic)).getText().toString());

        DonateTicketDialog dialog = giveDialog(donate);
        // The amount field's hint states the limit, which equals the frozen balance.
        assertEquals("本次最多可赠送" + before, dialog.getNickName().getHint().toString());
        dialog.getNickName().setText("1");
        dialog.getForce().performClick();
        AppRunner.idle(() -> ShadowDialog.getLatestDialog() instanceof CustomShareDialog);
        CustomShareDialog share = (CustomShareDialog) ShadowDialog.getLatestDialog();
        GridView targets = share.findViewById(R.id.gv_share);
        // Taps the first share target.
        targets.performItemClick(targets.getChildAt(0), 0, 0);
        AppRunner.idle(() -> AppRunner.toast() != null);
        assertEquals("分享失败", AppRunner.toast());
        // Giving 1 lowers the balance by exactly 1 even though the share ends in that toast: for
        // example 10.00 becomes 9.00. setScale(2) keeps the two-decimal form frozen() returns.
        assertEquals(new java.math.BigDecimal(before).subtract(java.math.BigDecimal.ONE).setScale(2).toPlainString(), frozen());

        // A second donate page lists the gift as an entry with -1.00.
        Activity again = donate();
        AppRunner.idle(() -> AppRunner.texts(again.findViewById(R.id.xrecyclerView)).contains("分享赠送券"));
        assertTrue(AppRunner.texts(again.findViewById(R.id.xrecyclerView)).contains("-1.00"));
    }

    @Test
    public void aGiftNeedsAnAmountWithinTheLimit() throws Exception {
        // A new user, whose frozen balance stays 0.00 through this test.
        AppRunner.newUser(null);
        Activity donate = donate();
        DonateTicketDialog dialog = giveDialog(donate);
        // An empty amount is refused with a toast before anything is given.
        dialog.getForce().performClick();
        assertEquals("请输入赠送金额", AppRunner.toast());
        // 5 is above this user's limit; the refusal comes as a toast after a wait, and the balance
        // stays 0.00.
        dialog.getNickName().setText("5");
        AppRunner.idle();
        dialog.getForce().performClick();
        AppRunner.idle(() -> "可赠送额度不足".equals(AppRunner.toast()));
        assertEquals("可赠送额度不足", AppRunner.toast());
        assertEquals("0.00", frozen());
    }
}
