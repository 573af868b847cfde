/*
 * Tests my orders. setUp logs in a user with an address on the server, and each test places orders
 * and moves them on with markOrderPaid and markOrderShipped before opening MineOrderActivity on a
 * tab page. Each tab list has a refresh header at adapter position 0 and a load-more footer, so
 * order i sits at position i + 1. Server states are read as strings: "0" unpaid, "1" after
 * payment, "3" after confirming receipt, "7" after cancelling, and null once deleted. The static
 * helpers are shared with MineOrderSearchTest.
 */
package com.quaratra.kcube.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.quaratra.kcube.AppRunner;
import com.quaratra.kcube.R;
import com.quaratra.kcube.base.http.HttpListBeanCallback;
import com.quaratra.kcube.base.http.HttpUtils;
import com.quaratra.kcube.ui.activity.MineLogicalDetialActivity;
import com.quaratra.kcube.ui.activity.MineOrderActivity;
import com.quaratra.kcube.ui.activity.MineOrderDetailActivity;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** My goods orders (MineOrderActivity, opened as the Mine tab's order entries open it) and an order's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class MineOrderTest {

    /**
     * Moves orders to paid and shipped outside the app, so the screens find them in those states.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRunner.server();
        AppRunner.newUser();
        AppRunner.addAddress("周九", "东大街 6 号");
    }

    /** MineOrderActivity on a page, as MineAdapter.toMineOrder(page) starts it. */
    static Activity orders(int page) {
        // The "page" extra chooses the tab selected first.
        return AppRunner.start(new Intent(RuntimeEnvironment.getApplication(), MineOrderActivity.class).putExtra("page", page));
    }

    /** The order list of a tab. */
    static RecyclerView tab(Activity orders, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // finds a tab only after the pager added it; otherwise page is null and the next line
        // throws.
        Fragment page = ((FragmentActivity) orders).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        return page.requireView().findViewById(R.id.xrecyclerView);
    }

    /** The row of order index i in a list (the refresh header is adapter position 0), scrolled to when needed. */
    static View row(RecyclerView list, int i) {
        // Scrolls only when the row is not bound, so a visible row is returned without another
        // layout pass.
        if (list.findViewHolderForAdapterPosition(i + 1) == null) {
            list.scrollToPosition(i + 1);
            AppRunner.idle();
        }
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i + 1);
        // Null if the row is still not bound after scrolling and idling.
        return holder == null ? null : holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Number of orders a list shows (its adapter less the refresh header and load-more footer). */
    static int shown(RecyclerView list) {
        // Example: a first page of 10 orders gives 12 items, so 10. An empty list shows 3 items
        // (header, no-order row, footer), which also gives 1, so shown alone cannot tell an empty
        // list from one order.
        return list.getAdapter().getItemCount() - 2;
    }

    static void confirmDialog(String title) {
        // Throws ClassCastException if the latest dialog is of another type; the confirm click is
        // what starts the action.
        CustomNormalContentDialog dialog = (CustomNormalContentDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, dialog.getTvTitle().getText().toString());
        dialog.getTvConfirm().performClick();
    }

    @Test
    public void listByStateTabAndPageThrough() throws Exception {
        // One paid order of product 101 plus eleven unpaid ones of 102 gives 12 orders, two more
        // than the first page of 10.
        String paid = AppRunner.placeOrder("101", "1001", 1);
        server.markOrderPaid(paid);
        for (int i = 0; i < 11; i++) {
            AppRunner.placeOrder("102", null, 1);
        }
        Activity orders = orders(0);
        RecyclerView all = tab(orders, 0);
        // The first page holds 10 orders, with the newest unpaid 102 order at index 0.
        AppRunner.idle(() -> shown(all) == 10);
        assertEquals(10, shown(all));
        assertEquals("待付款", text(row(all, 0), R.id.pay_header_state));
        assertEquals("玻尿酸补水面膜", text(row(all, 0), R.id.item_settle_title));

        // Scrolling to the footer must load the next page: 10 + 2 = 12 orders, with the oldest,
        // the paid 101 order, last at index 11.
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        AppRunner.idle(() -> shown(all) == 12);
        assertEquals(12, shown(all));
        assertEquals("水光焕颜精华", text(row(all, 11), R.id.item_settle_title));
        assertEquals("待发货", text(row(all, 11), R.id.pay_header_state));

        ((TabLayout) orders.findViewById(R.id.mine_order_tablayout)).getTabAt(1).select();
        AppRunner.idle();
        RecyclerView toShip = tab(orders, 1);
        AppRunner.idle(() -> shown(toShip) == 1);
        assertEquals(1, shown(toShip));
        assertEquals("水光焕颜精华", text(row(toShip, 0), R.id.item_settle_title));
        assertEquals("待发货", text(row(toShip, 0), R.id.pay_header_state));
    }

    @Test
    public void openAnOrdersDetail() throws Exception {
        // Product 101 with sku 1002 and quantity 2; the detail must show its sku text, "X2" and a
        // total of 298.00.
        String id = AppRunner.placeOrder("101", "1002", 2);
        Activity orders = orders(0);
        RecyclerView all = tab(orders, 0);
        AppRunner.idle(() -> shown(all) == 1);
        row(all, 0).findViewById(R.id.rl_order_item).performClick();

        Activity detail = AppRunner.next(orders);
        assertTrue(detail instanceof MineOrderDetailActivity);
        // The clicked row passes the order id to the detail in the "orderId" extra.
        assertEquals(id, detail.getIntent().getStringExtra("orderId"));
        // The detail fills in after a server answer, so this waits for a non-empty state text.
        AppRunner.idle(() -> text(detail.getWindow().getDecorView(), R.id.order_detial_tv_state).length() > 0);
        View root = detail.getWindow().getDecorView();
        assertEquals("待付款", text(root, R.id.order_detial_tv_state));
        assertEquals("水光焕颜精华", text(root, R.id.item_order_goods_tv_title));
        assertEquals("大瓶 50ml", text(root, R.id.item_order_goods_sku));
        assertEquals("X2", text(root, R.id.item_order_goods_tv_number));
        assertEquals("298.00", text(root, R.id.tv_order_detail_pic));
        assertEquals("周九", text(root, R.id.order_detial_name));
        assertEquals("微信", text(root, R.id.tv_order_detail_pay_style));
    }

    @Test
    public void cancelAnUnpaidOrderThenDeleteIt() throws Exception {
        String id = AppRunner.placeOrder("102", null, 1);
        Activity orders = orders(0);
        RecyclerView all = tab(orders, 0);
        AppRunner.idle(() -> shown(all) == 1);
        // On an unpaid order the left button is the cancel button.
        assertEquals("取消订单", text(row(all, 0), R.id.pay_bottom_check));
        row(all, 0).findViewById(R.id.pay_bottom_check).performClick();
        confirmDialog("确认取消该订单吗?");
        AppRunner.idle(() -> "订单取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server changes before the list row does, hence the separate wait for the row's state
        // text.
        assertEquals("7", AppRunner.orderState(id));
        AppRunner.idle(() -> "已取消".equals(text(row(all, 0), R.id.pay_header_state)));
        assertEquals("已取消", text(row(all, 0), R.id.pay_header_state));

        row(all, 0).findViewById(R.id.rl_order_item).performClick();
        Activity detail = AppRunner.next(orders);
        // On a cancelled order the detail's left button becomes the delete button; its text is
        // awaited before clicking.
        TextView left = detail.findViewById(R.id.order_detial_pay);
        AppRunner.idle(() -> left.getText().toString().equals("删除订单"));
        left.performClick();
        confirmDialog("温馨提示");
        AppRunner.idle(() -> "订单已删除".equals(ShadowToast.getTextOfLatestToast()));
        // The detail must be finishing 400 ms after the delete toast.
        AppRunner.idleFor(400);
        assertTrue(detail.isFinishing());
        assertNull(AppRunner.orderState(id));
        // Advances a further second, then waits for the list to show the no-order row where the
        // deleted order was.
        AppRunner.idleFor(1000);
        AppRunner.idle(() -> row(all, 0).findViewById(R.id.rl_no_order_).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, row(all, 0).findViewById(R.id.rl_no_order_).getVisibility());
    }

    @Test
    public void payAgainStaysUnpaid() throws Exception {
        String id = AppRunner.placeOrder("102", null, 3);
        Activity orders = orders(0);
        RecyclerView all = tab(orders, 0);
        AppRunner.idle(() -> shown(all) == 1);
        assertEquals("立即支付", text(row(all, 0), R.id.pay_bottom_pay));
        row(all, 0).findViewById(R.id.pay_bottom_pay).performClick();
        // Completes the payment choice the click opened; the server answers unpaid, so the state
        // stays "0" and the row still shows unpaid.
        AppRunner.payByWeChat();
        AppRunner.idle(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("支付通道未开通(测试服务器)，订单保持待付款", ShadowToast.getTextOfLatestToast());
        assertEquals("0", AppRunner.orderState(id));
        assertEquals("待付款", text(row(all, 0), R.id.pay_header_state));
    }

    @Test
    public void seeTheLogisticsThenConfirmReceipt() throws Exception {
        // Paid and then shipped puts the order in tab 2, the list awaiting receipt, which
        // orders(2) opens directly.
        String id = AppRunner.placeOrder("102", null, 1);
        server.markOrderPaid(id);
        server.markOrderShipped(id);
        Activity orders = orders(2);
        RecyclerView toReceive = tab(orders, 2);
        AppRunner.idle(() -> shown(toReceive) == 1);
        assertEquals("待收货", text(row(toReceive, 0), R.id.pay_header_state));

        // On a row awaiting receipt, the left button opens logistics and the right one confirms
        // receipt.
        row(toReceive, 0).findViewById(R.id.pay_bottom_check).performClick();
        Activity logistics = AppRunner.next(orders);
        assertTrue(logistics instanceof MineLogicalDetialActivity);
        RecyclerView traces = logistics.findViewById(R.id.recyclerView);
        // A freshly shipped order must have exactly one trace entry.
        AppRunner.idle(() -> traces.getAdapter().getItemCount() == 1);
        View root = logistics.getWindow().getDecorView();
        assertEquals("快递公司：顺丰速运", text(root, R.id.logical_detial_states));
        assertTrue(text(root, R.id.logical_detial_order_num).startsWith("运单号：SF"));
        assertTrue(AppRunner.texts(traces).contains("商家已发货"));

        AppRunner.idle();
        row(toReceive, 0).findViewById(R.id.pay_bottom_pay).performClick();
        confirmDialog("确认收货吗?");
        AppRunner.idle(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming receipt moves the server state to "3".
        assertEquals("3", AppRunner.orderState(id));
    }

    /** The product names of the orders HttpUtils.getUserOrderList answers for a tab state, newest first. */
    private static String listed(int state) throws InterruptedException {
        // Set only by onSuccess, so the wait below ends only once the call succeeds.
        java.util.concurrent.atomic.AtomicReference<String> json = new java.util.concurrent.atomic.AtomicReference<>();
        // Asks for page "1" of the list for a state, with null for the third argument; the tests
        // pass -1 for the list across all states.
        HttpUtils.getUserOrderList("1", state, null, new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String body) {
                json.set(body);
            }
        });
        AppRunner.idle(() -> json.get() != null);
        StringBuilder out = new StringBuilder();
        // Builds a list of productName values, each followed by ';', from the response's "data"
        // array; an empty array gives "", as for state 5.
        for (com.google.gson.JsonElement o : com.google.gson.JsonParser.parseString(json.get()).getAsJsonObject().getAsJsonArray("data")) {
            out.append(o.getAsJsonObject().get("productName").getAsString()).append(';');
        }
        return out.toString();
    }

    @Test
    public void eachTabStateListsItsOrders() throws Exception {
        String unpaid = AppRunner.placeOrder("102", null, 1);
        String paid = AppRunner.placeOrder("101", "1001", 1);
        server.markOrderPaid(paid);
        String shipped = AppRunner.placeOrder("103", null, 1);
        server.markOrderPaid(shipped);
        server.markOrderShipped(shipped);
        // Newest first: the 103 order placed last leads and the first 102 order ends the list;
        // states 0, 1 and 2 each match one order.
        assertEquals("会员专享护肤礼盒;水光焕颜精华;玻尿酸补水面膜;", listed(-1));
        assertEquals("玻尿酸补水面膜;", listed(0));
        assertEquals("水光焕颜精华;", listed(1));
        assertEquals("会员专享护肤礼盒;", listed(2));
        assertEquals("", listed(5));
        assertEquals("0", AppRunner.orderState(unpaid));
    }

    @Test
    public void aTabKeepsItsStateWhenTheScreenIsRecreated() throws Exception {
        String paid = AppRunner.placeOrder("101", "1001", 1);
        server.markOrderPaid(paid);
        AppRunner.placeOrder("102", null, 1);
        // Built through Robolectric.buildActivity so the controller can recreate this same
        // activity; setup runs it to the resumed state.
        ActivityController<MineOrderActivity> screen = Robolectric.buildActivity(MineOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineOrderActivity.class).putExtra("page", 1)).setup();
        // Waits for tab 1 to list its one paid order before recreating.
        AppRunner.idle(() -> shown(tab(screen.get(), 1)) == 1);
        screen.recreate(); // e.g. turned to landscape: the tabs' fragments come back from their arguments
        // Looks the tab up again, since the earlier list belonged to the destroyed activity.
        RecyclerView toShip = tab(screen.get(), 1);
        AppRunner.idle(() -> shown(toShip) == 1 && row(toShip, 0) != null); // the empty state shows 3 rows; one answer fills the list
        assertEquals(1, shown(toShip));
        assertEquals("水光焕颜精华", text(row(toShip, 0), R.id.item_settle_title));
    }
}
