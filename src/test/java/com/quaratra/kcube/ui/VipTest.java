/*
 * Covers MineVipActivity's profile and benefits for a fresh user, the purchase path to
 * VipPayActivity, and the result page leading back to MainActivity. setUp keeps the phone number
 * newUser returns, and the expected nickname and masked number are derived from it. The purchase
 * test shows that tapping pay leaves the purchase incomplete: the button stays enabled and
 * isEquity stays 0.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.MainActivity;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.ui.activity.MineVipActivity;
import com.quaratra.kcube.ui.activity.VipPayActivity;
import com.quaratra.kcube.ui.activity.VipPayResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The VIP page, buying VIP (the stand-in's payment answers unpaid, so it never completes on its own) and the
 * result page. MineVipActivity is started by nothing in the app; VipPayResultActivity only after a completed
 * payment. Both are opened with the Intent their code reads or that VipPayActivity builds.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class VipTest {

    /**
     * Phone number of the user registered in setUp. The checks below cut indices 4-7 and index 7
     * onward from it.
     */
    private String phone;

    @Before
    public void setUp() throws Exception {
        AppRunner.server();
        phone = AppRunner.newUser(null);
    }

    private static Activity vipPage() {
        return AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MineVipActivity.class));
    }

    @Test
    public void theVipPageAndItsBenefits() throws Exception {
        Activity vip = vipPage();
        TextView nickname = vip.findViewById(R.id.tv_vip_nickname);
        AppRunner.idle(() -> nickname.getText().length() > 0);
        // The nickname is 用户 followed by the phone from index 7. For 13912345678 that is 用户5678.
        assertEquals("用户" + phone.substring(7), nickname.getText().toString());
        // replace swaps every occurrence of the digits at indices 4-7 for four stars. For
        // 13912345678 those digits are 2345, giving 1391****678.
        assertEquals(phone.replace(phone.substring(4, 8), "****"),
                ((TextView) vip.findViewById(R.id.tv_vip_phone)).getText().toString());
        android.view.ViewGroup list = vip.findViewById(R.id.recyclerView);
        // Benefits arrive asynchronously. Once any text is shown, two expected benefit names are
        // checked.
        AppRunner.idle(() -> !AppRunner.texts(list).isEmpty());
        List<String> benefits = AppRunner.texts(list);
        assertTrue(benefits.toString(), benefits.contains("会员专享价"));
        assertTrue(benefits.contains("积分翻倍"));
    }

    @Test
    public void buyingVipIsLeftUnpaid() throws Exception {
        Activity vip = vipPage();
        AppRunner.idle();
        vip.findViewById(R.id.confrim_pay).performClick();
        Activity pay = AppRunner.next(vip);
        assertTrue(pay instanceof VipPayActivity);
        // The VIP page must be finishing as soon as the pay page has started.
        assertTrue(vip.isFinishing());
        TextView amount = pay.findViewById(R.id.tv_amount_pic);
        AppRunner.idle(() -> amount.getText().length() > 0);
        // The price is shown with ¥ and two decimals.
        assertEquals("¥399.00", amount.getText().toString());

        pay.findViewById(R.id.confrim_pay).performClick();
        AppRunner.idle(() -> String.valueOf(AppRunner.toast()).contains("待付款"));
        assertTrue(AppRunner.toast(), AppRunner.toast().contains("待付款"));
        // After the 待付款 toast the pay button stays enabled, and the server still reports isEquity
        // 0, so no VIP was granted.
        assertTrue(pay.findViewById(R.id.confrim_pay).isEnabled());
        JsonObject mine = AppRunner.callJson(cb -> HttpUtils.doAsyncGetMyInfo(cb));
        assertEquals("0", mine.getAsJsonObject("data").get("isEquity").getAsString());
    }

    @Test
    public void theResultPageLeadsToTheMineTab() throws Exception {
        // The first-launch flag is cleared, as VideoTest does, before this path reaches
        // MainActivity.
        com.quaratra.kcube.utils.UserUtils.getInstance().saveIsFirstDirect(false);
        Activity result = AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), VipPayResultActivity.class));
        assertEquals("支付成功", ((TextView) result.findViewById(R.id.title_tv)).getText().toString());
        // The result button must open MainActivity with the Mine tab already selected.
        result.findViewById(R.id.pay_result_btn_order).performClick();
        Activity main = AppRunner.next(result);
        assertTrue(main instanceof MainActivity);
        assertTrue(main.findViewById(R.id.main_tab_mine).isSelected());
    }
}
