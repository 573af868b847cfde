/*
 * Exercises exchanging a points item and the my-points-orders screens. Helpers talk to the server
 * directly through HttpUtils: addAddress and placeOrder create the state the screens then show,
 * and stateOf reads an order's orderState back, so a screen action is checked at the server and
 * not only in the UI. orderScreen reaches ConvertGoodsOrderActivity as the app does, through
 * IntentUtils and the detail's exchange button, and returns once the total is filled. Each test
 * calls AppRunner.newUser before any helper that reads the current uid.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.ui.activity.ConvertGoodsDetailActivity;
import com.quaratra.kcube.ui.activity.ConvertGoodsOrderActivity;
import com.quaratra.kcube.ui.activity.GoodsAddrsActivity;
import com.quaratra.kcube.ui.activity.MyConvertOrderActivity;
import com.quaratra.kcube.utils.IntentUtils;
import com.quaratra.kcube.utils.UserUtils;
import com.quaratra.kcube.view.MineOrderPayDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Exchanging a points item: the order screen, and my points orders (list, search, detail, cancel, confirm). */
@RunWith(RobolectricTestRunner.class)
public class PointsOrderTest {

    @Before
    public void setUp() {
        AppRunner.server();
        UserUtils.getInstance().saveIsFirstDirect(false);
    }

    /**
     * Saves an address for the current uid, so a user must be logged in first; the "200" assert
     * stops the test here if the save fails, rather than later at the order screen.
     */
    private static void addAddress(String name) throws InterruptedException {
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserUtils.getInstance().getUid());
        map.put("userName", name);
        map.put("userPhone", "13812345678");
        map.put("addressArea", "四川省 成都市 锦江区");
        map.put("addressDetail", "红星路 9 号");
        assertEquals("200", AppRunner.callJson(cb -> HttpUtils.commonPost("/app/user/saveUserAddress", map, cb)).get("code").getAsString());
    }

    /** The points item's screen, opened as the app opens it, then its exchange button: the order screen. */
    private static Activity orderScreen(String goodsId) throws InterruptedException {
        Activity main = AppRunner.launch();
        // Goes through the app's own IntentUtils helper so the detail receives the extras it
        // expects.
        IntentUtils.IntentToConvertGoodsDetial(main, goodsId);
        Activity detail = AppRunner.next(main);
        assertTrue(detail instanceof ConvertGoodsDetailActivity);
        detail.findViewById(R.id.btn_go_convert).performClick();
        Activity order = AppRunner.next(detail);
        assertTrue(order instanceof ConvertGoodsOrderActivity);
        // The total is filled from a response, so an empty total means the order screen has not
        // loaded yet.
        AppRunner.idle(() -> ((TextView) order.findViewById(R.id.convert_order_tv_total)).getText().length() > 0);
        return order;
    }

    @Test
    public void exchangeWithAnAddressLeavesTheOrderToPayInMyPointsOrders() throws Exception {
        AppRunner.newUser();
        addAddress("李四");
        Activity order = orderScreen("203");
        assertEquals("李四", ((TextView) order.findViewById(R.id.convert_order_tv_name)).getText().toString());
        assertEquals("滋润护手霜", ((TextView) order.findViewById(R.id.convert_order_tv_goods_name)).getText().toString());
        // This screen uses the half-width ¥, while the mall list uses the full-width ￥; the
        // strings must match exactly.
        assertEquals("¥20.00", ((TextView) order.findViewById(R.id.convert_order_tv_total)).getText().toString());

        order.findViewById(R.id.convert_order_btn_submit).performClick();
        // The submit is expected to show a MineOrderPayDialog; the cast fails if the latest dialog
        // is of another type.
        MineOrderPayDialog pay = (MineOrderPayDialog) ShadowDialog.getLatestDialog();
        AppRunner.clickText(pay.getWindow().getDecorView(), "微信支付");
        pay.getBtnFinish().performClick();
        // peekNextStartedActivity does not consume the intent, so AppRunner.next can still take it
        // below.
        AppRunner.idle(() -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals("支付通道未开通(测试服务器)，订单保持待付款", ShadowToast.getTextOfLatestToast());

        Activity orders = AppRunner.next(order);
        assertTrue(orders instanceof MyConvertOrderActivity);
        ViewPager pager = orders.findViewById(R.id.viewpager);
        // The orders screen opens on pager item 1, the page that lists the unpaid order.
        assertEquals(1, pager.getCurrentItem());
        AppRunner.idle(() -> AppRunner.findText(AppRunner.shownPage(pager), "滋润护手霜") != null);
        List<String> shown = AppRunner.texts(AppRunner.shownPage(pager));
        // The last five texts of the page form the order's row: state, name, price, quantity and
        // summary.
        assertEquals(List.of("待付款", "滋润护手霜", "¥20.00", "X1", "共1件商品  合计：¥20.00"), shown.subList(shown.size() - 5, shown.size()));
    }

    @Test
    public void theOrderScreenAsksForAnAddressAndTheOrderSearchForAName() throws Exception {
        AppRunner.newUser();
        Activity order = orderScreen("201");
        // With no saved address, the address area's first text is the prompt to add one.
        assertEquals("请添加收货地址", AppRunner.texts(order.findViewById(R.id.convert_order_rl_address)).get(0));
        order.findViewById(R.id.convert_order_btn_submit).performClick();
        assertEquals("请先选择收货地址", ShadowToast.getTextOfLatestToast());
        // Submitting without an address toasts and opens GoodsAddrsActivity, and no pay dialog is
        // shown.
        assertEquals(GoodsAddrsActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof MineOrderPayDialog));

        Activity orders = AppRunner.start(new Intent(order, MyConvertOrderActivity.class));
        // The search field here works as a button: clicking it opens a separate search screen.
        orders.findViewById(R.id.search_modify_et).performClick();
        Activity search = AppRunner.next(orders);
        search.findViewById(R.id.convert_order_search_btn).performClick();
        assertEquals("请输入商品名称", ShadowToast.getTextOfLatestToast());
        // An empty query toasts and adds no result views to the container.
        assertEquals(0, ((android.view.ViewGroup) search.findViewById(R.id.convert_order_search_container)).getChildCount());
    }

    /** An exchange order of the logged-in user, placed by the app's call as the order screen places it; its id. */
    private static String placeOrder(String goodsId) throws InterruptedException {
        // Places the order with quantity "1" and orderPayType "1" through HttpUtils.payOrder, and
        // returns the id from data.orderId; the order stays in 待付款 until the server is told
        // otherwise.
        Map<String, String> map = new HashMap<>();
        map.put("userId", UserUtils.getInstance().getUid());
        map.put("productId", goodsId);
        map.put("productNum", "1");
        map.put("orderPayType", "1");
        return AppRunner.callJson(cb -> HttpUtils.payOrder(map, cb)).getAsJsonObject("data").get("orderId").getAsString();
    }

    /**
     * Returns the order's orderState as a string, read from the order detail endpoint.
     */
    private static String stateOf(String orderId) throws InterruptedException {
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        return AppRunner.callJson(cb -> HttpUtils.commonPost("/app/user/getMyExOrderDetail", map, cb))
                .getAsJsonObject("data").get("orderState").getAsString();
    }

    @Test
    public void myPointsOrdersAreListedSearchedOpenedCancelledAndConfirmed() throws Exception {
        AppRunner.newUser();
        addAddress("王五");
        String toCancel = placeOrder("201");
        String toConfirm = placeOrder("202");
        // The second order is marked paid and then shipped, in that order, so it shows as 待收货
        // while the first stays 待付款.
        AppRunner.server().markOrderPaid(toConfirm);
        AppRunner.server().markOrderShipped(toConfirm);

        // the unpaid one in 待付款, as the order screen opens the list
        Activity orders = AppRunner.start(new Intent(AppRunner.launch(), MyConvertOrderActivity.class).putExtra("page", 1));
        ViewPager pager = orders.findViewById(R.id.viewpager);
        AppRunner.idle(() -> AppRunner.findText(AppRunner.shownPage(pager), "不锈钢保温杯") != null);
        // The towel order is already shipped, so it is absent from the 待付款 page.
        assertEquals(null, AppRunner.findText(AppRunner.shownPage(pager), "纯棉毛巾两件套"));
        AppRunner.clickText(AppRunner.shownPage(pager), "不锈钢保温杯");
        Activity detail = AppRunner.next(orders);
        AppRunner.idle(() -> AppRunner.findText(detail.getWindow().getDecorView(), "待付款") != null);
        List<String> texts = AppRunner.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("不锈钢保温杯") && texts.contains("王五"));
        // Delete opens a confirm dialog; its confirm cancels the order and finishes the detail
        // screen.
        detail.findViewById(R.id.order_detial_delete).performClick();
        ((com.quaratra.praise.widget.dialog.CustomNormalContentDialog) ShadowDialog.getLatestDialog()).getTvConfirm().performClick();
        AppRunner.idle(detail::isFinishing);
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // The server records the cancelled order as orderState "7".
        assertEquals("7", stateOf(toCancel));
        // The list refreshes after the detail finishes, and the cancelled item leaves it.
        AppRunner.idle(() -> AppRunner.findText(AppRunner.shownPage(pager), "不锈钢保温杯") == null);
        assertEquals(null, AppRunner.findText(AppRunner.shownPage(pager), "不锈钢保温杯"));

        // the shipped one found by name, opened and confirmed
        orders.findViewById(R.id.search_modify_et).performClick();
        Activity search = AppRunner.next(orders);
        ((android.widget.EditText) search.findViewById(R.id.convert_order_search_et)).setText("毛巾");
        search.findViewById(R.id.convert_order_search_btn).performClick();
        android.view.View results = search.findViewById(R.id.convert_order_search_container);
        AppRunner.idle(() -> AppRunner.findText(results, "纯棉毛巾两件套") != null);
        assertEquals(null, AppRunner.findText(results, "不锈钢保温杯"));
        AppRunner.clickText(results, "纯棉毛巾两件套");
        Activity shipped = AppRunner.next(search);
        AppRunner.idle(() -> AppRunner.findText(shipped.getWindow().getDecorView(), "确认收货") != null);
        assertEquals("待收货", ((TextView) shipped.findViewById(R.id.order_detial_tv_state)).getText().toString());
        // On a shipped order the pay button reads 确认收货; confirming it moves the order to state
        // "3".
        shipped.findViewById(R.id.order_detial_pay).performClick();
        ((com.quaratra.praise.widget.dialog.CustomNormalContentDialog) ShadowDialog.getLatestDialog()).getTvConfirm().performClick();
        AppRunner.idle(shipped::isFinishing);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", stateOf(toConfirm));
    }
}
